/*
 * Two loyalty card statuses, each carrying a Portuguese label.
 */
package br.com.belrelia.promo.model.response;

public enum LoyaltycardStatusEnum {
	Activa("Ativo"),
	Inactiva("Inativo");

	private final String desc;

	LoyaltycardStatusEnum(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Matches the constant name, not desc: "Activa" finds Activa, while "Ativo" or null gives
	 * null.
	 */
	public static LoyaltycardStatusEnum findByName(String name) {
		for (LoyaltycardStatusEnum lse : LoyaltycardStatusEnum.values()) {
			if (lse.name().equals(name))
				return lse;
		}

		return null;
	}
}
