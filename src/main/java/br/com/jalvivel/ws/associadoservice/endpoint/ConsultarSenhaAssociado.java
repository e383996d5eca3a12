/*
 * Binds the consultarSenhaAssociado XML type, a wrapper with exactly one
 * ConsultaSenhaAssociadoRequest child. Because access is field-based, JAXB reads and writes the
 * protected field directly and bypasses these accessors.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarSenhaAssociado", propOrder = {"consultaSenhaAssociadoRequest"})
public class ConsultarSenhaAssociado {

    // When this is null, the child element is left out on marshalling.
    protected ConsultaSenhaAssociadoRequest consultaSenhaAssociadoRequest;

    public ConsultaSenhaAssociadoRequest getConsultaSenhaAssociadoRequest() {
        return this.consultaSenhaAssociadoRequest;
    }

    public void setConsultaSenhaAssociadoRequest(ConsultaSenhaAssociadoRequest value) {
        this.consultaSenhaAssociadoRequest = value;
    }

}
