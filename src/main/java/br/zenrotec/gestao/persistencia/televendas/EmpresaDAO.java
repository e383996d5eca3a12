/*
 * Reads the company's default payment condition with one fixed query on the main connection. It
 * closes the result set and statement in finally and wraps SQLException in RetornoException.
 */
package br.zenrotec.gestao.persistencia.televendas;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Dados da empresa; como as demais consultas desta camada, a empresa é a 1.
 */
public class EmpresaDAO extends ObjetoDAO {

    public EmpresaDAO(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * A condição de pagamento padrão da empresa (EMPRESA.CD_COND_PGTO_PADRAO); 0 sem cadastro.
     */
    public int getCondicaoPgtoPadrao() throws RetornoException {
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            Connection connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement("SELECT CD_COND_PGTO_PADRAO FROM EMPRESA WHERE CD_EMP = 1");
            resultSet = pstmt.executeQuery();
            // Only the first row is read, and no row gives 0. A NULL column also gives 0, because
            // JDBC getInt returns 0 for SQL NULL, so callers cannot tell the two cases apart.
            return resultSet.next() ? resultSet.getInt("CD_COND_PGTO_PADRAO") : 0;
        } catch (SQLException ex) {
            throw new RetornoException("Não foi possível consultar a condição de pagamento padrão da empresa", ex);
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }
}
