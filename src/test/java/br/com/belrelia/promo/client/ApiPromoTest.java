package br.com.belrelia.promo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.CupomException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.orcamento.OrcProdutoPromo;
import br.com.belrelia.promo.model.orcamento.Produto;
import br.com.belrelia.promo.model.orcamento.PromocaoPromo;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.orcamento.SugestaoItem;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.Brinde;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ValeVoucher;
import br.com.belrelia.promo.model.response.BenefitTypeEnum;
import stubs.promo.MotorLinxPromo;

/**
 * ApiPromo contra o stand-in do motor Linx Promo (promo/promocoes.txt), numa porta livre.
 */
class ApiPromoTest {

    private static MotorLinxPromo motor;
    private static ApiPromo api;

    @BeforeAll
    static void iniciar() throws Exception {
        motor = new MotorLinxPromo();
        int porta = motor.iniciar(0);
        api = new ApiPromo("http://localhost:" + porta + "/promo", "EMP1", "http://localhost:" + porta + "/rest/", 1, 177);
    }

    @AfterAll
    static void parar() {
        motor.parar();
    }

    @BeforeEach
    void limpar() {
        motor.recebidos.clear();
    }

    private static List<OrcProdutoPromo> itens(Object... codValorQtde) {
        List<OrcProdutoPromo> l = new ArrayList<>();
        for (int i = 0; i < codValorQtde.length; i += 3) {
            l.add(new OrcProdutoPromo(new Produto((Integer) codValorQtde[i], new BigDecimal((String) codValorQtde[i + 1]),
                    (Integer) codValorQtde[i + 2], "P" + codValorQtde[i])));
        }
        return l;
    }

    private static BigDecimal soma(List<PromocaoPromo> l) {
        return l.stream().map(p -> new BigDecimal(p.getItem().getValue())).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Test
    void promocoesCupomSugestaoEBeneficiosDoOrcamento() throws Exception {
        List<OrcProdutoPromo> itens = itens(501, "9.90", 2, 506, "20.00", 1, 502, "8.00", 1);
        RetornoLinxPromo r = api.getPromocoes(itens, List.of(" CUPOM10 "), null, null, null, null, false);

        assertEquals(List.of("loyaltyValidation", "init"), motor.recebidos);
        OrcProdutoPromo dipirona = r.getOrcProdutoPromoList().get(0);
        assertEquals(Boolean.TRUE, dipirona.getAplicado());
        assertEquals("NewPrice", dipirona.getPromocaoList().get(0).getBenefit().getBenefitType());
        assertEquals(new BigDecimal("4.00"), new BigDecimal(dipirona.getPromocaoList().get(0).getItem().getValue()));
        assertEquals("LEVE VITAMINA C 1G COM 20% OFF", ((SugestaoItem) dipirona.getSugestaoList().get(0)).getPromo().getId());
        assertEquals(new BigDecimal("2.00"), new BigDecimal(r.getOrcProdutoPromoList().get(1).getPromocaoList().get(0).getItem().getValue()));
        // o cupom de 10,00 é rateado nos três itens
        BigDecimal descontos = BigDecimal.ZERO;
        for (OrcProdutoPromo op : r.getOrcProdutoPromoList()) {
            descontos = descontos.add(soma(op.getPromocaoList()));
        }
        assertEquals(new BigDecimal("16.00"), descontos);

        Brinde brinde = r.getBeneficioByType(Brinde.class).get(0);
        assertEquals("NECESSAIRE", brinde.tipoBrinde);
        assertEquals("DIPIRONA GANHE NECESSAIRE", brinde.nomePromo);
        ValeVoucher vale = r.getBeneficioByType(ValeVoucher.class).get(0);
        assertEquals(1, vale.quantidade);
    }

    @Test
    void cupomDesconhecidoParaNaValidacao() {
        CupomException e = assertThrows(CupomException.class,
                () -> api.getPromocoes(itens(501, "9.90", 1), List.of("NAOEXISTE"), null, null, null, null, false));
        assertEquals("Voucher/Cupom não encontrado!", e.getMessage());
        assertEquals(List.of("loyaltyValidation"), motor.recebidos);
    }

    @Test
    void trocaDePontosECatalogoComCartao() throws Exception {
        LoyaltyCardAdd cartao = new LoyaltyCardAdd();
        cartao.setId("7770001");
        cartao.setType("FID");
        List<OrcProdutoPromo> itens = itens(502, "30.00", 1);
        itens.get(0).getProduto().setApplyCatalogRedeem(true);
        RetornoLinxPromo r = api.getPromocoes(itens, null, null, null, null, List.of(cartao), true);

        assertEquals(List.of("catalogRedeemValidation", "init"), motor.recebidos);
        OrcProdutoPromo op = r.getOrcProdutoPromoList().get(0);
        assertEquals(new BigDecimal("10.00"), soma(op.getTrocaPontosList()));
        assertEquals(new BigDecimal("100"), op.getTrocaPontosList().get(0).getBenefit().getFactor());
        assertEquals(new BigDecimal("800"), op.getPromoCatalogoList().get(0).getItem().getPoints());
    }

    @Test
    void ackDeErroDesfazATransacao() throws Exception {
        LoyaltyCardAdd cartao = new LoyaltyCardAdd();
        cartao.setId("999");
        cartao.setType("FID");
        RequisicaoException e = assertThrows(RequisicaoException.class, () -> api.estornaPontosCartao(cartao));
        assertEquals("O cartão de fidelidade não foi encontrado", e.getMessage());
        assertEquals(List.of("finish", "rollback"), motor.recebidos);

        // resposta sem ack: a exceção do cliente, não NullPointerException
        HttpServer mudo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mudo.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 10);
            ex.getResponseBody().write("<message/>".getBytes());
            ex.close();
        });
        mudo.start();
        try {
            ApiPromo semAck = new ApiPromo("http://localhost:" + mudo.getAddress().getPort() + "/", "EMP1", null, 1, 177);
            assertThrows(RequisicaoException.class, () -> semAck.checkCliente(List.of(new CustomerAdd("10"))));
        } finally {
            mudo.stop(0);
        }
    }

    @Test
    void motorForaDoArPerguntaSeTentaDeNovo() throws Exception {
        ApiPromo fora = new ApiPromo("http://localhost:1/promo", "EMP1", null, 1, 177);
        ComunicacaoException e = assertThrows(ComunicacaoException.class,
                () -> fora.getPromocoes(itens(501, "9.90", 1), null, null, null, null, null, false));
        assertTrue(e.getMessage().endsWith("Deseja tentar novamente?"));
    }

    @Test
    void beneficiosMonetarios() {
        EnumSet<BenefitTypeEnum> monetarios = EnumSet.noneOf(BenefitTypeEnum.class);
        for (BenefitTypeEnum b : BenefitTypeEnum.values()) {
            if (ApiPromo.isBeneficioMonetario(b)) {
                monetarios.add(b);
            }
        }
        assertEquals(EnumSet.range(BenefitTypeEnum.FIXED_DISCOUNT, BenefitTypeEnum.CONTRACT_PERCENTAGE_DISCOUNT), monetarios);
        assertNull(BenefitTypeEnum.findByDesc("Desconhecido"));
    }
}
