package br.com.jalvivel.ws.listaprodutos.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ListarProdutosRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListarProdutosRequest", propOrder = {
    "acao",
    "cnpjFilial",
    "cnpjIntegrador",
    "cnpjMatriz",
    "token"
})
public class ListarProdutosRequest {

    // FIELD access binds these fields directly, in the propOrder sequence declared above. Renaming
    // a field changes its XML element name.
    protected Integer acao;
    // The CNPJ fields are BigDecimal, so a value sent as digits loses any leading zeros. A null
    // field is simply left out of the element.
    protected BigDecimal cnpjFilial;
    protected BigDecimal cnpjIntegrador;
    protected BigDecimal cnpjMatriz;
    // This token is sent as plain element text with the rest of the request.
    protected String token;

    /**
     * Gets the value of the acao property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAcao() {
        return acao;
    }

    /**
     * Sets the value of the acao property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAcao(Integer value) {
        this.acao = value;
    }

    /**
     * Gets the value of the cnpjFilial property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCnpjFilial() {
        return cnpjFilial;
    }

    /**
     * Sets the value of the cnpjFilial property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCnpjFilial(BigDecimal value) {
        this.cnpjFilial = value;
    }

    /**
     * Gets the value of the cnpjIntegrador property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCnpjIntegrador() {
        return cnpjIntegrador;
    }

    /**
     * Sets the value of the cnpjIntegrador property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCnpjIntegrador(BigDecimal value) {
        this.cnpjIntegrador = value;
    }

    /**
     * Gets the value of the cnpjMatriz property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCnpjMatriz() {
        return cnpjMatriz;
    }

    /**
     * Sets the value of the cnpjMatriz property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCnpjMatriz(BigDecimal value) {
        this.cnpjMatriz = value;
    }

    /**
     * Gets the value of the token property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToken(String value) {
        this.token = value;
    }

}
