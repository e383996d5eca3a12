/*
 * Shows budget items outside the PBM as table rows. Code, description and table price come from
 * each item's OrcamentoProduto, while quantity, discount, unit value and total come from the item,
 * with money values formatted to two decimals.
 */
package br.zenrotec.logistica.tablemodel;

import br.zenrotec.entidades.OrcamentoItem;

import java.util.List;

/**
 * Itens do pedido fora do PBM, mostrados ao lado da autorização Funcional Card.
 */
public class TableProdutosSemPbmFuncionalCard extends SystemAbstractTable<OrcamentoItem> {

    public TableProdutosSemPbmFuncionalCard(List<OrcamentoItem> dados) {
        super(dados);
        // Names and widths match by position, seven each, with the getValueAt cases, where the
        // default case serves column 6.
        columns = new String[]{"Código", "Descrição", "Qtde", "Vlr. Tabela", "Desc. unit.", "Vlr. Unit.", "Total"};
        columnsSizes = new int[]{60, 300, 45, 85, 80, 80, 80};
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        OrcamentoItem item = get(rowIndex);
        switch (columnIndex) {
            case 0:
                return item.getOrcamentoProduto().getCdProd();
            case 1:
                return item.getOrcamentoProduto().getDsProd();
            case 2:
                return item.getQtdeItem();
            case 3:
                return String.format("%.2f", item.getOrcamentoProduto().getVlrTabela());
            case 4:
                return String.format("%.2f", item.getVlrDesc());
            case 5:
                return String.format("%.2f", item.getVlrIt());
            default:
                return String.format("%.2f", item.getVlrTotIt());
        }
    }
}
