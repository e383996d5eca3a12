/*
 * JAX-WS client for the acumulo web service: it loads a WSDL, binds to the service by its
 * qualified name, and hands out typed port proxies. Callers use these proxies to send batches to
 * the server.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "acumuloService", targetNamespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", wsdlLocation = "file:/C:/Users/usuario/Desktop/JalviVel/AcumuloService.wsdl")
public class AcumuloService
    extends Service
{

    /**
     * The WSDL is looked up on the classpath once, when the class loads, and only the no-argument
     * constructor uses it.
     */
    private final static URL ACUMULOSERVICE_WSDL_LOCATION = AcumuloService.class.getResource("/META-INF/wsdl/AcumuloService.wsdl");

    /**
     * Lets the caller pass its own WSDL location and service name, for example to target a
     * different deployment.
     */
    public AcumuloService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public AcumuloService() {
        // The namespace and local name must match the service element declared in the WSDL, or the
        // binding fails.
        super(ACUMULOSERVICE_WSDL_LOCATION, new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "acumuloService"));
    }
    @WebEndpoint(name = "AcumuloServiceEndpointImplPort")
    public AcumuloServiceEndpoint getAcumuloServiceEndpointImplPort() {
        // Each call returns a new proxy that implements AcumuloServiceEndpoint and is bound to the
        // named port.
        return super.getPort(new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "AcumuloServiceEndpointImplPort"), AcumuloServiceEndpoint.class);
    }

    @WebEndpoint(name = "AcumuloServiceEndpointImplPort")
    public AcumuloServiceEndpoint getAcumuloServiceEndpointImplPort(WebServiceFeature... features) {
        // Returns the same port as above, with JAX-WS features such as addressing or MTOM applied
        // to the proxy.
        return super.getPort(new QName("http://endpoint.acumulo.ws.jalvivel.com.br/", "AcumuloServiceEndpointImplPort"), AcumuloServiceEndpoint.class, features);
    }

}
