package br.zenrotec.entidades;

/**
 * Documento relacionado ao pedido.
 */
public class Documento {
}
