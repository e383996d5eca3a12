/*
 * Checks CPF or CNPJ numbers after stripping them with FuncoesUtils, so null or a wrong digit
 * count gives false.
 */
package br.zenrotec.core.util;

import br.com.belrelia.crmbonus.api.util.FuncoesUtils;

/**
 * Validação de CPF (11 dígitos) e CNPJ (14 dígitos) pelos dígitos verificadores de FuncoesUtils.
 */
public class CNP {

    public static boolean isValid(String cpfCnpj) {
        String numeros = cpfCnpj == null ? "" : FuncoesUtils.limpaNumeros(cpfCnpj);
        // The length test comes first, so validaCNPJCPF runs only on 11 or 14 characters.
        return (numeros.length() == 11 || numeros.length() == 14) && FuncoesUtils.validaCNPJCPF(numeros);
    }

    public static boolean isValidCPF(String cpf) {
        String numeros = cpf == null ? "" : FuncoesUtils.limpaNumeros(cpf);
        return numeros.length() == 11 && FuncoesUtils.validaCNPJCPF(numeros);
    }
}
