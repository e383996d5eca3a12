package br.zenrotec.entidades;

/**
 * Acesso do usuário logado, registrado pelo login.
 */
public class AcessoSistema {

    private Usuario usuario;

    /**
     * Returns null until the login sets it.
     */
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
