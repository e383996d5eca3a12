/*
 * JAXB registry that the context uses to create each endpoint type and to wrap the namespace's
 * three global elements. The no-argument create methods return new empty instances. The overloads
 * take a value and wrap it in a JAXBElement with a fixed qualified name, so it can be marshalled
 * as a top-level element.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames must match the global elements declared in the schema namespace, and the
     * XmlElementDecl methods below reuse them.
     */
    private final static QName ENVIAR_ACUMULO_LOTE_RESPONSE_QNAME = new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "enviarAcumuloLoteResponse");
    private final static QName ENVIAR_ACUMULO_LOTE_QNAME = new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "enviarAcumuloLote");
    private final static QName ERRO_QNAME = new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "erro");

    public ObjectFactory() {
    }
    public Erro createErro() {
        return new Erro();
    }

    public Protocolo createProtocolo() {
        return new Protocolo();
    }

    public AcumuloCompra createAcumuloCompra() {
        return new AcumuloCompra();
    }

    public AcumuloLoteRequest createAcumuloLoteRequest() {
        return new AcumuloLoteRequest();
    }

    public AcumuloLoteResponse createAcumuloLoteResponse() {
        return new AcumuloLoteResponse();
    }

    public EnviarAcumuloLoteResponse createEnviarAcumuloLoteResponse() {
        return new EnviarAcumuloLoteResponse();
    }

    public AcumuloHeader createAcumuloHeader() {
        return new AcumuloHeader();
    }

    public TipoPagamento createTipoPagamento() {
        return new TipoPagamento();
    }

    public EnviarAcumuloLote createEnviarAcumuloLote() {
        return new EnviarAcumuloLote();
    }

    @XmlElementDecl(namespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", name = "enviarAcumuloLoteResponse")
    public JAXBElement<EnviarAcumuloLoteResponse> createEnviarAcumuloLoteResponse(EnviarAcumuloLoteResponse value) {
        // The null scope marks this as a global element rather than one local to a type.
        return new JAXBElement<EnviarAcumuloLoteResponse>(ENVIAR_ACUMULO_LOTE_RESPONSE_QNAME, EnviarAcumuloLoteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", name = "enviarAcumuloLote")
    public JAXBElement<EnviarAcumuloLote> createEnviarAcumuloLote(EnviarAcumuloLote value) {
        // Wraps the request wrapper so it can be written as the root enviarAcumuloLote element.
        return new JAXBElement<EnviarAcumuloLote>(ENVIAR_ACUMULO_LOTE_QNAME, EnviarAcumuloLote.class, null, value);
    }

    @XmlElementDecl(namespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", name = "erro")
    public JAXBElement<Erro> createErro(Erro value) {
        // Lets an Erro be marshalled on its own as the root element erro.
        return new JAXBElement<Erro>(ERRO_QNAME, Erro.class, null, value);
    }

}
