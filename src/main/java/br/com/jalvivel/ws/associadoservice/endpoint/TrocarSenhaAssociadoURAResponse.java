/*
 * JAXB wrapper for the reply, holding one nested TrocaSenhaAssociadoURAResponse.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="trocarSenhaAssociadoURAResponse", propOrder={"_return"})
public class TrocarSenhaAssociadoURAResponse
{

  // The field is named _return because return is a Java keyword; name="return" restores the
  // element name, while propOrder must use the field name.
  @XmlElement(name="return")
  protected TrocaSenhaAssociadoURAResponse _return;

  public TrocaSenhaAssociadoURAResponse getReturn()
  {
    return this._return;
  }

  public void setReturn(TrocaSenhaAssociadoURAResponse value)
  {
    this._return = value;
  }
}
