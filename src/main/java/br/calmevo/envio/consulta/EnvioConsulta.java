/*
 * Builds the query request as a JAXB object tree bound by field. The root holds flat string header
 * fields, an optional prescription block and an optional medication list. The prescription block
 * nests a host NSU and the details of an unregistered prescription. Callers fill the tree through
 * the setters and through the live list returned by getMedicamento, then pass the root to a JAXB
 * marshaller. Because binding is by field, the accessors play no part in the XML. Each value
 * travels as a string in propOrder order, and a null field is left out of the output.
 */
package br.calmevo.envio.consulta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Envio da transação 0100 (pré-autorização e consulta de pré-autorização) ao concentrador
 * Calmevo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transacao", "tipoTransacao", "codigoFarmacia", "codigoConvenioSaude", "nsuPos",
    "tipoConvenio", "numeroCartao", "informacaoConsultaReceita", "informacoesMedicamentos"})
@XmlRootElement(name = "Calmevo")
public class EnvioConsulta {

    // Each field maps to the child element named in its annotation. propOrder lists Java field
    // names, not element names, so renaming a field means renaming it in propOrder too, or
    // creating the JAXB context fails.
    @XmlElement(name = "Transacao")
    protected String transacao;
    @XmlElement(name = "TipoTransacao")
    protected String tipoTransacao;
    @XmlElement(name = "CodigoFarmacia")
    protected String codigoFarmacia;
    @XmlElement(name = "CodigoConvenioSaude")
    protected String codigoConvenioSaude;
    // The field is nsuPos but its setter is setNSUPos. The marshaller reads the field directly, so
    // only the annotation decides that the element is NSUPos.
    @XmlElement(name = "NSUPos")
    protected String nsuPos;
    @XmlElement(name = "TipoConvenio")
    protected String tipoConvenio;
    @XmlElement(name = "NumeroCartao")
    protected String numeroCartao;
    // Stays null when there is no prescription data, and then no InformacaoConsultaReceita element
    // is written at all.
    @XmlElement(name = "InformacaoConsultaReceita")
    protected InformacaoConsultaReceita informacaoConsultaReceita;
    // Stays null when no medications are sent, and then no InformacoesMedicamentos element appears
    // in the request.
    @XmlElement(name = "InformacoesMedicamentos")
    protected InformacoesMedicamentos informacoesMedicamentos;

    public String getTransacao() {
        return transacao;
    }

    public void setTransacao(String value) {
        this.transacao = value;
    }

    public String getTipoTransacao() {
        return tipoTransacao;
    }

    public void setTipoTransacao(String value) {
        this.tipoTransacao = value;
    }

    public String getCodigoFarmacia() {
        return codigoFarmacia;
    }

    public void setCodigoFarmacia(String value) {
        this.codigoFarmacia = value;
    }

    // This field, nsuPos and tipoConvenio have setters but no getters. Their values still reach
    // the XML because the marshaller reads the fields, not the accessors.
    public void setCodigoConvenioSaude(String value) {
        this.codigoConvenioSaude = value;
    }

    public void setNSUPos(String value) {
        this.nsuPos = value;
    }

    public void setTipoConvenio(String value) {
        this.tipoConvenio = value;
    }

    public String getNumeroCartao() {
        return numeroCartao;
    }

    public void setNumeroCartao(String value) {
        this.numeroCartao = value;
    }

    public InformacaoConsultaReceita getInformacaoConsultaReceita() {
        return informacaoConsultaReceita;
    }

    public void setInformacaoConsultaReceita(InformacaoConsultaReceita value) {
        this.informacaoConsultaReceita = value;
    }

    public InformacoesMedicamentos getInformacoesMedicamentos() {
        return informacoesMedicamentos;
    }

    public void setInformacoesMedicamentos(InformacoesMedicamentos value) {
        this.informacoesMedicamentos = value;
    }

    // Its only child is InformacaoConsulta. The empty XmlType name makes this an anonymous type
    // that exists only nested inside the root element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InformacaoConsultaReceita {

        @XmlElement(name = "InformacaoConsulta")
        protected InformacaoConsulta informacaoConsulta;

        public InformacaoConsulta getInformacaoConsulta() {
            return informacaoConsulta;
        }

        public void setInformacaoConsulta(InformacaoConsulta value) {
            this.informacaoConsulta = value;
        }

        /**
         * nsuHost is written before InformacaoReceitaNaoCadastrada, as its propOrder requires.
         * Either one may be null and is then omitted.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"nsuHost", "informacaoReceitaNaoCadastrada"})
        public static class InformacaoConsulta {

            @XmlElement(name = "NSUHost")
            protected String nsuHost;
            @XmlElement(name = "InformacaoReceitaNaoCadastrada")
            protected InformacaoReceitaNaoCadastrada informacaoReceitaNaoCadastrada;

            public String getNSUHost() {
                return nsuHost;
            }

            public void setNSUHost(String value) {
                this.nsuHost = value;
            }

            // There is no getter, so once set, this nested block can only be seen in the
            // marshalled output.
            public void setInformacaoReceitaNaoCadastrada(InformacaoReceitaNaoCadastrada value) {
                this.informacaoReceitaNaoCadastrada = value;
            }

            // The prescription date and the prescriber data are free strings with no format check.
            // A date set in any pattern is written exactly as given.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"dataReceitaMedica", "identificadorProfissional",
                "tipoIdentificadorProfissional", "ufMedico"})
            public static class InformacaoReceitaNaoCadastrada {

                @XmlElement(name = "DataReceitaMedica")
                protected String dataReceitaMedica;
                @XmlElement(name = "IdentificadorProfissional")
                protected String identificadorProfissional;
                @XmlElement(name = "TipoIdentificadorProfissional")
                protected String tipoIdentificadorProfissional;
                @XmlElement(name = "UFMedico")
                protected String ufMedico;

                public void setDataReceitaMedica(String value) {
                    this.dataReceitaMedica = value;
                }

                public void setIdentificadorProfissional(String value) {
                    this.identificadorProfissional = value;
                }

                public void setTipoIdentificadorProfissional(String value) {
                    this.tipoIdentificadorProfissional = value;
                }

                public void setUFMedico(String value) {
                    this.ufMedico = value;
                }
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InformacoesMedicamentos {

        /**
         * Each list entry becomes one repeated Medicamento element directly under
         * InformacoesMedicamentos, in list order.
         */
        @XmlElement(name = "Medicamento")
        protected List<Medicamento> medicamento;

        /**
         * Creates the list on first call and returns the live instance, so callers add items to
         * the returned list; there is no setter. If this wrapper is set on the root but the list
         * stays empty, an empty InformacoesMedicamentos element is still written.
         */
        public List<Medicamento> getMedicamento() {
            if (medicamento == null) {
                medicamento = new ArrayList<Medicamento>();
            }
            return this.medicamento;
        }

        /**
         * Quantity and price fields are strings, so the caller controls number formatting. For
         * example, a quantity set as "2" is sent as <Quantidade>2</Quantidade> with no conversion.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"codigoMedicamento", "quantidade", "tipoMedicamento", "valorMenorPreco",
            "codigoTabelaPreco", "codigoCategoriaProduto", "valorPrecoBase"})
        public static class Medicamento {

            @XmlElement(name = "CodigoMedicamento")
            protected String codigoMedicamento;
            @XmlElement(name = "Quantidade")
            protected String quantidade;
            @XmlElement(name = "TipoMedicamento")
            protected String tipoMedicamento;
            @XmlElement(name = "ValorMenorPreco")
            protected String valorMenorPreco;
            @XmlElement(name = "CodigoTabelaPreco")
            protected String codigoTabelaPreco;
            @XmlElement(name = "CodigoCategoriaProduto")
            protected String codigoCategoriaProduto;
            @XmlElement(name = "ValorPrecoBase")
            protected String valorPrecoBase;

            public void setCodigoMedicamento(String value) {
                this.codigoMedicamento = value;
            }

            public void setQuantidade(String value) {
                this.quantidade = value;
            }

            public void setTipoMedicamento(String value) {
                this.tipoMedicamento = value;
            }

            public void setValorMenorPreco(String value) {
                this.valorMenorPreco = value;
            }

            public void setCodigoTabelaPreco(String value) {
                this.codigoTabelaPreco = value;
            }

            public void setCodigoCategoriaProduto(String value) {
                this.codigoCategoriaProduto = value;
            }

            public void setValorPrecoBase(String value) {
                this.valorPrecoBase = value;
            }
        }
    }
}
