/*
 * Binds the cupomOnlineVO XML type: four String fields and an Integer idCampanha, marshalled as
 * child elements in exactly the propOrder sequence. JAXB reads and writes the fields directly, not
 * through the accessors.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cupomOnlineVO", propOrder = {
    "dsCodigo",
    "dsCupomFiscal",
    "dsNomeExterna",
    "dsPremio",
    "idCampanha"
})
public class CupomOnlineVO {

    // Each String stays null when its element is absent on input, and a null field is left out on
    // marshalling.
    protected String dsCodigo;
    protected String dsCupomFiscal;
    protected String dsNomeExterna;
    protected String dsPremio;
    // This is a boxed Integer rather than an int so that a missing element unmarshals to null
    // instead of 0, and a null value is omitted on marshalling rather than written as 0.
    protected Integer idCampanha;

    public String getDsCodigo() {
        return this.dsCodigo;
    }

    public void setDsCodigo(String value) {
        this.dsCodigo = value;
    }

    public String getDsCupomFiscal() {
        return this.dsCupomFiscal;
    }

    public void setDsCupomFiscal(String value) {
        this.dsCupomFiscal = value;
    }

    public String getDsNomeExterna() {
        return this.dsNomeExterna;
    }

    public void setDsNomeExterna(String value) {
        this.dsNomeExterna = value;
    }

    public String getDsPremio() {
        return this.dsPremio;
    }

    public void setDsPremio(String value) {
        this.dsPremio = value;
    }

    public Integer getIdCampanha() {
        return this.idCampanha;
    }

    public void setIdCampanha(Integer value) {
        this.idCampanha = value;
    }

}
