/*
 * Lists the discount hub partners, each with a numeric partner code, and turns a code back into
 * its partner.
 */
package br.com.belrelia.hub.api;

public enum EHubDesconto {
    UNIMED(1);

    private final int codigoParceiro;

    EHubDesconto(int codigoParceiro) {
        this.codigoParceiro = codigoParceiro;
    }

    public int getCodigoParceiro() {
        return codigoParceiro;
    }

    /**
     * Scans values() in order and returns null when nothing matches, so fromCode(1) gives UNIMED
     * but fromCode(2) gives null.
     */
    public static EHubDesconto fromCode(int codigo) {
        for (EHubDesconto eHubDesconto : values()) {
            if (eHubDesconto.getCodigoParceiro() == codigo) {
                return eHubDesconto;
            }
        }

        return null;
    }
}
