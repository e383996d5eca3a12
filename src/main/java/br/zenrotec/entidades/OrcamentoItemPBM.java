/*
 * Keeps an item's PBM authorization and the amounts from before and after PBM as a mutable bean
 * with no checks. Until a setter runs, numbers stay at 0 and the authorization number at null.
 */
package br.zenrotec.entidades;

/**
 * Dados PBM do item na venda: quantidade e número da autorização, valores de antes do PBM,
 * campanha e percentual depois do PBM.
 */
public class OrcamentoItemPBM {

    /**
     * The quantity is a float, so a fractional authorized quantity fits, unlike OrcamentoItem's
     * int qtdeItem.
     */
    private float qtAutPbm;
    /**
     * The authorization number is text, so any leading zeros in it are kept.
     */
    private String nrAutrPbm;
    private float vlrDescontoAntesPbm;
    private float vlrClienteAntesPbm;
    private int idCampanhaPbm;
    private float percDescVlrClientePosPbm;

    public float getQtAutPbm() {
        return qtAutPbm;
    }

    public void setQtAutPbm(float qtAutPbm) {
        this.qtAutPbm = qtAutPbm;
    }

    public String getNrAutrPbm() {
        return nrAutrPbm;
    }

    public void setNrAutrPbm(String nrAutrPbm) {
        this.nrAutrPbm = nrAutrPbm;
    }

    public float getVlrDescontoAntesPbm() {
        return vlrDescontoAntesPbm;
    }

    public void setVlrDescontoAntesPbm(float vlrDescontoAntesPbm) {
        this.vlrDescontoAntesPbm = vlrDescontoAntesPbm;
    }

    public void setVlrClienteAntesPbm(float vlrClienteAntesPbm) {
        this.vlrClienteAntesPbm = vlrClienteAntesPbm;
    }

    public void setIdCampanhaPbm(int idCampanhaPbm) {
        this.idCampanhaPbm = idCampanhaPbm;
    }

    public void setPercDescVlrClientePosPbm(float percDescVlrClientePosPbm) {
        this.percDescVlrClientePosPbm = percDescVlrClientePosPbm;
    }
}
