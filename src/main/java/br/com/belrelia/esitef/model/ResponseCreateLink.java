package br.com.belrelia.esitef.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Resposta da e-SiTef à criação do link de pagamento. Código "0" é sucesso; nos outros a
 * mensagem diz o motivo e não há link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseCreateLink {

    /**
     * Código de retorno da e-SiTef
     */
    @JsonProperty("code")
    private String codigo;

    /**
     * Mensagem de retorno
     */
    @JsonProperty("message")
    private String mensagem;

    /**
     * Identificador do pedido informado na criação
     */
    @JsonProperty("order_id")
    private String codigoPedido;

    /**
     * Valor da transação em centavos
     */
    @JsonProperty("amount")
    private String valorEmCentavos;

    /**
     * Link de pagamento a enviar ao cliente
     */
    @JsonProperty("url")
    private String linkPagamento;

    public String getCodigo() {
        return codigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public String getCodigoPedido() {
        return codigoPedido;
    }

    /**
     * Kept as text, the same form as the request's amount, e.g. "1050".
     */
    public String getValorEmCentavos() {
        return valorEmCentavos;
    }

    public String getLinkPagamento() {
        return linkPagamento;
    }
}
