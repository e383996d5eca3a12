/*
 * JAXB wrapper type whose single element nests a TrocaSenhaAssociadoURARequest, bound by field.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="trocarSenhaAssociadoURA", propOrder={"trocaSenhaAssociadoURARequest"})
public class TrocarSenhaAssociadoURA
{
  // Can be null, in which case JAXB leaves the nested element out of the marshalled XML.
  protected TrocaSenhaAssociadoURARequest trocaSenhaAssociadoURARequest;

  public TrocaSenhaAssociadoURARequest getTrocaSenhaAssociadoURARequest()
  {
    return this.trocaSenhaAssociadoURARequest;
  }

  public void setTrocaSenhaAssociadoURARequest(TrocaSenhaAssociadoURARequest value)
  {
    this.trocaSenhaAssociadoURARequest = value;
  }
}
