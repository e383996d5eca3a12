package br.com.jalvivel.ws.listaprodutos.endpoint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the br.com.jalvivel.ws.listaprodutos.endpoint package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames must match the global element names in the WSDL namespace. A mismatch makes the
     * JAXBElement factories produce elements the service will not accept.
     */
    private final static QName _Erro_QNAME = new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "erro");
    private final static QName _ListarProdutos_QNAME = new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "listarProdutos");
    private final static QName _ListarProdutosResponse_QNAME = new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "listarProdutosResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: br.com.jalvivel.ws.listaprodutos.endpoint
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ResgatePremiosVO }
     * 
     */
    public ResgatePremiosVO createResgatePremiosVO() {
        // The no-argument create methods only construct beans. Every field starts null and
        // produtos stays null until getProdutos is called.
        return new ResgatePremiosVO();
    }

    /**
     * Create an instance of {@link ListarProdutosResponse }
     * 
     */
    public ListarProdutosResponse createListarProdutosResponse() {
        return new ListarProdutosResponse();
    }

    /**
     * Create an instance of {@link ListarProdutosResponseMessage }
     * 
     */
    public ListarProdutosResponseMessage createListarProdutosResponseMessage() {
        return new ListarProdutosResponseMessage();
    }

    /**
     * Create an instance of {@link ListarProdutosRequest }
     * 
     */
    public ListarProdutosRequest createListarProdutosRequest() {
        return new ListarProdutosRequest();
    }

    /**
     * Create an instance of {@link Erro }
     * 
     */
    public Erro createErro() {
        return new Erro();
    }

    /**
     * Create an instance of {@link ListarProdutosRequestMessage }
     * 
     */
    public ListarProdutosRequestMessage createListarProdutosRequestMessage() {
        return new ListarProdutosRequestMessage();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Erro }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", name = "erro")
    public JAXBElement<Erro> createErro(Erro value) {
        // The scope argument is null, so this element is declared globally rather than local to an
        // enclosing type.
        return new JAXBElement<Erro>(_Erro_QNAME, Erro.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListarProdutosRequestMessage }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", name = "listarProdutos")
    public JAXBElement<ListarProdutosRequestMessage> createListarProdutos(ListarProdutosRequestMessage value) {
        // The request message is wrapped as the listarProdutos element. The type name and the
        // element name differ here.
        return new JAXBElement<ListarProdutosRequestMessage>(_ListarProdutos_QNAME, ListarProdutosRequestMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListarProdutosResponseMessage }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", name = "listarProdutosResponse")
    public JAXBElement<ListarProdutosResponseMessage> createListarProdutosResponse(ListarProdutosResponseMessage value) {
        // The response message is wrapped as listarProdutosResponse. The ListarProdutosResponse
        // class is the inner "return" payload, not this element.
        return new JAXBElement<ListarProdutosResponseMessage>(_ListarProdutosResponse_QNAME, ListarProdutosResponseMessage.class, null, value);
    }

}
