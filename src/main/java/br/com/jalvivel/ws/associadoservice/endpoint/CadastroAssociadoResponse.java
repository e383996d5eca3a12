package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resposta do cadastro de associado; erro é nulo quando o cadastro foi aceito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cadastroAssociadoResponse", propOrder = {
    "erro"
})
public class CadastroAssociadoResponse {

    // The binding uses field access, so this field's name sets the element name erro. Renaming the
    // field changes the XML.
    protected Erro erro;

    public Erro getErro() {
        return erro;
    }

    public void setErro(Erro value) {
        this.erro = value;
    }

}
