/*
 * Registers the bound types of the service namespace with JAXB. The no-arg methods return fresh
 * instances of each class, and the methods annotated with XmlElementDecl wrap a value in a
 * JAXBElement under a global root element name. A JAXBContext built on this package or class reads
 * the registry and its annotations to map root element names to classes in both directions. Each
 * element method uses one of the static QName constants, so the namespace and local name in a
 * constant must match the annotation on the method that uses it. The factory holds no instance
 * state.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * There are eighteen constants, one for each root element declared below, and each is used by
     * exactly one element method. They all share one namespace URI, so changing the namespace
     * means changing every constant and every XmlElementDecl annotation together.
     */
    private final static QName _Erro_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "erro");
    private final static QName _ConsultarStatusAssociadoCompletoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoCompletoResponse");
    private final static QName _ConsultarStatusAssociadoCompleto_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoCompleto");
    private static final QName _CadastrarAssociado_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "cadastrarAssociado");
    private static final QName _TrocarSenhaAssociadoURA_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "trocarSenhaAssociadoURA");
    private static final QName _ConsultarStatusAssociado_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociado");
    /**
     * cadastroAssociadoRequest gives an inner request type its own root element name. This lets a
     * CadastroAssociadoRequest be marshalled as a document root on its own, not only nested inside
     * another element.
     */
    private static final QName _CadastroAssociadoRequest_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "cadastroAssociadoRequest");
    private static final QName _TrocaSenhaAssociadoURARequest_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "trocaSenhaAssociadoURARequest");
    /**
     * consultaAssociadoURAResponse and the consultaAssociadoResponse element below give the inner
     * response types their own root names. These are separate from the consultarStatus response
     * elements, which carry those same types under a return child.
     */
    private static final QName _ConsultaAssociadoURAResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultaAssociadoURAResponse");
    private static final QName _ConsultaAssociadoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultaAssociadoResponse");
    private static final QName _ConsultarSenhaAssociadoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarSenhaAssociadoResponse");
    private static final QName _ConsultarStatusAssociadoURA_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoURA");
    private static final QName _CadastrarAssociadoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "cadastrarAssociadoResponse");
    private static final QName _TrocarSenhaAssociadoURAResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "trocarSenhaAssociadoURAResponse");

    private static final QName _CadastroAssociadoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "cadastroAssociadoResponse");
    private static final QName _ConsultarStatusAssociadoResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoResponse");
    private static final QName _ConsultarSenhaAssociado_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarSenhaAssociado");
    private static final QName _ConsultarStatusAssociadoURAResponse_QNAME = new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "consultarStatusAssociadoURAResponse");

    /**
     * JAXB instantiates the registry reflectively through this public no-arg constructor. Nothing
     * needs setting up because all shared data lives in static constants.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new CupomOnlineVO with all five fields null, ready for the caller to fill before
     * it is nested in a message.
     */
    public CupomOnlineVO createCupomOnlineVO() {
        return new CupomOnlineVO();
    }

    /**
     * Several method names below are overloaded. The no-arg form returns a bare new instance, and
     * the one-argument form wraps a given instance as a root element.
     */
    public ConsultarStatusAssociadoCompletoResponse createConsultarStatusAssociadoCompletoResponse() {
        return new ConsultarStatusAssociadoCompletoResponse();
    }

    /**
     * Erro has both forms: it can be created empty here, or given the erro root name by the
     * overload that takes a value.
     */
    public Erro createErro() {
        return new Erro();
    }

    public ConsultarStatusAssociadoCompleto createConsultarStatusAssociadoCompleto() {
        return new ConsultarStatusAssociadoCompleto();
    }

    public ConsultaAssociadoCompletoResponse createConsultaAssociadoCompletoResponse() {
        return new ConsultaAssociadoCompletoResponse();
    }

    /**
     * Produto and ProdutosResgate appear here only as plain factories, with no element
     * declaration. This registry therefore gives them no root element name, and they can only be
     * marshalled nested inside other types.
     */
    public Produto createProduto() {
        return new Produto();
    }

    /**
     * ConsultaAssociadoCompletoRequest also has no root element here. It reaches the wire as the
     * child of the consultarStatusAssociadoCompleto wrapper.
     */
    public ConsultaAssociadoCompletoRequest createConsultaAssociadoCompletoRequest() {
        return new ConsultaAssociadoCompletoRequest();
    }

    public ProdutosResgate createProdutosResgate() {
        return new ProdutosResgate();
    }

    /**
     * This wraps an Erro under the root element "erro". The scope argument is null, so the
     * declaration is global rather than local to some type.
     * The erro element carries the service error type; it is bound like any other element, with no
     * special fault handling in this factory.
     */
    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "erro")
    public JAXBElement<Erro> createErro(Erro value) {
        // A null value is kept as given, and the resulting JAXBElement then reports isNil() as
        // true.
        return new JAXBElement<Erro>(_Erro_QNAME, Erro.class, null, value);
    }

    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "consultarStatusAssociadoCompletoResponse")
    public JAXBElement<ConsultarStatusAssociadoCompletoResponse> createConsultarStatusAssociadoCompletoResponse(ConsultarStatusAssociadoCompletoResponse value) {
        // The declared class passed alongside the QName tells JAXB which mapping to use. If value
        // were a subclass, JAXB would add an xsi:type attribute naming its actual class.
        return new JAXBElement<ConsultarStatusAssociadoCompletoResponse>(_ConsultarStatusAssociadoCompletoResponse_QNAME, ConsultarStatusAssociadoCompletoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", name = "consultarStatusAssociadoCompleto")
    public JAXBElement<ConsultarStatusAssociadoCompleto> createConsultarStatusAssociadoCompleto(ConsultarStatusAssociadoCompleto value) {
        // Example: wrap a ConsultarStatusAssociadoCompleto whose request field is set, then pass
        // the result to a Marshaller. The output is a consultarStatusAssociadoCompleto root
        // holding one consultaAssociadoCompletoRequest child.
        return new JAXBElement<ConsultarStatusAssociadoCompleto>(_ConsultarStatusAssociadoCompleto_QNAME, ConsultarStatusAssociadoCompleto.class, null, value);
    }

    /**
     * Each plain factory from here on returns a new instance and keeps no reference to it, so
     * callers own what they receive.
     */
    public ConsultaAssociadoRequest createConsultaAssociadoRequest()
    {
        return new ConsultaAssociadoRequest();
    }

    public ConsultarStatusAssociado createConsultarStatusAssociado()
    {
        return new ConsultarStatusAssociado();
    }

    public CadastroAssociadoResponse createCadastroAssociadoResponse()
    {
        return new CadastroAssociadoResponse();
    }

    public ConsultaAssociadoURAResponse createConsultaAssociadoURAResponse()
    {
        return new ConsultaAssociadoURAResponse();
    }

    /**
     * ConsultaSenhaAssociadoRequest has no root element declared here. It only appears nested, as
     * the single child of consultarSenhaAssociado.
     */
    public ConsultaSenhaAssociadoRequest createConsultaSenhaAssociadoRequest()
    {
        return new ConsultaSenhaAssociadoRequest();
    }

    public ConsultaAssociadoURARequest createConsultaAssociadoURARequest()
    {
        return new ConsultaAssociadoURARequest();
    }

    public TrocaSenhaAssociadoURARequest createTrocaSenhaAssociadoURARequest()
    {
        return new TrocaSenhaAssociadoURARequest();
    }

    public CadastrarAssociadoResponse createCadastrarAssociadoResponse()
    {
        return new CadastrarAssociadoResponse();
    }

    public TrocaSenhaAssociadoURAResponse createTrocaSenhaAssociadoURAResponse()
    {
        return new TrocaSenhaAssociadoURAResponse();
    }

    public ConsultaAssociadoResponse createConsultaAssociadoResponse()
    {
        return new ConsultaAssociadoResponse();
    }

    public CadastrarAssociado createCadastrarAssociado()
    {
        return new CadastrarAssociado();
    }

    public ConsultarStatusAssociadoResponse createConsultarStatusAssociadoResponse()
    {
        return new ConsultarStatusAssociadoResponse();
    }

    public TrocarSenhaAssociadoURAResponse createTrocarSenhaAssociadoURAResponse()
    {
        return new TrocarSenhaAssociadoURAResponse();
    }

    public ConsultarStatusAssociadoURA createConsultarStatusAssociadoURA()
    {
        return new ConsultarStatusAssociadoURA();
    }

    public ConsultarSenhaAssociado createConsultarSenhaAssociado()
    {
        return new ConsultarSenhaAssociado();
    }

    public ConsultarSenhaAssociadoResponse createConsultarSenhaAssociadoResponse()
    {
        return new ConsultarSenhaAssociadoResponse();
    }

    /**
     * ConsultaSenhaAssociadoResponse likewise has no root element here. It reaches the wire under
     * the return element of consultarSenhaAssociadoResponse.
     */
    public ConsultaSenhaAssociadoResponse createConsultaSenhaAssociadoResponse()
    {
        return new ConsultaSenhaAssociadoResponse();
    }

    public TrocarSenhaAssociadoURA createTrocarSenhaAssociadoURA()
    {
        return new TrocarSenhaAssociadoURA();
    }

    /**
     * Unlike ConsultaAssociadoRequest and ConsultaSenhaAssociadoRequest, CadastroAssociadoRequest
     * also has a root element, cadastroAssociadoRequest, declared by its one-argument overload.
     */
    public CadastroAssociadoRequest createCadastroAssociadoRequest() {
        return new CadastroAssociadoRequest();
    }

    public ConsultarStatusAssociadoURAResponse createConsultarStatusAssociadoURAResponse()
    {
        return new ConsultarStatusAssociadoURAResponse();
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="cadastrarAssociado")
    public JAXBElement<CadastrarAssociado> createCadastrarAssociado(CadastrarAssociado value)
    {
        // The JAXBElement is built from the QName, the declared class, a null scope and the value,
        // the same as in the generic calls above. Type arguments are erased at run time, so it
        // behaves identically.
        return new JAXBElement(_CadastrarAssociado_QNAME,CadastrarAssociado.class,null, value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="trocarSenhaAssociadoURA")
    public JAXBElement<TrocarSenhaAssociadoURA> createTrocarSenhaAssociadoURA(TrocarSenhaAssociadoURA value)
    {
        return new JAXBElement(_TrocarSenhaAssociadoURA_QNAME,TrocarSenhaAssociadoURA.class,null, value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarStatusAssociado")
    public JAXBElement<ConsultarStatusAssociado> createConsultarStatusAssociado(ConsultarStatusAssociado value)
    {
        return new JAXBElement(_ConsultarStatusAssociado_QNAME,ConsultarStatusAssociado.class,null, value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="cadastroAssociadoRequest")
    public JAXBElement<CadastroAssociadoRequest> createCadastroAssociadoRequest(CadastroAssociadoRequest value)
    {
        // This wraps a CadastroAssociadoRequest as a document root, so it can be marshalled
        // directly without an enclosing wrapper element.
        return new JAXBElement(_CadastroAssociadoRequest_QNAME,CadastroAssociadoRequest.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="trocaSenhaAssociadoURARequest")
    public JAXBElement<TrocaSenhaAssociadoURARequest> createTrocaSenhaAssociadoURARequest(TrocaSenhaAssociadoURARequest value)
    {
        return new JAXBElement(_TrocaSenhaAssociadoURARequest_QNAME,TrocaSenhaAssociadoURARequest.class,null, value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultaAssociadoURAResponse")
    public JAXBElement<ConsultaAssociadoURAResponse> createConsultaAssociadoURAResponse(ConsultaAssociadoURAResponse value)
    {
        return new JAXBElement(_ConsultaAssociadoURAResponse_QNAME, ConsultaAssociadoURAResponse.class,null, value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultaAssociadoResponse")
    public JAXBElement<ConsultaAssociadoResponse> createConsultaAssociadoResponse(ConsultaAssociadoResponse value)
    {
        // This gives a ConsultaAssociadoResponse its own root name, while the same type also
        // travels nested under return in consultarStatusAssociadoResponse.
        return new JAXBElement(_ConsultaAssociadoResponse_QNAME,ConsultaAssociadoResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarSenhaAssociadoResponse")
    public JAXBElement<ConsultarSenhaAssociadoResponse> createConsultarSenhaAssociadoResponse(ConsultarSenhaAssociadoResponse value)
    {
        return new JAXBElement(_ConsultarSenhaAssociadoResponse_QNAME,ConsultarSenhaAssociadoResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarStatusAssociadoURA")
    public JAXBElement<ConsultarStatusAssociadoURA> createConsultarStatusAssociadoURA(ConsultarStatusAssociadoURA value)
    {
        return new JAXBElement(_ConsultarStatusAssociadoURA_QNAME,ConsultarStatusAssociadoURA.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="cadastrarAssociadoResponse")
    public JAXBElement<CadastrarAssociadoResponse> createCadastrarAssociadoResponse(CadastrarAssociadoResponse value)
    {
        return new JAXBElement(_CadastrarAssociadoResponse_QNAME,CadastrarAssociadoResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="trocarSenhaAssociadoURAResponse")
    public JAXBElement<TrocarSenhaAssociadoURAResponse> createTrocarSenhaAssociadoURAResponse(TrocarSenhaAssociadoURAResponse value)
    {
        return new JAXBElement(_TrocarSenhaAssociadoURAResponse_QNAME,TrocarSenhaAssociadoURAResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="cadastroAssociadoResponse")
    public JAXBElement<CadastroAssociadoResponse> createCadastroAssociadoResponse(CadastroAssociadoResponse value)
    {
        // This is the root element for a CadastroAssociadoResponse on its own, matching the
        // cadastroAssociadoRequest element declared for the request type.
        return new JAXBElement(_CadastroAssociadoResponse_QNAME,CadastroAssociadoResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarStatusAssociadoResponse")
    public JAXBElement<ConsultarStatusAssociadoResponse> createConsultarStatusAssociadoResponse(ConsultarStatusAssociadoResponse value)
    {
        return new JAXBElement(_ConsultarStatusAssociadoResponse_QNAME,ConsultarStatusAssociadoResponse.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarSenhaAssociado")
    public JAXBElement<ConsultarSenhaAssociado> createConsultarSenhaAssociado(ConsultarSenhaAssociado value)
    {
        return new JAXBElement(_ConsultarSenhaAssociado_QNAME,ConsultarSenhaAssociado.class,null,value);
    }

    @XmlElementDecl(namespace="http://endpoint.associadoservice.ws.jalvivel.com.br/", name="consultarStatusAssociadoURAResponse")
    public JAXBElement<ConsultarStatusAssociadoURAResponse> createConsultarStatusAssociadoURAResponse(ConsultarStatusAssociadoURAResponse value) {
        // This is the last declaration and uses the last QName constant; a root element added
        // later needs a new constant, a method like this one and a matching annotation.
        return new JAXBElement(_ConsultarStatusAssociadoURAResponse_QNAME, ConsultarStatusAssociadoURAResponse.class, null,value);
    }

}
