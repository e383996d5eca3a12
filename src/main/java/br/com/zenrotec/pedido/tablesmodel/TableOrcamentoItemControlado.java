package br.com.zenrotec.pedido.tablesmodel;

import br.com.zenrotec.pedido.view.SystemAbastractTable;
import br.zenrotec.entidades.OrcamentoItemControlado;

import java.util.List;

/**
 * Tabela dos itens controlados da receita: seleção, produto, quantidade da receita e saldo. A
 * seleção e a quantidade são editáveis enquanto a tela permite (setCellEditable) e vão direto
 * para as linhas.
 */
public class TableOrcamentoItemControlado extends SystemAbastractTable<OrcamentoItemControlado> {

    private boolean cellEditable = true;

    public TableOrcamentoItemControlado() {
        columns = new String[]{"", "Produto", "Qtde. Receita", "Saldo"};
        columnsSizes = new int[]{25, 400, 80, 20};
    }

    /** Acrescenta as linhas (a tabela guarda a sua própria lista com os mesmos objetos). */
    public void addList(List<OrcamentoItemControlado> lista) {
        // The rows are appended after any already shown; nothing is removed first.
        dados.addAll(lista);
        fireTableDataChanged();
    }

    public void setCellEditable(boolean cellEditable) {
        this.cellEditable = cellEditable;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Boolean and Integer bring JTable's checkbox and numeric editors, so getValueAt must
        // return those types for columns 0 and 2.
        switch (columnIndex) {
            case 0:
                return Boolean.class;
            case 2:
                return Integer.class;
            default:
                return String.class;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // After setCellEditable(false) nothing is editable; otherwise only the checkbox and the
        // quantity are.
        return cellEditable && (columnIndex == 0 || columnIndex == 2);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        OrcamentoItemControlado oic = dados.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return oic.isSelected();
            case 1:
                return oic.getProduto();
            case 2:
                return oic.getQtdeReceita();
            default:
                // Saldo is returned as text to match the String class of this column.
                return String.valueOf(oic.getSaldo());
        }
    }

    @Override
    public void setValueAt(Object valor, int rowIndex, int columnIndex) {
        OrcamentoItemControlado oic = dados.get(rowIndex);
        if (columnIndex == 0) {
            oic.setSelected((Boolean) valor);
        } else if (columnIndex == 2 && valor != null) {
            oic.setQtdeReceita((Integer) valor);
        }
        fireTableRowsUpdated(rowIndex, rowIndex);
    }
}
