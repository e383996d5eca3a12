package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Projeto (programa) PBM de um produto, como o concentrador o devolve.
 */
public class ProjetosPBM {

    private int cdProjeto;
    private int cdProjetoExt;
    private String projeto;

    /**
     * There are only getters, so the fields stay 0 or null unless filled by reflection.
     */
    public ProjetosPBM() {
    }

    public int getCdProjeto() {
        return cdProjeto;
    }

    public int getCdProjetoExt() {
        return cdProjetoExt;
    }

    public String getProjeto() {
        return projeto;
    }
}
