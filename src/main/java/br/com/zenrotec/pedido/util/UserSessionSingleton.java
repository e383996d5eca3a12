package br.com.zenrotec.pedido.util;

/**
 * Sessão do usuário logado pelo autenticador: a resposta JSON do login (com o membro "token") e o
 * endereço do serviço de login que a emitiu.
 */
public class UserSessionSingleton {

    /**
     * One instance for the whole program; both fields are public, start null and are shared by
     * every caller.
     */
    private static final UserSessionSingleton INSTANCE = new UserSessionSingleton();

    public String token;
    public String url;

    private UserSessionSingleton() {
    }

    public static UserSessionSingleton getInstance() {
        return INSTANCE;
    }
}
