/*
 * Shows a list of order items as an eight-column Swing table, reading each cell from the item or
 * from its product in getValueAt.
 */
package br.zenrotec.core.tablemodels;

import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.logistica.tablemodel.SystemAbstractTable;

import java.util.List;

/**
 * Itens do pedido na janela principal.
 */
public class TableItensPedido extends SystemAbstractTable<OrcamentoItem> {

    public TableItensPedido(List<OrcamentoItem> dados) {
        super(dados);
        // The two arrays run in parallel: the width at each index belongs to the title at the same
        // index, so a new column needs both.
        columns = new String[]{"Item", "Código", "Descrição", "Qtde", "Vlr. Tabela", "% Desc.", "Vlr. Unit.", "Total"};
        columnsSizes = new int[]{40, 60, 300, 50, 80, 60, 80, 80};
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        OrcamentoItem item = get(rowIndex);
        switch (columnIndex) {
            case 0:
                return item.getCdItem();
            case 1:
                return item.getOrcamentoProduto().getCdProd();
            case 2:
                return item.getOrcamentoProduto().getDsProd();
            case 3:
                return item.getQtdeItem();
            case 4:
                return String.format("%.2f", item.getOrcamentoProduto().getVlrTabela());
            case 5:
                return String.format("%.2f", item.getPercDesc());
            case 6:
                return String.format("%.2f", item.getVlrIt());
            // Column 7 and any higher index land here; money values come back as text in the
            // default locale, so 12.5 shows as 12.50 or 12,50.
            default:
                return String.format("%.2f", item.getVlrTotIt());
        }
    }
}
