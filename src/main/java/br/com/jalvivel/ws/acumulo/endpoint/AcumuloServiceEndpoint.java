/*
 * JAX-WS service interface for sending loyalty-point accumulation in batches. A client gets an
 * implementation from the generated service class and calls enviarAcumuloLote with a whole batch.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Porta do serviço de acúmulo de pontos em lote (AcumuloService.wsdl).
 */
@WebService(name = "AcumuloServiceEndpoint", targetNamespace = "http://endpoint.acumulo.ws.jalvivel.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface AcumuloServiceEndpoint {

    // The request and response travel inside the enviarAcumuloLote and enviarAcumuloLoteResponse
    // wrapper elements. The parameter and result use an empty namespace, so they appear
    // unqualified in the XML.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarAcumuloLote", targetNamespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.acumulo.endpoint.EnviarAcumuloLote")
    @ResponseWrapper(localName = "enviarAcumuloLoteResponse", targetNamespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", className = "br.com.jalvivel.ws.acumulo.endpoint.EnviarAcumuloLoteResponse")
    public AcumuloLoteResponse enviarAcumuloLote(
        @WebParam(name = "enviarAcumuloLoteRequest", targetNamespace = "")
        AcumuloLoteRequest enviarAcumuloLoteRequest);

}
