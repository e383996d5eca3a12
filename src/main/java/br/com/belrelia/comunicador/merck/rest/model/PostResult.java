package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Envelope de toda resposta da ponte: {sucesso, mensagem, dado}.
 */
public class PostResult {

    private boolean sucesso;

    private String mensagem;

    /**
     * dado has no fixed type. Its shape depends on the endpoint, as described on each result
     * class.
     */
    private Object dado;

    public boolean getSucesso() {
        return sucesso;
    }

    public String getMensagem() {
        return mensagem;
    }

    public Object getDado() {
        return dado;
    }
}
