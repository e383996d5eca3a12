/*
 * Receives the query reply by unmarshalling into this tree. It holds a response code, a host NSU,
 * a free-form message and the approved medications with their base and sale prices. The message
 * has no fixed type, so toString reads its text only when the value is a DOM Node. Lazy getters
 * for the medication wrapper and its list let readers iterate without null checks, even when the
 * reply had no medications.
 */
package br.calmevo.retorno.consulta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Node;

/**
 * Retorno da transação 0100: código de resposta, NSU do host, mensagem e os medicamentos
 * aprovados com seus preços.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transacao", "codigoResposta", "nsuHost", "mensagem", "informacoesMedicamentos"})
@XmlRootElement(name = "Calmevo")
public class RetornoConsulta {

    @XmlElement(name = "Transacao")
    protected String transacao;
    @XmlElement(name = "CodigoResposta")
    protected String codigoResposta;
    @XmlElement(name = "NSUHost")
    protected String nsuHost;
    /** Conteúdo livre: chega como elemento DOM. */
    @XmlElement(name = "Mensagem")
    protected Object mensagem;
    // May stay null after unmarshalling when the reply has no such element. Read it through
    // getInformacoesMedicamentos, which creates it when missing.
    @XmlElement(name = "InformacoesMedicamentos")
    protected InformacoesMedicamentos informacoesMedicamentos;

    public void setTransacao(String value) {
        this.transacao = value;
    }

    public String getCodigoResposta() {
        return codigoResposta;
    }

    public void setCodigoResposta(String value) {
        this.codigoResposta = value;
    }

    public String getNSUHost() {
        return nsuHost;
    }

    public void setNSUHost(String value) {
        this.nsuHost = value;
    }

    // Returns the raw unmarshalled value. Callers must check its runtime type before use, as
    // toString does.
    public Object getMensagem() {
        return mensagem;
    }

    public void setMensagem(Object value) {
        this.mensagem = value;
    }

    // Creates an empty wrapper on first call when the field is null, so it never returns null. As
    // a side effect it changes the object: after toString runs, this field is no longer null.
    public InformacoesMedicamentos getInformacoesMedicamentos() {
        if (informacoesMedicamentos == null) {
            informacoesMedicamentos = new InformacoesMedicamentos();
        }
        return informacoesMedicamentos;
    }

    @Override
    public String toString() {
        // Produces for example RetornoConsulta[transacao=X, codigoResposta=Y, NSUHost=Z,
        // mensagem=text, Medicamento[...]]. A null field prints as the word null.
        StringBuilder sb = new StringBuilder("RetornoConsulta[transacao=").append(transacao)
                .append(", codigoResposta=").append(codigoResposta)
                .append(", NSUHost=").append(nsuHost);
        // A value that is not a Node, including null, is skipped entirely instead of printed.
        if (mensagem instanceof Node) {
            sb.append(", mensagem=").append(((Node) mensagem).getTextContent());
        }
        // Goes through the lazy getters, so an absent wrapper or list is created empty and the
        // loop adds nothing.
        for (InformacoesMedicamentos.Medicamento m : getInformacoesMedicamentos().getMedicamento()) {
            sb.append(", ").append(m);
        }
        return sb.append(']').toString();
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InformacoesMedicamentos {

        @XmlElement(name = "Medicamento")
        protected List<Medicamento> medicamento;

        /**
         * Creates the list on first call and returns that same instance, so any change to the
         * returned list changes this object.
         */
        public List<Medicamento> getMedicamento() {
            if (medicamento == null) {
                medicamento = new ArrayList<Medicamento>();
            }
            return this.medicamento;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"codigoMedicamento", "quantidade", "valorPrecoBase", "valorPrecoVenda"})
        public static class Medicamento {

            @XmlElement(name = "CodigoMedicamento")
            protected String codigoMedicamento;
            @XmlElement(name = "Quantidade")
            protected String quantidade;
            @XmlElement(name = "ValorPrecoBase")
            protected String valorPrecoBase;
            @XmlElement(name = "ValorPrecoVenda")
            protected String valorPrecoVenda;

            public String getCodigoMedicamento() {
                return codigoMedicamento;
            }

            public void setCodigoMedicamento(String value) {
                this.codigoMedicamento = value;
            }

            public void setQuantidade(String value) {
                this.quantidade = value;
            }

            public void setValorPrecoBase(String value) {
                this.valorPrecoBase = value;
            }

            public String getValorPrecoVenda() {
                return valorPrecoVenda;
            }

            public void setValorPrecoVenda(String value) {
                this.valorPrecoVenda = value;
            }

            @Override
            public String toString() {
                // Example: code 789, quantity 2, base 10.00 and sale 8.50 give Medicamento[789 x2,
                // base=10.00, venda=8.50]. The strings are printed exactly as received.
                return "Medicamento[" + codigoMedicamento + " x" + quantidade + ", base=" + valorPrecoBase
                        + ", venda=" + valorPrecoVenda + "]";
            }
        }
    }
}
