package br.zenrotec.televendas.api;

/**
 * Serviços de logística do servidor de vendas (nenhuma operação usada por este sistema).
 */
public interface LogisticaSRVService {}
