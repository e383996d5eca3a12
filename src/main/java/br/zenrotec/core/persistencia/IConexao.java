package br.zenrotec.core.persistencia;

import br.zenrotec.core.excecao.RetornoException;

import java.sql.Connection;

/**
 * Conexão com o banco compartilhada pelos DAOs: quem a usa confirma com commit e fecha com
 * fecharConexao.
 */
public interface IConexao {

    Connection getConexaoPrincipal() throws RetornoException;

    /**
     * Confirms the work done through the connection from getConexaoPrincipal.
     */
    void commit();

    void fecharConexao();
}
