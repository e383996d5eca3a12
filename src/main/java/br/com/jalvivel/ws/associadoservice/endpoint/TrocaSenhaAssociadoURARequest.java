/*
 * JAXB-bound request payload with a boolean flag, a BigDecimal cpf and a String sufixoCelular,
 * bound by field and marshalled as three elements in propOrder sequence.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="trocaSenhaAssociadoURARequest", propOrder={"bloqueio", "cpf", "sufixoCelular"})
public class TrocaSenhaAssociadoURARequest
{
  // Primitive boolean, so an absent bloqueio element unmarshals as false.
  protected boolean bloqueio;

  @XmlElement(required=true)
  protected BigDecimal cpf;

  @XmlElement(required=true)
  protected String sufixoCelular;

  public boolean isBloqueio()
  {
    return this.bloqueio;
  }

  public void setBloqueio(boolean value)
  {
    this.bloqueio = value;
  }

  public BigDecimal getCpf()
  {
    return this.cpf;
  }

  public void setCpf(BigDecimal value)
  {
    this.cpf = value;
  }

  public String getSufixoCelular()
  {
    return this.sufixoCelular;
  }

  public void setSufixoCelular(String value)
  {
    this.sufixoCelular = value;
  }
}
