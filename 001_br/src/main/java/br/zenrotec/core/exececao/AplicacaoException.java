package br.zenrotec.core.exececao;

/**
 * Erro de aplicação com mensagem para o usuário; getMessage e getMensagem dão o mesmo texto.
 */
public class AplicacaoException extends Exception {

    public AplicacaoException(String mensagem) {
        super(mensagem);
    }

    public String getMensagem() {
        return getMessage();
    }
}
