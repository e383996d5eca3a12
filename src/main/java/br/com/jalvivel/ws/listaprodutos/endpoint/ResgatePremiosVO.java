package br.com.jalvivel.ws.listaprodutos.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for resgatePremiosVO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resgatePremiosVO", propOrder = {
    "dsPremio",
    "dtValidadeFim",
    "dtValidadeInicio",
    "ean",
    "idProduto",
    "qtPontosPremio",
    "relevancia",
    "valorExibicao",
    "valorReais"
})
public class ResgatePremiosVO {

    // All fields are wrapper types or references, so any of them may be null after unmarshalling
    // when the element was absent.
    protected String dsPremio;
    // Both validity dates map to xs:dateTime. Any comparison of dtValidadeInicio against
    // dtValidadeFim is left to callers.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtValidadeFim;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtValidadeInicio;
    // ean is kept as a String, so leading zeros survive unlike the BigDecimal CNPJ fields.
    protected String ean;
    // Unboxing idProduto, qtPontosPremio or relevancia without a null check throws
    // NullPointerException when the element was missing.
    protected Integer idProduto;
    protected Integer qtPontosPremio;
    protected Integer relevancia;
    // Both monetary values are Double, so decimal amounts such as 0.10 are not exact. For example,
    // summing 0.1 three times gives 0.30000000000000004.
    protected Double valorExibicao;
    protected Double valorReais;

    /**
     * Gets the value of the dsPremio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDsPremio() {
        return dsPremio;
    }

    /**
     * Sets the value of the dsPremio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDsPremio(String value) {
        this.dsPremio = value;
    }

    /**
     * Gets the value of the dtValidadeFim property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDtValidadeFim() {
        return dtValidadeFim;
    }

    /**
     * Sets the value of the dtValidadeFim property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDtValidadeFim(XMLGregorianCalendar value) {
        this.dtValidadeFim = value;
    }

    /**
     * Gets the value of the dtValidadeInicio property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDtValidadeInicio() {
        return dtValidadeInicio;
    }

    /**
     * Sets the value of the dtValidadeInicio property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDtValidadeInicio(XMLGregorianCalendar value) {
        this.dtValidadeInicio = value;
    }

    /**
     * Gets the value of the ean property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEan() {
        return ean;
    }

    /**
     * Sets the value of the ean property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEan(String value) {
        this.ean = value;
    }

    /**
     * Gets the value of the idProduto property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIdProduto() {
        return idProduto;
    }

    /**
     * Sets the value of the idProduto property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIdProduto(Integer value) {
        this.idProduto = value;
    }

    /**
     * Gets the value of the qtPontosPremio property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQtPontosPremio() {
        return qtPontosPremio;
    }

    /**
     * Sets the value of the qtPontosPremio property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQtPontosPremio(Integer value) {
        this.qtPontosPremio = value;
    }

    /**
     * Gets the value of the relevancia property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRelevancia() {
        return relevancia;
    }

    /**
     * Sets the value of the relevancia property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRelevancia(Integer value) {
        this.relevancia = value;
    }

    /**
     * Gets the value of the valorExibicao property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorExibicao() {
        return valorExibicao;
    }

    /**
     * Sets the value of the valorExibicao property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorExibicao(Double value) {
        this.valorExibicao = value;
    }

    /**
     * Gets the value of the valorReais property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorReais() {
        return valorReais;
    }

    /**
     * Sets the value of the valorReais property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorReais(Double value) {
        this.valorReais = value;
    }

}
