package br.com.belrelia.hub.api;

import br.com.belrelia.hub.api.model.ClienteParceiro;

/**
 * Hub de desconto de um parceiro: consulta o cliente pelo CPF.
 */
public interface IHubDesconto {

    /**
     * Callers must handle a null result as well as an empty cliente.
     */
    ClienteParceiro consultaCliente(String cpf) throws HubException;
}
