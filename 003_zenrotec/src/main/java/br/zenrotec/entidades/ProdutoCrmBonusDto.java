package br.zenrotec.entidades;

/**
 * Produto de uma filial lido para o cadastro do CRM&amp;Bônus.
 */
public class ProdutoCrmBonusDto {

    private int codigoProduto;
    private String descricaoUsual;
    private String descricaoProduto;
    private String codigoBarra;
    private double valorTabela;
    private double valorOferta;
    private String descricaoCategoria;
    private String descricaoCategoriaSub;
    private String unidadeMedida;
    private String fabricante;
    private String linhaProd;
    private String familiaProd;
    private boolean ehMedicamento;
    private long ncmProd;
    private String gtinProd;
    private String marcaProd;
    private int statusProdCrmBonus;

    public ProdutoCrmBonusDto() {
    }

    public int getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(int codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoUsual() {
        return descricaoUsual;
    }

    public void setDescricaoUsual(String descricaoUsual) {
        this.descricaoUsual = descricaoUsual;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public double getValorTabela() {
        return valorTabela;
    }

    public void setValorTabela(double valorTabela) {
        this.valorTabela = valorTabela;
    }

    public double getValorOferta() {
        return valorOferta;
    }

    public void setValorOferta(double valorOferta) {
        this.valorOferta = valorOferta;
    }

    public String getDescricaoCategoria() {
        return descricaoCategoria;
    }

    public void setDescricaoCategoria(String descricaoCategoria) {
        this.descricaoCategoria = descricaoCategoria;
    }

    public String getDescricaoCategoriaSub() {
        return descricaoCategoriaSub;
    }

    public void setDescricaoCategoriaSub(String descricaoCategoriaSub) {
        this.descricaoCategoriaSub = descricaoCategoriaSub;
    }

    public String getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(String unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getLinhaProd() {
        return linhaProd;
    }

    public void setLinhaProd(String linhaProd) {
        this.linhaProd = linhaProd;
    }

    public String getFamiliaProd() {
        return familiaProd;
    }

    public void setFamiliaProd(String familiaProd) {
        this.familiaProd = familiaProd;
    }

    public boolean isEhMedicamento() {
        return ehMedicamento;
    }

    public void setEhMedicamento(boolean ehMedicamento) {
        this.ehMedicamento = ehMedicamento;
    }

    public long getNcmProd() {
        return ncmProd;
    }

    public void setNcmProd(long ncmProd) {
        this.ncmProd = ncmProd;
    }

    public String getGtinProd() {
        return gtinProd;
    }

    public void setGtinProd(String gtinProd) {
        this.gtinProd = gtinProd;
    }

    public String getMarcaProd() {
        return marcaProd;
    }

    public void setMarcaProd(String marcaProd) {
        this.marcaProd = marcaProd;
    }

    public int getStatusProdCrmBonus() {
        return statusProdCrmBonus;
    }

    public void setStatusProdCrmBonus(int statusProdCrmBonus) {
        this.statusProdCrmBonus = statusProdCrmBonus;
    }
}
