/*
 * Builds the terminal initialization request as five string elements written in propOrder order.
 * JAXB reads the fields directly, so the CNPJ, date and NSU setters, which have no getters, still
 * feed the XML. The root element name is the same as in the other request and reply classes, so
 * the messages differ only in their content, not in their root tag.
 */
package br.calmevo.envio.inicializacao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Envio da transação 0820 (inicialização do terminal) ao concentrador Calmevo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transacao", "codigoFarmacia", "cnpjLojaTerminal", "data", "nsuPos"})
@XmlRootElement(name = "Calmevo")
public class EnvioInicializacao {

    @XmlElement(name = "Transacao")
    protected String transacao;
    @XmlElement(name = "CodigoFarmacia")
    protected String codigoFarmacia;
    @XmlElement(name = "CNPJLojaTerminal")
    protected String cnpjLojaTerminal;
    // The date is an unparsed string, written in whatever pattern the caller sets.
    @XmlElement(name = "Data")
    protected String data;
    @XmlElement(name = "NSUPos")
    protected String nsuPos;

    public String getTransacao() {
        return transacao;
    }

    public void setTransacao(String value) {
        this.transacao = value;
    }

    public String getCodigoFarmacia() {
        return codigoFarmacia;
    }

    public void setCodigoFarmacia(String value) {
        this.codigoFarmacia = value;
    }

    public void setCNPJLojaTerminal(String value) {
        this.cnpjLojaTerminal = value;
    }

    public void setData(String value) {
        this.data = value;
    }

    public void setNSUPos(String value) {
        this.nsuPos = value;
    }
}
