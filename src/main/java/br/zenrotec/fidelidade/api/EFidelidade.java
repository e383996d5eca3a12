package br.zenrotec.fidelidade.api;

/**
 * Programas de fidelidade atendidos pelos adaptadores.
 */
public enum EFidelidade {

    /**
     * The only constant, so getTipoFidelidade can return nothing else except null.
     */
    NET_POINTS
}
