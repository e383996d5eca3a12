package br.com.zenrotec.pedido.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.zenrotec.orcamento.entidade.EnderecoCEP;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.cep.ServicoCep;

/** BuscaCEP contra o stand-in do serviço de CEP. */
class BuscaCEPTest {

    static ServicoCep servico;

    @BeforeAll
    static void sobe() throws Exception {
        servico = new ServicoCep(0);
        System.setProperty("cep.url", "http://localhost:" + servico.getPorta() + "/ws/");
    }

    @AfterAll
    static void para() {
        servico.parar();
    }

    @Test
    void enderecoDoCepConhecidoEErroDoDesconhecido() throws Exception {
        EnderecoCEP e = new ObjectMapper().readValue(BuscaCEP.sendRequest("01310100"), EnderecoCEP.class);
        assertEquals("Avenida Paulista", e.getLogradouro());
        assertEquals("SP", e.getUf());
        assertTrue(BuscaCEP.sendRequest("99999999").contains("\"erro\": true"));
        assertThrows(Exception.class, () -> BuscaCEP.sendRequest("123"));
    }
}
