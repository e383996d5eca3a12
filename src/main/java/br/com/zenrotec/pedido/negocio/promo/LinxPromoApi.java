package br.com.zenrotec.pedido.negocio.promo;

import br.com.belrelia.promo.client.ApiPromo;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.zenrotec.core.registries.RegistryGlobal;
import com.google.common.base.Strings;

/**
 * O ApiPromo da filial, com o endereço do motor, da API REST e a company dos registros, como o
 * LinxPromoTask o monta.
 */
class LinxPromoApi {

    /**
     * Builds a new ApiPromo on every call from the current branch and company parameters. The
     * engine URL and the company must both be non-empty, or RequisicaoException is thrown before
     * any request; the REST API URL is passed without that check.
     */
    static ApiPromo nova() throws RequisicaoException {
        String endPoint = RegistryGlobal.getParamFilial().getUrlLinxPromo();
        String company = RegistryGlobal.getParamEmpresa().getLinxPromoCompany();
        if (Strings.isNullOrEmpty(endPoint)) {
            throw new RequisicaoException("Url do Motor do Linx Promo não está definido.");
        }
        if (Strings.isNullOrEmpty(company)) {
            throw new RequisicaoException("Company do Motor do Linx Promo não está definido.");
        }
        return new ApiPromo(endPoint, company, RegistryGlobal.getParamFilial().getUrlLinxPromoRestApi(), RegistryGlobal.getCdFilial(), 177);
    }
}
