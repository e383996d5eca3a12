/*
 * Service endpoint interface for the single Execute operation. The request document is sent as the
 * string parameter xml inside the Execute wrapper, and the credentials go separately as the
 * Autenticacao SOAP header. The reply comes back as the ExecuteResult child of ExecuteResponse,
 * whose content is left untyped.
 */
package br.calmevo.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WsConcentradorSoap", targetNamespace = "http://webservice.calmevo.com.br/")
@XmlSeeAlso({
    // Pulls ObjectFactory into the JAXB context so that the Autenticacao element declaration used
    // for the header is known.
    ObjectFactory.class
})
public interface WsConcentradorSoap {


    /**
     * 
     * @param autenticacao
     * @param xml
     * @return
     *     returns br.calmevo.service.ExecuteResponse.ExecuteResult
     */
    @WebMethod(operationName = "Execute", action = "http://webservice.calmevo.com.br/Execute")
    @WebResult(name = "ExecuteResult", targetNamespace = "http://webservice.calmevo.com.br/")
    @RequestWrapper(localName = "Execute", targetNamespace = "http://webservice.calmevo.com.br/", className = "br.calmevo.service.Execute")
    @ResponseWrapper(localName = "ExecuteResponse", targetNamespace = "http://webservice.calmevo.com.br/", className = "br.calmevo.service.ExecuteResponse")
    public ExecuteResponse.ExecuteResult execute(
        @WebParam(name = "xml", targetNamespace = "http://webservice.calmevo.com.br/")
        String xml,
        @WebParam(name = "Autenticacao", targetNamespace = "http://webservice.calmevo.com.br/", header = true, partName = "Autenticacao")
        Autenticacao autenticacao);

}
