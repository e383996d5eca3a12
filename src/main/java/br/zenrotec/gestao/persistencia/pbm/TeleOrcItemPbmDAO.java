/*
 * Writes and removes the PBM benefit rows of a televendas quote in TELE_ORC_ITEM_PBM, working on
 * the main connection of the shared IConexao. The insert method prepares one parameterised
 * statement and adds one batch entry for each quote item that carries PBM data. It executes the
 * batch only when at least one entry was added. The delete method clears every row for the quote's
 * company and quote code. Both methods wrap SQL failures in RetornoException and close the
 * statement through the inherited fecharCursores.
 */
package br.zenrotec.gestao.persistencia.pbm;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoItensPbm;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TeleOrcItemPbmDAO extends ObjetoDAO {

    public TeleOrcItemPbmDAO(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * Items whose PBM data is null are skipped. Company and branch are taken from the quote's
     * televendas branch, while the delete below keys on the quote's own company code, so a later
     * delete matches these rows only when the two company codes agree.
     */
    public void incluirOrcamentoItensPbm(Orcamento orcamento) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            sql = new StringBuffer();

            sql.append(" INSERT INTO TELE_ORC_ITEM_PBM");
            sql.append(" (CD_EMP, CD_FILIAL, CD_ORC, CD_IT, ID_TERMINAL,");
            sql.append(" NSU_REQ, NUMERO_SESSAO, CD_PROJETO_EXT, ");
            sql.append(" CGC_CPF, PERC_DESC_UNIT_PBM, VLR_DESC_UNIT_PBM, ");
            sql.append(" VLR_UNIT_PBM, FLAG_UPLOAD_RECEITA_MEDICA, ");
            sql.append(" FLAG_EXIGE_RECEITA_MEDICA, ID_CAMPANHA, ");
            sql.append(" TIPO_PBM, PRE_AUTORIZACAO, CD_PROJETO, NR_CARTAO_CLI, CNPJ_PROJETO_PBM )");
            sql.append(" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            Connection connection = this.conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());

            // Tracks whether any entry was batched, so that a quote with no PBM items never
            // executes an empty batch.
            boolean possuePbm = false;
            for (OrcamentoItem item : orcamento.getOrcamentoItems()) {
                OrcamentoItensPbm itensPbm = item.getOrcamentoItensPbm();
                if (itensPbm != null) {
                    possuePbm = true;
                    pstmt.setInt(1, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdEmp());
                    pstmt.setInt(2, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdFilial());
                    pstmt.setInt(3, orcamento.getCdOrc());
                    pstmt.setInt(4, item.getCdItem());
                    // The terminal id is the host name of the machine running this code, resolved
                    // again for each item. A resolution failure raises UnknownHostException, which
                    // is reported with the same message as an SQL error.
                    pstmt.setString(5, InetAddress.getLocalHost().getHostName());
                    // NSU_REQ is written as 1 on every row.
                    pstmt.setLong(6, 1);
                    // Column 7 takes the session number for DERMACLUB and CALMEVO, while column 17
                    // below takes it only for DERMACLUB; CALMEVO gets the pre-authorization there.
                    pstmt.setString(7, (itensPbm.getTipoPbm() == ETipoPBM.DERMACLUB || itensPbm.getTipoPbm() == ETipoPBM.CALMEVO) ? itensPbm.getNumeroSessao() : itensPbm.getPreAutorizacao());
                    pstmt.setInt(8, itensPbm.getCdProjetoExt());
                    pstmt.setString(9, itensPbm.getCpfCgc());
                    pstmt.setBigDecimal(10, itensPbm.getPercDescontoPbm());
                    pstmt.setBigDecimal(11, itensPbm.getValorDesconto());
                    // BigDecimal.valueOf uses the double's shortest string form, so a price of
                    // 12.5 is stored as 12.5 rather than a long binary expansion.
                    pstmt.setBigDecimal(12, BigDecimal.valueOf(item.getVlrIt()));
                    // Both prescription flags, upload and requirement, are always stored as 0.
                    pstmt.setInt(13, 0);
                    pstmt.setInt(14, 0);
                    pstmt.setInt(15, itensPbm.getIdCampanhaPbm());
                    pstmt.setInt(16, itensPbm.getTipoPbm().getCodigo());
                    // DERMACLUB stores the session number in both columns. CALMEVO stores the
                    // session number in column 7 and the pre-authorization here. Every other type
                    // stores the pre-authorization in both columns.
                    pstmt.setString(17, itensPbm.getTipoPbm() == ETipoPBM.DERMACLUB ? itensPbm.getNumeroSessao() : itensPbm.getPreAutorizacao());
                    pstmt.setInt(18, itensPbm.getCdProjeto());
                    pstmt.setString(19, itensPbm.getCartao());
                    pstmt.setString(20, itensPbm.getCnpjProjetoPbm());
                    pstmt.addBatch();
                }
            }
            if (possuePbm) {
                // All rows go in one batch, and a failure of any entry surfaces as a SQLException
                // that becomes a RetornoException.
                pstmt.executeBatch();
            }
        } catch (SQLException | UnknownHostException ex) {
            throw new RetornoException("Erro ao cadastrar orçamento itens pbm " + ex.getMessage());
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Removes every PBM row of the quote across all branches and items, because only company and
     * quote code are matched.
     */
    public void deletaOrcItensPbm(Orcamento orcamento) throws RetornoException {
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;

        String acao;
        try {
            Connection connection = this.conexao.getConexaoPrincipal();
            String sql = "DELETE FROM TELE_ORC_ITEM_PBM WHERE CD_EMP = ? AND CD_ORC = ?";
            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, orcamento.getCdEmp());
            pstmt.setInt(2, orcamento.getCdOrc());
            // The affected row count is ignored, so a quote without PBM rows deletes nothing and
            // raises no error.
            pstmt.execute();
        } catch (SQLException ex) {
            acao = "excluir produtos PBM do orçamento ";
            throw new RetornoException(acao + ex.getMessage());
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

}
