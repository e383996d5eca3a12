package br.com.zenrotec.pedido.negocio.promo;

import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.response.Customer;
import br.zenrotec.entidades.Cliente;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * Consulta o cliente no Linx Promo (loyaltyValidation), que volta com os cartões fidelidade dele.
 * O cliente vai com o código dele como id, como no LinxPromoTask.
 */
public class LinxPromoCheckClienteTask {

    private final Cliente cliente;

    public LinxPromoCheckClienteTask(Window parent, Cliente cliente, boolean mostraErro) {
        this.cliente = cliente;
    }

    /** O cliente no Linx Promo, ou null quando o motor não o conhece. */
    public Customer checkCliente() throws RequisicaoException {
        // The API takes a list, so the single client goes in a one-element list, and only the
        // first customer returned is used.
        List<CustomerAdd> lista = new ArrayList<>();
        lista.add(new CustomerAdd(Integer.toString(cliente.getCdCli())));
        try {
            List<Customer> clientes = LinxPromoApi.nova().checkCliente(lista);
            // A null result and an empty result both mean the engine does not know the client.
            return clientes == null || clientes.isEmpty() ? null : clientes.get(0);
        } catch (ComunicacaoException ex) {
            throw new RequisicaoException("Erro de comunicação com o Linx Promo: " + ex.getMessage());
        }
    }
}
