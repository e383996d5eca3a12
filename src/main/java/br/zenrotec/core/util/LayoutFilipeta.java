/*
 * Holds the texts printed on the promotion slip as eight strings that are set once in the
 * constructor and only read afterwards.
 */
package br.zenrotec.core.util;

/**
 * Textos da filipeta de promoções (cabeçalho, programa, loja, atendente, rodapé...).
 */
public class LayoutFilipeta {

    private final String nomeEmpresa;
    private final String nomePrograma;
    private final String nomeAtendente;
    private final String filialLoja;
    private final String urlAcesso;
    private final String cabecalho;
    private final String rodape;
    private final String msgMk;

    /**
     * All eight parameters are Strings, so passing two of them in the wrong order still compiles
     * and silently puts text in the wrong field. Nulls are stored as given.
     */
    public LayoutFilipeta(String nomeEmpresa, String nomePrograma, String nomeAtendente, String filialLoja,
            String urlAcesso, String cabecalho, String rodape, String msgMk) {
        this.nomeEmpresa = nomeEmpresa;
        this.nomePrograma = nomePrograma;
        this.nomeAtendente = nomeAtendente;
        this.filialLoja = filialLoja;
        this.urlAcesso = urlAcesso;
        this.cabecalho = cabecalho;
        this.rodape = rodape;
        this.msgMk = msgMk;
    }

    public String getNomeEmpresa() {
        return nomeEmpresa;
    }

    public String getNomePrograma() {
        return nomePrograma;
    }

    public String getNomeAtendente() {
        return nomeAtendente;
    }

    public String getFilialLoja() {
        return filialLoja;
    }

    public String getUrlAcesso() {
        return urlAcesso;
    }

    public String getCabecalho() {
        return cabecalho;
    }

    public String getRodape() {
        return rodape;
    }

    public String getMsgMk() {
        return msgMk;
    }
}
