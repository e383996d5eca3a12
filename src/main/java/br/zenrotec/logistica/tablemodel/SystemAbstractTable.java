package br.zenrotec.logistica.tablemodel;

import br.com.zenrotec.pedido.view.SystemAbastractTable;

import java.util.List;

/**
 * A base de TableModels SystemAbastractTable sob o nome que as telas importam.
 *
 * @param <T> tipo dos objetos de cada linha
 */
public abstract class SystemAbstractTable<T> extends SystemAbastractTable<T> {

    /**
     * Both constructors only delegate, so subclasses must set columns and columnsSizes themselves.
     */
    public SystemAbstractTable() {
    }

    public SystemAbstractTable(List<T> dados) {
        super(dados);
    }
}
