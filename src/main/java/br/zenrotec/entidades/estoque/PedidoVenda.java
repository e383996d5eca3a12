/*
 * Accumulates an order header together with two lists, payments and product lines. Both lists
 * start empty and grow only through addPagamento and addItem. getItem finds a line by product code
 * with a linear scan, and containsItem is built on it, so a caller can tell whether a product
 * already has a line before adding one. In the example, ProcessaPreFatura.parsePreFatura returns
 * one of these, and its totals, freight, observation and first lines are then read back. Three
 * amounts start at zero; every other BigDecimal field starts null.
 */
package br.zenrotec.entidades.estoque;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Pedido de venda (pré-fatura) montado de um orçamento de televendas.
 */
public class PedidoVenda {

    private int cdOrc;
    private int cdEmp;
    private int cdFilial;
    private int cdCli;
    private int cdUsu;
    private int cdVend;
    private String nmComprador;
    private String xpedNotaFiscal;
    private int bloqFaturamento;
    private boolean flagRealizarFat;
    private boolean ecommerce;
    private int cdCondPgto;
    /**
     * vlrDesc, vlrOutrosIt and valorTotalSubsidioRessarcimento start null, unlike the three totals
     * below, which start at zero.
     */
    private BigDecimal vlrDesc;
    /**
     * frete (a double) and vlrFrete (a BigDecimal) are separate fields; setting one leaves the
     * other unchanged.
     */
    private double frete;
    /**
     * Starting at BigDecimal.ZERO lets callers call add() on these totals right away; if the field
     * were null, the first add would throw NullPointerException.
     */
    private BigDecimal vlrFrete = BigDecimal.ZERO;
    private BigDecimal vlrTotPed = BigDecimal.ZERO;
    private BigDecimal vlrTotProd = BigDecimal.ZERO;
    private BigDecimal vlrOutrosIt;
    private BigDecimal valorTotalSubsidioRessarcimento;
    private String destinatarioEnd;
    private String destinatarioNrEnd;
    private String destinatarioBairro;
    private String destinatarioComplPontoRef;
    private String destinatarioCep;
    private String destinatarioCidade;
    private int destinatarioCdCid;
    private String destinatarioUf;
    private String destCpfCnpjEntrega;
    private String aplicativo;
    private String aplicativoVersao;
    private String obsNf1;
    private String obsNf2;
    private String obsNf9;
    /**
     * Both lists are created with the order and only ever read or appended, so they are never
     * null. They are mutable ArrayLists that allow repeats.
     */
    private List<OrcPagPreFatura> pagamentos = new ArrayList<>();
    private List<PedidoVendaItem> pedidoItens = new ArrayList<>();

    public PedidoVenda() {
    }

    public void setCdOrc(int cdOrc) {
        this.cdOrc = cdOrc;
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

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getCdUsu() {
        return cdUsu;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public int getCdVend() {
        return cdVend;
    }

    public void setCdVend(int cdVend) {
        this.cdVend = cdVend;
    }

    public void setNmComprador(String nmComprador) {
        this.nmComprador = nmComprador;
    }

    public void setXpedNotaFiscal(String xpedNotaFiscal) {
        this.xpedNotaFiscal = xpedNotaFiscal;
    }

    public void setBloqFaturamento(int bloqFaturamento) {
        this.bloqFaturamento = bloqFaturamento;
    }

    public void setFlagRealizarFat(boolean flagRealizarFat) {
        this.flagRealizarFat = flagRealizarFat;
    }

    public boolean isEcommerce() {
        return ecommerce;
    }

    public void setEcommerce(boolean ecommerce) {
        this.ecommerce = ecommerce;
    }

    public int getCdCondPgto() {
        return cdCondPgto;
    }

    public void setCdCondPgto(int cdCondPgto) {
        this.cdCondPgto = cdCondPgto;
    }

    public void setVlrDesc(BigDecimal vlrDesc) {
        this.vlrDesc = vlrDesc;
    }

    public void setFrete(double frete) {
        this.frete = frete;
    }

    public BigDecimal getVlrFrete() {
        return vlrFrete;
    }

    public void setVlrFrete(BigDecimal vlrFrete) {
        this.vlrFrete = vlrFrete;
    }

    public BigDecimal getVlrTotPed() {
        return vlrTotPed;
    }

    public void setVlrTotPed(BigDecimal vlrTotPed) {
        this.vlrTotPed = vlrTotPed;
    }

    public BigDecimal getVlrTotProd() {
        return vlrTotProd;
    }

    public void setVlrTotProd(BigDecimal vlrTotProd) {
        this.vlrTotProd = vlrTotProd;
    }

    public void setVlrOutrosIt(BigDecimal vlrOutrosIt) {
        this.vlrOutrosIt = vlrOutrosIt;
    }

    public void setValorTotalSubsidioRessarcimento(BigDecimal valorTotalSubsidioRessarcimento) {
        this.valorTotalSubsidioRessarcimento = valorTotalSubsidioRessarcimento;
    }

    public void setDestinatarioEnd(String destinatarioEnd) {
        this.destinatarioEnd = destinatarioEnd;
    }

    public void setDestinatarioNrEnd(String destinatarioNrEnd) {
        this.destinatarioNrEnd = destinatarioNrEnd;
    }

    public void setDestinatarioBairro(String destinatarioBairro) {
        this.destinatarioBairro = destinatarioBairro;
    }

    public String getDestinatarioComplPontoRef() {
        return destinatarioComplPontoRef;
    }

    public void setDestinatarioComplPontoRef(String destinatarioComplPontoRef) {
        this.destinatarioComplPontoRef = destinatarioComplPontoRef;
    }

    public void setDestinatarioCep(String destinatarioCep) {
        this.destinatarioCep = destinatarioCep;
    }

    public void setDestinatarioCidade(String destinatarioCidade) {
        this.destinatarioCidade = destinatarioCidade;
    }

    public void setDestinatarioCdCid(int destinatarioCdCid) {
        this.destinatarioCdCid = destinatarioCdCid;
    }

    public void setDestinatarioUf(String destinatarioUf) {
        this.destinatarioUf = destinatarioUf;
    }

    public void setDestCpfCnpjEntrega(String destCpfCnpjEntrega) {
        this.destCpfCnpjEntrega = destCpfCnpjEntrega;
    }

    public void setAplicativo(String aplicativo) {
        this.aplicativo = aplicativo;
    }

    public void setAplicativoVersao(String aplicativoVersao) {
        this.aplicativoVersao = aplicativoVersao;
    }

    public String getObsNf1() {
        return obsNf1;
    }

    public void setObsNf1(String obsNf1) {
        this.obsNf1 = obsNf1;
    }

    public void setObsNf2(String obsNf2) {
        this.obsNf2 = obsNf2;
    }

    public String getObsNf9() {
        return obsNf9;
    }

    public void setObsNf9(String obsNf9) {
        this.obsNf9 = obsNf9;
    }

    /**
     * Both list getters return the stored list itself, not a copy, so adding or removing through
     * the returned list changes this order.
     */
    public List<OrcPagPreFatura> getPagamentos() {
        return pagamentos;
    }

    public List<PedidoVendaItem> getPedidoItens() {
        return pedidoItens;
    }

    /**
     * Appends in call order, with no check for null or for a payment already present.
     */
    public void addPagamento(OrcPagPreFatura pagamento) {
        pagamentos.add(pagamento);
    }

    /**
     * Appends without looking for an existing line of the same product. Callers that want one line
     * per product call containsItem or getItem first.
     */
    public void addItem(PedidoVendaItem item) {
        pedidoItens.add(item);
    }

    /** Verdadeiro quando o pedido já tem uma linha do mesmo produto. */
    public boolean containsItem(PedidoVendaItem item) {
        // Delegates to getItem, so it has the same cost, one pass over the lines, and the same
        // match rule.
        return getItem(item) != null;
    }

    /** A linha do pedido com o mesmo produto do item, ou null. */
    public PedidoVendaItem getItem(PedidoVendaItem item) {
        // Scans in insertion order and returns the first line whose int cdProd equals the item's.
        // For example, with lines for 9901 and 9902, an item for 9902 returns the second line and
        // one for 9909 returns null. With an empty list the loop never runs, so null comes back
        // even for a null item. With lines present, a null item throws on getCdProd.
        for (PedidoVendaItem pvi : pedidoItens) {
            if (pvi.getCdProd() == item.getCdProd()) {
                return pvi;
            }
        }
        return null;
    }
}
