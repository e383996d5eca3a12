package br.com.jalvivel.ws.acumulo.endpoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * Classe que ireá conter os dados exigidos pelo servidor de acumulo, para que o mesmo possa interpretar os
 * dados que devem ser usados na campanha.
 * 
 *
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acumuloCompra", propOrder = {
    "cnpjFilial",
    "cnpjMatriz",
    "codigoProduto",
    "cpf",
    "dataCompra",
    "descricaoProduto",
    "numeroCampanha",
    "numeroNota",
    "numeroPedido",
    "tipoPagamento",
    "tipoTransacao",
    "valorTotal"
})
public class AcumuloCompra {

    // BigDecimal rather than Long, so a CNPJ can be held without overflow; as a number it carries
    // no leading zeros, which the receiving side must restore if it needs the fixed-width form.
    protected BigDecimal cnpjFilial;
    protected BigDecimal cnpjMatriz;
    protected String codigoProduto;
    // Kept as a String, unlike the CNPJ fields, so leading zeros survive serialization.
    protected String cpf;
    // Marshalled as xs:dateTime, so the timezone and time of day set on the calendar are sent
    // along with the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCompra;
    protected String descricaoProduto;
    // Boxed Integer fields are left out of the XML when null, instead of being sent as zero.
    protected Integer numeroCampanha;
    protected Integer numeroNota;
    protected Integer numeroPedido;
    // nillable lets a null entry inside the list be written as an xsi:nil element instead of being
    // dropped.
    @XmlElement(nillable = true)
    protected List<TipoPagamento> tipoPagamento;
    // Boxed like the other numbers, so an unset value is distinguishable from zero.
    protected Integer tipoTransacao;
    // BigDecimal keeps the exact decimal amount, with no binary rounding as with double.
    protected BigDecimal valorTotal;

    /**
     * Cnpj da filial onde ocorreu o venda.
     * 
     */
    public BigDecimal getCnpjFilial() {
        return cnpjFilial;
    }

    /**
     * Cnpj da filial onde ocorreu o venda.
     * 
     */
    public void setCnpjFilial(BigDecimal value) {
        this.cnpjFilial = value;
    }

    /**
     * Cnpj da matriz da empresa que ocorreu a venda.
     * 
     */
    public BigDecimal getCnpjMatriz() {
        return cnpjMatriz;
    }

    /**
     * Cnpj da matriz da empresa que ocorreu a venda.
     * 
     */
    public void setCnpjMatriz(BigDecimal value) {
        this.cnpjMatriz = value;
    }

    /**
     * Indica o código do produto.
     * 
     */
    public String getCodigoProduto() {
        return codigoProduto;
    }

    /**
     * Indica o código do produto.
     * 
     */
    public void setCodigoProduto(String value) {
        this.codigoProduto = value;
    }

    /**
     * CPF do cliente a quem foi efetuada a venda.
     * 
     */
    public String getCpf() {
        return cpf;
    }

    /**
     * CPF do cliente a quem foi efetuada a venda.
     * 
     */
    public void setCpf(String value) {
        this.cpf = value;
    }

    /**
     * Data em que foi efetuada a compra.
     * 
     */
    public XMLGregorianCalendar getDataCompra() {
        return dataCompra;
    }

    /**
     * Data em que foi efetuada a compra.
     * 
     */
    public void setDataCompra(XMLGregorianCalendar value) {
        this.dataCompra = value;
    }

    /**
     * Descrição do produto.
     * 
     */
    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    /**
     * Descrição do produto.
     * 
     */
    public void setDescricaoProduto(String value) {
        this.descricaoProduto = value;
    }

    /**
     * Número da campanha
     * 
     */
    public Integer getNumeroCampanha() {
        return numeroCampanha;
    }

    /**
     * Número da campanha
     * 
     */
    public void setNumeroCampanha(Integer value) {
        this.numeroCampanha = value;
    }

    /**
     * Número da nota.
     * 
     */
    public Integer getNumeroNota() {
        return numeroNota;
    }

    /**
     * Número da nota.
     * 
     */
    public void setNumeroNota(Integer value) {
        this.numeroNota = value;
    }

    /**
     * Numero do pedido.
     * 
     */
    public Integer getNumeroPedido() {
        return numeroPedido;
    }

    /**
     * Numero do pedido.
     * 
     */
    public void setNumeroPedido(Integer value) {
        this.numeroPedido = value;
    }

    /**
     * Tipo de pagamento
     * 
     * Gets the value of the tipoPagamento property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tipoPagamento property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTipoPagamento().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoPagamento }
     * 
     * 
     */
    public List<TipoPagamento> getTipoPagamento() {
        // Created on first access so callers can add items without a setter; an untouched list
        // stays null and marshals to no elements.
        if (tipoPagamento == null) {
            tipoPagamento = new ArrayList<TipoPagamento>();
        }
        return this.tipoPagamento;
    }

    /**
     * Tipo de transação.
     * 
     */
    public Integer getTipoTransacao() {
        return tipoTransacao;
    }

    /**
     * Tipo de transação.
     * 
     */
    public void setTipoTransacao(Integer value) {
        this.tipoTransacao = value;
    }

    /**
     * Valor Total da compra.
     * 
     */
    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    /**
     * Valor Total da compra.
     * 
     */
    public void setValorTotal(BigDecimal value) {
        this.valorTotal = value;
    }

}
