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
 * <p>Java classe para consultaAssociadoCompletoResponse complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="consultaAssociadoCompletoResponse"&gt;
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
 *         &lt;element name="produto" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}produto" minOccurs="0"/&gt;
 *         &lt;element name="produtosResgate" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}produtosResgate" minOccurs="0"/&gt;
 *         &lt;element name="saldoPontosNP" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaAssociadoCompletoResponse", propOrder = {
    "cpf",
    "cuponagem",
    "cuponsOnlineVO",
    "dataNascimento",
    "erro",
    "idProposta",
    "mensagem",
    "nome",
    "produto",
    "produtosResgate",
    "saldoPontosNP",
    "status"
})
public class ConsultaAssociadoCompletoResponse {

    // All elements are optional. Every getter except getCuponsOnlineVO may return null, so boxed
    // values must be checked before unboxing.
    protected BigDecimal cpf;
    // A Boolean rather than a boolean, so an absent element reads as null, not false.
    protected Boolean cuponagem;
    // nillable lets list entries appear as xsi:nil elements, so the list may contain null items.
    @XmlElement(nillable = true)
    protected List<CupomOnlineVO> cuponsOnlineVO;
    // Carries xs:dateTime, including any time and time zone part sent by the service.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNascimento;
    // Null when the service sent no erro element. Callers should check it along with status.
    protected Erro erro;
    // Boxed Integer, so an absent element reads as null. Unboxing it without a check throws a
    // NullPointerException.
    protected Integer idProposta;
    protected String mensagem;
    protected String nome;
    protected Produto produto;
    protected ProdutosResgate produtosResgate;
    // Null when absent, not 0.
    protected Integer saldoPontosNP;
    // Optional like the rest. Its meaning is set by the service and not by this class.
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
        // May return null, so code that uses the value in a condition must check for null first.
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
        // Created on first access, so this getter never returns null. An empty list and an absent
        // element look the same to the caller.
        if (cuponsOnlineVO == null) {
            cuponsOnlineVO = new ArrayList<CupomOnlineVO>();
        }
        // Returns the field itself. Adding to or removing from the returned list changes what gets
        // marshalled.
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
        // May be null when the element was absent.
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
     * Obtem o valor da propriedade produto.
     * 
     * @return
     *     possible object is
     *     {@link Produto }
     *     
     */
    public Produto getProduto() {
        return produto;
    }

    /**
     * Define o valor da propriedade produto.
     * 
     * @param value
     *     allowed object is
     *     {@link Produto }
     *     
     */
    public void setProduto(Produto value) {
        this.produto = value;
    }

    /**
     * Obtem o valor da propriedade produtosResgate.
     * 
     * @return
     *     possible object is
     *     {@link ProdutosResgate }
     *     
     */
    public ProdutosResgate getProdutosResgate() {
        return produtosResgate;
    }

    /**
     * Define o valor da propriedade produtosResgate.
     * 
     * @param value
     *     allowed object is
     *     {@link ProdutosResgate }
     *     
     */
    public void setProdutosResgate(ProdutosResgate value) {
        this.produtosResgate = value;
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
        // Null when absent. Unboxing without a check throws a NullPointerException.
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
        // May be null when the response had no status element.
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
