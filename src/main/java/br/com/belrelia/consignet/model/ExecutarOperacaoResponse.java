package br.com.belrelia.consignet.model;

/**
 * Elemento executarOperacaoResponse da resposta SOAP; o retorno traz, como texto, o XML do
 * WebServiceContent de resposta.
 */
public class ExecutarOperacaoResponse {

	private String executarOperacaoReturn;

	public String getExecutarOperacaoReturn() {
		return executarOperacaoReturn;
	}

	public void setExecutarOperacaoReturn(String executarOperacaoReturn) {
		this.executarOperacaoReturn = executarOperacaoReturn;
	}
}
