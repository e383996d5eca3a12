package br.zenrotec.core.registries;

import br.zenrotec.entidades.Orcamento;

/**
 * Registro do pedido em digitação na janela principal.
 */
public class RegistryPedido extends RegistryGlobal {

    public static Orcamento getPedido() {
        return (Orcamento) map.get(Orcamento.class.getSimpleName());
    }

    public static void setPedido(Orcamento pedido) {
        map.put(Orcamento.class.getSimpleName(), pedido);
    }
}
