/*
 * JAXB-bound holder for a product record, whose four protected fields map directly to XML elements
 * in the fixed sequence that propOrder gives; the getters and setters only read and write those
 * fields.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the fields themselves rather than the accessors, so each field name
 * becomes the element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Produto", propOrder={"codigoProduto", "valorPontosNPUnitario", "valorUnitario", "descricaoProduto"})
public class Produto
{
  // Primitive fields have no null state, so an element missing from incoming XML leaves the value
  // at 0 or 0.0.
  protected int codigoProduto;
  protected int valorPontosNPUnitario;
  protected double valorUnitario;

  // required=true shapes a generated schema; without a schema set on the unmarshaller, JAXB does
  // not check it, so this field can still be null.
  @XmlElement(required=true)
  protected String descricaoProduto;

  public int getCodigoProduto()
  {
    return this.codigoProduto;
  }

  public void setCodigoProduto(int value)
  {
    this.codigoProduto = value;
  }

  public int getValorPontosNPUnitario()
  {
    return this.valorPontosNPUnitario;
  }

  public void setValorPontosNPUnitario(int value)
  {
    this.valorPontosNPUnitario = value;
  }

  public double getValorUnitario()
  {
    return this.valorUnitario;
  }

  public void setValorUnitario(double value)
  {
    this.valorUnitario = value;
  }

  public String getDescricaoProduto()
  {
    return this.descricaoProduto;
  }

  public void setDescricaoProduto(String value)
  {
    this.descricaoProduto = value;
  }
}
