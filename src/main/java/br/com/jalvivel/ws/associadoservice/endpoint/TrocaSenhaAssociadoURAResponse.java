/*
 * Empty JAXB response for the URA password change; with no fields mapped, returned content is not
 * bound.
 */
package br.com.jalvivel.ws.associadoservice.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trocaSenhaAssociadoURAResponse")
public class TrocaSenhaAssociadoURAResponse {

}
