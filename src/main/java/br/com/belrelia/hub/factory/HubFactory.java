/*
 * Builds the discount hub client for a given partner. Only UNIMED is handled, and it gets a
 * UnimedService.
 */
package br.com.belrelia.hub.factory;

import br.com.belrelia.hub.api.EHubDesconto;
import br.com.belrelia.hub.api.HubException;
import br.com.belrelia.hub.api.IHubDesconto;
import br.com.belrelia.hub.unimed.UnimedService;

public class HubFactory {
    /**
     * A null identificacao throws NullPointerException at toLowerCase, and a null parceiro throws
     * it at the switch.
     */
    public static IHubDesconto getParceiro(EHubDesconto parceiro, String identificacao) throws HubException {
        switch (parceiro) {
            case UNIMED:
                return new UnimedService(identificacao.toLowerCase());
            // Reached only by a constant with no case, and UNIMED is the only constant.
            default:
                throw new HubException("Nenhum HUB de desconto informado");
        }
    }
}
