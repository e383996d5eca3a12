/*
 * Carries a parsed Consignet reply: the header values acao, operacao and versao, plus attributes
 * looked up by name, with one value per name.
 */
package br.com.belrelia.consignet.model;

import java.util.Map;

/**
 * Retorno de uma operação do Consignet: cabeçalho e atributos por nome.
 */
public class ConsignetRetorno {

	private String acao;

	private String operacao;

	private String versao;

	/**
	 * Null until setAtributos runs; getAtributos hands back this same map, not a copy.
	 */
	private Map<String, String> atributos;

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

	public Map<String, String> getAtributos() {
		return atributos;
	}

	public void setAtributos(Map<String, String> atributos) {
		this.atributos = atributos;
	}
}
