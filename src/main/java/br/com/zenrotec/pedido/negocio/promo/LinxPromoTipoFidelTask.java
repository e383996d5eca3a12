package br.com.zenrotec.pedido.negocio.promo;

import br.zenrotec.core.forms.util.WaitTask;
import br.zenrotec.core.registries.RegistryConfig;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.entidades.TipoFidelidadeLinxPromo;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Busca no servidor de vendas os tipos de cartão fidelidade do Linx Promo da empresa.
 */
public class LinxPromoTipoFidelTask extends WaitTask<Collection<TipoFidelidadeLinxPromo>> {

    public LinxPromoTipoFidelTask(Window parent, String mensagem) {
        super(parent, mensagem);
    }

    @Override
    protected Collection<TipoFidelidadeLinxPromo> processarTarefa() throws Exception {
        // The company code is read from the current configuration each time the task runs.
        return RegistryGlobal.getServer().getTiposFidelidadeLinxPromo(RegistryConfig.getConfig().getCdEmp());
    }

    /** Os tipos; vazio quando a busca falha (o erro é mostrado) ou não há tipos. */
    public Collection<TipoFidelidadeLinxPromo> busca() {
        start();
        // A null result becomes a new empty list, so callers always get a collection they can
        // iterate.
        return get() == null ? new ArrayList<>() : get();
    }
}
