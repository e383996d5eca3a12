/*
 * Holds company-level parameters as get/set pairs: the company code, a televendas switch, the
 * company default customer and two linxPromo values. Unset fields read 0, false or null.
 */
package br.zenrotec.entidades;

/**
 * Parâmetros da empresa.
 */
public class ParEmpresa {

    private int cdEmp;
    private boolean empUsaSemaforoTelevendas;
    /**
     * Independent of ParAplicacao.cdCliPadrao; nothing here reconciles the two.
     */
    private int cdCliPadrao;
    private String linxPromoCompany;
    /**
     * An int, so only whole values can be stored; nothing here checks its range.
     */
    private int linxPromoValorBase;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public boolean isEmpUsaSemaforoTelevendas() {
        return empUsaSemaforoTelevendas;
    }

    public void setEmpUsaSemaforoTelevendas(boolean empUsaSemaforoTelevendas) {
        this.empUsaSemaforoTelevendas = empUsaSemaforoTelevendas;
    }

    /** O cliente padrão da empresa (venda sem cliente identificado). */
    public int getCdCliPadrao() {
        return cdCliPadrao;
    }

    public void setCdCliPadrao(int cdCliPadrao) {
        this.cdCliPadrao = cdCliPadrao;
    }


    public String getLinxPromoCompany() {
        return linxPromoCompany;
    }

    public void setLinxPromoCompany(String linxPromoCompany) {
        this.linxPromoCompany = linxPromoCompany;
    }

    public int getLinxPromoValorBase() {
        return linxPromoValorBase;
    }

    public void setLinxPromoValorBase(int linxPromoValorBase) {
        this.linxPromoValorBase = linxPromoValorBase;
    }
}
