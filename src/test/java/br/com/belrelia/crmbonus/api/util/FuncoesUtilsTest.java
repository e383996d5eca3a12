/*
 * Checks the FuncoesUtils rules by calling each static method with inputs it should accept and
 * inputs it should reject.
 */
package br.com.belrelia.crmbonus.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Regras de CPF/CNPJ, e-mail, celular e máscara usadas pela tela de campanhas CRM&Bônus.
 */
class FuncoesUtilsTest {

    @Test
    void validaCpfPeloDigitoVerificador() {
        assertTrue(FuncoesUtils.validaCNPJCPF("529.982.247-25"));
        assertFalse(FuncoesUtils.validaCNPJCPF("529.982.247-24"));
        // All-equal digits are rejected even though such a number passes the check-digit
        // arithmetic, and blank input is rejected too.
        assertFalse(FuncoesUtils.validaCNPJCPF("111.111.111-11"));
        assertFalse(FuncoesUtils.validaCNPJCPF("  "));
    }

    @Test
    void validaCnpjQuandoPassaDeOnzeDigitos() {
        assertTrue(FuncoesUtils.validaCNPJCPF("11.222.333/0001-81"));
        // The same digits with the last check digit off by one are refused.
        assertFalse(FuncoesUtils.validaCNPJCPF("11.222.333/0001-80"));
    }

    @Test
    void validaEmailECelular() {
        assertTrue(FuncoesUtils.validaEmail("cliente@farmacia.com.br"));
        assertFalse(FuncoesUtils.validaEmail("cliente@farmacia"));
        assertTrue(FuncoesUtils.validaCelular("(11)91234-5678"));
        // The number is accepted both masked and unmasked with the 55 prefix, while the one with
        // only 8 digits after the area code fails.
        assertTrue(FuncoesUtils.validaCelular("5511912345678"));
        assertFalse(FuncoesUtils.validaCelular("(11)1234-5678"));
    }

    @Test
    void mascaraParaQuandoOTextoAcaba() {
        assertEquals("529.982.247-25", FuncoesUtils.fmtText("52998224725", "###.###.###-##"));
        // Five digits give 529.98: the dot after the third digit is written, and output stops
        // where the text runs out without adding the next literal.
        assertEquals("529.98", FuncoesUtils.fmtText("52998", "###.###.###-##"));
        // Letters and digits survive, while -, / and ! are removed.
        assertEquals("ABC1234", FuncoesUtils.removerCharEspecial("ABC-12/34!"));
    }
}
