package br.zenrotec.core.excecao;

/**
 * Erro de negócio ou de acesso devolvido ao chamador, com a mensagem a mostrar ao usuário.
 */
public class RetornoException extends Exception {

    /**
     * This is a checked exception, so callers must catch or declare it. Its message is shown to
     * the user as is.
     */
    private static final long serialVersionUID = 1L;

    public RetornoException(String message) {
        super(message);
    }

    public RetornoException(String message, Throwable cause) {
        super(message, cause);
    }
}
