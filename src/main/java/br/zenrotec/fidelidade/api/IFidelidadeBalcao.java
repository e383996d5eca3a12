/*
 * Contract for a loyalty program at the counter. Each remote call answers with a Retorno that
 * holds a success flag plus the result or an error. Implementations report their kind through
 * getTipoFidelidade, and setters switch CPF and money use on or off.
 */
package br.zenrotec.fidelidade.api;

import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Operador;
import br.zenrotec.fidelidade.entidades.ResgateProduto;

/**
 * Programa de fidelidade no balcão: identificação, cadastro e resgate do cliente.
 */
public interface IFidelidadeBalcao {

    Retorno<ClienteFidelidade> identificacaoCliente(ClienteFidelidade clienteFidelidade);

    /**
     * The amount is a boxed Long, so the signature accepts null; its unit is not fixed by this
     * contract.
     */
    Retorno<ResgateProduto> resgateProudto(String intermediador, Operador operador, Long valor);

    Retorno<Void> estornoResgateProduto(String intermediador, Operador operador, Long valor);

    Retorno<ClienteFidelidade> getCliente(String value);

    Retorno<Boolean> confirmaCadastro(String codigo);

    Retorno<Boolean> enviaCadastro(ClienteFidelidade clienteFidelidade);

    Retorno<String> getTicket(String value);

    boolean isCadastroEnable();

    String getNome();

    boolean isUsaCpf();

    boolean isUsaDinheiro();

    EFidelidade getTipoFidelidade();

    void setUsaCpf(boolean usaCpf);

    void setUsaDinheiro(boolean usaDinheiro);
}
