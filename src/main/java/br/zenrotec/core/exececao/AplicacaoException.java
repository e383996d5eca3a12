package br.zenrotec.core.exececao;

/**
 * Erro da aplicação, com a mensagem a mostrar ao usuário.
 */
public class AplicacaoException extends Exception {

    private static final long serialVersionUID = 1L;

    public AplicacaoException(String mensagem) {
        super(mensagem);
    }

    public String getMensagem() {
        // This only returns getMessage(), the text passed to the constructor.
        return getMessage();
    }
}
