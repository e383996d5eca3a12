package br.com.zenrotec.pedido.negocio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosCliente;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosFarmacia;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosGerais;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.ECanalSolicitacao;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.ProjetosPBM;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.cancelarPreAutorizacao.CancelarPreAutorizacao;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.PreAutorizacao;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.PreAutorizacaoRetorno;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho.Carrinho;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho.ValidarCarrinhoBeneficiario;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.pbm.ConcentradorPbm;

/** ConcentradorService contra o stand-in do concentrador: validar, pré-autorizar, cancelar. */
class ConcentradorServiceTest {

    static ConcentradorPbm concentrador;
    static ConcentradorService servico;

    @BeforeAll
    static void sobe() throws Exception {
        concentrador = new ConcentradorPbm(0);
        servico = new ConcentradorService("http://localhost:" + concentrador.getPorta() + "/concentrador");
    }

    @AfterAll
    static void para() {
        concentrador.parar();
    }

    static DadosProdutos produto(String ean, int cdProd, int qtde) {
        return new DadosProdutos(0, ean, cdProd, 0, 50f, 50.0, qtde, 0, false, new ProjetosPBM(), 0, "", 0.0, 0.0, 0.0,
                false, false, null, "", false, null, null, null, false, false, false, 0, "produto " + cdProd);
    }

    @Test
    void validaPreAutorizaECancelaOQueFoiDado() throws Exception {
        DadosCliente cliente = new DadosCliente("CPF", "52998224725", false, null, null);
        DadosFarmacia farmacia = new DadosFarmacia("11222333000181", 1);
        DadosGerais gerais = new DadosGerais(ECanalSolicitacao.ORCAMENTO, "caixa1", "Orcamento");
        ValidarCarrinhoBeneficiario validado = servico.validarCarrinho(new Carrinho(cliente, farmacia,
                List.of(produto("7896004700014", 1, 2), produto("7896004700021", 2, 1), produto("7890000000017", 3, 1)), gerais, null));

        assertFalse(validado.isErro());
        assertEquals(2, validado.getDadosProdutos().size(), "o produto fora de programa não volta");
        DadosProdutos elegivel = validado.getDadosProdutos().get(0);
        DadosProdutos semCadastro = validado.getDadosProdutos().get(1);
        assertEquals(1, elegivel.getStatus());
        assertEquals(ETipoPBM.INTERPLAYERS, elegivel.getTipoPbm());
        assertEquals(15.0, elegivel.getDescUnitMonetPBM());
        assertEquals(3, semCadastro.getStatus());
        assertEquals("REQUIRED", semCadastro.getDadosNecessariosParaCadastroBeneficiario().getCep());
        assertTrue(semCadastro.isExigeAceiteTermos() && semCadastro.getTextoTermos().contains("BEM CUIDAR"));

        validado.getDadosProdutos().remove(semCadastro);
        PreAutorizacaoRetorno retorno = servico.enviarPreAutorizacao(validado);
        PreAutorizacao pa = retorno.getPreAutorizacao().get(0);
        assertEquals(ECanalSolicitacao.ORCAMENTO, retorno.getDadosGerais().getCanalSolicitacao());
        assertEquals(1, pa.getDadosProdutos().get(0).getStatus());
        assertEquals(2, pa.getDadosProdutos().get(0).getQuantidadeAutorizada());

        PreAutorizacao cancelar = new PreAutorizacao(pa.getPreAutorizacao(), 0, "", 0, ETipoPBM.INTERPLAYERS);
        cancelar.setDadosProdutos(List.of(produto("7896004700014", 1, 2)));
        CancelarPreAutorizacao pedido = new CancelarPreAutorizacao(cliente, farmacia, List.of(cancelar), null, gerais);
        assertEquals("7896004700014", servico.preAutorizacaoCancelar(pedido).getPreAutorizacao().get(0).getDadosProdutos().get(0).getCodigoBarras());
        assertTrue(servico.preAutorizacaoCancelar(pedido).getPreAutorizacao().get(0).getDadosProdutos().isEmpty(),
                "uma pré-autorização já cancelada não se cancela de novo");
    }

    @Test
    void respostaDeErroDoConcentradorViraExcecao() {
        ConcentradorService errado = new ConcentradorService("http://localhost:" + concentrador.getPorta() + "/concentrador/naoExiste");
        Exception e = assertThrows(Exception.class, () -> errado.validarCarrinho(new Carrinho(null, null, List.of(), null, null)));
        assertTrue(e.getMessage().contains("404"), e.getMessage());
    }
}
