/*
 * addTaxaEntrega only fetches the current order from RegistryPedido and discards the result.
 */
package br.com.zenrotec.pedido.negocio;

import br.zenrotec.core.registries.RegistryPedido;

public class TaxaEntrega {
    
    public static void addTaxaEntrega(){
        RegistryPedido.getPedido();
    }
}
