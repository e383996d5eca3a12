/*
 * JAXB type, bound by fields, for the receipt of an accumulation batch: numero is kept as text and
 * qtdeRegistro as a nullable Long.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Protocolo do lote de acúmulo recebido: número e quantidade de compras aceitas.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "protocolo", propOrder = {
    "numero",
    "qtdeRegistro"
})
public class Protocolo {

    protected String numero;
    // Null when the element is absent; ExemploJalviVel concatenates it directly into its output
    // and prints "null" in that case.
    protected Long qtdeRegistro;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String value) {
        this.numero = value;
    }

    public Long getQtdeRegistro() {
        return qtdeRegistro;
    }

    public void setQtdeRegistro(Long value) {
        this.qtdeRegistro = value;
    }

}
