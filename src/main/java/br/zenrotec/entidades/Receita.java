package br.zenrotec.entidades;

/**
 * Receita médica de um produto do pedido.
 */
public class Receita {
}
