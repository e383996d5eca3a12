package br.com.belrelia.consignet;

import br.com.belrelia.consignet.Util.Envelope;
import br.com.belrelia.consignet.client.ApiConsignet;
import br.com.belrelia.consignet.model.Atributo;
import br.com.belrelia.consignet.model.ConsignetAuth;
import br.com.belrelia.consignet.model.ConsignetRetorno;
import br.com.belrelia.consignet.model.ExecutarOperacaoResponse;
import br.com.belrelia.consignet.model.WebServiceContent;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * Client for a SOAP service: each operation builds a WebServiceContent with named attributes,
 * wraps it with Envelope, sends it through ApiConsignet and parses the reply.
 */
public class ConsignetService {
	
	private ApiConsignet API;
	
	private static final String TARGET_ELEMENT = "executarOperacaoResponse";
	
	public ConsignetService(String endPoint) {
		
		//Iniciando a API do Consignet
		this.API = new ApiConsignet( endPoint );
		
	}
	
	/**
	 * Builds and sends a CONSULTAR_SALDO request; returns null when the call throws, the reply is
	 * empty or no response element is found.
	 */
	public ConsignetRetorno consultaSaldo(ConsignetAuth auth ) {
		
		
		//Exibi os dados de acesso
		System.out.println("************ API **************");		
		System.out.println("EndPoint: " + API.getEndPoint());
		System.out.println("Convenio: " + auth.getConvenio());
		System.out.println("Matricula: " + auth.getMatricula());
		System.out.println("CPF: " + auth.getCpf());
		System.out.println("Origem: " + auth.getOrigem());
		System.out.println("Usuario: " + auth.getUsuarioConvenio());
		// The agreement password is never printed; keep it that way when adding log lines.
		System.out.println("Senha: ********");	
		System.out.println("**************************");
		
		
		//Array para iplementar o Objeto do XML
		List<Atributo> atributos;
		
		
		//Objeto principal do XML
		WebServiceContent webServiceContent = new WebServiceContent();
		
		//Objeto de atributo do XML
		Atributo atributo1;
		Atributo atributo2;
		Atributo atributo3;
		Atributo atributo4;
		Atributo atributo5;
		Atributo atributo6;
		
		//Objeto de retorno do metodo
		ConsignetRetorno retono = null;
		
		
		//Setando a ação para a requisição.
		webServiceContent.setAcao("REQUISICAO");
		webServiceContent.setOperacao("CONSULTAR_SALDO");
		webServiceContent.setVersao("1.0");
		
		//Iniciando a array com os atributos para o XML do Webserver
		atributos = new ArrayList<Atributo>();
		
		//Setando os valores para os metodos do XML
		atributo1 = new Atributo();
		atributo1.setNome("USUARIO_CONVENIO");
		atributo1.setValor( auth.getUsuarioConvenio() );
		
		//Adicionando o valor do atributo1
		atributos.add(atributo1);
				
		atributo2 = new Atributo();
		atributo2.setNome("SENHA_CONVENIO");
		atributo2.setValor( auth.getSenhaConvenio() );	
		
		//Adicionando o valor do atributo2
		atributos.add(atributo2);
				
		atributo3 = new Atributo();
		atributo3.setNome("MATRICULA");
		atributo3.setValor( auth.getMatricula() );
		
		//Adicionando o valor do atributo3
		atributos.add(atributo3);
			
		atributo4 = new Atributo();
		atributo4.setNome("CPF");
		atributo4.setValor( auth.getCpf() );
		
		//Adicionando o valor do atributo4
		atributos.add(atributo4);
				
		atributo5 = new Atributo();
		atributo5.setNome("ORIGEM");
		atributo5.setValor( auth.getOrigem() );
		
		//Adicionando o valor do atributo5
		atributos.add(atributo5);
		
		
		// SENHA_SERVIDOR is sent only when present and non-empty, so the server never receives an
		// empty value for it.
		if( auth.getSenhaServidor() != null && !auth.getSenhaServidor().isEmpty() ) {
			atributo6 = new Atributo();
			atributo6.setNome("SENHA_SERVIDOR");
			atributo6.setValor( auth.getSenhaServidor() );
			
			//Adicionando o valor do atributo6
			atributos.add(atributo6);	
		}
		
		// The variable is reused here, so CONVENIO is always added as a separate last attribute,
		// after SENHA_SERVIDOR when that one is sent.
		atributo6 = new Atributo();
		atributo6.setNome("CONVENIO");
		atributo6.setValor( auth.getConvenio() );
		
		//Adicionando o valor do atributo6
		atributos.add(atributo6);
				
		//Setando o array no objeto principal
		webServiceContent.setAtributos( atributos );
		
		//Setando o envelope baseado no objeto
		String newXML = new Envelope().geraConteudoXML( webServiceContent );
		
		System.out.println("XML Enviado: operacao " + webServiceContent.getOperacao() );
		
		try {
			
			//Chama a api para realizar a consulta
			StringBuffer xml = this.API.enviaComando( newXML );
			
			System.out.println("XML Retornado: " + xml );
			
			//Verificando se possui algum dado retornado pela API
			if( xml != null && xml.length() > 0 )
				retono = trataRetorno( xml.toString() );	
			
		}catch( Exception e ) {
			e.printStackTrace();
		}	
		
		return retono;
		
	}

	/**
	 * Builds and sends a QUITAR_CONSIGNACAO request; same null rules as consultaSaldo.
	 */
	public ConsignetRetorno quitarConsignacao( ConsignetAuth auth ) {
		
		//Objeto principal do XML
		WebServiceContent webServiceContent = new WebServiceContent();
				
		//Objeto de retorno do metodo
		ConsignetRetorno retono = null;
		
		//Setando a ação para a requisição.
		webServiceContent.setAcao("REQUISICAO");
		webServiceContent.setOperacao("QUITAR_CONSIGNACAO");
		webServiceContent.setVersao("1.0");
		
		//Array para iplementar o Objeto do XML
		List<Atributo> atributos = new ArrayList<Atributo>();
		
		//Objeto de atributo do XML
		Atributo atributo1;
		Atributo atributo2;
		Atributo atributo3;
		Atributo atributo4;
		Atributo atributo5;
		Atributo atributo6;
		
		//Setando os valores para os metodos do XML
		atributo1 = new Atributo();
		atributo1.setNome("USUARIO_CONVENIO");
		atributo1.setValor( auth.getUsuarioConvenio() );
		
		//Adicionando o valor do atributo1
		atributos.add(atributo1);
				
		atributo2 = new Atributo();
		atributo2.setNome("SENHA_CONVENIO");
		atributo2.setValor( auth.getSenhaConvenio() );	
		
		//Adicionando o valor do atributo2
		atributos.add(atributo2);
				
		atributo3 = new Atributo();
		atributo3.setNome("CONVENIO");
		atributo3.setValor( auth.getConvenio() );	
		
		//Adicionando o valor do atributo3
		atributos.add(atributo3);
		
		atributo4 = new Atributo();
		atributo4.setNome("CONTRATO");
		atributo4.setValor( auth.getContrato() );
		
		//Adicionando o valor do atributo4
		atributos.add(atributo4);
				
		atributo5 = new Atributo();
		atributo5.setNome("VL_COBRADO_QUITACAO");
		// getValorQuitacao() must not be null, or toString() throws before anything is sent.
		atributo5.setValor( auth.getValorQuitacao().toString() );
		
		//Adicionando o valor do atributo5
		atributos.add(atributo5);
		
		
		atributo6 = new Atributo();
		atributo6.setNome("JUSTIFICATIVA");
		atributo6.setValor( auth.getJustificativa() );
		
		//Adicionando o valor do atributo6
		atributos.add(atributo6);	
				
		
		//Setando o array no objeto principal
		webServiceContent.setAtributos( atributos );
		
		//Setando o envelope baseado no objeto
		String newXML = new Envelope().geraConteudoXML( webServiceContent );
		
		System.out.println("XML enviado: operacao " + webServiceContent.getOperacao() );
		
		try {
			
			//Chama a api para realizar a consulta
			StringBuffer xml = this.API.enviaComando( newXML );

			System.out.println("XML recebido: " + xml );			
		
			//Verificando se possui algum dado retornado pela API
			if( xml != null && xml.length() > 0 )
				retono = trataRetorno( xml.toString() );	
			
		}catch( Exception e ) {
			e.printStackTrace();
		}	
		
		return retono;
	}
	
	
	/**
	 * Sends an empty command as a reachability check: any non-null reply counts as online, and an
	 * exception counts as offline.
	 */
	public boolean isOnline() {
		
		StringBuffer xml;
		boolean online = false;
		
		try {
			
			//Chama a api para realizar a consulta
			xml = this.API.enviaComando( "" );
			
			//Verificando se possui alguma retornado pela API
			if( xml != null )
				online = true;			
			
		}catch( Exception e ) {
			e.printStackTrace();
			online = false;
		}
		
		return online;
	}
	
	
	/**
	 * Parses a SOAP reply in two passes: first it finds the executarOperacaoResponse element, then
	 * it parses its text as a second XML document holding the WebServiceContent.
	 */
	public ConsignetRetorno trataRetorno( String xmlRetorno ) throws Exception {
		
		ExecutarOperacaoResponse header;
		WebServiceContent webServiceContent = null;
		ConsignetRetorno retorno = null;
		
		XmlMapper mapper = new XmlMapper();
	    // Fields in the reply without a matching property are ignored rather than failing the
	    // parse.
	    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		XMLInputFactory inputFactory = XMLInputFactory.newFactory();
		// DTDs and external entities are turned off on both readers, since the inner document
		// comes from the reply text.
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	    XMLStreamReader reader = inputFactory.createXMLStreamReader( new StringReader( xmlRetorno ) );
	    
	    header = null;
        // If the element appears more than once, the last occurrence wins.
        while (reader.hasNext()) {
            if (reader.next() == XMLStreamReader.START_ELEMENT) {
                if (TARGET_ELEMENT.equals(reader.getLocalName())) {
                	header = mapper.readValue(reader, ExecutarOperacaoResponse.class );              
                }
            }
        }
	   
        
        //Verifica se o elemento do Header foi encontrado, e agora, ira criar o corpo da mensagem do XML
		if( header != null )
		{
				reader = inputFactory.createXMLStreamReader( new StringReader( header.getExecutarOperacaoReturn() ) );
				
		        // Each named event starts a new mapping, so the WebServiceContent kept is the one
		        // read last.
		        while (reader.hasNext()) 
		        {
		            reader.next();
		            if ( reader.hasName() ) {
		            	webServiceContent = mapper.readValue(reader, WebServiceContent.class );              
		            }
		        }

		}
		
		if( webServiceContent != null )
		{
			retorno = new ConsignetRetorno();
			
			Map<String, String> map = new HashMap<String, String>();
			
			retorno.setAcao( webServiceContent.getAcao() );
			retorno.setOperacao( webServiceContent.getOperacao() );
			retorno.setVersao( webServiceContent.getVersao() );
			
				// Duplicate attribute names keep the last value; getAtributos() must not be null
				// here.
				for( Atributo atr : webServiceContent.getAtributos() ){
					
					map.put( atr.getNome() , atr.getValor() );
					
				}
			
			retorno.setAtributos( map );
			
		}
		
		
		return retorno;
		
	}

}
