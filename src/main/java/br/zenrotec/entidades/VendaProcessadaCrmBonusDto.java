/*
 * Control record for one sale's send status, keyed by cdEmp, cdFilial and cdVd. The example fills
 * the keys from a VendaCrmBonusDto, sets stsEnvioCrmBonus to 1 and passes the record to
 * insertOrUpdateControleVendasCrmBonus.
 */
package br.zenrotec.entidades;

/**
 * Situação do processamento e do envio de uma venda ao CRM&amp;Bônus.
 */
public class VendaProcessadaCrmBonusDto {

    private int cdEmp;
    private int cdFilial;
    /**
     * Declared long, so an int cdVd taken from VendaCrmBonusDto fits without a cast.
     */
    private long cdVd;
    private int stVd;
    private int stsEnvioCrmBonus;

    public VendaProcessadaCrmBonusDto() {
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public long getCdVd() {
        return cdVd;
    }

    public void setCdVd(long cdVd) {
        this.cdVd = cdVd;
    }

    public int getStVd() {
        return stVd;
    }

    public void setStVd(int stVd) {
        this.stVd = stVd;
    }

    public int getStsEnvioCrmBonus() {
        return stsEnvioCrmBonus;
    }

    public void setStsEnvioCrmBonus(int stsEnvioCrmBonus) {
        this.stsEnvioCrmBonus = stsEnvioCrmBonus;
    }
}
