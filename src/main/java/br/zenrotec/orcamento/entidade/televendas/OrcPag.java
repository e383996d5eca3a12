/*
 * Holds one payment of a budget: a payment type, an amount and one slot per document kind. The
 * duplicata, convênio and cartão slots are typed, while crediário, Pix, transferência and depósito
 * are plain Object. Nothing ties the filled slot to tipoPag, so several slots can be set at once
 * and the reader picks one by type.
 */
package br.zenrotec.orcamento.entidade.televendas;

/**
 * Pagamento do orçamento, com o documento da sua moeda.
 */
public class OrcPag {

    private TipoPag tipoPag;
    /**
     * A float keeps about seven significant digits: 123456.78f is stored as 123456.78125, so
     * larger amounts lose cents.
     */
    private float vlrPag;
    private OrcPagDuplicata documentoDuplicata;
    private OrcPagConvenio documentoConvenio;
    private OrcPagCartao documentoCartao;
    /**
     * Typed as Object, so any value is accepted and readers must cast it; the cast fails with
     * ClassCastException on an unexpected type.
     */
    private Object documentoCrediario;
    private Object documentoPix;
    private Object documentoTransferencia;
    private Object documentoDeposito;

    public OrcPag() {
    }

    public TipoPag getTipoPag() {
        return tipoPag;
    }

    public void setTipoPag(TipoPag tipoPag) {
        this.tipoPag = tipoPag;
    }

    public float getVlrPag() {
        return vlrPag;
    }

    public void setVlrPag(float vlrPag) {
        this.vlrPag = vlrPag;
    }

    public OrcPagDuplicata getDocumentoDuplicata() {
        return documentoDuplicata;
    }

    public void setDocumentoDuplicata(OrcPagDuplicata documentoDuplicata) {
        this.documentoDuplicata = documentoDuplicata;
    }

    public OrcPagConvenio getDocumentoConvenio() {
        return documentoConvenio;
    }

    public void setDocumentoConvenio(OrcPagConvenio documentoConvenio) {
        this.documentoConvenio = documentoConvenio;
    }

    public OrcPagCartao getDocumentoCartao() {
        return documentoCartao;
    }

    public void setDocumentoCartao(OrcPagCartao documentoCartao) {
        this.documentoCartao = documentoCartao;
    }

    public Object getDocumentoCrediario() {
        return documentoCrediario;
    }

    public void setDocumentoCrediario(Object documentoCrediario) {
        this.documentoCrediario = documentoCrediario;
    }

    public Object getDocumentoPix() {
        return documentoPix;
    }

    public void setDocumentoPix(Object documentoPix) {
        this.documentoPix = documentoPix;
    }

    public Object getDocumentoTransferencia() {
        return documentoTransferencia;
    }

    public void setDocumentoTransferencia(Object documentoTransferencia) {
        this.documentoTransferencia = documentoTransferencia;
    }

    public Object getDocumentoDeposito() {
        return documentoDeposito;
    }

    public void setDocumentoDeposito(Object documentoDeposito) {
        this.documentoDeposito = documentoDeposito;
    }

    /**
     * Declared after the methods but behaves like any other field; it stays 0 until setCdOrcPag is
     * called.
     */
    private int cdOrcPag;

    public int getCdOrcPag() {
        return cdOrcPag;
    }

    public void setCdOrcPag(int cdOrcPag) {
        this.cdOrcPag = cdOrcPag;
    }
}
