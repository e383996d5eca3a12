/*
 * Binds consultarStatusAssociadoCompleto, a wrapper whose only content is a
 * ConsultaAssociadoCompletoRequest. The propOrder lists that one field, so JAXB rejects the class
 * if a new bound field is added without also adding its name there.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociadoCompleto", propOrder = {"consultaAssociadoCompletoRequest"})
public class ConsultarStatusAssociadoCompleto {

    protected ConsultaAssociadoCompletoRequest consultaAssociadoCompletoRequest;

    public ConsultaAssociadoCompletoRequest getConsultaAssociadoCompletoRequest() {
        return this.consultaAssociadoCompletoRequest;
    }

    public void setConsultaAssociadoCompletoRequest(ConsultaAssociadoCompletoRequest value) {
        this.consultaAssociadoCompletoRequest = value;
    }

}
