/*
 * Holds one client's budget data as plain properties with no checks: the code as text, two
 * document numbers, name, sex code, birth date, contact and address parts, and four
 * contact-permission flags. Its only derived value is the birth date as text, from
 * getDtNascString.
 */
package br.zenrotec.orcamento.entidade;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cliente como o orçamento o vê (código em texto), com o endereço, o contato e as permissões de
 * contato usados no cadastro de beneficiário PBM.
 */
public class ClienteOrcamento {

    /**
     * The client code is text here, while ClienteContinuo keeps cdCli as int, so moving a client
     * between them needs a conversion.
     */
    private String cdCli;
    private String cgcCpf;
    /**
     * Kept apart from cgcCpf, since nothing here copies one into the other, so each must be set on
     * its own.
     */
    private String cgcCpfPbm;
    private String rzCli;
    /**
     * A plain int code, which is 0 when never set.
     */
    private int sexo;
    /**
     * Null means no birth date. The setter and getter pass the same Date object, so changing it
     * outside after setDtNasc also changes this client's date.
     */
    private Date dtNasc;
    private String email;
    private String tel;
    private String telCob;
    private String cep;
    private String endCli;
    private String numero;
    private String complemento;
    private String bairro;
    private String dsCid;
    private String uf;
    private String tpLogradouro;
    /**
     * All four permission flags start false, so a client built without setting them permits no
     * contact channel.
     */
    private boolean permiteContatoTelefone;
    private boolean permiteContatoEmail;
    private boolean permiteContatoSms;
    private boolean permiteContatoCorreio;

    public String getCdCli() {
        return cdCli;
    }

    public void setCdCli(String cdCli) {
        this.cdCli = cdCli;
    }

    public String getCgcCpf() {
        return cgcCpf;
    }

    public void setCgcCpf(String cgcCpf) {
        this.cgcCpf = cgcCpf;
    }

    public String getCgcCpfPbm() {
        return cgcCpfPbm;
    }

    public void setCgcCpfPbm(String cgcCpfPbm) {
        this.cgcCpfPbm = cgcCpfPbm;
    }

    public String getRzCli() {
        return rzCli;
    }

    public void setRzCli(String rzCli) {
        this.rzCli = rzCli;
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public Date getDtNasc() {
        return dtNasc;
    }

    public void setDtNasc(Date dtNasc) {
        this.dtNasc = dtNasc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelCob() {
        return telCob;
    }

    public void setTelCob(String telCob) {
        this.telCob = telCob;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getEndCli() {
        return endCli;
    }

    public void setEndCli(String endCli) {
        this.endCli = endCli;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getDsCid() {
        return dsCid;
    }

    public void setDsCid(String dsCid) {
        this.dsCid = dsCid;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getTpLogradouro() {
        return tpLogradouro;
    }

    public void setTpLogradouro(String tpLogradouro) {
        this.tpLogradouro = tpLogradouro;
    }

    public boolean getPermiteContatoTelefone() {
        return permiteContatoTelefone;
    }

    public void setPermiteContatoTelefone(boolean permiteContatoTelefone) {
        this.permiteContatoTelefone = permiteContatoTelefone;
    }

    public boolean getPermiteContatoEmail() {
        return permiteContatoEmail;
    }

    public void setPermiteContatoEmail(boolean permiteContatoEmail) {
        this.permiteContatoEmail = permiteContatoEmail;
    }

    public boolean getPermiteContatoSms() {
        return permiteContatoSms;
    }

    public void setPermiteContatoSms(boolean permiteContatoSms) {
        this.permiteContatoSms = permiteContatoSms;
    }

    public boolean getPermiteContatoCorreio() {
        return permiteContatoCorreio;
    }

    public void setPermiteContatoCorreio(boolean permiteContatoCorreio) {
        this.permiteContatoCorreio = permiteContatoCorreio;
    }

    /**
     * Data de nascimento em dd/MM/yyyy, ou null sem data.
     */
    public String getDtNascString() {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe. The
        // pattern pads day and month to two digits and uses the default time zone, so the day
        // shown depends on that zone.
        return dtNasc == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(dtNasc);
    }
}
