/*
 * Binds consultarStatusAssociadoURAResponse, which places one ConsultaAssociadoURAResponse under a
 * child element named return.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusAssociadoURAResponse", propOrder = {"_return"})
public class ConsultarStatusAssociadoURAResponse {

    // Java forbids a field named return, so the annotation maps _return to that XML element name.
    // getReturn and setReturn keep the plain name for Java callers.
    @XmlElement(name = "return")
    protected ConsultaAssociadoURAResponse _return;

    public ConsultaAssociadoURAResponse getReturn() {
        return this._return;
    }

    public void setReturn(ConsultaAssociadoURAResponse value) {
        this._return = value;
    }

}
