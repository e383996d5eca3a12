package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Mensagem da aprovação da receita.
 */
public class ReceitaAprovarMessage {

    /**
     * This is the inner object held in ReceitaAprovarObject.success.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
