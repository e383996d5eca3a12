package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java classe para cadastrarAssociado complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="cadastrarAssociado"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cadastroAssociadoRequest" type="{http://endpoint.associadoservice.ws.jalvivel.com.br/}cadastroAssociadoRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cadastrarAssociado", propOrder = {
    "cadastroAssociadoRequest"
})
public class CadastrarAssociado {

    // Wrapper element of the operation. It is optional in the schema, so it may be null after
    // unmarshalling, and a null value is simply left out when marshalling.
    protected CadastroAssociadoRequest cadastroAssociadoRequest;

    /**
     * Obtem o valor da propriedade cadastroAssociadoRequest.
     * 
     * @return
     *     possible object is
     *     {@link CadastroAssociadoRequest }
     *     
     */
    public CadastroAssociadoRequest getCadastroAssociadoRequest() {
        // May return null when the incoming message had no cadastroAssociadoRequest element.
        return cadastroAssociadoRequest;
    }

    /**
     * Define o valor da propriedade cadastroAssociadoRequest.
     * 
     * @param value
     *     allowed object is
     *     {@link CadastroAssociadoRequest }
     *     
     */
    public void setCadastroAssociadoRequest(CadastroAssociadoRequest value) {
        // Stores the reference as given. Later changes to the request object show up in this
        // wrapper.
        this.cadastroAssociadoRequest = value;
    }

}
