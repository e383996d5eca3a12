/*
 * Response wrapper for the enviarAcumuloLote operation, holding the server's AcumuloLoteResponse.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarAcumuloLoteResponse", propOrder = {
    "retorno"
})
public class EnviarAcumuloLoteResponse {

    // Maps the Java field retorno to the XML element return, because return is a Java keyword, and
    // the accessors keep the XML name.
    @XmlElement(name = "return")
    protected AcumuloLoteResponse retorno;

    public AcumuloLoteResponse getReturn() {
        return retorno;
    }

    public void setReturn(AcumuloLoteResponse value) {
        this.retorno = value;
    }

}
