package br.com.jalvivel.ws.associadoservice.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java classe para cadastroAssociadoRequest complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="cadastroAssociadoRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cpf" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="dataNascimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="funcionarioParceiro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nuComprovante" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="vrProdutoParceiro" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cadastroAssociadoRequest", propOrder = {
    "cpf",
    "cnpj",
    "telefone",
    "dataNascimento",
    "funcionarioParceiro",
    "nuComprovante",
    "vrProdutoParceiro"
})
public class CadastroAssociadoRequest {

    // Marked required, yet nothing here checks it. A null cpf is only caught by schema validation,
    // if that is on.
    @XmlElement(required = true)
    protected BigDecimal cpf;
    // Required like cpf. Both fields must be set for the message to conform to the schema.
    @XmlElement(required = true)
    protected BigDecimal cnpj;
    // Held as a decimal number, so leading zeros in a phone number are not kept.
    protected BigDecimal telefone;
    // Mapped as xs:dateTime, so a time and time zone part travel with the birth date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNascimento;
    protected String funcionarioParceiro;
    // A boxed Long, so that an absent element stays null instead of becoming 0.
    protected Long nuComprovante;
    // Optional decimal. BigDecimal keeps the scale it was given, so 10.0 and 10.00 marshal
    // differently.
    protected BigDecimal vrProdutoParceiro;

    /**
     * Obtem o valor da propriedade cpf.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCpf() {
        // CPF held as a decimal. Leading zeros are lost, so a caller must pad it again if the
        // digits are needed as text.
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
     * Obtem o valor da propriedade cnpj.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCnpj() {
        // Decimal as well, with the same loss of leading zeros as cpf.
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
     * Obtem o valor da propriedade telefone.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTelefone() {
        return telefone;
    }

    /**
     * Define o valor da propriedade telefone.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTelefone(BigDecimal value) {
        this.telefone = value;
    }

    /**
     * Obtem o valor da propriedade dataNascimento.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataNascimento() {
        return dataNascimento;
    }

    /**
     * Define o valor da propriedade dataNascimento.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataNascimento(XMLGregorianCalendar value) {
        this.dataNascimento = value;
    }

    /**
     * Obtem o valor da propriedade funcionarioParceiro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFuncionarioParceiro() {
        return funcionarioParceiro;
    }

    /**
     * Define o valor da propriedade funcionarioParceiro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFuncionarioParceiro(String value) {
        this.funcionarioParceiro = value;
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
        // Null when the element was absent.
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
