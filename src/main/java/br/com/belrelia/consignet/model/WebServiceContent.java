/*
 * Maps the operation document to and from XML with JAXB. acao, operacao and versao become child
 * elements through their getter/setter pairs, and each Atributo becomes one atributo element
 * inside a single atributos wrapper.
 */
package br.com.belrelia.consignet.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Documento trocado no xmlParam do executarOperacao: ação, operação, versão e a lista de
 * atributos (&lt;atributos&gt;&lt;atributo&gt;&lt;nome/&gt;&lt;valor/&gt;&lt;/atributo&gt;...).
 */
@XmlRootElement(name = "WebServiceContent")
public class WebServiceContent {

	private String acao;

	private String operacao;

	private String versao;

	/**
	 * Starts as an empty list, so attributes can be added through getAtributos without calling the
	 * setter first; setAtributos replaces the list reference.
	 */
	private List<Atributo> atributos = new ArrayList<Atributo>();

	public String getAcao() {
		return acao;
	}

	public void setAcao(String acao) {
		this.acao = acao;
	}

	public String getOperacao() {
		return operacao;
	}

	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	@XmlElementWrapper(name = "atributos")
	@XmlElement(name = "atributo")
	public List<Atributo> getAtributos() {
		return atributos;
	}

	public void setAtributos(List<Atributo> atributos) {
		this.atributos = atributos;
	}
}
