/*
 * Reads a budget product's data through the main connection of the inherited conexao.
 * getProdutoTaxa finds the branch's delivery-fee product code, and getProdutoById loads one
 * product's table price and branch stock into an OrcamentoProduto. Each method prepares its own
 * statement and reads only the first row. It closes the result set and statement in finally
 * through fecharCursores and leaves the connection open. SQL and number-parsing failures are
 * wrapped in RetornoException.
 */
package br.zenrotec.gestao.persistencia.orcamento;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ProdutoConsulta;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Produtos como entram no orçamento: o produto taxa de entrega da filial e um produto com preço
 * e estoque da filial.
 */
public class CadastraOrcamentoProduto extends ObjetoDAO {

    /**
     * Message template: each method builds its text with replace on {acao}, which returns a new
     * string and leaves the template unchanged for later calls, e.g. "Não foi possível consultar
     * produto 15".
     */
    String msg = "Não foi possível {acao}";

    public CadastraOrcamentoProduto(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * Código do produto marcado como taxa de entrega (EST_PROD.FLAG_PROD_TX_ENTREGA = 1) com
     * complemento na filial; 0 quando não há.
     */
    public int getProdutoTaxa(Integer cdFilial) throws RetornoException {
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            Connection connection = conexao.getConexaoPrincipal();
            // ORDER BY makes the first row the lowest flagged code when several match, so if
            // products 40 and 12 are both flagged, 12 is returned.
            String sql = "SELECT EP.CD_PROD FROM EST_PROD EP "
                    + "INNER JOIN EST_PROD_CPL EPC ON EPC.CD_EMP = EP.CD_EMP AND EPC.CD_PROD = EP.CD_PROD "
                    + "WHERE EPC.CD_FILIAL = ? AND EP.FLAG_PROD_TX_ENTREGA = 1 ORDER BY EP.CD_PROD";
            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, cdFilial);
            resultSet = pstmt.executeQuery();
            return resultSet.next() ? resultSet.getInt("CD_PROD") : 0;
        } catch (SQLException ex) {
            throw new RetornoException(msg.replace("{acao}", "consultar produto taxa de entrega"), ex);
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * O produto com o preço de tabela e o estoque da filial; null quando a filial não tem o
     * produto.
     */
    public OrcamentoProduto getProdutoById(ProdutoConsulta produtoConsulta) throws RetornoException {
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            Connection connection = conexao.getConexaoPrincipal();
            // The LEFT JOIN keeps a product that has no price row for the branch, and COALESCE
            // turns that missing VLR_TABELA into 0. The INNER JOIN on EST_PROD_CPL is what makes a
            // branch without the product return no row.
            String sql = "SELECT EP.CD_PROD, COALESCE(EPP.VLR_TABELA, 0) VLR_TABELA, EPC.QT_EST FROM EST_PROD EP "
                    + "INNER JOIN EST_PROD_CPL EPC ON EPC.CD_EMP = EP.CD_EMP AND EPC.CD_PROD = EP.CD_PROD "
                    + "LEFT JOIN EST_PROD_PRECO EPP ON EPP.CD_EMP = EPC.CD_EMP AND EPP.CD_FILIAL = EPC.CD_FILIAL AND EPP.CD_PROD = EPC.CD_PROD "
                    + "WHERE EP.CD_EMP = ? AND EPC.CD_FILIAL = ? AND EP.CD_PROD = ?";
            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, produtoConsulta.getCdEmp());
            pstmt.setInt(2, produtoConsulta.getCdFilial());
            // cdProd arrives as text, so a value such as "12a" throws NumberFormatException, which
            // is caught below and reported as "Não foi possível consultar produto 12a".
            pstmt.setInt(3, Integer.parseInt(produtoConsulta.getCdProd()));
            resultSet = pstmt.executeQuery();
            if (!resultSet.next()) {
                return null;
            }
            OrcamentoProduto produto = new OrcamentoProduto();
            produto.setCdProd(resultSet.getInt("CD_PROD"));
            produto.setVlrTabela(resultSet.getFloat("VLR_TABELA"));
            produto.setQuantidadeEstoque(resultSet.getDouble("QT_EST"));
            return produto;
        } catch (SQLException | NumberFormatException ex) {
            throw new RetornoException(msg.replace("{acao}", "consultar produto " + produtoConsulta.getCdProd()), ex);
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }
}
