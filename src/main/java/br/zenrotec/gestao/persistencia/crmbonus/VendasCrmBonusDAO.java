/*
 * Reads the sales that are ready to send to CRM bonus, records the processing state of each sent
 * sale, and checks whether a customer has an open televendas budget with CRM bonus data. The view
 * returns one row per sale item; getListVendasParaEnvioCrmBonus groups these rows into one DTO per
 * sale, each with a list of its items. insertOrUpdateControleVendasCrmBonus first looks for the
 * control row and then runs either an update or an insert on the same connection. All methods use
 * the shared IConexao, close their cursors through fecharCursores and wrap an SQLException, with
 * its cause, in a RetornoException.
 */
package br.zenrotec.gestao.persistencia.crmbonus;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.VendaCrmBonusDto;
import br.zenrotec.entidades.VendaCrmBonusItensDTO;
import br.zenrotec.entidades.VendaProcessadaCrmBonusDto;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendasCrmBonusDAO extends ObjetoDAO {

    public VendasCrmBonusDAO(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * The returned list keeps sales in the order they first appear in the result, while the map
     * finds the sale an item row belongs to, even when its rows are not next to each other.
     */
    public List<VendaCrmBonusDto> getListVendasParaEnvioCrmBonus(int cdFilial) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        VendaCrmBonusDto vendaCrmBonus = null;
        Connection connection = null;
        Map<String, VendaCrmBonusDto> vendasMap = new HashMap<>();

        try {
            sql = new StringBuffer();

            // The company is fixed at 1 in the query text; only the branch is a parameter.
            sql.append(" SELECT * FROM V_PDV_VD_CRM_BONUS WHERE V_PDV_VD_CRM_BONUS.CD_EMP = 1 AND V_PDV_VD_CRM_BONUS.CD_FILIAL = ? ");

            System.out.println("Consutando vendas \n" + sql.toString());
            connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, cdFilial);
            resultSet = pstmt.executeQuery();

            List<VendaCrmBonusDto> vendasCrmBonus = new ArrayList<>();

            while (resultSet.next()) {
                System.out.println("Criando lista de vendas");
                // Example: company 1, branch 3 and sale 1050 give the key "1-3-1050".
                String chaveVenda = resultSet.getInt("CD_EMP") + "-" + resultSet.getInt("CD_FILIAL") + "-" + resultSet.getInt("CD_VD");
                vendaCrmBonus = vendasMap.get(chaveVenda);

                if (vendaCrmBonus == null) {
                    vendaCrmBonus = new VendaCrmBonusDto();
                    vendaCrmBonus.setCdEmp(resultSet.getInt("CD_EMP"));
                    vendaCrmBonus.setCdFilial(resultSet.getInt("CD_FILIAL"));
                    vendaCrmBonus.setCdVd(resultSet.getInt("CD_VD"));

                    // Sale-level columns are read only from the first row of each sale. A NULL
                    // date or time throws NullPointerException, which leaves the method without
                    // being wrapped.
                    LocalDate dataVenda = resultSet.getDate("DT_VD").toLocalDate();
                    LocalTime horaVenda = resultSet.getTime("HR_VD").toLocalTime();
                    LocalDateTime dataHoraVenda = LocalDateTime.of(dataVenda, horaVenda);

                    vendaCrmBonus.setDtVd(dataHoraVenda);

                    vendaCrmBonus.setStVd(resultSet.getInt("ST_VD"));
                    vendaCrmBonus.setCdCli(resultSet.getInt("CD_CLI"));
                    vendaCrmBonus.setCgcCpf(resultSet.getString("CGC_CPF"));
                    vendaCrmBonus.setNrTelCupom(resultSet.getString("NR_TEL_CUPOM"));
                    vendaCrmBonus.setNmComprador(resultSet.getString("NM_COMPRADOR"));
                    vendaCrmBonus.setCodModalidade(resultSet.getString("COD_MODALIDADE"));
                    vendaCrmBonus.setNomePOS(resultSet.getString("NOME_POS"));
                    vendaCrmBonus.setNomeOperadoraCartao(resultSet.getString("NOME_OPERADORA_CARTAO"));
                    vendaCrmBonus.setCdUsu(resultSet.getInt("CD_USU"));
                    vendaCrmBonus.setNmUsu(resultSet.getString("NM_USU"));
                    vendaCrmBonus.setQtdeParcelas(resultSet.getInt("QTDE_PARCELAS"));
                    // Money values are rounded to 2 places, half-even: 10.125 becomes 10.12 and
                    // 10.135 becomes 10.14. A NULL column yields a null BigDecimal, and calling
                    // setScale on it throws.
                    vendaCrmBonus.setVlrDinh(resultSet.getBigDecimal("VLR_DINH").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrChqs(resultSet.getBigDecimal("VLR_CHQS").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrPix(resultSet.getBigDecimal("VLR_PIX").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrCartaoPos(resultSet.getBigDecimal("VLR_CARTAO_POS").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrCartaoDebito(resultSet.getBigDecimal("VLR_CARTAO_DEBITO").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrCartaoCredito(resultSet.getBigDecimal("VLR_CARTAO_CREDITO").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrCrediario(resultSet.getBigDecimal("VLR_CREDIARIO").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrTickets(resultSet.getBigDecimal("VLR_TICKETS").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrConv(resultSet.getBigDecimal("VLR_CONV").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrDup(resultSet.getBigDecimal("VLR_DUP").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrNcc(resultSet.getBigDecimal("VLR_NCC").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrConvPbm(resultSet.getBigDecimal("VLR_CONV_PBM").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrToLiqIt(resultSet.getBigDecimal("VLR_TOT_LIQ_VENDA").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    vendaCrmBonus.setVlrToBrutoIt(resultSet.getBigDecimal("VLR_TOT_BRUTO_VENDA").setScale(2, BigDecimal.ROUND_HALF_EVEN));

                    vendaCrmBonus.setVendaCrmBonusItensDTO(new ArrayList<>());

                    vendasMap.put(chaveVenda, vendaCrmBonus);
                    vendasCrmBonus.add(vendaCrmBonus);
                }

                // Every row adds one item, whether its sale is new or was already in the map.
                VendaCrmBonusItensDTO item = new VendaCrmBonusItensDTO();
                item.setCdProd(resultSet.getString("CD_PROD"));
                // The item value is the unit value times the quantity, rounded afterwards: 3.333 ×
                // 3 = 9.999, which becomes 10.00.
                item.setVlrIt(resultSet.getBigDecimal("VLR_IT").multiply(resultSet.getBigDecimal("QT_IT")).setScale(2, BigDecimal.ROUND_HALF_EVEN));
                item.setTotIt(resultSet.getBigDecimal("TOT_IT").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                item.setDescTotal(resultSet.getBigDecimal("DESC_TOTAL").setScale(2, BigDecimal.ROUND_HALF_EVEN));
                // Quantity keeps one decimal place, half-even: 2.25 becomes 2.2.
                item.setQtIt(resultSet.getBigDecimal("QT_IT").setScale(1, BigDecimal.ROUND_HALF_EVEN));

                vendaCrmBonus.getVendaCrmBonusItensDTO().add(item);
            }

            return vendasCrmBonus;
        } catch (SQLException ex) {
            String acao = "Consultar vendas para CRM Bonus";
            // Produces the message "Não foi possível Consultar vendas para CRM Bonus".
            RetornoException retornoException = new RetornoException("Não foi possível {acao}".replace("{acao}", acao), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Uses the sale's company, branch and number as the key. The row's processing date is the
     * database's current date with the time cut off by CAST AS DATE.
     */
    public void insertOrUpdateControleVendasCrmBonus(VendaProcessadaCrmBonusDto vendaProcessadaCrmBonusDto) throws RetornoException {

        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;

        try {
            connection = conexao.getConexaoPrincipal();

            sql = new StringBuffer();
            sql.append("SELECT 1 FROM VENDAS_PROCESSADAS_CRM_BONUS ");
            sql.append("WHERE CD_EMP = ? AND CD_FILIAL = ? AND CD_VD = ?");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, vendaProcessadaCrmBonusDto.getCdEmp());
            pstmt.setInt(2, vendaProcessadaCrmBonusDto.getCdFilial());
            pstmt.setLong(3, vendaProcessadaCrmBonusDto.getCdVd());
            resultSet = pstmt.executeQuery();
            // The row exists when the select returns at least one row; its content is not read.
            boolean exists = resultSet.next();
            // Closing the select statement, which also closes its result set under JDBC, frees
            // pstmt for the second statement; the finally block then closes the update or insert
            // statement.
            pstmt.close();
            if (exists) {
                // Executar o statement de atualização
                sql = new StringBuffer();
                sql.append("UPDATE VENDAS_PROCESSADAS_CRM_BONUS ");
                sql.append("SET ST_VD = ?, STS_ENVIO_CRM_BONUS = ?, DT_PROCESSAMENTO = CAST(GETDATE() AS DATE) ");
                sql.append("WHERE CD_EMP = ? AND CD_FILIAL = ? AND CD_VD = ?");

                pstmt = connection.prepareStatement(sql.toString());
                pstmt.setInt(1, vendaProcessadaCrmBonusDto.getStVd());
                pstmt.setInt(2, vendaProcessadaCrmBonusDto.getStsEnvioCrmBonus());
                pstmt.setInt(3, vendaProcessadaCrmBonusDto.getCdEmp());
                pstmt.setInt(4, vendaProcessadaCrmBonusDto.getCdFilial());
                pstmt.setLong(5, vendaProcessadaCrmBonusDto.getCdVd());
            } else {

                sql = new StringBuffer();
                sql.append("INSERT INTO VENDAS_PROCESSADAS_CRM_BONUS (CD_EMP, CD_FILIAL, CD_VD, ST_VD, STS_ENVIO_CRM_BONUS, DT_PROCESSAMENTO) ");
                sql.append("VALUES (?, ?, ?, ?, ?, CAST(GETDATE() AS DATE))");

                pstmt = connection.prepareStatement(sql.toString());
                pstmt.setInt(1, vendaProcessadaCrmBonusDto.getCdEmp());
                pstmt.setInt(2, vendaProcessadaCrmBonusDto.getCdFilial());
                pstmt.setLong(3, vendaProcessadaCrmBonusDto.getCdVd());
                pstmt.setInt(4, vendaProcessadaCrmBonusDto.getStVd());
                pstmt.setInt(5, vendaProcessadaCrmBonusDto.getStsEnvioCrmBonus());
            }

            // An update or insert that changes no rows is reported as an unprocessed sale.
            if (pstmt.executeUpdate() == 0) {
                throw new RetornoException("Venda " + vendaProcessadaCrmBonusDto.getCdVd() + " não foi processada.");
            }

        } catch (SQLException ex) {
            String acao = "inserir ou atualizar venda CRM bônus";
            RetornoException retornoException = new RetornoException("Erro ao " + acao, ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Counts the customer's televendas budgets in this company and branch that have a CRM bonus
     * row, linked by CD_PED_TELEVD = CD_ORC, and no stage record with CD_ETAPAS of 3 or more.
     * Returns true when at least one such budget exists.
     */
    public boolean existeClientePedidoAtivoCrmBonus(int codigoEmpresa, int codigoFilial, int codigoCliente) throws RetornoException {
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        boolean existe = false;

        try {
            connection = conexao.getConexaoPrincipal();

            String sql = "SELECT COUNT(*) AS TOTAL "
                    + "FROM TELE_ORC TEL "
                    + "WHERE TEL.CD_EMP = ? "
                    + "AND TEL.CD_FILIAL = ? "
                    + "AND TEL.CD_CLI = ? "
                    + "AND EXISTS ( "
                    + "    SELECT 1 "
                    + "    FROM EST_ORC_CPL_CRM_BONUS EOCB "
                    + "    WHERE EOCB.CD_EMP = TEL.CD_EMP "
                    + "    AND EOCB.CD_FILIAL = TEL.CD_FILIAL "
                    + "    AND EOCB.CD_PED_TELEVD = TEL.CD_ORC "
                    + ") "
                    + "AND NOT EXISTS ( "
                    + "    SELECT 1 "
                    + "    FROM TELE_ORC_ETAPA TOE "
                    + "    WHERE TOE.CD_ORC = TEL.CD_ORC "
                    + "    AND TOE.CD_ETAPAS >= 3 "
                    + ");";

            pstmt = connection.prepareStatement(sql);
            pstmt.setInt(1, codigoEmpresa);
            pstmt.setInt(2, codigoFilial);
            pstmt.setInt(3, codigoCliente);

            resultSet = pstmt.executeQuery();

            // COUNT returns a single row; existe stays false when the total is 0.
            if (resultSet.next()) {
                existe = resultSet.getInt("TOTAL") > 0;
            }

        } catch (SQLException ex) {
            throw new RetornoException("Erro ao verificar a existência de pedido ativo para o cliente no CRM Bonus", ex);
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }

        return existe;
    }
}
