/*
 * Holds one static order for PBM handling. It is taken from RegistryPedido when the class loads,
 * and each constructor call replaces it, so all instances share the latest order.
 */
package br.com.zenrotec.pedido.negocio;

import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.entidades.Orcamento;

public class ValidaPbm {
    private static Object options[] = {"Sim", "Não"};
	private static Orcamento pedido = RegistryPedido.getPedido();
	
	
	public ValidaPbm(Orcamento pedidoTmp) {
		pedido = pedidoTmp;
    }
	
	public static void doChamarPBM(){
		if (pedido.getOrcamentoPBM().getTipoPbm() == 0){
			
		}
	}
}
