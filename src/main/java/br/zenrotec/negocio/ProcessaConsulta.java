package br.zenrotec.negocio;

import br.zenrotec.entidades.Cliente;
import br.zenrotec.televendas.api.PedidoSRVService;

/**
 * Carrega os cadastros consultados no servidor de vendas.
 */
public class ProcessaConsulta {

    /**
     * O cliente do código na empresa. consConvOnlineView (consulta de convênio online na tela) não
     * muda o que é carregado aqui.
     */
    public static Cliente getCliente(PedidoSRVService server, int cdEmp, int cdCli, boolean consConvOnlineView) throws Exception {
        // Only cdEmp and cdCli reach the server; whatever it returns for an unknown client is
        // passed through.
        return server.getCliente(cdEmp, cdCli);
    }
}
