package br.com.jalvivel.ws.associadoservice.endpoint;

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
 * <p>Java classe para consultaAssociadoResponse complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="consultaAssociadoResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cpf" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="cuponagem" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="cuponsOnlineVO" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}cupomOnlineVO" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="dataNascimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="erro" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}erro" minOccurs="0"/&gt;
 *         &lt;element name="idProposta" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="preAprovado" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="saldoPontosNP" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaAssociadoResponse", propOrder = {
    "cpf",
    "cuponagem",
    "cuponsOnlineVO",
    "dataNascimento",
    "erro",
    "idProposta",
    "mensagem",
    "nome",
    "preAprovado",
    "saldoPontosNP",
    "status"
})
public class ConsultaAssociadoResponse {

    // Every element is optional, so the getters may return null. Only getCuponsOnlineVO creates a
    // value when none is set.
    protected BigDecimal cpf;
    // Boolean is boxed, so an absent element reads as null.
    protected Boolean cuponagem;
    // nillable lets the list hold null entries taken from xsi:nil elements.
    @XmlElement(nillable = true)
    protected List<CupomOnlineVO> cuponsOnlineVO;
    // Mapped to xs:dateTime, so a time and time zone part may be present.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNascimento;
    // Null unless the service reported an erro element.
    protected Erro erro;
    protected Integer idProposta;
    protected String mensagem;
    protected String nome;
    // Present only in this response type, not in ConsultaAssociadoCompletoResponse. It is a boxed
    // Boolean, so absence reads as null.
    protected Boolean preAprovado;
    // Boxed, so null when absent.
    protected Integer saldoPontosNP;
    // May be null. Check it before unboxing.
    protected Integer status;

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
     * Obtem o valor da propriedade cuponagem.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCuponagem() {
        // May return null; check before using the value in a condition.
        return cuponagem;
    }

    /**
     * Define o valor da propriedade cuponagem.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCuponagem(Boolean value) {
        this.cuponagem = value;
    }

    /**
     * Gets the value of the cuponsOnlineVO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cuponsOnlineVO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCuponsOnlineVO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CupomOnlineVO }
     * 
     * 
     */
    public List<CupomOnlineVO> getCuponsOnlineVO() {
        // Created on first access, so the list returned is never null. No element and an empty
        // list read the same.
        if (cuponsOnlineVO == null) {
            cuponsOnlineVO = new ArrayList<CupomOnlineVO>();
        }
        // Returns the field itself. Changes to the list are marshalled with this object.
        return this.cuponsOnlineVO;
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
     * Obtem o valor da propriedade idProposta.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIdProposta() {
        return idProposta;
    }

    /**
     * Define o valor da propriedade idProposta.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIdProposta(Integer value) {
        this.idProposta = value;
    }

    /**
     * Obtem o valor da propriedade mensagem.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensagem(String value) {
        this.mensagem = value;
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
     * Obtem o valor da propriedade preAprovado.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreAprovado() {
        // Null when the element was absent, which is not the same as false.
        return preAprovado;
    }

    /**
     * Define o valor da propriedade preAprovado.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreAprovado(Boolean value) {
        this.preAprovado = value;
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
        // Null when absent.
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
        // May be null.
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
