/*
 * Binds the consultarSenhaAssociadoResponse XML type, which carries one
 * ConsultaSenhaAssociadoResponse as its only child element.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarSenhaAssociadoResponse", propOrder = {"_return"})
public class ConsultarSenhaAssociadoResponse {

    // Java does not allow return as a field name, so the field is called _return and this
    // annotation gives the XML element its name, return.
    @XmlElement(name = "return")
    protected ConsultaSenhaAssociadoResponse _return;

    public ConsultaSenhaAssociadoResponse getReturn() {
        return this._return;
    }

    public void setReturn(ConsultaSenhaAssociadoResponse value) {
        this._return = value;
    }

}
