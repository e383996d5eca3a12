/*
 * Acts as the JAX-WS client factory for the associado completo service. A Service built from a
 * WSDL and a service QName hands out typed AssociadoCompletoMarisaServiceEndpoint proxies for one
 * named port.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AssociadoCompletoMarisaServiceEndpointImpl", 
                  wsdlLocation = "file:/C:/Users/usuario/Desktop/jalvivel/AssociadoCompletoServiceEndpointImpl.wsdl",
                  targetNamespace = "http://endpoint.associadoservice.ws.jalvivel.com.br/") 
public class AssociadoCompletoMarisaServiceEndpointImpl extends Service {

    /**
     * Resolved once at class load from the classpath, not from the annotation's wsdlLocation; it
     * is null when the resource is absent.
     */
    private static final URL ASSOCIADOCOMPLETOMARISASERVICEENDPOINTIMPL_WSDL_LOCATION = AssociadoCompletoMarisaServiceEndpointImpl.class
            .getResource("/META-INF/wsdl/AssociadoCompletoServiceEndpointImpl.wsdl");

    public AssociadoCompletoMarisaServiceEndpointImpl(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Pairs the classpath WSDL with the fixed service QName, which must match the service element
     * in that WSDL.
     */
    public AssociadoCompletoMarisaServiceEndpointImpl() {
        super(ASSOCIADOCOMPLETOMARISASERVICEENDPOINTIMPL_WSDL_LOCATION, new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoCompletoMarisaServiceEndpointImpl"));
    }

    @WebEndpoint(name = "AssociadoCompletoMarisaServiceEndpointImplPort")
    public AssociadoCompletoMarisaServiceEndpoint getAssociadoCompletoMarisaServiceEndpointImplPort() {
        // Each call asks Service for a new proxy bound to this port QName.
        return super.getPort(new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoCompletoMarisaServiceEndpointImplPort"), AssociadoCompletoMarisaServiceEndpoint.class);
    }

    @WebEndpoint(name = "AssociadoCompletoMarisaServiceEndpointImplPort")
    public AssociadoCompletoMarisaServiceEndpoint getAssociadoCompletoMarisaServiceEndpointImplPort(WebServiceFeature... features) {
        // The given features configure only the returned proxy.
        return super.getPort(new QName("http://endpoint.associadoservice.ws.jalvivel.com.br/", "AssociadoCompletoMarisaServiceEndpointImplPort"), AssociadoCompletoMarisaServiceEndpoint.class, features);
    }

}
