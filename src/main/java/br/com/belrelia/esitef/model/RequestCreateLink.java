package br.com.belrelia.esitef.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson serializes this through the JsonProperty names. The defaults are one installment and
 * tipoFinaciamento 4, which is the LOJA code.
 */
public class RequestCreateLink {

    /**
     *  Valor da transação informado em centavos
     */
    @JsonProperty("amount")
    private String valorEmCentavos;

    /**
     * Código da autorizadora e-SiTef do parceiro
     */
    @JsonProperty("authorizer_id")
    private String codigoAutorizadoraESitef;

    /**
     * Número de parcelas da transação
     */
    @JsonProperty("installments")
    private int numeroParcela = 1;

    /**
     * Tipo de financiamento da transação
     * 3 – Financiado Administradora
     * 4 – Financiado Loja
     */
    @JsonProperty("installment_type")
    private int tipoFinaciamento = 4;

    /**
     * codigo da loja na e-SiTef
     */
    @JsonProperty("merchant_id")
    private String codigoLojaESitef;

    /**
     * Transaction Sequential Number ( Este campo identifica unicamente a transação )
     */
    @JsonProperty("merchant_usn")
    private String codigoTransacaoLojista;

    /**
     * Identificador do lojista a ser utilizado. Este campo é o id do pedido do parceiro.
     */
    @JsonProperty("order_id")
    private String codigoPedido;

    /**
     * Campo Booleano que indica que a execução tem como desejo gerar o link de pagamento
     */
    @JsonProperty("payment_link")
    private final boolean gerarLink = true;

    public String getValorEmCentavos() {
        return valorEmCentavos;
    }

    /**
     * The amount is a string in centavos, so 10.50 is sent as "1050". No conversion or check is
     * done here.
     */
    public void setValorEmCentavos(String valorEmCentavos) {
        this.valorEmCentavos = valorEmCentavos;
    }

    public String getCodigoAutorizadoraESitef() {
        return codigoAutorizadoraESitef;
    }

    public void setCodigoAutorizadoraESitef(String codigoAutorizadoraESitef) {
        this.codigoAutorizadoraESitef = codigoAutorizadoraESitef;
    }

    public int getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(int numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    public int getTipoFinaciamento() {
        return tipoFinaciamento;
    }

    /**
     * This takes a raw int and does not check it against ETipoFinacimento, so values other than 3
     * and 4 pass through.
     */
    public void setTipoFinaciamento(int tipoFinaciamento) {
        this.tipoFinaciamento = tipoFinaciamento;
    }

    public String getCodigoLojaESitef() {
        return codigoLojaESitef;
    }

    public void setCodigoLojaESitef(String codigoLojaESitef) {
        this.codigoLojaESitef = codigoLojaESitef;
    }

    public String getCodigoTransacaoLojista() {
        return codigoTransacaoLojista;
    }

    public void setCodigoTransacaoLojista(String codigoTransacaoLojista) {
        this.codigoTransacaoLojista = codigoTransacaoLojista;
    }

    public String getCodigoPedido() {
        return codigoPedido;
    }

    public void setCodigoPedido(String codigoPedido) {
        this.codigoPedido = codigoPedido;
    }

    /**
     * gerarLink is final and true, so every serialized request asks for a payment link and there
     * is no setter.
     */
    public boolean isGerarLink() {
        return gerarLink;
    }
}
