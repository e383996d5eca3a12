/*
 * Plain mutable holder for a payment's amount, its maximum installment count and a list of
 * accepted brands, with no validation in any setter.
 */
package br.com.belrelia.api.model.venda;

import java.math.BigDecimal;
import java.util.List;

public class PedidoPagamento {

    /**
     * Starts at zero rather than null, so a fresh instance can be read before setValor is called.
     */
    private BigDecimal valor = BigDecimal.ZERO;

    private Integer quantidadeMaximaParcela = 1;

    private List<String> bandeirasAceitas;

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Integer getQuantidadeMaximaParcela() {
        return quantidadeMaximaParcela;
    }

    public void setQuantidadeMaximaParcela(Integer quantidadeMaximaParcela) {
        this.quantidadeMaximaParcela = quantidadeMaximaParcela;
    }

    public List<String> getBandeirasAceitas() {
        return bandeirasAceitas;
    }

    public void setBandeirasAceitas(List<String> bandeirasAceitas) {
        this.bandeirasAceitas = bandeirasAceitas;
    }
}
