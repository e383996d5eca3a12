package br.zenrotec.entidades;

/**
 * O que a consulta (FrmConsulta) procura.
 */
public enum TipoConsulta {
    /**
     * Reordering or inserting constants changes ordinal(), and anything that stores ordinals
     * depends on that order.
     */
    MEDICO,
    CLIENTE
}
