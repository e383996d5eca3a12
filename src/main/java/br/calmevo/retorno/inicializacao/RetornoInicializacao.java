/*
 * Receives the terminal initialization reply: a transaction, a response code and a list of
 * agreements, each with a code and a name. Unlike the query reply, getConvenios is not lazy and
 * returns null when the reply carried no Convenios element. Only the inner getConvenio list is
 * created on demand. A reader therefore has to null-check the wrapper before iterating over the
 * agreements.
 */
package br.calmevo.retorno.inicializacao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno da transação 0820 (inicialização do terminal): os convênios da farmácia.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transacao", "codigoResposta", "convenios"})
@XmlRootElement(name = "Calmevo")
public class RetornoInicializacao {

    @XmlElement(name = "Transacao")
    protected String transacao;
    @XmlElement(name = "CodigoResposta")
    protected String codigoResposta;
    // Null unless the reply contains a Convenios element. Its getter does not fill it in.
    @XmlElement(name = "Convenios")
    protected Convenios convenios;

    public String getTransacao() {
        return transacao;
    }

    public void setTransacao(String value) {
        this.transacao = value;
    }

    public String getCodigoResposta() {
        return codigoResposta;
    }

    public void setCodigoResposta(String value) {
        this.codigoResposta = value;
    }

    public Convenios getConvenios() {
        return convenios;
    }

    public void setConvenios(Convenios value) {
        this.convenios = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Convenios {

        /**
         * Holds one entry per repeated Convenio element, in document order.
         */
        @XmlElement(name = "Convenio")
        protected List<Convenio> convenio;

        /**
         * Creates the list the first time it is asked for and returns that same instance. The list
         * is empty when the wrapper had no Convenio children.
         */
        public List<Convenio> getConvenio() {
            if (convenio == null) {
                convenio = new ArrayList<Convenio>();
            }
            return this.convenio;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"codigoConvenio", "nomeConvenio"})
        public static class Convenio {

            @XmlElement(name = "CodigoConvenio")
            protected String codigoConvenio;
            @XmlElement(name = "NomeConvenio")
            protected String nomeConvenio;

            public String getCodigoConvenio() {
                return codigoConvenio;
            }

            public void setCodigoConvenio(String value) {
                this.codigoConvenio = value;
            }

            public String getNomeConvenio() {
                return nomeConvenio;
            }

            public void setNomeConvenio(String value) {
                this.nomeConvenio = value;
            }
        }
    }
}
