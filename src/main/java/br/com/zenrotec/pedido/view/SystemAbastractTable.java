package br.com.zenrotec.pedido.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * <p>Esta classe é base para trabalhar com TableModels</p>
 *
 * @param <T> tipo dos objetos de cada linha
 */
public abstract class SystemAbastractTable<T> extends AbstractTableModel {

    /**
     * Lista de objetos referêntes as linha da tabela.
     */
    protected List<T> dados = new ArrayList<T>();
    /**
     * Nome das colunas na tabela.
     */
    protected String[] columns = new String[]{};
    /**
     * Referência para o tamanho das colunas na tabela.
     */
    protected int columnsSizes[] = new int[]{};
    /**
     * Referêm as colunas as quais se podem alterar os tamanhos, porem não são
     * referêntes aos valores alterados e sim ao peso da coluna.
     */
    protected int[] columnsResize = new int[]{};

    /**
     * Cria uma nova TableModel customizada.
     */
    public SystemAbastractTable() {
    }

    /**
     * Cria uma nova TableModel customizada
     *
     * @param dados Lista de dados.
     */
    public SystemAbastractTable(List<T> dados) {
        // The list is stored as passed, not copied. Changes the caller makes to it fire no table
        // event. A null list makes getRowCount throw.
        this.dados = dados;
    }

    @Override
    public int getRowCount() {
        return dados.size();
    }

    /**
     * Retorna o tamanho das colunas. O fator seve para recalcular apenas as com
     * {@link SystemAbastractTable#columnsResize columnsResize}
     *
     * @param fator valor do fator para recalcular o novo tamanho das colunas
     * @return número referêntes ao tamanho das colunas.
     */
    public int[] getColumnsSizes(float fator) {
        // This scales columnsSizes in place, so repeated calls compound: 100 at fator 1.5 gives
        // 150, then 225. The int cast truncates, so 33 * 1.5 gives 49. Every index in
        // columnsResize must be valid for columnsSizes.
        for (int i : columnsResize) {
            columnsSizes[i] = (int) (columnsSizes[i] * fator);
        }
        return columnsSizes;
    }

    /**
     * Retorna o tamanho das colunas.
     *
     * @return número referêntes ao tamanho das colunas.
     */
    public int[] getColumnsSizes() {
        return columnsSizes;
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Por padrão não permitir fazer nada na celula
        // Caso queria fazer edição essa função deve ser subscrita.
        return false;
    }

    /**
     * Adiciona uma nova linha na tabela.
     *
     * @param o Objeto contendo as informações a ser adicionado.
     */
    public void add(T o) {
        dados.add(o);
        // The index is taken after the add, so it names the new last row.
        int ultimo = getRowCount() - 1;
        fireTableRowsInserted(ultimo, ultimo);
    }

    /**
     * Atualiza um objeto em uma linha na tabela.
     *
     * @param o Objeto contendo as informações a ser atualizado.
     */
    public void update(T o) {
        // Matching uses equals. The first equal element is replaced by the given instance, and
        // later duplicates are left alone.
        if (dados.contains(o)) {
            int indexOf = dados.indexOf(o);
            dados.set(indexOf, o);
            fireTableRowsUpdated(indexOf, indexOf);
        }
    }

    /**
     * Remove uma linha especificada.
     *
     * @param index Index o objeto a ser removido.
     */
    public void remove(int index) {
        // With T as Integer, an int argument picks this overload, not remove(T). An invalid index
        // throws before any event fires.
        dados.remove(index);
        fireTableRowsDeleted(index, index);
    }

    /**
     * Remove o objeto passado por parâmetro.
     *
     * @param o objeto a ser removido da lista.
     */
    public void remove(T o) {
        // Only the first equal element is removed. Since its row is unknown, a full data change
        // fires, even when nothing matched.
        dados.remove(o);
        fireTableDataChanged();
    }

    /**
     * Verifica se o objeto passado por parâmetro existe na tabela;
     *
     * @param o Objeto a ser verificado.
     * @return true caso exista na lista ou false caso não exista.
     */
    public boolean isExists(T o) {
        return dados.contains(o);
    }

    /**
     * Retorna o objeto localizado em uma linha especificada.
     *
     * @param i numero da linha com o objeto a ser retornado.
     * @return O objeto contendo as informações da linha.
     */
    public T get(int i) {
        return dados.get(i);
    }

    /**
     * Retorna o objeto informado por parametro. Esse objeto provavelmente está
     * na lista de objetos.
     *
     * @param o objeto com as informações para buscar.
     * @return caso o objeto esteja presente na tabela o mesmo retorna um objeto
     * contendo as informações deste. Caso contrario vai retornar null.
     */
    public T get(T o) {
        if (dados.contains(o)) {
            // This returns the stored instance, which may be a different object from the equal
            // argument.
            return get(dados.indexOf(o));
        } else {
            return null;
        }
    }

    /**
     * Retorna a lisa de dados contendo todos os itens.
     *
     * @return a lista de dados.
     */
    public List<T> getAll() {
        // This returns the live list. Edits through it bypass table events.
        return dados;
    }

    /**
     * Remove tudo os dados na tabela.
     */
    public void clear() {
        dados.clear();
        fireTableDataChanged();
    }

    /**
     * Verifica se a tabela está vasia, ou seja, sem dados.
     *
     * @return false Se houver algum dado ou true caso esteja vasia.
     */
    public boolean isEmpty() {
        return dados.isEmpty();
    }

    /**
     * Retorna o index do item informado, não possuindo vai retornar -1.
     *
     * @param o Objeto a ser verificado.
     * @return Index do objeto ou -1 caso não exista.
     */
    public int indexOf(T o) {
        return dados.indexOf(o);
    }
}
