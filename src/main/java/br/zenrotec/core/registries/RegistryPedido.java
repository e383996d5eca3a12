package br.zenrotec.core.registries;

import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.ReceitasControlados;

import java.util.ArrayList;

/**
 * Registro do pedido em digitação na janela principal, com as receitas de controlados dele.
 */
public class RegistryPedido extends RegistryGlobal {

    private static final String RECEITAS_CONTROLADOS = "ReceitasControlados";

    public static Orcamento getPedido() {
        return (Orcamento) map.get(Orcamento.class.getSimpleName());
    }

    /** Registra o pedido atual; as receitas são do pedido, e um pedido novo começa sem elas. */
    public static void setPedido(Orcamento pedido) {
        map.put(Orcamento.class.getSimpleName(), pedido);
        // The previous list is replaced, not cleared, so receitas added for the earlier order are
        // gone. This also happens when the same order is set again.
        map.put(RECEITAS_CONTROLADOS, new ArrayList<ReceitasControlados>());
    }

    /** As receitas do pedido, na ordem em que foram gravadas (a lista viva). */
    @SuppressWarnings("unchecked")
    public static ArrayList<ReceitasControlados> getReceitasControladosGlobal() {
        // Returns null before the first setPedido or addReceitaControladosGlobal.
        return (ArrayList<ReceitasControlados>) map.get(RECEITAS_CONTROLADOS);
    }

    public static void addReceitaControladosGlobal(ReceitasControlados receita) {
        // Covers adding a receita before any setPedido has created the list.
        if (getReceitasControladosGlobal() == null) {
            map.put(RECEITAS_CONTROLADOS, new ArrayList<ReceitasControlados>());
        }
        getReceitasControladosGlobal().add(receita);
    }
}
