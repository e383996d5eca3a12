package br.com.zenrotec.pedido.view;

import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.tablemodels.TableItensPedido;
import br.zenrotec.entidades.OrcamentoItem;

import java.awt.Dialog;
import java.awt.Window;

/**
 * Tela de item do pedido sobre a tabela de itens da janela principal. Ao abrir, recoloca a taxa
 * de entrega do pedido como último item (quando ela saiu da lista) e atualiza a tabela.
 */
public class FrmProduto extends javax.swing.JDialog {

    public FrmProduto(Window owner, TableItensPedido tableItensPedido) {
        super(owner, Dialog.ModalityType.APPLICATION_MODAL);
        setTitle("Produto");
        // Without an order budget there is no delivery fee, so nothing is re-added.
        OrcamentoItem taxaEntrega = RegistryPedido.getPedido().getOrcamentoTelevendas() == null ? null
                : RegistryPedido.getPedido().getOrcamentoTelevendas().getTaxaEntrega();
        // The existence check keeps repeated openings from adding the fee twice.
        if (taxaEntrega != null && !tableItensPedido.isExists(taxaEntrega)) {
            tableItensPedido.add(taxaEntrega);
        }
        // Fires even when nothing was added, so the table still redraws.
        tableItensPedido.fireTableDataChanged();
    }
}
