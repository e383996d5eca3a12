/*
 * Asks the promotion engine's REST API for the next card number of a prefix through a fresh
 * ApiPromo from LinxPromoApi. A communication failure is rethrown as RequisicaoException, so
 * callers handle one exception type.
 */
package br.com.zenrotec.pedido.negocio.promo;

import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.rest.PromoCoreResponse;
import java.awt.Window;

/**
 * Pede à API REST do Linx Promo o próximo número de cartão do prefixo.
 */
public class LinxPromoCartaoNextNumberTask {

    private final String prefixo;

    /**
     * parent and mensagem are accepted but not kept; only the prefix is used.
     */
    public LinxPromoCartaoNextNumberTask(Window parent, String mensagem, String prefixo) {
        this.prefixo = prefixo;
    }

    public PromoCoreResponse executa() throws RequisicaoException {
        try {
            return LinxPromoApi.nova().getNextCardNumber(prefixo);
        } catch (ComunicacaoException ex) {
            throw new RequisicaoException("Erro de comunicação com o Linx Promo: " + ex.getMessage());
        }
    }
}
