/*
 * Collects one filial product's catalog, price, classification and status fields. Each setter
 * stores its argument unchanged; no field is validated, derived or cross-checked.
 */
package br.zenrotec.entidades;

/**
 * Produto de uma filial lido para o cadastro do CRM&amp;Bônus.
 */
public class ProdutoCrmBonusDto {

    private int codigoProduto;
    private String descricaoUsual;
    private String descricaoProduto;
    /**
     * codigoBarra and gtinProd are separate strings, and nothing here ties one to the other.
     */
    private String codigoBarra;
    /**
     * Both prices are double and stored as given; the class does not compare valorOferta with
     * valorTabela.
     */
    private double valorTabela;
    private double valorOferta;
    private String descricaoCategoria;
    private String descricaoCategoriaSub;
    private String unidadeMedida;
    private String fabricante;
    private String linhaProd;
    private String familiaProd;
    /**
     * Reads false when never set, which looks the same as a product marked as not a medicine.
     */
    private boolean ehMedicamento;
    /**
     * A long, so the code is kept as a number and any leading zeros of a textual form are lost.
     */
    private long ncmProd;
    private String gtinProd;
    private String marcaProd;
    /**
     * An int status. ProdutoCrmBonusEntity carries the same int plus an EStatusCrmBonus send
     * status, and this class does no mapping between them.
     */
    private int statusProdCrmBonus;

    public ProdutoCrmBonusDto() {
    }

    public void setCodigoProduto(int codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public void setDescricaoUsual(String descricaoUsual) {
        this.descricaoUsual = descricaoUsual;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public void setValorTabela(double valorTabela) {
        this.valorTabela = valorTabela;
    }

    public void setValorOferta(double valorOferta) {
        this.valorOferta = valorOferta;
    }

    public void setDescricaoCategoria(String descricaoCategoria) {
        this.descricaoCategoria = descricaoCategoria;
    }

    public void setDescricaoCategoriaSub(String descricaoCategoriaSub) {
        this.descricaoCategoriaSub = descricaoCategoriaSub;
    }

    public void setUnidadeMedida(String unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public void setLinhaProd(String linhaProd) {
        this.linhaProd = linhaProd;
    }

    public void setFamiliaProd(String familiaProd) {
        this.familiaProd = familiaProd;
    }

    public void setEhMedicamento(boolean ehMedicamento) {
        this.ehMedicamento = ehMedicamento;
    }

    public void setNcmProd(long ncmProd) {
        this.ncmProd = ncmProd;
    }

    public void setGtinProd(String gtinProd) {
        this.gtinProd = gtinProd;
    }

    public void setMarcaProd(String marcaProd) {
        this.marcaProd = marcaProd;
    }

    public void setStatusProdCrmBonus(int statusProdCrmBonus) {
        this.statusProdCrmBonus = statusProdCrmBonus;
    }
}
