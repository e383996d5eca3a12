/*
 * Mutable bean carrying company, branch and budget codes, a terminal id, a request number, a
 * session number, an external project code and a CGC/CPF string. The BigDecimal and String fields
 * read null until their setters run. cdProjetoExt is a primitive int, so it reads 0 instead. Code
 * reading these fields must tell an unset project code from a real zero on its own.
 */
package br.zenrotec.pbm.dermaclub;

import java.math.BigDecimal;

public class TeleOrcPbm {
	
	private BigDecimal cdEmp;
	
	private BigDecimal cdFilial;
	
	private BigDecimal cdOrcamento;
	
	private String idTerminal;
	
	/**
	 * Held as BigDecimal, so large request numbers keep every digit instead of being cut to int.
	 */
	private BigDecimal nsuReq;

	private String numeroSessao;

	/**
	 * Primitive int unlike the other codes here, so it can never be null.
	 */
	private int cdProjetoExt;

	/**
	 * Plain String with no format check, so any text is accepted.
	 */
	private String cgcCpf;

	public BigDecimal getCdEmp() {
		return cdEmp;
	}
	
	public void setCdEmp(BigDecimal cdEmp) {
		this.cdEmp = cdEmp;
	}
	
	public BigDecimal getCdFilial() {
		return cdFilial;
	}
	
	public void setCdFilial(BigDecimal cdFilial) {
		this.cdFilial = cdFilial;
	}
	
	public BigDecimal getCdOrcamento() {
		return cdOrcamento;
	}
	
	public void setCdOrcamento(BigDecimal cdOrcamento) {
		this.cdOrcamento = cdOrcamento;
	}
	
	public String getIdTerminal() {
		return idTerminal;
	}

	public void setIdTerminal(String idTerminal) {
		this.idTerminal = idTerminal;
	}

	public BigDecimal getNsuReq() {
		return nsuReq;
	}

	public void setNsuReq(BigDecimal nsuReq) {
		this.nsuReq = nsuReq;
	}

	public String getNumeroSessao() {
		return numeroSessao;
	}

	public void setNumeroSessao(String numeroSessao) {
		this.numeroSessao = numeroSessao;
	}

	public int getCdProjetoExt() {
		return cdProjetoExt;
	}

	public void setCdProjetoExt(int cdProjetoExt) {
		this.cdProjetoExt = cdProjetoExt;
	}

	public String getCgcCpf() {
		return cgcCpf;
	}

	public void setCgcCpf(String cgcCpf) {
		this.cgcCpf = cgcCpf;
	}
	
}
