/*
 * JAXB bean for one payment entry in a purchase's tipoPagamento list. It holds company
 * identifiers, an id, a campaign number and an amount, each written as a child element in
 * propOrder order.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoPagamento", propOrder = {
    "cnpjFilial",
    "cnpjMatriz",
    "id",
    "numeroCampanha",
    "valor"
})
public class TipoPagamento {

    // Identifiers and amounts use BigDecimal, so long digit strings and decimal values stay exact,
    // unlike with double.
    protected BigDecimal cnpjFilial;
    protected BigDecimal cnpjMatriz;
    // Every field is a wrapper type, so an unset value stays null and its element is left out of
    // the XML.
    protected Integer id;
    protected Integer numeroCampanha;
    protected BigDecimal valor;

    public BigDecimal getCnpjFilial() {
        return cnpjFilial;
    }

    public void setCnpjFilial(BigDecimal value) {
        this.cnpjFilial = value;
    }

    public BigDecimal getCnpjMatriz() {
        return cnpjMatriz;
    }

    public void setCnpjMatriz(BigDecimal value) {
        this.cnpjMatriz = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public Integer getNumeroCampanha() {
        return numeroCampanha;
    }

    public void setNumeroCampanha(Integer value) {
        this.numeroCampanha = value;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal value) {
        this.valor = value;
    }

}
