/*
 * Tests ApiPromo against the local MotorLinxPromo server, which all tests share. The server is
 * started once on a free port, and both ApiPromo base URLs point at it. It records the names of
 * the calls it receives in recebidos, which is cleared before each test so that assertions see
 * only that test's calls, in the order they arrived.
 */
package br.com.belrelia.promo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.orcamento.OrcProdutoPromo;
import br.com.belrelia.promo.model.orcamento.Produto;
import br.com.belrelia.promo.model.orcamento.PromocaoPromo;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.response.BenefitTypeEnum;
import stubs.promo.MotorLinxPromo;

/**
 * ApiPromo contra o stand-in do motor Linx Promo (promo/promocoes.txt), numa porta livre.
 */
class ApiPromoTest {

    /**
     * These fields are static because the BeforeAll and AfterAll methods that start and stop the
     * server are static.
     */
    private static MotorLinxPromo motor;
    private static ApiPromo api;

    @BeforeAll
    static void iniciar() throws Exception {
        motor = new MotorLinxPromo();
        // Port 0 asks for a free port, and iniciar returns the port actually in use.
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

    /**
     * Takes its arguments in triples of code, value as a decimal string, and quantity; for
     * example, itens(502, "30.00", 1) gives one item with description P502. Wrong types fail the
     * casts, and a count that is not a multiple of three runs past the end of the array.
     */
    private static List<OrcProdutoPromo> itens(Object... codValorQtde) {
        List<OrcProdutoPromo> l = new ArrayList<>();
        for (int i = 0; i < codValorQtde.length; i += 3) {
            l.add(new OrcProdutoPromo(new Produto((Integer) codValorQtde[i], new BigDecimal((String) codValorQtde[i + 1]),
                    (Integer) codValorQtde[i + 2], "P" + codValorQtde[i])));
        }
        return l;
    }

    private static BigDecimal soma(List<PromocaoPromo> l) {
        // Each item value is parsed from its string and added to a running total that starts at
        // zero, so an empty list gives 0.
        return l.stream().map(p -> new BigDecimal(p.getItem().getValue())).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Test
    void trocaDePontosECatalogoComCartao() throws Exception {
        LoyaltyCardAdd cartao = new LoyaltyCardAdd();
        cartao.setId("7770001");
        cartao.setType("FID");
        List<OrcProdutoPromo> itens = itens(502, "30.00", 1);
        // The item is marked for catalog redemption; the expected calls are then
        // catalogRedeemValidation followed by init.
        itens.get(0).getProduto().setApplyCatalogRedeem(true);
        RetornoLinxPromo r = api.getPromocoes(itens, null, null, null, null, List.of(cartao), true);

        assertEquals(List.of("catalogRedeemValidation", "init"), motor.recebidos);
        OrcProdutoPromo op = r.getOrcProdutoPromoList().get(0);
        // BigDecimal equals also compares scale, so the sum must be exactly 10.00, not 10.0 or 10.
        assertEquals(new BigDecimal("10.00"), soma(op.getTrocaPontosList()));
        assertEquals(new BigDecimal("100"), op.getTrocaPontosList().get(0).getBenefit().getFactor());
        assertEquals(new BigDecimal("800"), op.getPromoCatalogoList().get(0).getItem().getPoints());
    }

    @Test
    void ackDeErroDesfazATransacao() throws Exception {
        LoyaltyCardAdd cartao = new LoyaltyCardAdd();
        cartao.setId("999");
        cartao.setType("FID");
        // Card 999 is unknown to the server, and the exception carries the server's message.
        RequisicaoException e = assertThrows(RequisicaoException.class, () -> api.estornaPontosCartao(cartao));
        assertEquals("O cartão de fidelidade não foi encontrado", e.getMessage());
        // The error comes after finish and is followed by a rollback call.
        assertEquals(List.of("finish", "rollback"), motor.recebidos);
    }

    @Test
    void beneficiosMonetarios() {
        EnumSet<BenefitTypeEnum> monetarios = EnumSet.noneOf(BenefitTypeEnum.class);
        for (BenefitTypeEnum b : BenefitTypeEnum.values()) {
            if (ApiPromo.isBeneficioMonetario(b)) {
                monetarios.add(b);
            }
        }
        // The monetary benefits must be exactly the contiguous declaration range from
        // FIXED_DISCOUNT to CONTRACT_PERCENTAGE_DISCOUNT, so any constant added inside that range
        // must be monetary and any added outside it must not.
        assertEquals(EnumSet.range(BenefitTypeEnum.FIXED_DISCOUNT, BenefitTypeEnum.CONTRACT_PERCENTAGE_DISCOUNT), monetarios);
        // An unknown description gives null rather than an exception.
        assertNull(BenefitTypeEnum.findByDesc("Desconhecido"));
    }
}
