/*
 * Binds consultarStatusAssociadoCompletoResponse, which holds one
 * ConsultaAssociadoCompletoResponse under a child element named return.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociadoCompletoResponse", propOrder = {"_return"})
public class ConsultarStatusAssociadoCompletoResponse {

    // The underscore avoids Java's reserved word, and the annotation keeps the XML name as return.
    // Renaming the field therefore leaves the wire format unchanged, provided propOrder is updated
    // to match.
    @XmlElement(name = "return")
    protected ConsultaAssociadoCompletoResponse _return;

    public ConsultaAssociadoCompletoResponse getReturn() {
        return this._return;
    }

    public void setReturn(ConsultaAssociadoCompletoResponse value) {
        this._return = value;
    }

}
