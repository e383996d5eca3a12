package br.com.zenrotec.pedido.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import stubs.cep.ServicoCep;

/**
 * BuscaCEP contra o stand-in do serviço de CEP: CEP mal formado dá exceção (CEP conhecido e
 * desconhecido passam pela tela do plano de ação, em AutorizacaoPbmTest).
 */
class BuscaCEPTest {

    @Test
    void cepMalFormadoDaExcecao() throws Exception {
        ServicoCep servico = new ServicoCep(0);
        try {
            System.setProperty("cep.url", "http://localhost:" + servico.getPorta() + "/ws/");
            assertThrows(Exception.class, () -> BuscaCEP.sendRequest("123"));
        } finally {
            servico.parar();
        }
    }
}
