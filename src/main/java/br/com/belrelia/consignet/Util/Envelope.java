/*
 * Turns a WebServiceContent request into XML text: geraConteudoXML serializes it with Jackson's
 * XmlMapper and wraps the result in a CDATA section, and geraEnvelope places given content inside
 * the xmlParam element of a SOAP executarOperacao body.
 */
package br.com.belrelia.consignet.Util;

import br.com.belrelia.consignet.model.WebServiceContent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationModule;

public class Envelope {
	
	String padrao = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://services.consignet.db1.com.br\">" + 
			"   <soapenv:Header/>" + 
			"   <soapenv:Body>" + 
			"      <ser:executarOperacao>\n" + 
			"         <ser:xmlParam>?</ser:xmlParam>" + 
			"      </ser:executarOperacao>" + 
			"   </soapenv:Body>" + 
			"</soapenv:Envelope>";

	public static String geraEnvelope( String conteudo )
	{
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://services.consignet.db1.com.br\">" + 
				"   <soapenv:Header/>" + 
				"   <soapenv:Body>" + 
				"      <ser:executarOperacao>\n" + 
				"         <ser:xmlParam>" + conteudo + "</ser:xmlParam>" + 
				"      </ser:executarOperacao>" + 
				"   </soapenv:Body>" + 
				"</soapenv:Envelope>";
	}
	
	public String geraConteudoXML( WebServiceContent webServiceContent )
	{
		// Stays null when serialization throws; the exception is only printed, so callers receive
		// null instead of an exception.
		String newXML = null;
		
		try{

			JaxbAnnotationModule module = new JaxbAnnotationModule();
		
			ObjectMapper mapper = new XmlMapper();
			mapper.registerModule(module);
			mapper.registerModule(new GuavaModule());
		
			String xml = mapper.writeValueAsString( webServiceContent );
			
			// The XML declaration goes inside the CDATA, so the whole payload stays one opaque
			// string when embedded in xmlParam; a serialized <x/> becomes <![CDATA[<?xml
			// version="1.0" encoding="utf-8"?><x/>]]>.
			xml = "<![CDATA[" + "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+ xml + "]]>";
			
			newXML = xml;
			
		}catch( Exception e ) {
			e.printStackTrace();
		}
		
		
		return newXML;
	}
	
}
