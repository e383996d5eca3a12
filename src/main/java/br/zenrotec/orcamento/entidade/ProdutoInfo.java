/*
 * Carries a product's registration data joined with its active ingredient's texts (indications,
 * contraindications, side effects and dosage), plus a pregnancy risk integer, a request date held
 * as text and a user code. Values enter through setters; of all its fields, the class itself
 * returns only dsPrincAtivos and termoLabel.
 */
package br.zenrotec.orcamento.entidade;

/**
 * Produto com os dados do seu princípio ativo.
 */
public class ProdutoInfo {

    private int cdProd;
    private String dsProd;
    private int cdPrincAtivos;
    private String dsPrincAtivos;
    private String dsIndicacoes;
    private String dsContraIndicacoes;
    private String dsEfeitosColate;
    private String dsPosologia;
    /**
     * Plain int, so it reads 0 when never set.
     */
    private int riscoGravidez;
    private String reverVinc;
    /**
     * Kept as a String, so no date parsing or format check happens here and any text is accepted
     * as given.
     */
    private String dtSoli;
    private int cdUsu;
    /**
     * A primitive boolean, so it reads false until setTermoLabel(true) is called.
     */
    private boolean termoLabel;

    public ProdutoInfo() {
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public void setDsProd(String dsProd) {
        this.dsProd = dsProd;
    }

    public void setCdPrincAtivos(int cdPrincAtivos) {
        this.cdPrincAtivos = cdPrincAtivos;
    }

    public String getDsPrincAtivos() {
        return dsPrincAtivos;
    }

    public void setDsPrincAtivos(String dsPrincAtivos) {
        this.dsPrincAtivos = dsPrincAtivos;
    }

    public void setDsIndicacoes(String dsIndicacoes) {
        this.dsIndicacoes = dsIndicacoes;
    }

    public void setDsContraIndicacoes(String dsContraIndicacoes) {
        this.dsContraIndicacoes = dsContraIndicacoes;
    }

    public void setDsEfeitosColate(String dsEfeitosColate) {
        this.dsEfeitosColate = dsEfeitosColate;
    }

    public void setDsPosologia(String dsPosologia) {
        this.dsPosologia = dsPosologia;
    }

    public void setRiscoGravidez(int riscoGravidez) {
        this.riscoGravidez = riscoGravidez;
    }

    public void setReverVinc(String reverVinc) {
        this.reverVinc = reverVinc;
    }

    public void setDtSoli(String dtSoli) {
        this.dtSoli = dtSoli;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public boolean isTermoLabel() {
        return termoLabel;
    }

    public void setTermoLabel(boolean termoLabel) {
        this.termoLabel = termoLabel;
    }
}
