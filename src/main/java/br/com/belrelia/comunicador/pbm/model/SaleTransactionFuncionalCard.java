package br.com.belrelia.comunicador.pbm.model;

/**
 * Venda enviada ao concentrador para buscar uma autorização Funcional Card.
 */
public class SaleTransactionFuncionalCard {

    /**
     * Jackson writes this class through its getters, so the JSON keys are authorizationID,
     * createdAt and storeCode. Renaming a getter changes its key.
     */
    private String authorizationID;
    /** yyyy-MM-dd'T'HH:mm:ss'Z' */
    private String createdAt;
    /** CNPJ da loja, só os dígitos. */
    private String storeCode;

    public String getAuthorizationID() {
        return authorizationID;
    }

    public void setAuthorizationID(String authorizationID) {
        this.authorizationID = authorizationID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
