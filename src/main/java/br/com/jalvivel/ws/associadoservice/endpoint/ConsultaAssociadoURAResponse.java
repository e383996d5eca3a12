package br.com.jalvivel.ws.associadoservice.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java classe para consultaAssociadoURAResponse complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="consultaAssociadoURAResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cpf" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="dataNascimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="emailSocio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="erro" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}erro" minOccurs="0"/&gt;
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nuDddFoneCelular1Socio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nuDddFoneCelular2Socio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parceiroId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="saldoPontosNP" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaAssociadoURAResponse", propOrder = {
    "cep",
    "cpf",
    "dataNascimento",
    "emailSocio",
    "erro",
    "nome",
    "nuDddFoneCelular1Socio",
    "nuDddFoneCelular2Socio",
    "parceiroId",
    "saldoPontosNP",
    "status"
})
public class ConsultaAssociadoURAResponse {

    // All elements are optional, so each getter may return null. Numeric fields are boxed so that
    // absence stays null.
    protected String cep;
    // Decimal: leading zeros are not kept.
    protected BigDecimal cpf;
    // xs:dateTime, so a time and time zone part may come with the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNascimento;
    protected String emailSocio;
    // Null unless the service sent an erro element.
    protected Erro erro;
    protected String nome;
    // Phone numbers are strings in this type, unlike the decimal telefone in
    // CadastroAssociadoRequest, so leading zeros are kept.
    protected String nuDddFoneCelular1Socio;
    // Second phone field, held as a string like the first.
    protected String nuDddFoneCelular2Socio;
    // Boxed, so null when absent.
    protected Integer parceiroId;
    // Null when absent. Unboxing without a check throws a NullPointerException.
    protected Integer saldoPontosNP;
    // May be null when the response had no status element.
    protected Integer status;

    /**
     * Obtem o valor da propriedade cep.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCep() {
        return cep;
    }

    /**
     * Define o valor da propriedade cep.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCep(String value) {
        this.cep = value;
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
     * Obtem o valor da propriedade emailSocio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailSocio() {
        return emailSocio;
    }

    /**
     * Define o valor da propriedade emailSocio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailSocio(String value) {
        this.emailSocio = value;
    }

    /**
     * Obtem o valor da propriedade erro.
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
     * Define o valor da propriedade erro.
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
     * Obtem o valor da propriedade nome.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Define o valor da propriedade nome.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Obtem o valor da propriedade nuDddFoneCelular1Socio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNuDddFoneCelular1Socio() {
        return nuDddFoneCelular1Socio;
    }

    /**
     * Define o valor da propriedade nuDddFoneCelular1Socio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNuDddFoneCelular1Socio(String value) {
        this.nuDddFoneCelular1Socio = value;
    }

    /**
     * Obtem o valor da propriedade nuDddFoneCelular2Socio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNuDddFoneCelular2Socio() {
        return nuDddFoneCelular2Socio;
    }

    /**
     * Define o valor da propriedade nuDddFoneCelular2Socio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNuDddFoneCelular2Socio(String value) {
        this.nuDddFoneCelular2Socio = value;
    }

    /**
     * Obtem o valor da propriedade parceiroId.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getParceiroId() {
        return parceiroId;
    }

    /**
     * Define o valor da propriedade parceiroId.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setParceiroId(Integer value) {
        this.parceiroId = value;
    }

    /**
     * Obtem o valor da propriedade saldoPontosNP.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSaldoPontosNP() {
        return saldoPontosNP;
    }

    /**
     * Define o valor da propriedade saldoPontosNP.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSaldoPontosNP(Integer value) {
        this.saldoPontosNP = value;
    }

    /**
     * Obtem o valor da propriedade status.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStatus(Integer value) {
        this.status = value;
    }

}
