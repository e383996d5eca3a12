/*
 * Holds the televendas part of an order as get/set pairs: the FilialTelevendas, orgPedido,
 * xpedNotaFiscal, the Logradouro, a subsidy/reimbursement total and the delivery fee. Every setter
 * stores its argument as given; nothing is validated or computed.
 */
package br.zenrotec.entidades;

import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import java.math.BigDecimal;

/**
 * Parte de televendas do orçamento: filial, origem e entrega.
 */
public class OrcamentoTelevendas {

    private FilialTelevendas filialTelevenda;
    private int orgPedido;
    private String xpedNotaFiscal;
    private Logradouro logradouro;
    /**
     * Null until set; the total is stored as given and is not summed from items here.
     */
    private BigDecimal valorTotalSubsidioRessarcimento;
    /**
     * The delivery fee is carried as a whole OrcamentoItem rather than as an amount, and it is
     * null when no fee item has been set.
     */
    private OrcamentoItem taxaEntrega;

    public OrcamentoTelevendas() {
    }

    public FilialTelevendas getFilialTelevenda() {
        return filialTelevenda;
    }

    public void setFilialTelevenda(FilialTelevendas filialTelevenda) {
        this.filialTelevenda = filialTelevenda;
    }

    public int getOrgPedido() {
        return orgPedido;
    }

    public void setOrgPedido(int orgPedido) {
        this.orgPedido = orgPedido;
    }

    public String getXpedNotaFiscal() {
        return xpedNotaFiscal;
    }

    public void setXpedNotaFiscal(String xpedNotaFiscal) {
        this.xpedNotaFiscal = xpedNotaFiscal;
    }

    public Logradouro getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(Logradouro logradouro) {
        this.logradouro = logradouro;
    }

    public BigDecimal getValorTotalSubsidioRessarcimento() {
        return valorTotalSubsidioRessarcimento;
    }

    public void setValorTotalSubsidioRessarcimento(BigDecimal valorTotalSubsidioRessarcimento) {
        this.valorTotalSubsidioRessarcimento = valorTotalSubsidioRessarcimento;
    }

    public OrcamentoItem getTaxaEntrega() {
        return taxaEntrega;
    }

    public void setTaxaEntrega(OrcamentoItem taxaEntrega) {
        this.taxaEntrega = taxaEntrega;
    }
}
