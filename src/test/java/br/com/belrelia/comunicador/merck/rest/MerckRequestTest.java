/*
 * Tests MerckRequest against a local HTTP server from ServidorMerck, which is started fresh for
 * each test on a port the system picks and stopped afterwards. Tokens from the login calls are
 * passed into the product, prescription and approval calls. Each test therefore checks both that
 * the calls chain together and that the values the server sends back arrive as expected.
 */
package br.com.belrelia.comunicador.merck.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoResult;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckObject;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaAprovarResult;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaResult;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.integracoes.ServidorMerck;

class MerckRequestTest {

    private HttpServer servidor;

    private MerckRequest merck;

    @BeforeEach
    void inicia() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back from the
        // server address.
        servidor = ServidorMerck.inicia(0, null);
        // The client is given the host and port with no scheme.
        merck = new MerckRequest("localhost:" + servidor.getAddress().getPort());
    }

    @AfterEach
    void para() {
        // A delay of 0 stops the server at once, so the next test can start its own.
        servidor.stop(0);
    }

    @Test
    void loginDeReceitaComoNoMain() {
        LoginMerckObject login = merck.loginReceita("usuario.receita@sistema.example", "<PASSWORD>", 0);
        assertTrue(login.getSucesso());
        assertNotNull(login.getToken());

        // a recusa (HTTP 200 com sucesso false) chega com a mensagem da ponte, não como falha de comunicação
        LoginMerckObject recusado = merck.loginReceita("usuario.receita@sistema.example", "errada", 0);
        assertFalse(recusado.getSucesso());
        assertEquals("Usuário ou senha incorretos: senha não confere", recusado.getMensagem());
    }

    @Test
    void tokenProdutosEReceitaDoPaciente() throws Exception {
        // The token from getToken is used for getProdutos, while the prescription calls below use
        // the separate token from loginReceita.
        String token = merck.getToken("usuario.teste@loja.example", "<PASSWORD>", 2, 0).getToken();
        AutorizacaoResult autorizacao = merck.getProdutos(token, "", "12345678900", "", 0);
        assertEquals(2, autorizacao.getProdutos().size());
        assertEquals("7891234560012", autorizacao.getProdutos().get(0).getEan());

        String tokenReceita = merck.loginReceita("usuario.receita@sistema.example", "<PASSWORD>", 0).getToken();
        ReceitaResult receita = merck.getReceita(tokenReceita, "12345678900", 0);
        // Only the end of the URL is checked, because the start of it carries the random port.
        assertTrue(receita.getUrlReceita().endsWith("/merck/receitas/12345678900.pdf"));
        assertEquals("2026-12-31", receita.getValidade());

        ReceitaAprovarResult aprovacao = merck.aprovarReceita(tokenReceita, "12345678900", 0);
        // Approval uses the same receita token and CPF as the lookup above.
        assertTrue(aprovacao.getSucesso());
        assertEquals("Receita do paciente 12345678900 aprovada", aprovacao.getRetorno());
    }
}
