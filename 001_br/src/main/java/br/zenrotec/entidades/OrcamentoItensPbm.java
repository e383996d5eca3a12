package br.zenrotec.entidades;

import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.math.BigDecimal;

/**
 * Resultado PBM de uma linha do orçamento (TELE_ORC_ITEM_PBM).
 */
public class OrcamentoItensPbm {

    private ETipoPBM tipoPbm;
    private String numeroSessao;
    private String preAutorizacao;
    private int cdProjetoExt;
    private int cdProjeto;
    private String cnpjProjetoPbm;
    private int idCampanhaPbm;
    private String cpfCgc;
    private String cartao;
    private BigDecimal percDescontoPbm;
    private BigDecimal valorDesconto;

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
}
