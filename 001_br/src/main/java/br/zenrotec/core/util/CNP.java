package br.zenrotec.core.util;

import br.com.belrelia.crmbonus.api.util.FuncoesUtils;

/**
 * Validação de CPF e CNPJ pelos dígitos verificadores (a mesma conta de FuncoesUtils); aceita
 * o número com ou sem máscara.
 */
public class CNP {

    public static boolean isValidCPF(String cpf) {
        return cpf != null && FuncoesUtils.limpaNumeros(cpf).length() == 11 && FuncoesUtils.validaCNPJCPF(cpf);
    }

    public static boolean isValid(String cpfOuCnpj) {
        int digitos = cpfOuCnpj == null ? 0 : FuncoesUtils.limpaNumeros(cpfOuCnpj).length();
        return (digitos == 11 || digitos == 14) && FuncoesUtils.validaCNPJCPF(cpfOuCnpj);
    }
}
