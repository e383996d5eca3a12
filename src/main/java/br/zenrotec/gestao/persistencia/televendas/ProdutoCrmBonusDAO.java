/*
 * Checks for and inserts rows in EST_PROD_CPL_CRM_BONUS, keyed by company, branch and product
 * code. Both methods use the principal connection from conexao, close only their statement and
 * result set through fecharCursores, and wrap SQLException in RetornoException.
 */
package br.zenrotec.gestao.persistencia.televendas;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.ProdutoCrmBonusEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class ProdutoCrmBonusDAO extends ObjetoDAO {

	String msg = "Não foi possível {acao}";
	
    public ProdutoCrmBonusDAO(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    public boolean existeProdutoCrmBonus(int codigoEmpresa, int codigoFilial, long codigoProduto) throws RetornoException {

        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        
        boolean existe = false;
        
        try {

            connection = this.conexao.getConexaoPrincipal();
            
            String sql = "SELECT 1 FROM EST_PROD_CPL_CRM_BONUS WHERE CD_EMP = ? AND CD_FILIAL = ? AND CD_PROD = ? ";
            
            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, codigoEmpresa);
            pstmt.setInt(2, codigoFilial);
            pstmt.setLong(3, codigoProduto);
            
            resultSet = pstmt.executeQuery();
            // next() is true as soon as any row matches and nothing is read from it, so one or
            // several matches give true and no match gives false.
            existe = resultSet.next();
            
        } catch (SQLException ex) {
            throw new RetornoException("Erro ao verificar a existência do produto CRM bônus", ex);
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
        
        // The flag is returned after the finally block has closed the cursors.
        return existe;
    }
    
    public void addProdutoCrmBonus(List<ProdutoCrmBonusEntity> produtos) throws RetornoException {
        
        
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        
        try {

            connection = this.conexao.getConexaoPrincipal();
            sql = new StringBuffer();
            
            sql.append("INSERT INTO EST_PROD_CPL_CRM_BONUS (CD_EMP, CD_FILIAL, CD_PROD, ");
            sql.append("STS_ENVIO_CRM_BONUS, STS_PROD_CRM_BONUS) ");
            sql.append("VALUES (?, ?, ?, ?, ?);");

            // The INSERT is prepared once and re-executed for each product; an empty list prepares
            // it but inserts nothing.
            pstmt = connection.prepareStatement(sql.toString());
            
            for (ProdutoCrmBonusEntity produto : produtos) {
            	
            	// clearParameters drops the previous product's values before all five are set
            	// again.
            	pstmt.clearParameters();

            	pstmt.setInt(1, produto.getCdEmp());
            	pstmt.setInt(2, produto.getCdFilial());
            	pstmt.setLong(3, produto.getCodigoProduto());
            	// Column 4 takes the code from getStatusEnvioProdCrmBonus().getCodigo(), while
            	// column 5 takes getStatusProdCrmBonus() as it is.
            	pstmt.setInt(4, produto.getStatusEnvioProdCrmBonus().getCodigo());
            	pstmt.setInt(5, produto.getStatusProdCrmBonus());
            	
            	// A zero row count throws RetornoException directly. Because that is not an
            	// SQLException, it passes through the catch unchanged. Rows already inserted for
            	// earlier products stay, since this method neither commits nor rolls back.
            	if (pstmt.executeUpdate() == 0) {
                    throw new RetornoException("Produto " + produto.getCodigoProduto() + " não inserido.");
                }
            	
            }
            
        } catch (SQLException ex) {
            String acao = "inserir produto CRM bônus";
            RetornoException retornoException = new RetornoException("Erro ao " + acao, ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
        
    }
}
