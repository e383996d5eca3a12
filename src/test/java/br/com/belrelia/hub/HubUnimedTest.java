/*
 * Queries a client by CPF through the hub object from HubFactory, against a local
 * ServidorHubUnimed. It checks that a known CPF returns its data, that an unknown one returns an
 * empty client, and that a stopped server raises HubException.
 */
package br.com.belrelia.hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.belrelia.hub.api.EHubDesconto;
import br.com.belrelia.hub.api.HubException;
import br.com.belrelia.hub.api.IHubDesconto;
import br.com.belrelia.hub.api.model.ClienteParceiro;
import br.com.belrelia.hub.factory.HubFactory;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

import stubs.integracoes.ServidorHubUnimed;

class HubUnimedTest {

    @Test
    void consultaClientePeloCpfNoHub() throws Exception {
        HttpServer servidor = ServidorHubUnimed.inicia(0, null);
        // o prefixo chega em minúsculas ao hub (HubFactory)
        IHubDesconto hub = HubFactory.getParceiro(EHubDesconto.UNIMED,
                "http://localhost:" + servidor.getAddress().getPort() + "/UNIMED/clientes/");
        try {
            ClienteParceiro maria = hub.consultaCliente("11144477735");
            assertEquals(501, maria.getId());
            assertEquals("Maria Aparecida Souza", maria.getNome());
            assertEquals("11144477735", maria.getCpf());

            // An unknown CPF is not an error: the client comes back with id 0 and empty strings,
            // not null.
            ClienteParceiro desconhecido = hub.consultaCliente("98765432100");
            assertEquals(0, desconhecido.getId());
            assertEquals("", desconhecido.getNome());
            assertEquals("", desconhecido.getCpf());
        } finally {
            servidor.stop(0);
        }
        // The server is already stopped here, so the call cannot connect.
        assertThrows(HubException.class, () -> hub.consultaCliente("11144477735"), "hub fora do ar é erro, não cliente ausente");
    }
}
