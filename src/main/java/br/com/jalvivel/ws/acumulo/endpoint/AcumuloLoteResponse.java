package br.com.jalvivel.ws.acumulo.endpoint;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Classe que ireá receber o retorno do servidor.
 * 
 *
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acumuloLoteResponse", propOrder = {
    "erros",
    "mensagem",
    "protocolo",
    "status"
})
public class AcumuloLoteResponse {

    // nillable lets the server send xsi:nil entries; they arrive here as null elements in the
    // list.
    @XmlElement(nillable = true)
    protected List<Erro> erros;
    protected String mensagem;
    // Null when the response has no protocol element.
    protected Protocolo protocolo;
    // Boxed Integer, so null means the response carried no status at all.
    protected Integer status;

    /**
     * Gets the value of the erros property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the erros property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErros().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Erro }
     * 
     * 
     */
    public List<Erro> getErros() {
        // Never returns null: a response with no errors gives an empty list, so callers can
        // iterate without a null check.
        if (erros == null) {
            erros = new ArrayList<Erro>();
        }
        return this.erros;
    }

    /**
     * Mensagem do retorno de acordo com o status.
     * 
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Mensagem do retorno de acordo com o status.
     * 
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Retorno de protocolo a cada lote enviado.
     * 
     */
    public Protocolo getProtocolo() {
        return protocolo;
    }

    /**
     * Retorno de protocolo a cada lote enviado.
     * 
     */
    public void setProtocolo(Protocolo value) {
        this.protocolo = value;
    }

    /**
     * Status do retorno.
     * 
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Status do retorno.
     * 
     */
    public void setStatus(Integer value) {
        this.status = value;
    }

}
