/*
 * Holds what a controlled-drug prescription needs for SNGPC: the prescription type, date and
 * numbers; the buyer's name, document and address; the patient's name, age, sex and CID; and the
 * customer, branch, seller and prescriber codes. It is a mutable bean with no checks. Until a
 * setter runs, every int stays at 0, booleans at false, and text and dates at null.
 */
package br.zenrotec.entidades;

import java.util.Date;

/**
 * Dados de uma receita de controlados para o SNGPC: tipo, data e número, comprador (nome e
 * documento), paciente (nome, idade, sexo, CID), cliente, filial, vendedor e prescritor (cdCtr).
 */
public class ClienteDaReceita {

    private int cdCli;
    private int cdEmp;
    private int cdFilial;
    private int cdCtr;
    private int cdTpReceita;
    private int cdUsu;
    /**
     * The Date is kept and returned as the same object, so changing a returned date changes the
     * one held here.
     */
    private Date dtReceita;
    /**
     * nrReceita is a long and idReceita is an int. They are separate values, and setting one does
     * not fill the other.
     */
    private long nrReceita;
    private int idReceita;
    /**
     * This field is read through isIsUsoContinuo and written through setIsUsoContinuo, names
     * derived from the field isUsoContinuo.
     */
    private boolean isUsoContinuo;
    private String nmPaciente;
    /**
     * idade and unidadeIdade are set separately, and neither setter checks their range or pairs
     * them, so callers must set both together.
     */
    private int idade;
    private String cid;
    private int unidadeIdade;
    /**
     * sexo is an int code, not text, and any value is accepted.
     */
    private int sexo;
    private String nmComprador;
    /**
     * The document number is text, so any leading zeros in it are kept.
     */
    private String nrDocCli;
    private String ufDoc;
    /**
     * cdOrgExp and cdTpDoc are plain int codes with no range check, and ufDoc holds the document's
     * state as text.
     */
    private int cdOrgExp;
    private int cdTpDoc;
    /**
     * This is held as a String rather than as the ClienteSNGPC enum, so any text is accepted, not
     * only S or G.
     */
    private String clienteSNGPC;
    /**
     * The buyer's phone and address fields stay null until set, and nothing here requires them.
     */
    private String telComprador;
    private String cepComprador;
    private String endComprador;
    private String bairroComprador;
    private String descCidComprador;
    private String ufComprador;
    private String numeroComprador;

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public void setCdCtr(int cdCtr) {
        this.cdCtr = cdCtr;
    }

    public int getCdTpReceita() {
        return cdTpReceita;
    }

    public void setCdTpReceita(int cdTpReceita) {
        this.cdTpReceita = cdTpReceita;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public Date getDtReceita() {
        return dtReceita;
    }

    public void setDtReceita(Date dtReceita) {
        this.dtReceita = dtReceita;
    }

    public long getNrReceita() {
        return nrReceita;
    }

    public void setNrReceita(long nrReceita) {
        this.nrReceita = nrReceita;
    }

    public int getIdReceita() {
        return idReceita;
    }

    public void setIdReceita(int idReceita) {
        this.idReceita = idReceita;
    }

    public boolean isIsUsoContinuo() {
        return isUsoContinuo;
    }

    public void setIsUsoContinuo(boolean isUsoContinuo) {
        this.isUsoContinuo = isUsoContinuo;
    }

    public String getNmPaciente() {
        return nmPaciente;
    }

    public void setNmPaciente(String nmPaciente) {
        this.nmPaciente = nmPaciente;
    }

    public int getIdade() {
        return idade;
    }

    public void setIdade(int idade) {
        this.idade = idade;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getUnidadeIdade() {
        return unidadeIdade;
    }

    public void setUnidadeIdade(int unidadeIdade) {
        this.unidadeIdade = unidadeIdade;
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public String getNmComprador() {
        return nmComprador;
    }

    public void setNmComprador(String nmComprador) {
        this.nmComprador = nmComprador;
    }

    public String getNrDocCli() {
        return nrDocCli;
    }

    public void setNrDocCli(String nrDocCli) {
        this.nrDocCli = nrDocCli;
    }

    public String getUfDoc() {
        return ufDoc;
    }

    public void setUfDoc(String ufDoc) {
        this.ufDoc = ufDoc;
    }

    public int getCdOrgExp() {
        return cdOrgExp;
    }

    public void setCdOrgExp(int cdOrgExp) {
        this.cdOrgExp = cdOrgExp;
    }

    public int getCdTpDoc() {
        return cdTpDoc;
    }

    public void setCdTpDoc(int cdTpDoc) {
        this.cdTpDoc = cdTpDoc;
    }

    public void setClienteSNGPC(String clienteSNGPC) {
        this.clienteSNGPC = clienteSNGPC;
    }

    public String getTelComprador() {
        return telComprador;
    }

    public void setTelComprador(String telComprador) {
        this.telComprador = telComprador;
    }

    public String getCepComprador() {
        return cepComprador;
    }

    public void setCepComprador(String cepComprador) {
        this.cepComprador = cepComprador;
    }

    public String getEndComprador() {
        return endComprador;
    }

    public void setEndComprador(String endComprador) {
        this.endComprador = endComprador;
    }

    public String getBairroComprador() {
        return bairroComprador;
    }

    public void setBairroComprador(String bairroComprador) {
        this.bairroComprador = bairroComprador;
    }

    public String getDescCidComprador() {
        return descCidComprador;
    }

    public void setDescCidComprador(String descCidComprador) {
        this.descCidComprador = descCidComprador;
    }

    public String getUfComprador() {
        return ufComprador;
    }

    public void setUfComprador(String ufComprador) {
        this.ufComprador = ufComprador;
    }

    public String getNumeroComprador() {
        return numeroComprador;
    }

    public void setNumeroComprador(String numeroComprador) {
        this.numeroComprador = numeroComprador;
    }
}
