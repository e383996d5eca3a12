/*
 * JAX-WS service interface for member operations: registration, password lookup, status lookup,
 * status lookup through URA, and password change through URA. Every operation follows the same
 * pattern: one request object goes in and one response object comes out. Each is wrapped in an
 * element named after the operation in the associadoservice namespace, with unqualified inner
 * elements. It shares this package's ObjectFactory with AssociadoCompletoMarisaServiceEndpoint, so
 * both bind the same Erro and response classes.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Porta do serviço de associados (AssociadoServiceEndpointImpl.wsdl); os elementos são os de ObjectFactory.
 */
@WebService(name = "AssociadoServiceEndpoint", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface AssociadoServiceEndpoint {

    // Sends a registration and returns a CadastroAssociadoResponse. Callers tell acceptance from
    // rejection only by checking its erro field, since the response has no other field.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cadastrarAssociado", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.CadastrarAssociado")
    @ResponseWrapper(localName = "cadastrarAssociadoResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.CadastrarAssociadoResponse")
    public CadastroAssociadoResponse cadastrarAssociado(
        @WebParam(name = "cadastroAssociadoRequest", targetNamespace = "")
        CadastroAssociadoRequest cadastroAssociadoRequest);

    // The returned ConsultaSenhaAssociadoResponse declares no fields, so any content the service
    // puts in the answer is not bound to Java properties.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarSenhaAssociado", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarSenhaAssociado")
    @ResponseWrapper(localName = "consultarSenhaAssociadoResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarSenhaAssociadoResponse")
    public ConsultaSenhaAssociadoResponse consultarSenhaAssociado(
        @WebParam(name = "consultaSenhaAssociadoRequest", targetNamespace = "")
        ConsultaSenhaAssociadoRequest consultaSenhaAssociadoRequest);

    // Plain status lookup. The URA variant below takes and returns its own request and response
    // types, so the two operations' objects cannot be swapped.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarStatusAssociado", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociado")
    @ResponseWrapper(localName = "consultarStatusAssociadoResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociadoResponse")
    public ConsultaAssociadoResponse consultarStatusAssociado(
        @WebParam(name = "consultaAssociadoRequest", targetNamespace = "")
        ConsultaAssociadoRequest consultaAssociadoRequest);

    // URA status lookup, with its own wrapper elements consultarStatusAssociadoURA and
    // consultarStatusAssociadoURAResponse.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarStatusAssociadoURA", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociadoURA")
    @ResponseWrapper(localName = "consultarStatusAssociadoURAResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociadoURAResponse")
    public ConsultaAssociadoURAResponse consultarStatusAssociadoURA(
        @WebParam(name = "consultaAssociadoURARequest", targetNamespace = "")
        ConsultaAssociadoURARequest consultaAssociadoURARequest);

    // Password change through URA. Like the password lookup, its response type is a mapped class
    // with no fields, so the returned object carries no readable data.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "trocarSenhaAssociadoURA", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.TrocarSenhaAssociadoURA")
    @ResponseWrapper(localName = "trocarSenhaAssociadoURAResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.TrocarSenhaAssociadoURAResponse")
    public TrocaSenhaAssociadoURAResponse trocarSenhaAssociadoURA(
        @WebParam(name = "trocaSenhaAssociadoURARequest", targetNamespace = "")
        TrocaSenhaAssociadoURARequest trocaSenhaAssociadoURARequest);

}
