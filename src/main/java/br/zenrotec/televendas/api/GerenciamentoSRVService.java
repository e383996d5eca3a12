package br.zenrotec.televendas.api;

/**
 * Serviços de gerenciamento do servidor de vendas (nenhuma operação usada por este sistema).
 */
public interface GerenciamentoSRVService {}
