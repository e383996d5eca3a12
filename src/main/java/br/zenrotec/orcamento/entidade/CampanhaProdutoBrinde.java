package br.zenrotec.orcamento.entidade;

/**
 * Produto numa campanha promocional (da campanha, adquirido ou brinde), com os pontos que vale.
 * Dois são iguais quando são o mesmo produto.
 */
public class CampanhaProdutoBrinde {

    private int cdProd;
    private int qtdePontos;

    /**
     * cdProd has no setter, so the hash code stays fixed while the object sits in a hashed
     * collection.
     */
    public CampanhaProdutoBrinde(int cdProd) {
        this.cdProd = cdProd;
    }

    public int getCdProd() {
        return cdProd;
    }

    public int getQtdePontos() {
        return qtdePontos;
    }

    public void setQtdePontos(int qtdePontos) {
        this.qtdePontos = qtdePontos;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores qtdePontos, so contains and remove match on the product code alone.
        return obj instanceof CampanhaProdutoBrinde && ((CampanhaProdutoBrinde) obj).cdProd == cdProd;
    }

    @Override
    public int hashCode() {
        return cdProd;
    }
}
