package br.com.jalvivel.ws.associadoservice.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java classe para consultaAssociadoURARequest complex type.</p>
 * 
 * <pre>
 * &lt;complexType name="consultaAssociadoURARequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cpf" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaAssociadoURARequest", propOrder = {
    "cpf"
})
public class ConsultaAssociadoURARequest {

    // The only element, and optional. A null cpf leaves the element out of the request.
    protected BigDecimal cpf;

    /**
     * Obtem o valor da propriedade cpf.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCpf() {
        // Decimal: leading zeros are not kept.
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

}
