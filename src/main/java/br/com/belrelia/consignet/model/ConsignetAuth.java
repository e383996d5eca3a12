/*
 * Holds, in one mutable object, the credentials and operation data sent to Consignet. Callers fill
 * it through setters, and every field stays null until set, since nothing here validates or
 * defaults a value.
 */
package br.com.belrelia.consignet.model;

import java.math.BigDecimal;

/**
 * Dados de acesso e da operação enviados ao Consignet: o convênio e seu usuário, o servidor
 * (matrícula, CPF, senha) e, na quitação, o contrato, o valor e a justificativa.
 */
public class ConsignetAuth {

	private String convenio;

	private String usuarioConvenio;

	private String senhaConvenio;

	private String matricula;

	private String cpf;

	private String origem;

	/**
	 * senhaServidor is kept apart from senhaConvenio: the first goes with the servidor identified
	 * by matricula and cpf, the second with usuarioConvenio.
	 */
	private String senhaServidor;

	private String contrato;

	/**
	 * BigDecimal keeps the amount exact to the cent, so 150.10 stays 150.10 rather than the
	 * nearest binary double; it stays null unless a caller sets it for a quitação.
	 */
	private BigDecimal valorQuitacao;

	private String justificativa;

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getUsuarioConvenio() {
		return usuarioConvenio;
	}

	public void setUsuarioConvenio(String usuarioConvenio) {
		this.usuarioConvenio = usuarioConvenio;
	}

	public String getSenhaConvenio() {
		return senhaConvenio;
	}

	public void setSenhaConvenio(String senhaConvenio) {
		this.senhaConvenio = senhaConvenio;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getSenhaServidor() {
		return senhaServidor;
	}

	public void setSenhaServidor(String senhaServidor) {
		this.senhaServidor = senhaServidor;
	}

	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public BigDecimal getValorQuitacao() {
		return valorQuitacao;
	}

	public void setValorQuitacao(BigDecimal valorQuitacao) {
		this.valorQuitacao = valorQuitacao;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}
}
