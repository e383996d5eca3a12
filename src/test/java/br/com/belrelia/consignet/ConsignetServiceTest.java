/*
 * Runs ConsignetService against a local ServidorConsignet. It checks that the server is reachable,
 * queries a balance, settles a contract, and after the server stops checks that it is no longer
 * reachable. One ConsignetAuth object is reused throughout, gaining the contract fields before the
 * settlement.
 */
package br.com.belrelia.consignet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belrelia.consignet.model.ConsignetAuth;
import br.com.belrelia.consignet.model.ConsignetRetorno;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import stubs.integracoes.ServidorConsignet;

class ConsignetServiceTest {

    @Test
    void saldoQuitacaoEConsignetNoAr() throws Exception {
        HttpServer servidor = ServidorConsignet.inicia(0, null);
        // The service base URL includes the /consignet path after the random port.
        ConsignetService service = new ConsignetService("http://localhost:" + servidor.getAddress().getPort() + "/consignet");
        try {
            assertTrue(service.isOnline());

            ConsignetAuth auth = new ConsignetAuth();
            auth.setConvenio("PMX");
            auth.setUsuarioConvenio("farmacia");
            auth.setSenhaConvenio("segredo");
            auth.setMatricula("405060");
            auth.setCpf("52998224725");
            ConsignetRetorno saldo = service.consultaSaldo(auth);
            assertEquals("CONSULTAR_SALDO", saldo.getOperacao());
            // Attributes come back as strings, so the balance is compared as text, not as a
            // number.
            assertEquals("120.50", saldo.getAtributos().get("SALDO"));

            // The same auth keeps its login and CPF fields and only adds the settlement data.
            auth.setContrato("C-2024-0002");
            auth.setValorQuitacao(new BigDecimal("95.40"));
            auth.setJustificativa("teste");
            ConsignetRetorno quitacao = service.quitarConsignacao(auth);
            assertEquals("QUITAR_CONSIGNACAO", quitacao.getOperacao());
            assertEquals("QUITADO", quitacao.getAtributos().get("SITUACAO"));
        } finally {
            servidor.stop(0);
        }
        // This is checked after the server stops, so isOnline must report false rather than throw
        // when nothing is listening.
        assertFalse(service.isOnline());
    }
}
