package br.com.jalvivel.ws.associadoservice.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java classe para consultaAssociadoRequest complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="consultaAssociadoRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="cpf" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="nuComprovante" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="vrProdutoParceiro" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaAssociadoRequest", propOrder = {
    "cnpj",
    "cpf",
    "nuComprovante",
    "vrProdutoParceiro"
})
public class ConsultaAssociadoRequest {

    // All elements are optional, so any field may be null and is left out when marshalling.
    protected BigDecimal cnpj;
    // Decimal: leading zeros are not kept.
    protected BigDecimal cpf;
    // Boxed so that an absent element stays null.
    protected Long nuComprovante;
    // Optional decimal whose scale is kept as given.
    protected BigDecimal vrProdutoParceiro;

    /**
     * Obtem o valor da propriedade cnpj.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCnpj() {
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCnpj(BigDecimal value) {
        this.cnpj = value;
    }

    /**
     * Obtem o valor da propriedade cpf.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCpf() {
        // Null when the element was absent.
        return cpf;
    }

    /**
     * Define o valor da propriedade cpf.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCpf(BigDecimal value) {
        this.cpf = value;
    }

    /**
     * Obtem o valor da propriedade nuComprovante.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNuComprovante() {
        // May be null, since the schema marks nuComprovante as optional here.
        return nuComprovante;
    }

    /**
     * Define o valor da propriedade nuComprovante.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNuComprovante(Long value) {
        this.nuComprovante = value;
    }

    /**
     * Obtem o valor da propriedade vrProdutoParceiro.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getVrProdutoParceiro() {
        return vrProdutoParceiro;
    }

    /**
     * Define o valor da propriedade vrProdutoParceiro.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setVrProdutoParceiro(BigDecimal value) {
        this.vrProdutoParceiro = value;
    }

}
