package br.zenrotec.core.enums;

/**
 * Tipo de desconto Linx Promo ativo no item: as promoções do motor, o resgate por catálogo ou a
 * troca de pontos do cartão fidelidade.
 */
public enum TipoDescontoAtivoEnum {
    /**
     * These have no codes, so anything stored depends on the name or the ordinal.
     */
    PROMO_ATIVAS,
    CATALOGO,
    TROCA_PONTOS
}
