package br.zenrotec.entidades;

/**
 * Programa de relacionamento (CRM) da filial e a sua situação (1 ativo).
 */
public class CRM {

    private int cdCrm;
    /**
     * Status code of the program. The class comment reads 1 as active, and 0 is the default when
     * it was never set.
     */
    private int stsCrm;

    public int getCdCrm() {
        return cdCrm;
    }

    public void setCdCrm(int cdCrm) {
        this.cdCrm = cdCrm;
    }

    public int getStsCrm() {
        return stsCrm;
    }

    public void setStsCrm(int stsCrm) {
        this.stsCrm = stsCrm;
    }
}
