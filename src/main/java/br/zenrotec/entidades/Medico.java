package br.zenrotec.entidades;

/**
 * Prescritor de uma receita, como o servidor de vendas o devolve: código, conselho (cdTpDoc, a
 * partir de 1), UF e número de registro no conselho.
 */
public class Medico {

    private int cdCtr;
    private String nmMedico;
    /**
     * Starts from 1 per the class comment, so 0 means no council was set.
     */
    private int cdTpDoc;
    private String ufDoc;
    /**
     * Text, so leading zeros are kept.
     */
    private String nrDoc;

    public int getCdCtr() {
        return cdCtr;
    }

    public void setCdCtr(int cdCtr) {
        this.cdCtr = cdCtr;
    }

    public String getNmMedico() {
        return nmMedico;
    }

    public void setNmMedico(String nmMedico) {
        this.nmMedico = nmMedico;
    }

    public int getCdTpDoc() {
        return cdTpDoc;
    }

    public void setCdTpDoc(int cdTpDoc) {
        this.cdTpDoc = cdTpDoc;
    }

    public String getUfDoc() {
        return ufDoc;
    }

    public void setUfDoc(String ufDoc) {
        this.ufDoc = ufDoc;
    }

    public String getNrDoc() {
        return nrDoc;
    }

    public void setNrDoc(String nrDoc) {
        this.nrDoc = nrDoc;
    }
}
