package br.com.belrelia.consignet.model;

/**
 * Par nome/valor do XML de operação do Consignet.
 */
public class Atributo {

	private String nome;

	private String valor;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
