package br.com.zenrotec.pedido.funcionalCard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belrelia.comunicador.pbm.ConcentradorRequest;
import br.com.belrelia.comunicador.pbm.model.SaleTransactionFuncionalCard;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.funcional.ConcentradorFuncional;

/**
 * Autorização Funcional Card: ConcentradorRequest contra o stand-in do concentrador.
 */
class FuncionalCardTest {

    private static HttpServer concentrador;
    private static HttpServer login;
    private static String urlLogin;

    @BeforeAll
    static void iniciar() throws Exception {
        concentrador = ConcentradorFuncional.iniciar(0);
        login = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        login.createContext("/sessao", t -> {
            t.sendResponseHeaders("Bearer tk-1".equals(t.getRequestHeaders().getFirst("Authorization")) ? 200 : 401, -1);
            t.close();
        });
        login.start();
        urlLogin = "http://localhost:" + login.getAddress().getPort();
    }

    @AfterAll
    static void parar() {
        concentrador.stop(0);
        login.stop(0);
    }

    private static String enviar(String token, String autorizacao, String data, String loja) throws Exception {
        SaleTransactionFuncionalCard venda = new SaleTransactionFuncionalCard();
        venda.setAuthorizationID(autorizacao);
        venda.setCreatedAt(data + "T00:00:00Z");
        venda.setStoreCode(loja);
        return new ConcentradorRequest("localhost:" + concentrador.getAddress().getPort()).salesTransactionFuncional(token, urlLogin, venda);
    }

    @Test
    void autorizacaoConhecidaTrazProdutosEValores() throws Exception {
        JSONObject venda = new JSONObject(enviar("tk-1", "100200300", "2024-05-10", "11222333000181"))
                .getJSONObject("data").getJSONObject("Sales_transaction");
        assertEquals(2, venda.getJSONArray("products").length());
        assertEquals(19.74, venda.getJSONArray("products").getJSONObject(0).getDouble("unitPrice"));
        assertEquals(51.50, venda.getDouble("totalValue"));
        assertEquals(19.74, venda.getDouble("cardPaidValue"));
        assertEquals(31.76, venda.getDouble("moneyPaidValue"));
    }

    @Test
    void concentradorRecusaSessaoAutorizacaoLojaEDataErradas() {
        assertTrue(assertThrows(Exception.class, () -> enviar("tk-2", "100200300", "2024-05-10", "11222333000181")).getMessage().startsWith("AUTH-01"));
        assertTrue(assertThrows(Exception.class, () -> enviar("tk-1", "999", "2024-05-10", "11222333000181")).getMessage().startsWith("FC-404"));
        assertTrue(assertThrows(Exception.class, () -> enviar("tk-1", "100200300", "2024-05-10", "44555666000199")).getMessage().startsWith("FC-404"));
        assertTrue(assertThrows(Exception.class, () -> enviar("tk-1", "100200300", "2024-05-11", "11222333000181")).getMessage().startsWith("FC-404"));
    }
}
