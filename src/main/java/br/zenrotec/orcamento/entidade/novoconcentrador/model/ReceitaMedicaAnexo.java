package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Receita médica anexada a um produto: nome do arquivo e conteúdo em Base64.
 */
public class ReceitaMedicaAnexo {

    private String nomeArquivo;
    /**
     * In Base64, every 3 bytes become 4 characters, so a 300 KB file becomes a string of about 400
     * KB.
     */
    private String conteudo;

    private ReceitaMedicaAnexo() {
    }

    public ReceitaMedicaAnexo(String nomeArquivo, String conteudo) {
        this.nomeArquivo = nomeArquivo;
        this.conteudo = conteudo;
    }

    /**
     * conteudo has no getter, so only the file name is readable here.
     */
    public String getNomeArquivo() {
        return nomeArquivo;
    }
}
