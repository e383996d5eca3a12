/*
 * Mutable data holder for one agreement record: a numeric code, a name, an authentication document
 * code, two registration flags, a product list, a type from ETipoConvenioCalmeVo, and a
 * registration URL and phone. Every field is an object type, so each stays null until its setter
 * is called. The no-argument constructor leaves all fields null. The String constructor sets only
 * nome.
 */
package br.zenrotec.pbm.calmevo;

import br.zenrotec.pbm.calmevo.enums.ETipoConvenioCalmeVo;

import java.util.List;

public class ConvenioCalmeVo {

	private Integer codigo;
	private String nome;
	private Integer documentoAutenticacao;
	/**
	 * Boolean rather than boolean, so this flag may be null. Unboxing it in an if or with ! then
	 * throws NullPointerException.
	 */
	private Boolean possibilitaCadastroDinamico;
	private Boolean requerCadastro;
	/**
	 * The list passed to setListaProduto is kept as the same reference and handed back by
	 * getListaProduto, so changes made through either side are shared.
	 */
	private List<ProdutoCalmeVo> listaProduto;
	private ETipoConvenioCalmeVo tipoConvenioCalmeVo;
	private String urlCadastro;
	private String telefoneCadastro;

	public ConvenioCalmeVo() {
		super();
	}
	
	/**
	 * Only nome is filled, and listaProduto stays null rather than empty, so callers must check
	 * before iterating.
	 */
	public ConvenioCalmeVo(final String nome) {
		super();
		this.nome = nome;
	}
	
	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(final Integer codigo) {
		this.codigo = codigo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(final String nome) {
		this.nome = nome;
	}
	public Integer getDocumentoAutenticacao() {
		return documentoAutenticacao;
	}
	public void setDocumentoAutenticacao(final Integer documentoAutenticacao) {
		this.documentoAutenticacao = documentoAutenticacao;
	}
	/**
	 * Named like a boolean getter but returns a Boolean that can be null when never set.
	 */
	public Boolean isPossibilitaCadastroDinamico() {
		return possibilitaCadastroDinamico;
	}
	public void setPossibilitaCadastroDinamico(final Boolean possibilitaCadastroDinamico) {
		this.possibilitaCadastroDinamico = possibilitaCadastroDinamico;
	}
	public Boolean isRequerCadastro() {
		return requerCadastro;
	}
	public void setRequerCadastro(final Boolean requerCadastro) {
		this.requerCadastro = requerCadastro;
	}
	public List<ProdutoCalmeVo> getListaProduto() {
		return listaProduto;
	}
	public void setListaProduto(final List<ProdutoCalmeVo> listaProduto) {
		this.listaProduto = listaProduto;
	}
	public ETipoConvenioCalmeVo getTipoConvenioCalmeVo() {
		return tipoConvenioCalmeVo;
	}
	public void setTipoConvenioCalmeVo(final ETipoConvenioCalmeVo tipoConvenioCalmeVo) {
		this.tipoConvenioCalmeVo = tipoConvenioCalmeVo;
	}
	public String getUrlCadastro() {
		return urlCadastro;
	}
	public void setUrlCadastro(final String urlCadastro) {
		this.urlCadastro = urlCadastro;
	}
	public String getTelefoneCadastro() {
		return telefoneCadastro;
	}
	public void setTelefoneCadastro(final String telefoneCadastro) {
		this.telefoneCadastro = telefoneCadastro;
	}
}
