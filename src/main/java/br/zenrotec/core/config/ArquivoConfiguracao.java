/*
 * Bean of local settings whose defaults are the São Paulo time zone, company code 1, and 15000 ms
 * for both connect and read timeouts. Each stored field has a getter and setter pair, so the bean
 * can be written out and read back property by property.
 */
package br.zenrotec.core.config;

import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import java.util.List;

/**
 * Configuração local do sistema, gravada em &lt;user.home&gt;/Zenrotec/&lt;sistema&gt;.xml por
 * InicializacaoSistema (XMLEncoder). Os tempos são em milissegundos.
 */
public class ArquivoConfiguracao {

    /**
     * These initial values apply whenever the stored file lacks a property, because XMLEncoder
     * writes only values that differ from a freshly constructed object.
     */
    private String timeZone = "America/Sao_Paulo";
    /**
     * Null until set, so readers must handle a missing host list.
     */
    private List<String> hosts;
    private int cdEmp = 1;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private FilialTelevendas filialTelevendas;
    private boolean balcaoLoja;
    /**
     * Zero until set, like centralTelefonica and portaCentral.
     */
    private int ramal;
    /** Central telefônica: código de ECentralTelefonica (0 = nenhuma), endereço e porta. */
    private int centralTelefonica;
    private String ipCentral;
    private int portaCentral;

    /** O tempo de leitura (readTimeout). */
    public void setTimeOut(int timeOut) {
        // Has no matching getter, so it is not a bean property for XMLEncoder. It writes the same
        // field as setReadTimeout, so whichever of the two is called last wins.
        this.readTimeout = timeOut;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public FilialTelevendas getFilialTelevendas() {
        return filialTelevendas;
    }

    public void setFilialTelevendas(FilialTelevendas filialTelevendas) {
        this.filialTelevendas = filialTelevendas;
    }

    public boolean isBalcaoLoja() {
        return balcaoLoja;
    }

    public void setBalcaoLoja(boolean balcaoLoja) {
        this.balcaoLoja = balcaoLoja;
    }

    public int getRamal() {
        return ramal;
    }

    public void setRamal(int ramal) {
        this.ramal = ramal;
    }

    public int getCentralTelefonica() {
        return centralTelefonica;
    }

    public void setCentralTelefonica(int centralTelefonica) {
        this.centralTelefonica = centralTelefonica;
    }

    public String getIpCentral() {
        return ipCentral;
    }

    public void setIpCentral(String ipCentral) {
        this.ipCentral = ipCentral;
    }

    public int getPortaCentral() {
        return portaCentral;
    }

    public void setPortaCentral(int portaCentral) {
        this.portaCentral = portaCentral;
    }
}
