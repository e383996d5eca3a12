/*
 * Backs a Swing combo box with a fixed list of Convenio entries copied at construction. Selection
 * is accepted only for items in that list and fires a change event for that item's index, while
 * the nested renderer shows each Convenio by its name.
 */
package br.linx.pbm.calmevo.combobox;

import br.calmevo.retorno.inicializacao.RetornoInicializacao.Convenios.Convenio;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class TableModelConvenioCalmevo extends AbstractListModel implements ComboBoxModel {

    private final List<Convenio> dados;
    private Object selectedItem;

    public TableModelConvenioCalmevo(List<Convenio> dados) {
        // The list is copied, so later changes to the caller's list do not alter the model; a null
        // list throws here.
        this.dados = new ArrayList<>(dados);
    }
    
    @Override
    public int getSize() {
        return dados.size();
    }

    @Override
    public Object getElementAt(int index) {
        return dados.get(index);
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Items absent from the list are ignored, so the previous selection is kept.
        if (this.dados.contains(anItem)){
            this.selectedItem = anItem;
            fireContentsChanged(this, this.dados.indexOf(anItem), this.dados.indexOf(anItem));
        }
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }
    
    public Convenio getConvenioSelecionado(){
        // Returns null until an item from the list has been selected.
        return (Convenio) getSelectedItem();
    }
    
    public static class ConvenioRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Object item = value;
            // Other values, such as null for an empty selection, reach the default renderer
            // unchanged.
            if (item instanceof Convenio){
                item = ((Convenio)item).getNomeConvenio();
            }
            return super.getListCellRendererComponent (list, item, index, isSelected, cellHasFocus);
        }
        
    }
}
