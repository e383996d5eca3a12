/*
 * Lists the supported switchboard models, each with a fixed numeric code; fromCode maps a code
 * back to its constant and returns null when none matches.
 */
package br.com.zenrotec.centraltelefonica.api.enums;

public enum ECentralTelefonica {
	NENHUM(0),
	TELEDATA(1),
	PHOENIX(2),
	LEUCOTRON(3),
	DIGITRO(4);
	
	private int code;

	ECentralTelefonica(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}

	public static ECentralTelefonica fromCode(int code) {
		for (ECentralTelefonica c : ECentralTelefonica.values()) {
			if (c.code == code) {
				return c;
			}
		}
		return null;
	}
}
