/*
 * Table model with one Loyaltycard per row, showing the card's type description, id and status
 * exactly as the card holds them.
 */
package br.com.zenrotec.pedido.tablesmodel;

import br.com.belrelia.promo.model.response.Loyaltycard;
import br.com.zenrotec.pedido.view.SystemAbastractTable;
import java.util.List;

/**
 * Cartões fidelidade Linx Promo do cliente: tipo, número e status.
 */
public class TableFidelidadeCartao extends SystemAbastractTable<Loyaltycard> {

    public TableFidelidadeCartao(List<Loyaltycard> dados) {
        super(dados);
        columns = new String[]{"Tipo", "Número do Cartão", "Status"};
        // Widths pair with the column titles by index: 250 for type, 250 for number, 100 for
        // status.
        columnsSizes = new int[]{250, 250, 100};
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Loyaltycard cartao = dados.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return cartao.getTypeDesc();
            case 1:
                return cartao.getId();
            // Any column index other than 0 and 1 returns the status.
            default:
                return cartao.getStatus();
        }
    }
}
