package br.zenrotec.core.enums;

/**
 * Situação do envio de um produto ao CRM&amp;Bônus (coluna STS_ENVIO_CRM_BONUS).
 */
public enum EStatusCrmBonus {
    /**
     * Codes 0–2 equal the ordinals today. Use getCodigo() for the column value.
     */
    PENDENTE(0), ENVIADO(1), ERRO(2);

    private final int codigo;

    EStatusCrmBonus(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }
}
