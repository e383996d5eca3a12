package br.zenrotec.core.persistencia;

import br.zenrotec.core.excecao.RetornoException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base dos DAOs: guarda a conexão e fecha os cursores de cada consulta (nunca a conexão, que é
 * compartilhada).
 */
public abstract class ObjetoDAO {

    protected IConexao conexao;

    public ObjetoDAO(IConexao conexao) throws RetornoException {
        this.conexao = conexao;
    }

    /**
     * Either argument may be null. The ResultSet closes before its Statement. A SQLException from
     * closing is logged as a warning and is not rethrown.
     */
    protected void fecharCursores(ResultSet rs, Statement st) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (st != null) {
                st.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.WARNING, null, ex);
        }
    }
}
