/*
 * Holds the PBM outcome for one order line as plain get/set pairs. It covers the PBM type, the
 * session and pre-authorization identifiers, project and campaign codes, cpfCgc and cartao, the
 * PBM and store discounts with valorCliente, a group of fields ending in Anterior, the PBM message
 * and product identification. Nothing is computed here: every setter stores its argument unchanged
 * and every getter returns it as stored. Unset BigDecimal and String fields read null and unset
 * int fields read 0, so telling a missing amount from zero needs a null check.
 */
package br.zenrotec.entidades;

import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.math.BigDecimal;

/**
 * Resultado PBM de uma linha do orçamento (TELE_ORC_ITEM_PBM).
 */
public class OrcamentoItensPbm {

    /**
     * This is an ETipoPBM enum, whereas OrcamentoPBM keeps its PBM type as an int where 0 means
     * none, so moving a value between the two needs an explicit mapping.
     */
    private ETipoPBM tipoPbm;
    private String numeroSessao;
    private String preAutorizacao;
    /**
     * cdProjetoExt and cdProjeto are independent ints; neither is derived from the other, and both
     * read 0 until set.
     */
    private int cdProjetoExt;
    private int cdProjeto;
    private String cnpjProjetoPbm;
    private int idCampanhaPbm;
    private String cpfCgc;
    private String cartao;
    /**
     * Money and percentage values are BigDecimal, so amounts keep their exact decimal scale; this
     * class imposes no rounding or scale.
     */
    private BigDecimal percDescontoPbm;
    private BigDecimal valorDesconto;
    private BigDecimal quantidade;
    private BigDecimal precoTabela;
    private BigDecimal descontoPbm;
    private BigDecimal descontoLoja;
    private BigDecimal percDescontoLoja;
    /**
     * valorCliente is stored as given and is not derived here from precoTabela, quantidade,
     * descontoPbm or descontoLoja, so those fields can disagree if callers set them separately.
     */
    private BigDecimal valorCliente;
    /**
     * The five fields ending in Anterior sit beside the current discount fields as a separate
     * group; this class neither fills nor compares them, and tipoDescontoAnterior reads 0 until
     * set.
     */
    private BigDecimal valorTotalAnterior;
    private BigDecimal percentualDescontoAnterior;
    private BigDecimal descontoLojaAnterior;
    private int tipoDescontoAnterior;
    private String nomeDescontoAnterior;
    private String msgPbm;
    private String produto;
    private String ean;
    private String autorizador;
    private Integer codigoProduto;

    /**
     * Leaves every field at its default: tipoPbm and all BigDecimal and String fields are null,
     * and the int fields are 0.
     */
    public OrcamentoItensPbm() {
    }

    public ETipoPBM getTipoPbm() {
        return tipoPbm;
    }

    public void setTipoPbm(ETipoPBM tipoPbm) {
        this.tipoPbm = tipoPbm;
    }

    public String getNumeroSessao() {
        return numeroSessao;
    }

    public void setNumeroSessao(String numeroSessao) {
        this.numeroSessao = numeroSessao;
    }

    public String getPreAutorizacao() {
        return preAutorizacao;
    }

    public void setPreAutorizacao(String preAutorizacao) {
        this.preAutorizacao = preAutorizacao;
    }

    public int getCdProjetoExt() {
        return cdProjetoExt;
    }

    public void setCdProjetoExt(int cdProjetoExt) {
        this.cdProjetoExt = cdProjetoExt;
    }

    public int getCdProjeto() {
        return cdProjeto;
    }

    public void setCdProjeto(int cdProjeto) {
        this.cdProjeto = cdProjeto;
    }

    public String getCnpjProjetoPbm() {
        return cnpjProjetoPbm;
    }

    public void setCnpjProjetoPbm(String cnpjProjetoPbm) {
        this.cnpjProjetoPbm = cnpjProjetoPbm;
    }

    public int getIdCampanhaPbm() {
        return idCampanhaPbm;
    }

    public void setIdCampanhaPbm(int idCampanhaPbm) {
        this.idCampanhaPbm = idCampanhaPbm;
    }

    public String getCpfCgc() {
        return cpfCgc;
    }

    public void setCpfCgc(String cpfCgc) {
        this.cpfCgc = cpfCgc;
    }

    public String getCartao() {
        return cartao;
    }

    public void setCartao(String cartao) {
        this.cartao = cartao;
    }

    public BigDecimal getPercDescontoPbm() {
        return percDescontoPbm;
    }

    public void setPercDescontoPbm(BigDecimal percDescontoPbm) {
        this.percDescontoPbm = percDescontoPbm;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public BigDecimal getPrecoTabela() {
        return precoTabela;
    }

    public void setPrecoTabela(BigDecimal precoTabela) {
        this.precoTabela = precoTabela;
    }

    public BigDecimal getDescontoPbm() {
        return descontoPbm;
    }

    public void setDescontoPbm(BigDecimal descontoPbm) {
        this.descontoPbm = descontoPbm;
    }

    public BigDecimal getDescontoLoja() {
        return descontoLoja;
    }

    public void setDescontoLoja(BigDecimal descontoLoja) {
        this.descontoLoja = descontoLoja;
    }

    public BigDecimal getPercDescontoLoja() {
        return percDescontoLoja;
    }

    public void setPercDescontoLoja(BigDecimal percDescontoLoja) {
        this.percDescontoLoja = percDescontoLoja;
    }

    public BigDecimal getValorCliente() {
        return valorCliente;
    }

    public void setValorCliente(BigDecimal valorCliente) {
        this.valorCliente = valorCliente;
    }

    public BigDecimal getValorTotalAnterior() {
        return valorTotalAnterior;
    }

    public void setValorTotalAnterior(BigDecimal valorTotalAnterior) {
        this.valorTotalAnterior = valorTotalAnterior;
    }

    public BigDecimal getPercentualDescontoAnterior() {
        return percentualDescontoAnterior;
    }

    public void setPercentualDescontoAnterior(BigDecimal percentualDescontoAnterior) {
        this.percentualDescontoAnterior = percentualDescontoAnterior;
    }

    public BigDecimal getDescontoLojaAnterior() {
        return descontoLojaAnterior;
    }

    public void setDescontoLojaAnterior(BigDecimal descontoLojaAnterior) {
        this.descontoLojaAnterior = descontoLojaAnterior;
    }

    public int getTipoDescontoAnterior() {
        return tipoDescontoAnterior;
    }

    public void setTipoDescontoAnterior(int tipoDescontoAnterior) {
        this.tipoDescontoAnterior = tipoDescontoAnterior;
    }

    public String getNomeDescontoAnterior() {
        return nomeDescontoAnterior;
    }

    public void setNomeDescontoAnterior(String nomeDescontoAnterior) {
        this.nomeDescontoAnterior = nomeDescontoAnterior;
    }

    public String getMsgPbm() {
        return msgPbm;
    }

    public void setMsgPbm(String msgPbm) {
        this.msgPbm = msgPbm;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setAutorizador(String autorizador) {
        this.autorizador = autorizador;
    }

    /**
     * codigoProduto is an Integer, so unlike the int codes above it can be null when no product
     * code was set.
     */
    public void setCodigoProduto(Integer codigoProduto) {
        this.codigoProduto = codigoProduto;
    }
}
