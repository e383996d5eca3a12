package br.zenrotec.entidades;

/**
 * Tipo de cartão fidelidade do Linx Promo: código do tipo no motor, prefixo do número do cartão e
 * descrição.
 */
public class TipoFidelidadeLinxPromo {

    private int cdCtr;
    /**
     * Codes and prefix are plain Strings. Nothing here checks a card number against the prefix.
     */
    private String cdTpCartao;
    private String prefixoTpCartao;
    private String dsTpCartao;

    public int getCdCtr() {
        return cdCtr;
    }

    public void setCdCtr(int cdCtr) {
        this.cdCtr = cdCtr;
    }

    public String getCdTpCartao() {
        return cdTpCartao;
    }

    public void setCdTpCartao(String cdTpCartao) {
        this.cdTpCartao = cdTpCartao;
    }

    public String getPrefixoTpCartao() {
        return prefixoTpCartao;
    }

    public void setPrefixoTpCartao(String prefixoTpCartao) {
        this.prefixoTpCartao = prefixoTpCartao;
    }

    public String getDsTpCartao() {
        return dsTpCartao;
    }

    public void setDsTpCartao(String dsTpCartao) {
        this.dsTpCartao = dsTpCartao;
    }

    /**
     * Returns dsTpCartao alone, so anything printing this object shows only the description, or
     * null when it was never set.
     */
    @Override
    public String toString() {
        return dsTpCartao;
    }
}
