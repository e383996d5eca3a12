package br.zenrotec.orcamento.entidade.televendas;

/**
 * Rota de entrega do televendas.
 */
public class Rota {
}
