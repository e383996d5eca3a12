package br.com.zenrotec.pedido.negocio;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho.Carrinho;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.pbm.ConcentradorPbm;

/**
 * ConcentradorService contra o stand-in do concentrador: a resposta de erro HTTP vira exceção
 * (o caminho feliz passa pela tela de autorização, em AutorizacaoPbmTest).
 */
class ConcentradorServiceTest {

    @Test
    void respostaDeErroDoConcentradorViraExcecao() throws Exception {
        ConcentradorPbm concentrador = new ConcentradorPbm(0);
        try {
            ConcentradorService errado = new ConcentradorService("http://localhost:" + concentrador.getPorta() + "/concentrador/naoExiste");
            Exception e = assertThrows(Exception.class, () -> errado.validarCarrinho(new Carrinho(null, null, List.of(), null, null)));
            assertTrue(e.getMessage().contains("404"), e.getMessage());
        } finally {
            concentrador.parar();
        }
    }
}
