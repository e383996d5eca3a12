/*
 * Acts as the JAX-WS client factory for the associado service. It loads the service description
 * from a WSDL and returns AssociadoServiceEndpoint proxies for its single port.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AssociadoServiceEndpointImpl", 
                  wsdlLocation = "file:/C:/Users/usuario/Desktop/jalvivel/AssociadoServiceEndpointImpl.wsdl",
                  targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/") 
public class AssociadoServiceEndpointImpl extends Service {

    /**
     * Looked up on the classpath when the class loads; the default constructor depends on this
     * resource being packaged.
     */
    private static final URL ASSOCIADOSERVICEENDPOINTIMPL_WSDL_LOCATION = AssociadoServiceEndpointImpl.class
            .getResource("/META-INF/wsdl/AssociadoServiceEndpointImpl.wsdl");

    /**
     * Lets callers supply another WSDL location or service name.
     */
    public AssociadoServiceEndpointImpl(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public AssociadoServiceEndpointImpl() {
        super(ASSOCIADOSERVICEENDPOINTIMPL_WSDL_LOCATION, new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoServiceEndpointImpl"));
    }

    @WebEndpoint(name = "AssociadoServiceEndpointImplPort")
    public AssociadoServiceEndpoint getAssociadoServiceEndpointImplPort() {
        // The port QName must name a port declared in the loaded WSDL.
        return super.getPort(new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoServiceEndpointImplPort"), AssociadoServiceEndpoint.class);
    }

    @WebEndpoint(name = "AssociadoServiceEndpointImplPort")
    public AssociadoServiceEndpoint getAssociadoServiceEndpointImplPort(WebServiceFeature... features) {
        // Same port as the no-arg overload, with per-proxy features.
        return super.getPort(new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoServiceEndpointImplPort"), AssociadoServiceEndpoint.class, features);
    }

}
