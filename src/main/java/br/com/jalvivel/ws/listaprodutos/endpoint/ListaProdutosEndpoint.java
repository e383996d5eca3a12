/*
 * JAX-WS service interface for listing the rewards that can be redeemed. A client gets it from
 * ListaProdutosEndpointImplService and sends one request per head office.
 */
package br.com.jalvivel.ws.listaprodutos.endpoint;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Porta do serviço de lista de prêmios (ListaProdutosEndpointImpl.wsdl).
 */
@WebService(name = "ListaProdutosEndpoint", targetNamespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface ListaProdutosEndpoint {

    // The wrapper classes here are ListarProdutosRequestMessage and ListarProdutosResponseMessage,
    // so ListarProdutosRequest and ListarProdutosResponse are the inner payloads and not the
    // wrappers. ExemploJalviVel sets only cnpjMatriz on the request.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "listarProdutos", targetNamespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosRequestMessage")
    @ResponseWrapper(localName = "listarProdutosResponse", targetNamespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosResponseMessage")
    public ListarProdutosResponse listarProdutos(
        @WebParam(name = "listarProdutosRequest", targetNamespace = "")
        ListarProdutosRequest listarProdutosRequest);

}
