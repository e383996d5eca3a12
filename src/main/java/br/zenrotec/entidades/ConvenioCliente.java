/*
 * Holds one agreement a customer belongs to, with its billing day, maximum installments, credit
 * amount and limit settings. It is a bean with one getter and setter per field.
 */
package br.zenrotec.entidades;

/**
 * Convênio de um cliente (visão v_pdv_vd_rc_cli_conv).
 */
public class ConvenioCliente {

    private int cdConv;
    private String dsConv;
    /**
     * This is Integer rather than int, so null stands for no billing day and differs from 0.
     * Unboxing a null into an int throws NullPointerException.
     */
    private Integer diaFat;
    private int qtMaxParc;
    private double vlrCred;
    private int tpLimiteRotativo;
    /**
     * This field can also be null. Read it as an Integer, or test for null before comparing it
     * with a number.
     */
    private Integer flagLiberaLimiteCompra;

    public ConvenioCliente() {
    }

    public int getCdConv() {
        return cdConv;
    }

    public void setCdConv(int cdConv) {
        this.cdConv = cdConv;
    }

    public String getDsConv() {
        return dsConv;
    }

    public void setDsConv(String dsConv) {
        this.dsConv = dsConv;
    }

    public Integer getDiaFat() {
        return diaFat;
    }

    public void setDiaFat(Integer diaFat) {
        this.diaFat = diaFat;
    }

    public int getQtMaxParc() {
        return qtMaxParc;
    }

    public void setQtMaxParc(int qtMaxParc) {
        this.qtMaxParc = qtMaxParc;
    }

    public double getVlrCred() {
        return vlrCred;
    }

    public void setVlrCred(double vlrCred) {
        this.vlrCred = vlrCred;
    }

    public int getTpLimiteRotativo() {
        return tpLimiteRotativo;
    }

    public void setTpLimiteRotativo(int tpLimiteRotativo) {
        this.tpLimiteRotativo = tpLimiteRotativo;
    }

    public Integer getFlagLiberaLimiteCompra() {
        return flagLiberaLimiteCompra;
    }

    public void setFlagLiberaLimiteCompra(Integer flagLiberaLimiteCompra) {
        this.flagLiberaLimiteCompra = flagLiberaLimiteCompra;
    }
}
