package br.com.jalvivel.ws.listaprodutos.endpoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ListarProdutosResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListarProdutosResponse", propOrder = {
    "cnpjFilial",
    "cnpjMatriz",
    "data",
    "erro",
    "produtos"
})
public class ListarProdutosResponse {

    // Fields bind in propOrder order: cnpjFilial, cnpjMatriz, data, erro, produtos. Reordering the
    // XmlType list changes the expected element sequence.
    protected BigDecimal cnpjFilial;
    protected BigDecimal cnpjMatriz;
    // The field is mapped as xs:dateTime, so a time zone is kept only if the XMLGregorianCalendar
    // has one set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    // Callers can inspect erro alongside produtos, since both fields are present on every response
    // object.
    protected Erro erro;
    // Because the element is nillable, a list entry can unmarshal as a null ResgatePremiosVO.
    // Callers iterating produtos must allow for null items.
    @XmlElement(nillable = true)
    protected List<ResgatePremiosVO> produtos;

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
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    /**
     * Gets the value of the erro property.
     * 
     * @return
     *     possible object is
     *     {@link Erro }
     *     
     */
    public Erro getErro() {
        return erro;
    }

    /**
     * Sets the value of the erro property.
     * 
     * @param value
     *     allowed object is
     *     {@link Erro }
     *     
     */
    public void setErro(Erro value) {
        this.erro = value;
    }

    /**
     * Gets the value of the produtos property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the produtos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProdutos().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResgatePremiosVO }
     * 
     * 
     */
    public List<ResgatePremiosVO> getProdutos() {
        // The list is created on first access, so getProdutos never returns null. An empty list
        // and an absent element look the same to the caller.
        if (produtos == null) {
            produtos = new ArrayList<ResgatePremiosVO>();
        }
        return this.produtos;
    }

}
