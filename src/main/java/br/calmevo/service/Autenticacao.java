package br.calmevo.service;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Classe Java do complex type Autenticacao.
 * 
 * O fragmento de esquema a seguir especifica o conteúdo esperado contido nesta classe.
 * 
 * <pre>
 * &lt;complexType name="Autenticacao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nmLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="senha" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nmServico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="versao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Autenticacao", propOrder = {
    "nmLogin",
    "senha",
    "nmServico",
    "versao"
})
public class Autenticacao {

    // Field access means JAXB reads and writes these fields directly, not through the accessors;
    // propOrder fixes their element sequence on the wire. All four are optional, so a null field
    // is simply omitted from the XML.
    protected String nmLogin;
    protected String senha;
    protected String nmServico;
    protected String versao;
    // Collects any attribute on the element that the schema does not name. It is created eagerly,
    // so the getter never returns null and unmarshalling adds into this same map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Obtém o valor da propriedade nmLogin.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNmLogin() {
        return nmLogin;
    }

    /**
     * Define o valor da propriedade nmLogin.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNmLogin(String value) {
        this.nmLogin = value;
    }

    /**
     * Obtém o valor da propriedade senha.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSenha() {
        return senha;
    }

    /**
     * Define o valor da propriedade senha.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSenha(String value) {
        this.senha = value;
    }

    /**
     * Obtém o valor da propriedade nmServico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNmServico() {
        return nmServico;
    }

    /**
     * Define o valor da propriedade nmServico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNmServico(String value) {
        this.nmServico = value;
    }

    /**
     * Obtém o valor da propriedade versao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersao() {
        return versao;
    }

    /**
     * Define o valor da propriedade versao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersao(String value) {
        this.versao = value;
    }

    /**
     * Obtém um mapa de atributos não previstos no esquema que estão presentes no conteúdo do objeto. A chave do mapa é
     * o {@link QName} do atributo e o valor do mapa é o valor do atributo.
     * 
     * <p>
     * Para atualizar a propriedade, modifique o mapa retornado neste atributo.
     * 
     * <p>
     * Este método retorna uma referência ao mapa verdadeiro, portanto, qualquer operação de leitura ou gravação é um acesso ao
     * mapa real.
     * 
     * @return
     *     sempre retorna o mapa real, que pode estar vazio, mas nunca <CODE>null</CODE>
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map, not a copy; there is no setter, so attributes are added or removed
        // by changing this map directly.
        return otherAttributes;
    }

}
