package br.com.zenrotec.pedido.util;

/**
 * Versão do programa, lida do manifesto do jar (Implementation-Version); fora de um jar,
 * "desenvolvimento".
 */
public class Versao {

    private static final Versao INSTANCIA = new Versao();

    private final String versao;

    private Versao() {
        // This is null when the manifest has no Implementation-Version or the classes are not
        // loaded from a jar.
        String v = Versao.class.getPackage().getImplementationVersion();
        versao = v != null ? v : "desenvolvimento";
    }

    public static Versao getInstance() {
        return INSTANCIA;
    }

    public String getVersao() {
        return versao;
    }
}
