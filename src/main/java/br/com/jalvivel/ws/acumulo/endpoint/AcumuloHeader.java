package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * Cabeçalho do lote enviado ao servidor de acumulo.
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acumuloHeader", propOrder = {
    "data",
    "numeroRemessa",
    "qtdeTotalRegistro",
    "token"
})
public class AcumuloHeader {

    // Sent as xs:dateTime, carrying the calendar's timezone if one is set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected Integer numeroRemessa;
    // Long, unlike the Integer remittance number, so the record count has the wider range.
    protected Long qtdeTotalRegistro;
    // Sent as plain element text, so the value travels as it is unless the transport encrypts it.
    protected String token;

    /**
     * Data de envio do lote
     * 
     */
    public XMLGregorianCalendar getData() {
        return data;
    }

    /**
     * Data de envio do lote
     * 
     */
    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    /**
     * Número sequencial do lote.
     * 
     */
    public Integer getNumeroRemessa() {
        return numeroRemessa;
    }

    /**
     * Número sequencial do lote.
     * 
     */
    public void setNumeroRemessa(Integer value) {
        this.numeroRemessa = value;
    }

    /**
     * Quantidade de registro contida na remessa.
     * 
     */
    public Long getQtdeTotalRegistro() {
        return qtdeTotalRegistro;
    }

    /**
     * Quantidade de registro contida na remessa.
     * 
     */
    public void setQtdeTotalRegistro(Long value) {
        this.qtdeTotalRegistro = value;
    }

    /**
     * Valor de um token de verificação.
     * 
     */
    public String getToken() {
        return token;
    }

    /**
     * Valor de um token de verificação.
     * 
     */
    public void setToken(String value) {
        this.token = value;
    }

}
