package br.zenrotec.entidades;

/**
 * Produto achado pelo código de barras.
 */
public class ConsultaProdutoByCodBarra {

    /**
     * Reads 0 when the lookup set no product code.
     */
    private int cdProd;

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }
}
