package br.zenrotec.entidades;

/**
 * Comprador registrado na receita de um controlado.
 */
public class ClienteDaReceita {

    private String nmComprador;
    private int sexo;
    private String telComprador;
    private String cepComprador;
    private String endComprador;
    private String bairroComprador;
    private String descCidComprador;
    private String ufComprador;
    private String numeroComprador;

    public String getNmComprador() {
        return nmComprador;
    }

    public void setNmComprador(String nmComprador) {
        this.nmComprador = nmComprador;
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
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
