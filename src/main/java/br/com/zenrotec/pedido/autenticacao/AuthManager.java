package br.com.zenrotec.pedido.autenticacao;

/**
 * Estado da autenticação do processo (login com segundo fator).
 */
public class AuthManager {

    private static final AuthManager instance = new AuthManager();

    private String token;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return instance;
    }

    /** Guarda o token da sessão autenticada. */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Any non-null token counts as authenticated, even an empty one; there is no expiry check.
     */
    public boolean isAuthenticated() {
        return token != null;
    }
}
