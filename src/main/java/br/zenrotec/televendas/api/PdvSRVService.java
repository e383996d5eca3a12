package br.zenrotec.televendas.api;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.entidades.ResultadoEM;
import br.zenrotec.orcamento.entidade.OrcamentoServidores;

import java.util.List;

import javax.jws.WebMethod;

/**
 * JAX-WS derives operation names from method names by default. Renaming a method, including the
 * capitalised OrcEnviaConferido, changes the published operation for existing clients. The int
 * parameters are primitives, so callers cannot send null.
 */
public interface PdvSRVService {

	/**
	 * Retorna a versão dos serviços.
	 * */
    @WebMethod public String getVersao();
    
    /**
	 * Retorna a versão do sistema.
	 * */
    @WebMethod public String getVersaoAplicativo();
    
    /**
	 * Retorna a lista de orcamentos para conferencia. Somente retorna
	 * quais tem ao menos um item ainda sem conferencia.
	 * @param cdEmp
	 * @return
	 * @throws RetornoException
	 */
    @WebMethod public List<OrcamentoServidores> getOrcSrv(int cdEmp)throws RetornoException;

    /**
	 * Caso um pedido tenha totalmente conferido os itens retornará true.
	 * @param cdEmp
	 * @param cdFilial
	 * @param idTerminal
	 * @param cdOrcamento
	 * @return resultado
	 */
    @WebMethod public ResultadoEM validaMovConferido(
    		int cdEmp, int cdFilial, String idTerminal, int cdOrcamento, int cdProjetoExt);
    
    /**
	 * Marca que o pedido foi enviado para o server.
	 * @param cdEmp
	 * @param cdFilial
	 * @param idTerminal
	 * @param cdOrcamento
	 * @return resultado
	 */
    @WebMethod public ResultadoEM OrcEnviaConferido(
    		int cdEmp, int cdFilial, String idTerminal, int cdOrcamento, int cdProjetoExt);
    
    /** Teste */
    @WebMethod public String upper(String texto);

}
