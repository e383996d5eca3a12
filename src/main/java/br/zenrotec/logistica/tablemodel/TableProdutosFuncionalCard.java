/*
 * Shows Funcional Card request products as table rows. The constructor passes the list to the
 * inherited model and sets the inherited column names and widths. getValueAt maps each column
 * index to a product field, formats the two program prices to two decimals and condenses the
 * prescription map into one text.
 */
package br.zenrotec.logistica.tablemodel;

import br.com.belrelia.comunicador.pbm.model.ProductRequestFuncionalCard;

import java.util.List;
import java.util.Map;

/**
 * Produtos de uma autorização Funcional Card: preço do programa, preço da loja, desconto pós PBM,
 * total e receita.
 */
public class TableProdutosFuncionalCard extends SystemAbstractTable<ProductRequestFuncionalCard> {

    public TableProdutosFuncionalCard(List<ProductRequestFuncionalCard> dados) {
        super(dados);
        // Names and widths match by position, nine each, and must stay in step with the cases in
        // getValueAt.
        columns = new String[]{"EAN", "Descrição", "Qtde", "Preço máximo", "Preço PBM", "Preço loja", "Desc. pós PBM", "Total", "Receita"};
        columnsSizes = new int[]{110, 260, 45, 85, 80, 80, 90, 80, 190};
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        ProductRequestFuncionalCard p = get(rowIndex);
        switch (columnIndex) {
            case 0:
                return p.getEan();
            case 1:
                return p.getDescription();
            case 2:
                return p.getQuantity();
            case 3:
                // String.format uses the default locale, so the separator follows it, e.g. 12.5
                // shows as "12,50" under a Brazilian Portuguese locale.
                return String.format("%.2f", p.getMaxConsumerPrice());
            case 4:
                return String.format("%.2f", p.getUnitPrice());
            case 5:
                return p.getPrecoItec();
            case 6:
                return p.getDescontoPosPbm();
            case 7:
                return p.getTotal();
            default:
                return receita(p.getMedicalPrescription());
        }
    }

    /**
     * Returns "" when there is no map, no date or an empty date. Otherwise it joins the date with
     * the prescriber's council, state abbreviation and register number, as "<date> CRM-SP 12345".
     */
    private String receita(Map<String, Object> receita) {
        if (receita == null || receita.get("date") == null || String.valueOf(receita.get("date")).isEmpty()) {
            return "";
        }
        Map<?, ?> prescritor = (Map<?, ?>) receita.get("prescriber");
        return receita.get("date") + " " + prescritor.get("council") + "-" + prescritor.get("stateAbbr") + " " + prescritor.get("registerNumber");
    }
}
