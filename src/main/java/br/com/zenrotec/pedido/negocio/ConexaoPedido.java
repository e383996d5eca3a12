/*
 * Lazily builds and caches one shared web-service client for order operations. getInstancia
 * returns the cached client if there is one. Otherwise setEndpointAddress tries the given server
 * addresses in order and keeps the first one that answers a probe call correctly. If every address
 * fails, getInstancia throws.
 */
package br.com.zenrotec.pedido.negocio;

import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;

import java.util.List;

public class ConexaoPedido {
    
    /**
     * Shared by all callers; it stays null until a probe succeeds and is reset to null after each
     * failed attempt, so a failing address is never left cached.
     */
    private static PedidoSRVServiceClient pedido = null;
    
    public static PedidoSRVService getInstancia() throws Exception {
        // Without a server list this only works once a client is already cached; otherwise it
        // throws "SERVIDOR NAO INFORMADO.".
        return getInstancia(null);
    }
    
    public static PedidoSRVService getInstancia(List<String> servidores) throws Exception {
        // Once a client is cached the list argument is ignored, so later calls with other servers
        // still get the first client.
        if (pedido != null) {
            return pedido;
        } else {
            if (servidores == null || servidores.isEmpty()) {
                throw new Exception("SERVIDOR NAO INFORMADO.");
            } else {
                setEndpointAddress(servidores);
                // setEndpointAddress reports failure only by leaving the field null, so this check
                // is what turns "every address failed" into an exception.
                if (pedido == null) {
                    throw new Exception("NAO FOI POSSIVEL ESTABELECER CONEXAO " + "COM SERVIDOR.");
                } else {
                    return pedido;
                }
            }
        }
    }
    
    private static void setEndpointAddress(List<String> servidores) throws Exception {
        String nameService = "PedidoSRVService";
        String portNameService = "PedidoSRVServicePort";
        for (String addr : servidores) {
            try {
                String endpointAddress = "http://" + addr + "/vendas-server" + "/services/PedidoSRVService?wsdl";
                pedido = WebServiceFactory.createService(PedidoSRVServiceClient.class, nameService, endpointAddress, portNameService);
                String txt = "teste";
                String retorno = pedido.upper(txt);
                // A reply that does not match the upper-cased probe does not return, and the client
                // is reset to null before the next address is tried.
                if (retorno.equals(txt.toUpperCase())) {
                    return;
                }
                pedido = null;
            } catch (Exception e) {
                // Any error while creating or calling the client is printed and the next address
                // is tried; a null reply also ends here, through the NullPointerException from
                // equals.
                e.printStackTrace(System.out);
                pedido = null;
            }
        }
    }

}
