/**
 * Local elements of these classes are written qualified in the service namespace.
 */
@XmlSchema(namespace = "http://webservice.calmevo.com.br/", elementFormDefault = XmlNsForm.QUALIFIED)
package br.calmevo.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
