/*
 * Holds one pre-authorisation result: its number, status, session, return code, PBM type and the
 * products it covers. The product list is attached after construction.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.util.List;

/**
 * Uma pré-autorização de um tipo de PBM: número, situação, sessão e os produtos que cobre.
 */
public class PreAutorizacao {

    private String preAutorizacao;
    private int status;
    /**
     * The session and the number are text; status and codigoRetorno are ints with no getter here.
     */
    private String numeroSessao;
    private int codigoRetorno;
    private ETipoPBM tipoPbm;
    private List<DadosProdutos> dadosProdutos;

    private PreAutorizacao() {
    }

    /**
     * Sets five fields but not dadosProdutos, which stays null until setDadosProdutos is called,
     * so code reading getDadosProdutos() must handle null.
     */
    public PreAutorizacao(String preAutorizacao, int status, String numeroSessao, int codigoRetorno, ETipoPBM tipoPbm) {
        this.preAutorizacao = preAutorizacao;
        this.status = status;
        this.numeroSessao = numeroSessao;
        this.codigoRetorno = codigoRetorno;
        this.tipoPbm = tipoPbm;
    }

    public String getPreAutorizacao() {
        return preAutorizacao;
    }

    public String getNumeroSessao() {
        return numeroSessao;
    }

    public List<DadosProdutos> getDadosProdutos() {
        return dadosProdutos;
    }

    public void setDadosProdutos(List<DadosProdutos> dadosProdutos) {
        this.dadosProdutos = dadosProdutos;
    }
}
