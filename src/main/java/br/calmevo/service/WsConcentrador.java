/*
 * Client-side JAX-WS service object: it fixes the WSDL location and service QName when the class
 * loads, passes them (or caller-supplied ones) to javax.xml.ws.Service, and hands out typed
 * proxies for two ports that both implement WsConcentradorSoap. A malformed built-in WSDL URL does
 * not stop the class from loading. The error is kept and thrown only when a constructor that
 * relies on the built-in location runs, so callers that pass their own URL avoid that path.
 */
package br.calmevo.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WsConcentrador", targetNamespace = "http://webservice.calmevo.com.br/", wsdlLocation = "http://wshomolo.pbms.com.br:8010/WsConcentrador.asmx?WSDL")
public class WsConcentrador
    extends Service
{

    private final static URL WSCONCENTRADOR_WSDL_LOCATION;
    private final static WebServiceException WSCONCENTRADOR_EXCEPTION;
    private final static QName WSCONCENTRADOR_QNAME = new QName("http://webservice.calmevo.com.br/", "WsConcentrador");

    static {
        // The URL is built once, and the failure is caught here rather than thrown, so class
        // initialization cannot fail and the constructors that take a URL stay usable.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://wshomolo.pbms.com.br:8010/WsConcentrador.asmx?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // Exactly one of the two fields is non-null: the URL on success, or the wrapped exception
        // on failure.
        WSCONCENTRADOR_WSDL_LOCATION = url;
        WSCONCENTRADOR_EXCEPTION = e;
    }

    /**
     * Uses the built-in WSDL location and service name, and rethrows the stored
     * WebServiceException if that URL could not be built.
     */
    public WsConcentrador() {
        super(__getWsdlLocation(), WSCONCENTRADOR_QNAME);
    }

    public WsConcentrador(WebServiceFeature... features) {
        super(__getWsdlLocation(), WSCONCENTRADOR_QNAME, features);
    }

    public WsConcentrador(URL wsdlLocation) {
        super(wsdlLocation, WSCONCENTRADOR_QNAME);
    }

    public WsConcentrador(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WSCONCENTRADOR_QNAME, features);
    }

    /**
     * Replaces both the location and the service QName; the JAX-WS runtime looks this name up in
     * the WSDL found at that location.
     */
    public WsConcentrador(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WsConcentrador(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WsConcentradorSoap
     */
    @WebEndpoint(name = "WsConcentradorSoap")
    public WsConcentradorSoap getWsConcentradorSoap() {
        // Returns a dynamic proxy for the named port. Its calls are made through the interface's
        // annotated methods.
        return super.getPort(new QName("http://webservice.calmevo.com.br/", "WsConcentradorSoap"), WsConcentradorSoap.class);
    }

    /**
     * 
     * @param features
     *     A lista de {@link javax.xml.ws.WebServiceFeature} a ser configurada no proxy.
     * @return
     *     returns WsConcentradorSoap
     */
    @WebEndpoint(name = "WsConcentradorSoap")
    public WsConcentradorSoap getWsConcentradorSoap(WebServiceFeature... features) {
        return super.getPort(new QName("http://webservice.calmevo.com.br/", "WsConcentradorSoap"), WsConcentradorSoap.class, features);
    }

    /**
     * 
     * @return
     *     returns WsConcentradorSoap
     */
    @WebEndpoint(name = "WsConcentradorSoap12")
    public WsConcentradorSoap getWsConcentradorSoap12() {
        // Uses the same interface as the other port, and only the port QName differs. Which
        // binding the proxy uses comes from the WSDL's definition of the WsConcentradorSoap12
        // port.
        return super.getPort(new QName("http://webservice.calmevo.com.br/", "WsConcentradorSoap12"), WsConcentradorSoap.class);
    }

    /**
     * 
     * @param features
     *     A lista de {@link javax.xml.ws.WebServiceFeature} a ser configurada no proxy.
     * @return
     *     returns WsConcentradorSoap
     */
    @WebEndpoint(name = "WsConcentradorSoap12")
    public WsConcentradorSoap getWsConcentradorSoap12(WebServiceFeature... features) {
        return super.getPort(new QName("http://webservice.calmevo.com.br/", "WsConcentradorSoap12"), WsConcentradorSoap.class, features);
    }

    /**
     * Shared by the constructors that take no URL. It is the only point where a deferred URL error
     * surfaces.
     */
    private static URL __getWsdlLocation() {
        if (WSCONCENTRADOR_EXCEPTION!= null) {
            throw WSCONCENTRADOR_EXCEPTION;
        }
        return WSCONCENTRADOR_WSDL_LOCATION;
    }

}
