package br.com.zenrotec.pedido.util;

import br.zenrotec.entidades.OrcamentoItem;

import java.awt.Component;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Caixa de seleção da grade de itens PBM: marcada conforme o valor da célula e habilitada só
 * para a linha cujo item (a linha i é o item i da lista) tem produto de PBM.
 */
public class CheckboxCellRenderer extends JCheckBox implements TableCellRenderer {

    private final List<OrcamentoItem> itens;

    public CheckboxCellRenderer(List<OrcamentoItem> itens) {
        // The list is kept by reference, so items added to it later are seen here.
        this.itens = itens;
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // View rows are mapped to model rows so sorting or filtering keeps each box on its own
        // item.
        int linha = table.convertRowIndexToModel(row);
        // A row past the end of the list gets a disabled box instead of an exception.
        OrcamentoItem item = linha < itens.size() ? itens.get(linha) : null;
        setSelected(Boolean.TRUE.equals(value));
        // Disabling only changes the look; whether the cell can be edited is decided by the table
        // model.
        setEnabled(item != null && item.getOrcamentoProduto() != null && item.getOrcamentoProduto().isIsPbm());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
