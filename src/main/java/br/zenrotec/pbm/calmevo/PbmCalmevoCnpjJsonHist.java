/*
 * Mutable record pairing a branch code and a CNPJ string with a stored JSON text and a
 * registration date. The int fields read 0 until set; the other fields read null.
 */
package br.zenrotec.pbm.calmevo;

import java.util.Date;

public class PbmCalmevoCnpjJsonHist {

	private int id;

	private int cdFilial;

	private String cnpj;

	private String json;

	/**
	 * The Date object is stored and returned by reference, so mutating it changes this record too.
	 */
	private Date dtCadastro;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCdFilial() {
		return cdFilial;
	}

	public void setCdFilial(int cdFilial) {
		this.cdFilial = cdFilial;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public Date getDtCadastro() {
		return dtCadastro;
	}

	public void setDtCadastro(Date dtCadastro) {
		this.dtCadastro = dtCadastro;
	}

}
