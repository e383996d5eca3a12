package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB scans this registry to learn the root elements of the namespace. Only the elements declared
 * below can be marshalled as roots, and the other wrapper classes get none.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These names must match the namespace URI and local names in the XmlElementDecl annotations
     * below, or the built elements will not round-trip.
     */
    private final static QName _Erro_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "erro");
    private final static QName _ConsultarStatusAssociadoCompletoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoCompletoResponse");
    private final static QName _ConsultarStatusAssociadoCompleto_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoCompleto");

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry.
     */
    public ObjectFactory() {
    }

    public CupomOnlineVO createCupomOnlineVO() {
        return new CupomOnlineVO();
    }

    public ConsultarStatusAssociadoCompletoResponse createConsultarStatusAssociadoCompletoResponse() {
        return new ConsultarStatusAssociadoCompletoResponse();
    }

    public Erro createErro() {
        return new Erro();
    }

    public ConsultarStatusAssociadoCompleto createConsultarStatusAssociadoCompleto() {
        return new ConsultarStatusAssociadoCompleto();
    }

    public ConsultaAssociadoCompletoResponse createConsultaAssociadoCompletoResponse() {
        return new ConsultaAssociadoCompletoResponse();
    }

    public Produto createProduto() {
        return new Produto();
    }

    public ConsultaAssociadoCompletoRequest createConsultaAssociadoCompletoRequest() {
        return new ConsultaAssociadoCompletoRequest();
    }

    public ProdutosResgate createProdutosResgate() {
        return new ProdutosResgate();
    }

    /**
     * This wraps an Erro under the root element "erro". The scope argument is null, so the
     * declaration is global rather than local to some type.
     */
    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "erro")
    public JAXBElement<Erro> createErro(Erro value) {
        return new JAXBElement<Erro>(_Erro_QNAME, Erro.class, null, value);
    }

    /**
     * This wraps the reply as a top-level element so it can be marshalled without its own
     * XmlRootElement.
     */
    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "consultarStatusAssociadoCompletoResponse")
    public JAXBElement<ConsultarStatusAssociadoCompletoResponse> createConsultarStatusAssociadoCompletoResponse(ConsultarStatusAssociadoCompletoResponse value) {
        return new JAXBElement<ConsultarStatusAssociadoCompletoResponse>(_ConsultarStatusAssociadoCompletoResponse_QNAME, ConsultarStatusAssociadoCompletoResponse.class, null, value);
    }

    /**
     * This wraps the request as a top-level element, using the QName declared above.
     */
    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "consultarStatusAssociadoCompleto")
    public JAXBElement<ConsultarStatusAssociadoCompleto> createConsultarStatusAssociadoCompleto(ConsultarStatusAssociadoCompleto value) {
        return new JAXBElement<ConsultarStatusAssociadoCompleto>(_ConsultarStatusAssociadoCompleto_QNAME, ConsultarStatusAssociadoCompleto.class, null, value);
    }

}
