/*
 * Builds JAX-WS client proxies for the product-listing service from the WSDL bundled under
 * META-INF on the classpath. The no-argument constructor pairs that WSDL with the fixed service
 * name, while the other constructor accepts any WSDL URL and name. Callers then request a typed
 * ListaProdutosEndpoint proxy for the single named port, with or without extra features.
 */
package br.com.jalvivel.ws.listaprodutos.endpoint;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ListaProdutosEndpointImplService", 
                  wsdlLocation = "file:/C:/Users/devuser/Desktop/project/ListaProdutosEndpointImpl.wsdl",
                  targetNamespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/") 
public class ListaProdutosEndpointImplService extends Service {

    // WSDL bundled on the classpath
    private final static URL WSDL_LOCATION = ListaProdutosEndpointImplService.class.getResource("/META-INF/wsdl/ListaProdutosEndpointImpl.wsdl");

    /**
     * The service name must match a service element in the given WSDL, or the base Service cannot
     * resolve ports.
     */
    public ListaProdutosEndpointImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ListaProdutosEndpointImplService() {
        super(WSDL_LOCATION, new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "ListaProdutosEndpointImplService"));
    }

    /**
     *
     * @return
     *     returns ListaProdutosEndpoint
     */
    @WebEndpoint(name = "ListaProdutosEndpointImplPort")
    public ListaProdutosEndpoint getListaProdutosEndpointImplPort() {
        // getPort returns a dynamic proxy whose calls are sent to the address the WSDL declares
        // for this port.
        return super.getPort(new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "ListaProdutosEndpointImplPort"), ListaProdutosEndpoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ListaProdutosEndpoint
     */
    @WebEndpoint(name = "ListaProdutosEndpointImplPort")
    public ListaProdutosEndpoint getListaProdutosEndpointImplPort(WebServiceFeature... features) {
        // The features apply only to the returned proxy, and any feature not given keeps its
        // default.
        return super.getPort(new QName("http://endpoint.listaprodutos.ws.jalvivel.com.br/", "ListaProdutosEndpointImplPort"), ListaProdutosEndpoint.class, features);
    }

}
