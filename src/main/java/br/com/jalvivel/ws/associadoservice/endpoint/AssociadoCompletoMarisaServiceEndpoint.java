/*
 * JAX-WS service interface with a single operation that returns a member's complete status record.
 * Its XML types are registered through this package's ObjectFactory.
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
 * Porta do serviço de consulta completa de associado (AssociadoCompletoServiceEndpointImpl.wsdl); os elementos são os de ObjectFactory.
 */
@WebService(name = "AssociadoCompletoMarisaServiceEndpoint", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface AssociadoCompletoMarisaServiceEndpoint {

    // Wrapped document style: the request goes inside consultarStatusAssociadoCompleto and the
    // answer comes back inside consultarStatusAssociadoCompletoResponse. Each wrapper maps to the
    // generated class named in className, and the inner request and result elements are
    // unqualified.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarStatusAssociadoCompleto", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociadoCompleto")
    @ResponseWrapper(localName = "consultarStatusAssociadoCompletoResponse", targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.associadoservice.endpoint.ConsultarStatusAssociadoCompletoResponse")
    public ConsultaAssociadoCompletoResponse consultarStatusAssociadoCompleto(
        @WebParam(name = "consultaAssociadoCompletoRequest", targetNamespace = "")
        ConsultaAssociadoCompletoRequest consultaAssociadoCompletoRequest);

}
