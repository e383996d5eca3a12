package br.zenrotec.core.util;

import java.net.URL;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Cria o cliente JAX-WS de uma interface *Client a partir do WSDL no endereço; o namespace é o
 * targetNamespace da anotação @WebService da interface.
 */
public class WebServiceFactory {

    public static <T> T createService(Class<T> classe, String nomeServico, String endereco, String nomePorta) throws Exception {
        String namespace = classe.getAnnotation(WebService.class).targetNamespace();
        Service servico = Service.create(new URL(endereco), new QName(namespace, nomeServico));
        return servico.getPort(new QName(namespace, nomePorta), classe);
    }
}
