/*
 * JavaBean of PostgreSQL connection settings, all held as Strings, including the port, so a caller
 * needing a number must convert it.
 */
package br.zenrotec.core.util.file;

/**
 * Dados de acesso ao PostgreSQL, gravados em &lt;user.home&gt;/Zenrotec/conexao-postgres.xml.
 */
public class PostgreConfig {

    private String dataBase;
    private String hostBase;
    private String passBase;
    private String portBase;
    private String userBase;

    /**
     * XMLDecoder needs this public no-argument constructor to create the object before it calls
     * the setters.
     */
    public PostgreConfig() {
    }

    public String getDataBase() {
        return dataBase;
    }

    /**
     * Each getter/setter pair forms a bean property; XMLEncoder skips properties still null, so
     * they also read back as null.
     */
    public void setDataBase(String dataBase) {
        this.dataBase = dataBase;
    }

    public String getHostBase() {
        return hostBase;
    }

    public void setHostBase(String hostBase) {
        this.hostBase = hostBase;
    }

    public String getPassBase() {
        return passBase;
    }

    public void setPassBase(String passBase) {
        this.passBase = passBase;
    }

    public String getPortBase() {
        return portBase;
    }

    public void setPortBase(String portBase) {
        this.portBase = portBase;
    }

    public String getUserBase() {
        return userBase;
    }

    public void setUserBase(String userBase) {
        this.userBase = userBase;
    }
}
