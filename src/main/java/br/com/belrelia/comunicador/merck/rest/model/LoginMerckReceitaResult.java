package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Dado de loginReceita/: o access_token.
 */
public class LoginMerckReceitaResult {

    /**
     * The snake_case name matches the access_token key. Keep the two in step.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
