/*
 * Binds the consultarStatusAssociado XML type as a wrapper around a single
 * ConsultaAssociadoRequest. Access is field-based, so JAXB fills and reads the protected field
 * directly.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociado", propOrder = {"consultaAssociadoRequest"})
public class ConsultarStatusAssociado {

    // When this is null, the child element is omitted on marshalling, and it stays null if the
    // element was absent on input.
    protected ConsultaAssociadoRequest consultaAssociadoRequest;

    public ConsultaAssociadoRequest getConsultaAssociadoRequest() {
        return this.consultaAssociadoRequest;
    }

    public void setConsultaAssociadoRequest(ConsultaAssociadoRequest value) {
        this.consultaAssociadoRequest = value;
    }

}
