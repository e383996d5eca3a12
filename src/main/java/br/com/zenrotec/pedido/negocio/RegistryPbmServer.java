/*
 * Fetches a concentrator SOAP client from the map inherited from RegistryGlobal, keyed by the
 * interface's simple name.
 */
package br.com.zenrotec.pedido.negocio;

import br.calmevo.service.WsConcentradorSoap;
import br.zenrotec.core.registries.RegistryGlobal;

public class RegistryPbmServer extends RegistryGlobal{
	
	public static WsConcentradorSoap getCalmevoServer() {
        // The key is "WsConcentradorSoap"; the method returns null when nothing is stored under
        // it.
        String key = WsConcentradorSoap.class.getSimpleName();
        if (map.containsKey(key)) {
            return (WsConcentradorSoap) map.get(key);
        } else {
            return null;
        }
    }
}
