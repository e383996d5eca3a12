package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java classe para cadastrarAssociadoResponse complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="cadastrarAssociadoResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}cadastroAssociadoResponse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cadastrarAssociadoResponse", propOrder = {
    "_return"
})
public class CadastrarAssociadoResponse {

    // The field is named _return because return is a Java keyword. The XML element name is set
    // back to "return" here.
    @XmlElement(name = "return")
    protected CadastroAssociadoResponse _return;

    /**
     * Obtem o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link CadastroAssociadoResponse }
     *     
     */
    public CadastroAssociadoResponse getReturn() {
        // Null when the response carried no return element, which the schema allows through
        // minOccurs 0.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link CadastroAssociadoResponse }
     *     
     */
    public void setReturn(CadastroAssociadoResponse value) {
        // Passing null makes the return element be left out when marshalling.
        this._return = value;
    }

}
