package br.com.zenrotec.pedido.negocio.promo;

import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.zenrotec.entidades.Cliente;
import java.awt.Window;
import java.math.BigDecimal;

/**
 * Cria o cartão fidelidade no Linx Promo para o cliente (pelo código dele). Com isIntegracao o
 * cartão já existe no motor e só é vinculado ao cliente (ApiPromo.criaCartaoEVincula com vincular);
 * sem, o cartão novo é criado e ativado já com o cliente.
 */
public class LinxPromoAssociaCartaoTask {

    private final String nrCartao;
    private final String cdTipoFidelidade;
    private final BigDecimal saldo;
    private final Cliente cliente;
    private final boolean isIntegracao;

    public LinxPromoAssociaCartaoTask(Window parent, String mensagem, String nrCartao, String cdTipoFidelidade, BigDecimal saldo, Cliente cliente, boolean isIntegracao) {
        this.nrCartao = nrCartao;
        this.cdTipoFidelidade = cdTipoFidelidade;
        this.saldo = saldo;
        this.cliente = cliente;
        this.isIntegracao = isIntegracao;
    }

    /**
     * A missing engine URL or company raises RequisicaoException before anything is sent. The
     * client id is its code as decimal text, e.g. code 42 becomes "42", the same id
     * LinxPromoCheckClienteTask queries.
     */
    public void criaCartaoEVincula() throws Exception {
        LoyaltyCardAdd cartao = new LoyaltyCardAdd();
        cartao.setId(nrCartao);
        cartao.setType(cdTipoFidelidade);
        // The balance goes as given, including null.
        cartao.setAmount(saldo);
        LinxPromoApi.nova().criaCartaoEVincula(cartao, new CustomerAdd(Integer.toString(cliente.getCdCli())), isIntegracao);
    }
}
