/*
 * Request wrapper for the enviarAcumuloLote operation. Its single field carries the whole batch,
 * which JAXB nests as the enviarAcumuloLoteRequest child element.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarAcumuloLote", propOrder = {
    "enviarAcumuloLoteRequest"
})
public class EnviarAcumuloLote {

    // A null value leaves the element out of the marshalled XML.
    protected AcumuloLoteRequest enviarAcumuloLoteRequest;

    public AcumuloLoteRequest getEnviarAcumuloLoteRequest() {
        return enviarAcumuloLoteRequest;
    }

    public void setEnviarAcumuloLoteRequest(AcumuloLoteRequest value) {
        this.enviarAcumuloLoteRequest = value;
    }

}
