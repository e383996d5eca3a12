/*
 * Binds consultarStatusAssociadoURA, a wrapper around one ConsultaAssociadoURARequest. JAXB
 * accesses the protected field directly, and propOrder fixes it as the only child.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociadoURA", propOrder = {"consultaAssociadoURARequest"})
public class ConsultarStatusAssociadoURA {

    // A null value here produces a wrapper element with no child when marshalled.
    protected ConsultaAssociadoURARequest consultaAssociadoURARequest;

    public ConsultaAssociadoURARequest getConsultaAssociadoURARequest() {
        return this.consultaAssociadoURARequest;
    }

    public void setConsultaAssociadoURARequest(ConsultaAssociadoURARequest value) {
        this.consultaAssociadoURARequest = value;
    }

}
