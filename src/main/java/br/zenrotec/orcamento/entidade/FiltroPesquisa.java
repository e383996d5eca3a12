package br.zenrotec.orcamento.entidade;

/**
 * Filtro de uma consulta: a coluna comparada, o rótulo mostrado e o tipo com que o valor é
 * comparado ("string" contém, "int" e "StringInt" igual, este só com os dígitos).
 */
public class FiltroPesquisa {

    private String coluna;
    private String rotulo;
    /**
     * The value must match one of the spellings in the class comment exactly, including the case
     * of "StringInt".
     */
    private String tipo;

    /**
     * With the empty constructor all three fields start null and must be set before the filter is
     * used.
     */
    public FiltroPesquisa() {
    }

    public FiltroPesquisa(String coluna, String rotulo, String tipo) {
        this.coluna = coluna;
        this.rotulo = rotulo;
        this.tipo = tipo;
    }

    public String getColuna() {
        return coluna;
    }

    public void setColuna(String coluna) {
        this.coluna = coluna;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
