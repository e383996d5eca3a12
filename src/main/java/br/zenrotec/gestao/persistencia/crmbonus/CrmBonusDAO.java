/*
 * Stores, reads and updates the CRM bonus complement of a budget in est_orc_cpl_crm_bonus. Each
 * method finds the row by company, branch and cd_ped_televd, where cd_ped_televd is the televendas
 * order number or, when that is 0, the budget code. All three take the connection from the shared
 * IConexao, close their statements through fecharCursores even on failure, and turn an
 * SQLException into a RetornoException carrying only its message. None of them commits, so the
 * caller holding the connection decides when the work is committed.
 */
package br.zenrotec.gestao.persistencia.crmbonus;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CrmBonusDAO extends ObjetoDAO {

    public CrmBonusDAO(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * When the budget has no CRM bonus data, nothing is inserted; the statement is still prepared
     * and then closed. Company and branch come from the televendas branch, not from the budget.
     */
    public void incluirOrcamentoCrmBonus(Orcamento orcamento) throws RetornoException {

        StringBuffer sql = null;
        PreparedStatement pstmt = null;

        try {
            sql = new StringBuffer();

            sql.append("INSERT INTO est_orc_cpl_crm_bonus ");
            sql.append("(cd_emp, cd_filial, cd_orc, cd_ped_televd, cgc_cpf, nome_cliente, email_cli, celular_cli, dt_nasc_cli, ");
            sql.append("user_id_cliente, utilizou_pin_master, id_campanha) ");
            sql.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            Connection connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());

            if (orcamento.getOrcamentoCrmBonus() != null) {
               
                pstmt.setLong(1, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdEmp());
                pstmt.setLong(2, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdFilial());
                // cd_orc is always stored as 0; the budget or order number goes into cd_ped_televd
                // instead.
                pstmt.setLong(3, 0);
                // Example: order number 0 and budget code 4521 store 4521; order number 88 stores
                // 88 whatever the budget code is.
                pstmt.setLong(4, (orcamento.getNrPedTelevd() == 0 ? orcamento.getCdOrc() : orcamento.getNrPedTelevd()));
                pstmt.setString(5, orcamento.getOrcamentoCrmBonus().getCgcCpf());
                pstmt.setString(6, orcamento.getOrcamentoCrmBonus().getNomeCliente());
                pstmt.setString(7, orcamento.getOrcamentoCrmBonus().getEmailCliente());
                pstmt.setString(8, orcamento.getOrcamentoCrmBonus().getCelularCliente());
                pstmt.setString(9, orcamento.getOrcamentoCrmBonus().getDtNascCli());
                pstmt.setString(10, orcamento.getOrcamentoCrmBonus().getUserIdCliente());
                pstmt.setInt(11, orcamento.getOrcamentoCrmBonus().getUtilizouPinMaster());
                pstmt.setLong(12, orcamento.getOrcamentoCrmBonus().getIdCampanha());

                pstmt.executeUpdate();
            }
        } catch (SQLException ex) {
            // Only the SQL message is kept; the SQLException is not attached as the cause.
            throw new RetornoException("Erro ao cadastrar orçamento CRM bônus: " + ex.getMessage());
        } finally {
            // An insert has no result set, so only the statement is closed.
            super.fecharCursores(null, pstmt);
        }
    }

    /**
     * Returns null when no row matches; when several rows match, only the first one is read.
     */
    public OrcamentoCrmBonus getOrcamentoCrmBonus(Orcamento orcamento) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;

        try {
            sql = new StringBuffer();

            sql.append("SELECT cd_emp, cd_filial, cd_orc, cd_ped_televd, cgc_cpf, nome_cliente, email_cli, celular_cli, dt_nasc_cli, ");
            sql.append("user_id_cliente, utilizou_pin_master, id_campanha ");
            sql.append("FROM est_orc_cpl_crm_bonus ");
            sql.append("WHERE cd_emp = ? and cd_filial = ? and cd_ped_televd = ?");

            Connection connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setLong(1, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdEmp());
            pstmt.setLong(2, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdFilial());
            // Same key as the insert: the televendas order number, or the budget code when it is 0.
            pstmt.setLong(3, (orcamento.getNrPedTelevd() == 0 ? orcamento.getCdOrc() : orcamento.getNrPedTelevd()));

            resultSet = pstmt.executeQuery();

            if (resultSet.next()) {
                
                // Only the CRM fields are copied; the key columns are selected but not set on the
                // result.
                OrcamentoCrmBonus crmBonus = new OrcamentoCrmBonus();
                crmBonus.setCgcCpf(resultSet.getString("cgc_cpf"));
                crmBonus.setNomeCliente(resultSet.getString("nome_cliente"));
                crmBonus.setEmailCliente(resultSet.getString("email_cli"));
                crmBonus.setCelularCliente(resultSet.getString("celular_cli"));
                crmBonus.setDtNascCli(resultSet.getString("dt_nasc_cli"));
                crmBonus.setUserIdCliente(resultSet.getString("user_id_cliente"));
                crmBonus.setUtilizouPinMaster(resultSet.getInt("utilizou_pin_master"));
                crmBonus.setIdCampanha(resultSet.getLong("id_campanha"));

                return crmBonus;
            }
        } catch (SQLException ex) {
            throw new RetornoException("Erro ao obter orçamento CRM bônus: " + ex.getMessage());
        } finally {
            // Runs before the return in the loop takes effect, so both cursors are closed on every
            // path.
            super.fecharCursores(resultSet, pstmt);
        }

        return null;
    }

    /**
     * The row is located by the televendas company, branch and cd_ped_televd (the insert's key),
     * and company and branch are overwritten from the budget itself rather than the televendas
     * branch the insert used.
     */
    public void updateOrcamentoCrmBonus(Orcamento orcamento) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;

        try {
            sql = new StringBuffer();

            sql.append("UPDATE est_orc_cpl_crm_bonus SET ");
            sql.append("cd_emp = ?, cd_filial = ?, cd_orc = ?, cgc_cpf = ?, nome_cliente = ?, email_cli = ?, ");
            sql.append("celular_cli = ?, dt_nasc_cli = ?, user_id_cliente = ?, utilizou_pin_master = ?, id_campanha = ? ");
            sql.append("WHERE cd_ped_televd = ? and cd_emp = ? and cd_filial = ?");

            Connection connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());

            pstmt.setLong(1, orcamento.getCdEmp());
            pstmt.setLong(2, orcamento.getCdFilial().intValue());
            // Writes 0 to cd_orc, the same value the insert stores.
            pstmt.setLong(3, 0);
            // Unlike the insert, this does not check for missing CRM bonus data; a null there
            // throws NullPointerException, which the SQLException catch does not handle.
            pstmt.setString(4, orcamento.getOrcamentoCrmBonus().getCgcCpf());
            pstmt.setString(5, orcamento.getOrcamentoCrmBonus().getNomeCliente());
            pstmt.setString(6, orcamento.getOrcamentoCrmBonus().getEmailCliente());
            pstmt.setString(7, orcamento.getOrcamentoCrmBonus().getCelularCliente());
            pstmt.setString(8, orcamento.getOrcamentoCrmBonus().getDtNascCli());
            pstmt.setString(9, orcamento.getOrcamentoCrmBonus().getUserIdCliente());
            pstmt.setInt(10, orcamento.getOrcamentoCrmBonus().getUtilizouPinMaster());
            pstmt.setLong(11, orcamento.getOrcamentoCrmBonus().getIdCampanha());
            // Same key as the insert; zero matching rows raises no error.
            pstmt.setLong(12, (orcamento.getNrPedTelevd() == 0 ? orcamento.getCdOrc() : orcamento.getNrPedTelevd()));
            pstmt.setLong(13, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdEmp());
            pstmt.setLong(14, orcamento.getOrcamentoTelevendas().getFilialTelevenda().getCdFilial());

            pstmt.executeUpdate();
        } catch (SQLException ex) {
            throw new RetornoException("Erro ao atualizar orçamento CRM bônus: " + ex.getMessage());
        } finally {
            super.fecharCursores(null, pstmt);
        }
    }
}
