/*
 * Contract for the back-office side of a loyalty program: sales are notified or cancelled, and the
 * customer comes back in a Retorno. exportarProduto nests one Retorno per item inside an outer
 * Retorno, so each item reports its own outcome.
 */
package br.zenrotec.fidelidade.api;

import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Venda;
import br.zenrotec.fidelidade.entidades.VendaItem;

import java.util.Collection;

/**
 * Programa de fidelidade na retaguarda: vendas e produtos enviados ao programa.
 */
public interface IFidelidadeRetaguarda {

    Retorno<ClienteFidelidade> notificaVenda(Venda venda);

    Retorno<ClienteFidelidade> cancelarVenda(Venda venda);

    Retorno<Collection<Retorno<VendaItem>>> exportarProduto(Venda venda);

    String getNome();

    boolean isUsaCpf();

    boolean isUsaDinheiro();

    EFidelidade getTipoFidelidade();

    void setUsaCpf(boolean usaCpf);

    void setUsaDinheiro(boolean usaDinheiro);
}
