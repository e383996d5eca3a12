package br.com.belrelia.consignet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belrelia.consignet.model.ConsignetAuth;
import br.com.belrelia.consignet.model.ConsignetRetorno;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

import stubs.integracoes.ServidorConsignet;

class ConsignetServiceTest {

    @Test
    void saldoQuitacaoEConsignetNoAr() throws Exception {
        HttpServer servidor = ServidorConsignet.inicia(0, null);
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
            assertEquals("120.50", saldo.getAtributos().get("SALDO"));

            auth.setContrato("C-2024-0002");
            auth.setValorQuitacao(new BigDecimal("95.40"));
            auth.setJustificativa("teste");
            ConsignetRetorno quitacao = service.quitarConsignacao(auth);
            assertEquals("QUITAR_CONSIGNACAO", quitacao.getOperacao());
            assertEquals("QUITADO", quitacao.getAtributos().get("SITUACAO"));
        } finally {
            servidor.stop(0);
        }
        assertFalse(service.isOnline());
    }

    @Test
    void trataRetornoGuardaCabecalhoEAtributos() throws Exception {
        String conteudo = "<?xml version=\"1.0\" encoding=\"utf-8\"?><WebServiceContent><acao>RESPOSTA</acao>"
                + "<operacao>CONSULTAR_SALDO</operacao><versao>1.0</versao><atributos>"
                + "<atributo><nome>CODIGO_RETORNO</nome><valor>0</valor></atributo>"
                + "<atributo><nome>NOME</nome><valor>Ana</valor></atributo>"
                + "<atributo><nome>SALDO</nome><valor>10.00</valor></atributo></atributos></WebServiceContent>";
        String soap = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<ns:executarOperacaoResponse xmlns:ns=\"http://services.consignet.db1.com.br\"><ns:executarOperacaoReturn>"
                + conteudo.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</ns:executarOperacaoReturn></ns:executarOperacaoResponse></s:Body></s:Envelope>";

        ConsignetRetorno retorno = new ConsignetService("http://localhost:1/").trataRetorno(soap);

        assertEquals("RESPOSTA", retorno.getAcao());
        assertEquals("CONSULTAR_SALDO", retorno.getOperacao());
        assertEquals("1.0", retorno.getVersao());
        assertEquals(Map.of("CODIGO_RETORNO", "0", "NOME", "Ana", "SALDO", "10.00"), retorno.getAtributos());
    }
}
