/*
 * Binds consultarStatusAssociadoResponse, whose single return element holds a
 * ConsultaAssociadoResponse. getReturn gives null when that element was missing from the
 * unmarshalled XML.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociadoResponse", propOrder = {"_return"})
public class ConsultarStatusAssociadoResponse {

    @XmlElement(name = "return")
    protected ConsultaAssociadoResponse _return;

    public ConsultaAssociadoResponse getReturn() {
        return this._return;
    }

    public void setReturn(ConsultaAssociadoResponse value) {
        this._return = value;
    }

}
