/*
 * Reads and writes product records in a T-SQL database for product lookup, product registration
 * and the CRM bonus feed. Each method takes the main connection from the inherited conexao, builds
 * its SQL in a StringBuffer, binds parameters, and closes result set and statement through
 * fecharCursores in finally. Every SQLException is wrapped in a RetornoException built from the
 * msg template. Registration must run in order: validaDadosProdutos, then addProduto, which stores
 * the new product code on the ProdutoItem, then the dependent inserts that read that code back.
 * These methods neither commit nor roll back, so transaction boundaries belong to the connection.
 */
package br.zenrotec.gestao.persistencia.orcamento;

import br.zenrotec.core.enums.EStatusCrmBonus;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.core.util.Utils;
import br.zenrotec.entidades.ProdutoCrmBonusDto;
import br.zenrotec.orcamento.entidade.ProdutoEan;
import br.zenrotec.orcamento.entidade.ProdutoInfo;
import br.zenrotec.orcamento.entidade.ProdutoItem;
import br.zenrotec.orcamento.entidade.ProdutoMerck;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CadastraProduto extends ObjetoDAO {

    /**
     * Message template for wrapped SQL errors. Each catch calls replace on it, which returns a new
     * string, so "{acao}" stays in the field for the next call; for example "cadastrar" gives "Não
     * foi possível cadastrar".
     */
    String msg = "Não foi possível {acao}";

    /**
     * Static, so every instance of this class in the same JVM shares it. addProduto holds it while
     * it reads the next product code and inserts the row.
     */
    private static final Object LOCK_ID_PRODUTO = new Object();

    public CadastraProduto(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * Returns null when the product has no row in EST_PROD_PRINC_ATIVOS_EST_PROD, because all
     * three tables are combined by inner join conditions in the WHERE clause. The company filter
     * is applied to the link table, and the link table's company must also match EST_PROD.CD_EMP.
     */
    public ProdutoInfo getProdutoByID(int empresa, int codigoProduto) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append(" SELECT EST_PROD.CD_PROD,EST_PROD.DS_PROD, EST_PROD_PRINC_ATIVOS.DS_PRINC_ATIVOS, ");
            sql.append(" EST_PROD_PRINC_ATIVOS.DS_INDICACOES, ");
            sql.append(" EST_PROD_PRINC_ATIVOS.DS_CONTRA_INDICACOES, ");
            sql.append(" EST_PROD_PRINC_ATIVOS.DS_EFEITOS_COLATE, ");
            sql.append(" EST_PROD_PRINC_ATIVOS.DS_POSOLOGIA, ");
            sql.append(" EST_PROD_PRINC_ATIVOS.RISCO_GRAVIDEZ, ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.REVER_VINC, ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.DT_SOLI, ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.CD_USU, ");
            sql.append(" EST_PROD.TERMO_LABEL, ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.CD_PRINC_ATIVOS ");
            sql.append(" FROM EST_PROD_PRINC_ATIVOS, EST_PROD_PRINC_ATIVOS_EST_PROD, EST_PROD ");
            sql.append(" WHERE EST_PROD_PRINC_ATIVOS.CD_PRINC_ATIVOS = EST_PROD_PRINC_ATIVOS_EST_PROD.CD_PRINC_ATIVOS AND ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.CD_EMP = EST_PROD.CD_EMP AND ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.CD_PROD = Est_Prod.CD_PROD AND ");
            sql.append(" EST_PROD_PRINC_ATIVOS_EST_PROD.CD_EMP = ? ");
            sql.append(" AND EST_PROD_PRINC_ATIVOS_EST_PROD.CD_PROD = ? ");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, empresa);
            pstmt.setInt(2, codigoProduto);

            resultSet = pstmt.executeQuery();

            // lerProdutoInfo reads only the first row. If a product is linked to several active
            // ingredients, only one of them is returned.
            return lerProdutoInfo(resultSet);

        } catch (SQLException ex) {
            // The action text is fixed here, so the message does not say which company or product
            // code failed; the SQLException is kept as the cause.
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "consultar produto"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Computes the next product code as the highest CD_PROD plus one, and ISNULL turns an empty
     * table into 1. For example, a highest code of 1041 gives 1042. An aggregate without GROUP BY
     * always returns one row, so the 0 default is returned only if the driver gives back no row.
     * Only addProduto calls it, inside its synchronized block.
     */
    private int getProximoIdProduto() throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append(" SELECT ISNULL(MAX(CD_PROD), 0) + 1 CD_PROD FROM EST_PROD; ");

            pstmt = connection.prepareStatement(sql.toString());

            resultSet = pstmt.executeQuery();

            int CD_PROD = 0;
            if (resultSet.next()) {
                CD_PROD = resultSet.getInt("CD_PROD");
            }
            return CD_PROD;
        } catch (SQLException ex) {
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "consultar produto id"), ex);
            System.out.println("getProximoIdProduto -Erro:" + ex.getMessage());
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Looks up an existing product code by its PLU in EST_PROD_PLU. It returns 0 when the PLU is
     * unknown, and cadatroProdutoManipulado takes that 0 to mean the product must be created. If
     * several rows share the PLU, the first one the database returns wins.
     */
    private int getProdutoPorLegado(String cdPlu) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append(" SELECT CD_PROD FROM EST_PROD_PLU ");
            sql.append(" WHERE CD_PLU=?; ");
            pstmt = connection.prepareStatement(sql.toString());

            pstmt.setString(1, cdPlu);

            resultSet = pstmt.executeQuery();
            int CD_PROD = 0;
            if (resultSet.next()) {
                CD_PROD = resultSet.getInt("CD_PROD");
            }

            return CD_PROD;
        } catch (SQLException ex) {
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "consultar produto id"), ex);
            System.out.println("getProdutoPorLegado -Erro:" + ex.getMessage());
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Moves the cursor forward once, so only the first row is mapped, and returns null when there
     * is no row. With JDBC, getInt returns 0 for SQL NULL, so a NULL TERMO_LABEL becomes false, as
     * does any value other than 1.
     */
    private ProdutoInfo lerProdutoInfo(ResultSet rs) throws SQLException {
        ProdutoInfo produto = null;

        if (rs.next()) {
            produto = new ProdutoInfo();
            produto.setCdProd(rs.getInt("CD_PROD"));
            produto.setCdUsu(rs.getInt("CD_USU"));
            produto.setCdPrincAtivos(rs.getInt("CD_PRINC_ATIVOS"));
            produto.setDsContraIndicacoes(rs.getString("DS_CONTRA_INDICACOES"));
            produto.setDsEfeitosColate(rs.getString("DS_EFEITOS_COLATE"));
            produto.setDsIndicacoes(rs.getString("DS_INDICACOES"));
            produto.setDsPrincAtivos(rs.getString("DS_PRINC_ATIVOS"));
            produto.setDsProd(rs.getString("DS_PROD"));
            produto.setDtSoli(rs.getString("DT_SOLI"));
            produto.setReverVinc(rs.getString("REVER_VINC"));
            produto.setRiscoGravidez(rs.getInt("RISCO_GRAVIDEZ"));
            produto.setTermoLabel(rs.getInt("TERMO_LABEL") == 1);
            produto.setDsPosologia(rs.getString("DS_POSOLOGIA"));

        }
        return produto;
    }

    /**
     * Returns only barcodes whose FLAG_PRE_VENCIDOS, EAN_CAIXA_FECHADA and NAO_EXPORTAR are all 0.
     * For an unknown product the list is empty, never null.
     */
    public List<String> getCodigosDeBarra(int codigoDoProduto) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("SELECT * FROM EST_PROD_CD_BARRA WHERE CD_PROD = ? and FLAG_PRE_VENCIDOS = 0 and EAN_CAIXA_FECHADA = 0 and NAO_EXPORTAR = 0 ");
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, codigoDoProduto);

            resultSet = pstmt.executeQuery();
            List<String> buffer = new ArrayList<>();

            while (resultSet != null && resultSet.next()) {

                // JDBC column labels are matched without regard to case, so the lowercase
                // "cd_barra" reads CD_BARRA.
                buffer.add(resultSet.getString("cd_barra"));
            }

            return buffer;

        } catch (SQLException ex) {
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "obter lista de códigos de barra do produto"), ex);
            System.out.println("getCodigosDeBarra -Erro:" + ex.getMessage());
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Validation runs before anything is written. A zero count from the EST_PROD insert returns
     * false and skips the rest. Once that row exists, a RetornoException from a later step
     * propagates without removing it. Unlike cadatroProdutoManipulado, this path writes no
     * mercadological tree, tax group or fiscal region rows.
     */
    public boolean cadatroProduto(ProdutoItem produtoItem) throws RetornoException {

        validaDadosProdutos(produtoItem);

        if (addProduto(produtoItem) == 0) {
            return false;
        }
        addProdutoComplemento(produtoItem);
        addProdutoPreco(produtoItem);
        addProdutoBarra(produtoItem);
        return true;
    }

    /**
     * Works as an insert-or-update keyed by PLU. An unknown PLU gets full registration, including
     * tree, tax group and fiscal region rows. A known PLU only has its prices updated. Validation
     * runs first in both cases, so the EAN and branch lists must be filled even when only prices
     * change.
     */
    public boolean cadatroProdutoManipulado(ProdutoItem produtoItem) throws RetornoException {

        validaDadosProdutos(produtoItem);
        int cdProd = 0;

        // A return of 0 means no EST_PROD_PLU row has this PLU.
        cdProd = getProdutoPorLegado(produtoItem.getCdPlu());

        if (cdProd == 0) {
            if (addProduto(produtoItem) == 0) {
                return false;
            }
            addProdutoComplemento(produtoItem);
            addProdutoBarra(produtoItem);
            addProdutoPreco(produtoItem);
            addProdutoArvoreMercadologica(produtoItem);
            addProdutoGrupoTributacao(produtoItem);
            addProdutoRegiaoFiscal(produtoItem);
        } else {
            // updProdutoPreco filters by the code on the item, so the code of the existing product
            // must be set before calling it.
            produtoItem.setCodProd(cdProd);
            updProdutoPreco(produtoItem);
        }
        return true;
    }

    /**
     * Inserts the EST_PROD row with CD_EMP 1, CD_USU 1 and CD_CLASS_FISC 26 written as literals.
     * It has a side effect: it stores the generated code on produtoItem, and every later add
     * method reads that code. CD_FILIAL takes only the first branch of the list, so an empty list
     * throws IndexOutOfBoundsException when called without validaDadosProdutos. It returns the
     * insert's update count.
     */
    public int addProduto(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD (CD_PROD, DS_PROD, DS_USUAL, ");
            sql.append("APRES_EMB_CP, APRES_QT_CP, APRES_EMB_VD, APRES_QT_VD, ");
            sql.append("STS_PROD, CTR_PMC,NR_NCM, PROD_USO_CONT, FLAG_REQUER_RECEIT, ");
            sql.append("FLAG_PRODUTO_CONTROLADO, CD_FABRIC, CD_FILIAL,PLU_PROD, CD_EMP, CD_USU,CD_CLASS_FISC, DT_CAD ) ");
            sql.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, 1, 26, GETDATE() );");

            // Reading MAX+1 and inserting happen under the same lock. Without it, two threads of
            // this JVM could both read, say, 1042 before either inserts, and both would try to
            // write code 1042.
            synchronized (LOCK_ID_PRODUTO) {
                produtoItem.setCodProd(getProximoIdProduto());

                pstmt = connection.prepareStatement(sql.toString());

                pstmt.setInt(1, produtoItem.getCodProd());
                pstmt.setString(2, produtoItem.getDsProd());
                pstmt.setString(3, produtoItem.getDsUsual());
                pstmt.setInt(4, produtoItem.getApresEmbCp());
                pstmt.setInt(5, produtoItem.getApresQdCp());
                pstmt.setInt(6, produtoItem.getApresEmbVd());
                pstmt.setInt(7, produtoItem.getApresQdVd());
                pstmt.setInt(8, produtoItem.getStsProd());
                pstmt.setInt(9, produtoItem.getCtrPmc());
                pstmt.setString(10, produtoItem.getNrNcmPar());
                pstmt.setInt(11, produtoItem.getProdUsoCont());
                pstmt.setInt(12, produtoItem.getFlagRequerReceit());
                pstmt.setInt(13, produtoItem.getFlagProdutoControlado());
                pstmt.setInt(14, produtoItem.getCdFabric());
                // Only the first branch goes into EST_PROD; addProdutoComplemento and
                // addProdutoPreco write a row for each branch.
                pstmt.setInt(15, produtoItem.getLstProdFilial().get(0));
                pstmt.setString(16, produtoItem.getCdPlu());

                return pstmt.executeUpdate();
            }

        } catch (SQLException ex) {
            acao = "inserir produto";
            System.out.println("addProduto -Erro:" + ex.getMessage());
            // The message always says "cadastrar"; only the console line names the method.
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Writes one tree row for company 1 in which every level is 0 except CD_ARV_MERC_LINHA, which
     * comes from getCdLinha. addProduto must have set the product code first.
     */
    public int addProdutoArvoreMercadologica(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD_EST_ARV_MERCADOLOGICA (CD_EMP,CD_PROD,CD_ARV_MERC_CATEG,");
            sql.append("CD_ARV_MERC_SEG,CD_ARV_MERC_PAPEL,CD_ARV_MERC_MIX,CD_ARV_MERC_CONSUMO,");
            sql.append("CD_ARV_MERC_LINHA,CD_ARV_MERC_MTZ_BCG,CD_MC,CD_ARV_MERC_FAMILIA,CD_USU,");
            sql.append("DT_CAD,CD_ARV_MERC_EQUI,CD_APRES)");
            sql.append("VALUES  (1,?,0,0,0,0,0,?,0,0,0,1,getdate(),0,0)");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, produtoItem.getCodProd());
            pstmt.setInt(2, produtoItem.getCdLinha());
            return pstmt.executeUpdate();

        } catch (SQLException ex) {
            acao = "inserir arvore mercadologica";
            System.out.println("addProdutoArvoreMercadologica -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Links the product to the tax configuration group given by getCdCtr, always under company 1.
     */
    public int addProdutoGrupoTributacao(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD_EST_TRIB_CONF_GRP (CD_EMP,CD_PROD,CD_CTR) ");
            sql.append("VALUES (1,?,?)");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, produtoItem.getCodProd());
            pstmt.setInt(2, produtoItem.getCdCtr());
            return pstmt.executeUpdate();

        } catch (SQLException ex) {
            acao = "inserir grupo tributação";
            System.out.println("addProdutoGrupoTributacao -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Sends two UPDATE statements as one prepared statement, numbering the placeholders across
     * both: 1 sale value, 2 code, 3 cost, 4 code. Neither has a CD_FILIAL filter, so every branch
     * row of the product in company 1 gets the same table price and cost.
     */
    public int updProdutoPreco(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        StringBuffer sql2 = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("UPDATE EST_PROD_PRECO SET VLR_TABELA=? WHERE CD_EMP=1 AND CD_PROD= ?;");
            sql.append("UPDATE EST_PROD_CPL SET VLR_CUSTO=? WHERE CD_EMP=1 AND CD_PROD= ?;");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setDouble(1, produtoItem.getVlrVenda());
            pstmt.setInt(2, produtoItem.getCodProd());
            pstmt.setDouble(3, produtoItem.getVlrCusto());
            pstmt.setInt(4, produtoItem.getCodProd());
            return pstmt.executeUpdate();

        } catch (SQLException ex) {
            acao = "Atualizar preco";
            System.out.println("updProdutoPreco -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "Alterar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Inserts one fiscal-region row with region 1, CD_TRIB 8 and every percentage and base value
     * 0. Only the product code is bound.
     */
    public int addProdutoRegiaoFiscal(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {
            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD_PRC_REGIAO_FISCAL_TRIB_EST");
            sql.append("(CD_EMP,CD_REGIAO_FISCAL,CD_PROD,CD_TRIB,TP_MOV,TP_TRANSA");
            sql.append(",PERC_RED,TP_SUBS,VLR_PAUTA_IVA,PERC_ICMS,TP_RED_BASE_IMP");
            sql.append(",PERC_ICMS_EST,DT_CAD,CD_USU,PERC_FECOP,PERC_FECOP_ST,PERC_ICMS_DESONERADO)");
            sql.append("VALUES (1,1,?,8,0,1,0,0,0,0,0,0,getdate(),1,0,0,0)");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, produtoItem.getCodProd());
            return pstmt.executeUpdate();
        } catch (SQLException ex) {
            acao = "inserir grupo tributação";
            System.out.println("addProdutoRegiaoFiscal -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * For each branch in the list, runs two inserts in one statement. The EST_PROD_CPL row takes
     * placeholders 1 to 5 and has TP_PROD fixed at 11; the EST_PROD_PLU row takes placeholders 6
     * to 8. For example, branches [1, 3] write four rows, two in each table.
     */
    public void addProdutoComplemento(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD_CPL ( CD_PROD, VLR_CUSTO, CD_FILIAL, CD_EMP, CD_USU, DT_CAD, QT_EST ,TP_PROD,NR_SERV_MUN) ");
            sql.append("VALUES (?, ?, ?, 1, 1, GETDATE(),?,11,?);");
            sql.append("INSERT INTO EST_PROD_PLU ( CD_EMP,CD_FILIAL,CD_PROD,CD_PLU ) ");
            sql.append("VALUES (1, ?, ?, ?);");
            pstmt = connection.prepareStatement(sql.toString());

            for (Integer cdFilial : produtoItem.getLstProdFilial()) {

                // Resets the previous branch's values so that each pass binds all eight
                // placeholders fresh.
                pstmt.clearParameters();

                pstmt.setInt(1, produtoItem.getCodProd());
                pstmt.setDouble(2, produtoItem.getVlrCusto());
                pstmt.setInt(3, cdFilial);
                pstmt.setInt(4, produtoItem.getQtdEstoque());
                pstmt.setString(5, produtoItem.getNrServMun());

                pstmt.setInt(6, cdFilial);
                pstmt.setInt(7, produtoItem.getCodProd());
                pstmt.setString(8, produtoItem.getCdPlu());

                if (pstmt.executeUpdate() == 0) {
                    // A RetornoException is not a SQLException, so it passes the catch below
                    // unchanged and keeps this message; finally still closes the statement.
                    // Branches handled before the failure keep their rows.
                    throw new RetornoException("Produto " + produtoItem.getCodProd() + "-" + produtoItem.getDsProd() + " não inserido para filial " + cdFilial);
                }

            }
        } catch (SQLException ex) {
            acao = "inserir produto complemento";
            System.out.println("addProdutoComplemento -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    public void addProdutoPreco(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append(" DECLARE @CD_CTR INT;");
            sql.append(" SET @CD_CTR = (SELECT ISNULL(MAX(CD_CTR), 0) + 1 FROM EST_PROD_PRECO);");
            sql.append("INSERT INTO EST_PROD_PRECO ( CD_PROD, VLR_TABELA, VLR_OFERTA, CD_FILIAL, CD_EMP, CD_USU, CD_CTR, DT_CAD ) ");
            sql.append("VALUES (?, ?, ?, ?, 1, 1, @CD_CTR, GETDATE() );");
            pstmt = connection.prepareStatement(sql.toString());

            for (Integer cdFilial : produtoItem.getLstProdFilial()) {
                pstmt.clearParameters();

                pstmt.setInt(1, produtoItem.getCodProd());
                pstmt.setDouble(2, produtoItem.getVlrVenda());
                pstmt.setDouble(3, produtoItem.getVlrOferta());
                pstmt.setInt(4, cdFilial);

                if (pstmt.executeUpdate() == 0) {
                    throw new RetornoException("Produto " + produtoItem.getCodProd() + "-" + produtoItem.getDsProd() + " não inserido preço para filial " + cdFilial);
                }

            }

        } catch (SQLException ex) {
            acao = "inserir produto preço";
            System.out.println("addProdutoPreco -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Calls the stored procedure P_EST_PROD_PRC_REGIAO_FISCAL_TRIB_EST through the JDBC call
     * escape, passing the first branch and the product code. None of the registration methods in
     * this class call it, so callers invoke it themselves after addProduto.
     */
    public void aplicarTributacao(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        CallableStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("{ call P_EST_PROD_PRC_REGIAO_FISCAL_TRIB_EST(?,?)} ");

            pstmt = connection.prepareCall(sql.toString());
            pstmt.setInt(1, produtoItem.getLstProdFilial().get(0));
            pstmt.setInt(2, produtoItem.getCodProd());

            // execute is used rather than executeUpdate or executeQuery, so the procedure may
            // return any kind of result; nothing it returns is read.
            pstmt.execute();

        } catch (SQLException ex) {
            acao = "Aplicar tributacao";
            System.out.println("aplicarTributacao -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Checks run in order: the EAN list must be non-null and non-empty, each EAN must be non-null
     * and not "", and then the branch list must be non-null and non-empty. An EAN made only of
     * spaces passes. The position in the message comes from indexOf on the list.
     */
    private void validaDadosProdutos(ProdutoItem produtoItem) throws RetornoException {
        if (produtoItem.getLstEan() == null || produtoItem.getLstEan().isEmpty()) {
            throw new RetornoException("Lista de código de barras EAN não informado");
        } else {
            List<ProdutoEan> produtoEans = produtoItem.getLstEan();

            for (ProdutoEan produtoEan : produtoEans) {
                if (produtoEan.getEan() == null || produtoEan.getEan().equals("")) {
                    throw new RetornoException("EAN não informado para o item na posição " + produtoEans.indexOf(produtoEan));
                }
            }
            if (produtoItem.getLstProdFilial() == null || produtoItem.getLstProdFilial().isEmpty()) {
                throw new RetornoException("Lista de filiais para cadastro não informado");
            }
        }
    }

    /**
     * Writes one EST_PROD_CD_BARRA row per EAN. NAO_EXPORTAR takes getEnvioPdv and
     * EAN_CAIXA_FECHADA takes getCxFech. getCodigosDeBarra later returns only the rows where both
     * are 0.
     */
    public void addProdutoBarra(ProdutoItem produtoItem) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("INSERT INTO EST_PROD_CD_BARRA ( CD_PROD, CD_BARRA, NAO_EXPORTAR, EAN_CAIXA_FECHADA, CD_EMP, CD_USU, DT_CAD ) ");
            sql.append("VALUES (?, ?, ?, ?, 1, 1, GETDATE());");

            pstmt = connection.prepareStatement(sql.toString());

            // The list is known to be non-empty only when validaDadosProdutos ran first; with an
            // empty list the loop inserts nothing and no error is raised.
            for (ProdutoEan produtoEan : produtoItem.getLstEan()) {
                pstmt.clearParameters();
                pstmt.setInt(1, produtoItem.getCodProd());
                pstmt.setString(2, produtoEan.getEan());
                pstmt.setInt(3, produtoEan.getEnvioPdv());
                pstmt.setInt(4, produtoEan.getCxFech());

                if (pstmt.executeUpdate() == 0) {
                    throw new RetornoException("Produto " + produtoItem.getCodProd() + "-" + produtoItem.getDsProd() + " não inserido ean número " + produtoEan.getEan());
                }
            }

        } catch (SQLException ex) {
            acao = "inserir produto complemento";
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "cadastrar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Returns the single row with the lowest EPP.CD_CTR_GRP among matches for this branch and
     * barcode, or null when there is none. Unlike getProdsByEan, it does not set the EAN on the
     * result.
     */
    public ProdutoMerck getProdutoByEan(int cdFilial, String ean) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        ProdutoMerck prodMerck = null;
        Connection connection = null;

        try {

            System.out.println("Filial: " + cdFilial);
            System.out.println("EAN: " + ean);

            sql = new StringBuffer();

            // Every join is an inner join, so the product also needs a stock row for the branch
            // and a row in EST_PROD_PRECO_TBL to be found.
            sql.append(" SELECT TOP 1 EP.CD_PROD, EP.DS_PROD, EPC.CD_FILIAL, EPC.QT_EST, EPP.VLR_VD , EPBC.CD_BARRA ");
            sql.append(" FROM EST_PROD EP ");
            sql.append(" INNER JOIN EST_PROD_CPL EPC ");
            sql.append("  ON EPC.CD_PROD = EP.CD_PROD ");
            sql.append(" INNER JOIN EST_PROD_PRECO_TBL EPP ");
            sql.append("  ON EPP.CD_PROD = EPC.CD_PROD ");
            sql.append(" INNER join EST_PROD_CD_BARRA EPBC ");
            sql.append("  ON EPBC.CD_PROD = EP.CD_PROD ");
            sql.append("  WHERE EPC.CD_FILIAL = ? and EPBC.CD_BARRA = ? ");
            sql.append(" ORDER BY EPP.CD_CTR_GRP");

            connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, cdFilial);
            pstmt.setString(2, ean);
            resultSet = pstmt.executeQuery();

            if (resultSet.next()) {
                prodMerck = new ProdutoMerck();
                prodMerck.setCdProd(resultSet.getInt("CD_PROD"));
                prodMerck.setDescricao(resultSet.getString("DS_PROD"));
                prodMerck.setEstoqueLoja(resultSet.getInt("QT_EST"));
                prodMerck.setVlrSistema(resultSet.getBigDecimal("VLR_VD"));
            }

            return prodMerck;
        } catch (SQLException ex) {
            acao = "Consultar produto por EANs";
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", acao), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Looks up many barcodes in one query and returns at most one product per barcode and branch.
     * Barcodes with no match are left out, so the list can be shorter than the input and is empty,
     * not null, when none match.
     */
    public List<ProdutoMerck> getProdsByEan(int cdFilial, String[] ean) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        ProdutoMerck prodMerck = null;
        Connection connection = null;

        try {

            System.out.println("Filial: " + cdFilial);
            System.out.println("EAN: " + String.join(",", ean));

            sql = new StringBuffer();

            sql.append(" SELECT MERCK.CD_PROD,MERCK.DS_PROD,MERCK.CD_FILIAL,MERCK.QT_EST,MERCK.VLR_VD,MERCK.CD_BARRA ");
            sql.append(" FROM(SELECT ");
            sql.append(" EP.CD_PROD,EP.DS_PROD,EPC.CD_FILIAL,EPC.QT_EST,EPP.VLR_VD,EPBC.CD_BARRA, ");
            // ROW_NUMBER restarts for each barcode and branch pair; the outer filter ROWID = 1
            // keeps one joined row per pair and drops the rest.
            sql.append("  ROW_NUMBER() OVER(PARTITION BY CD_BARRA,EPC.CD_FILIAL ORDER BY CD_BARRA ) AS ROWID ");
            sql.append(" FROM EST_PROD EP ");
            sql.append("  INNER JOIN EST_PROD_CPL EPC ON EPC.CD_PROD = EP.CD_PROD ");
            sql.append("  INNER JOIN EST_PROD_PRECO_TBL EPP ON EPP.CD_PROD = EPC.CD_PROD ");
            sql.append("  INNER JOIN EST_PROD_CD_BARRA EPBC ON EPBC.CD_PROD = EP.CD_PROD ");
            sql.append("  WHERE EPBC.CD_BARRA IN (");
            // One placeholder for each barcode. For example, three EANs give "IN (?,?,?)". An
            // empty array gives "IN ()", which the database rejects, and that surfaces as
            // RetornoException.
            for (int i = 0; i < ean.length; i++) {
                if (i > 0) {
                    sql.append(",");
                }
                sql.append("?");
            }
            sql.append(") ");
            sql.append(" AND EPC.CD_FILIAL = ? ) MERCK ");
            sql.append(" WHERE MERCK.ROWID = 1");

            connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            int indice = 1;
            for (String codigoBarra : ean) {
                pstmt.setString(indice++, codigoBarra);
            }
            // After the loop indice equals ean.length + 1, the placeholder that follows the IN
            // list; with three EANs the branch is bound at 4.
            pstmt.setInt(indice, cdFilial);
            resultSet = pstmt.executeQuery();

            List<ProdutoMerck> produtos = new ArrayList<>();

            while (resultSet.next()) {
                prodMerck = new ProdutoMerck();
                prodMerck.setEan(resultSet.getString("CD_BARRA"));
                prodMerck.setCdProd(resultSet.getInt("CD_PROD"));
                prodMerck.setDescricao(resultSet.getString("DS_PROD"));
                prodMerck.setEstoqueLoja(resultSet.getInt("QT_EST"));
                prodMerck.setVlrSistema(resultSet.getBigDecimal("VLR_VD"));
                produtos.add(prodMerck);
            }

            return produtos;
        } catch (SQLException ex) {
            acao = "Consultar produto por EANs";
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", acao), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Lists products of company 1 in the given branch that have status 0 and stock above zero and
     * have no EST_PROD_CPL_CRM_BONUS row yet. Prices come from the branch's own EST_PROD_PRECO
     * row. Category and subcategory joins are inner, so a product with no matching tree entries is
     * skipped.
     */
    public List<ProdutoCrmBonusDto> getListProdCrmBonus(int cdFilial) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        ProdutoCrmBonusDto prodCrmBonus = null;
        Connection connection = null;

        try {
            sql = new StringBuffer();
            sql.append(" SELECT EP.DS_USUAL, EP.DS_PROD, EP.CD_PROD, COALESCE(BarraInfo.CD_BARRA, '') AS CD_BARRA, ");
            sql.append(" EPP.VLR_TABELA, EPP.VLR_OFERTA, ");
            sql.append(" CAT.DS_ARV_MERC_CATEG, CATSUB.DS_ARV_MERC_CATEG_SUB ");
            sql.append(" FROM EST_PROD EP ");
            sql.append(" INNER JOIN EST_PROD_CPL EPC ON EPC.CD_EMP = EP.CD_EMP ");
            sql.append(" AND EPC.CD_PROD = EP.CD_PROD ");
            sql.append(" INNER JOIN EST_PROD_PRECO EPP ON EPP.CD_EMP = EPC.CD_EMP ");
            sql.append(" AND EPP.CD_PROD = EPC.CD_PROD ");
            sql.append(" AND EPP.CD_FILIAL = EPC.CD_FILIAL ");
            sql.append(" INNER JOIN EST_PROD_EST_ARV_MERCADOLOGICA ARV ON ARV.CD_PROD = EPP.CD_PROD ");
            sql.append(" INNER JOIN EST_ARV_MERC_CATEGORIA CAT ON ARV.CD_EMP = CAT.CD_EMP ");
            sql.append(" AND ARV.CD_ARV_MERC_CATEG = CAT.CD_ARV_MERC_CATEG ");
            sql.append(" INNER JOIN EST_ARV_MERC_CATEGORIA_SUB CATSUB ON ARV.CD_EMP = CATSUB.CD_EMP ");
            sql.append(" AND ARV.CD_ARV_MERC_CATEG = CATSUB.CD_ARV_MERC_CATEG ");
            sql.append(" AND ARV.CD_ARV_MERC_CATEG_SUB = CATSUB.CD_ARV_MERC_CATEG_SUB ");
            // Picks the most recently registered barcode that is neither closed-box nor
            // pre-expired. Because of OUTER APPLY and COALESCE, a product without such a barcode
            // is still listed, with CD_BARRA as "".
            sql.append(" OUTER APPLY ( ");
            sql.append("     SELECT TOP 1 CD_BARRA ");
            sql.append("     FROM EST_PROD_CD_BARRA ");
            sql.append("     WHERE CD_EMP = EP.CD_EMP ");
            sql.append("     AND CD_PROD = EP.CD_PROD ");
            sql.append("     AND EAN_CAIXA_FECHADA = 0 ");
            sql.append("     AND FLAG_PRE_VENCIDOS = 0 ");
            sql.append("     ORDER BY DT_CAD DESC ");
            sql.append(" ) AS BarraInfo ");
            sql.append(" WHERE EPC.CD_EMP = 1 ");
            sql.append(" AND EPC.STS_PROD = 0 ");
            sql.append(" AND EPC.QT_EST > 0 ");
            sql.append(" AND EPC.CD_FILIAL = ? ");
            // Matches on company and product only, not branch, so a product already enrolled in
            // any branch is excluded here.
            sql.append(" AND NOT EXISTS ( ");
            sql.append(" SELECT 1 ");
            sql.append(" FROM EST_PROD_CPL_CRM_BONUS ");
            sql.append(" WHERE CD_EMP = EPC.CD_EMP ");
            sql.append(" AND CD_PROD = EPC.CD_PROD) ");
            sql.append(" ORDER BY EPC.CD_PROD");

            connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, cdFilial);
            resultSet = pstmt.executeQuery();

            List<ProdutoCrmBonusDto> produtosCrmBonus = new ArrayList<>();

            while (resultSet.next()) {
                prodCrmBonus = new ProdutoCrmBonusDto();
                prodCrmBonus.setDescricaoUsual(resultSet.getString("DS_USUAL"));
                prodCrmBonus.setDescricaoProduto(resultSet.getString("DS_PROD"));
                prodCrmBonus.setCodigoProduto(resultSet.getInt("CD_PROD"));
                prodCrmBonus.setCodigoBarra(resultSet.getString("CD_BARRA"));
                prodCrmBonus.setValorTabela(resultSet.getDouble("VLR_TABELA"));
                prodCrmBonus.setValorOferta(resultSet.getDouble("VLR_OFERTA"));
                prodCrmBonus.setDescricaoCategoria(resultSet.getString("DS_ARV_MERC_CATEG"));
                prodCrmBonus.setDescricaoCategoriaSub(resultSet.getString("DS_ARV_MERC_CATEG_SUB"));

                produtosCrmBonus.add(prodCrmBonus);
            }

            return produtosCrmBonus;
        } catch (SQLException ex) {
            String acao = "Consultar produto para CRM Bonus";
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", acao), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Starts from the CRM bonus table and returns the entries for one branch whose send status
     * equals the given enum's code. The tree view is left-joined, so missing line, category,
     * maker, brand or family comes back as null. The unit-of-measure join is inner, so a product
     * without a unit is not returned.
     */
    public List<ProdutoCrmBonusDto> getListProdParaEnvioCrmBonus(int cdFilial, EStatusCrmBonus statusCrmBonus) throws RetornoException {
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        ProdutoCrmBonusDto prodCrmBonus = null;
        Connection connection = null;

        try {
            sql = new StringBuffer();
            
            sql.append(" SELECT EP.DS_USUAL, EP.DS_PROD, EPCB.CD_PROD, EPCB.CRM_ID, COALESCE(BarraInfo.CD_BARRA, '') AS CD_BARRA, ");
            sql.append(" EPP.VLR_TABELA, EPP.VLR_OFERTA, EPCB.STS_PROD_CRM_BONUS, ");
            sql.append(" EP.NR_NCM AS NCM_PROD, EPUM.DS_UN AS UNIDADE_MEDIDA, ");
            // The flag is 1 when any of the generic, similar or ethical flags equals 1; NULL flags
            // fall through to ELSE 0.
            sql.append(" CASE WHEN EP.FLAG_PRODUTO_GENERICO = 1 OR EP.FLAG_PRODUTO_SIMILAR = 1 OR EP.FLAG_PRODUTO_ETICO = 1 THEN 1 ELSE 0 END AS EH_MEDICAMENTO, ");
            sql.append(" VEPAM.DS_ARV_MERC_LINHA AS LINHA_PROD, ");
            sql.append(" VEPAM.DS_ARV_MERC_CATEG AS CAT_PROD, ");
            sql.append(" VEPAM.DS_ARV_MERC_CATEG_SUB AS SUBCAT_PROD, ");
            sql.append(" VEPAM.NM_FABRIC AS FABRI_PROD, ");
            sql.append(" VEPAM.DS_MC AS MARCA_PROD, ");
            sql.append(" VEPAM.DS_ARV_MERC_FAMILIA AS FAMILIA_PROD ");
            sql.append(" FROM EST_PROD_CPL_CRM_BONUS EPCB ");
            sql.append(" INNER JOIN EST_PROD EP ON EP.CD_EMP = EPCB.CD_EMP ");
            sql.append(" AND EP.CD_PROD = EPCB.CD_PROD ");
            sql.append(" INNER JOIN EST_PROD_CPL EPC ON EPC.CD_EMP = EPCB.CD_EMP ");
            sql.append(" AND EPC.CD_FILIAL = EPCB.CD_FILIAL ");
            sql.append(" AND EPC.CD_PROD = EPCB.CD_PROD ");
            sql.append(" INNER JOIN EST_PROD_PRECO EPP ON EPP.CD_EMP = EPCB.CD_EMP ");
            sql.append(" AND EPP.CD_PROD = EPCB.CD_PROD ");
            sql.append(" AND EPP.CD_FILIAL = EPCB.CD_FILIAL ");
            sql.append(" LEFT JOIN V_EST_PROD_ARV_MERCADOLOGICA VEPAM ON ");
            sql.append(" VEPAM.CD_EMP = EP.CD_EMP ");
            sql.append(" AND VEPAM.CD_PROD = EP.CD_PROD ");
            sql.append(" INNER JOIN EST_PROD_UN_MED EPUM ON ");
            sql.append(" EPUM.CD_CTR_UN = EP.CD_UN_VD");
            sql.append("");

            sql.append(" OUTER APPLY ( ");
            sql.append("     SELECT TOP 1 CD_BARRA ");
            sql.append("     FROM EST_PROD_CD_BARRA ");
            sql.append("     WHERE CD_EMP = EPCB.CD_EMP ");
            sql.append("     AND CD_PROD = EPCB.CD_PROD ");
            sql.append("     AND EAN_CAIXA_FECHADA = 0 ");
            sql.append("     AND FLAG_PRE_VENCIDOS = 0 ");
            sql.append("     ORDER BY DT_CAD DESC ");
            sql.append(" ) AS BarraInfo ");
            sql.append(" WHERE EPCB.CD_EMP = 1 ");
            sql.append(" AND EPCB.CD_FILIAL = ? ");
            sql.append(" AND EPCB.STS_ENVIO_CRM_BONUS = ? ");
            sql.append(" ORDER BY EPCB.CD_PROD ");

            connection = conexao.getConexaoPrincipal();
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, cdFilial);
            pstmt.setInt(2, statusCrmBonus.getCodigo());
            resultSet = pstmt.executeQuery();

            List<ProdutoCrmBonusDto> produtosCrmBonus = new ArrayList<>();

            while (resultSet.next()) {
                prodCrmBonus = new ProdutoCrmBonusDto();
                prodCrmBonus.setDescricaoUsual(resultSet.getString("DS_USUAL"));
                prodCrmBonus.setDescricaoProduto(resultSet.getString("DS_PROD"));
                prodCrmBonus.setCodigoProduto(resultSet.getInt("CD_PROD"));
                prodCrmBonus.setCodigoBarra(resultSet.getString("CD_BARRA"));
                prodCrmBonus.setValorTabela(resultSet.getDouble("VLR_TABELA"));
                prodCrmBonus.setValorOferta(resultSet.getDouble("VLR_OFERTA"));
                prodCrmBonus.setDescricaoCategoria(resultSet.getString("CAT_PROD"));
                prodCrmBonus.setDescricaoCategoriaSub(resultSet.getString("SUBCAT_PROD"));
                prodCrmBonus.setUnidadeMedida(resultSet.getString("UNIDADE_MEDIDA"));
                prodCrmBonus.setFabricante(resultSet.getString("FABRI_PROD"));
                prodCrmBonus.setLinhaProd(resultSet.getString("LINHA_PROD"));
                prodCrmBonus.setFamiliaProd(resultSet.getString("FAMILIA_PROD"));
                
                // With JDBC, getInt gives 0 for SQL NULL, and wasNull tells that case apart; both
                // NULL and 0 become false.
                int ehMedicamento = resultSet.getInt("EH_MEDICAMENTO");
                prodCrmBonus.setEhMedicamento(!resultSet.wasNull() && ehMedicamento == 1);
                
                // Read as a long although addProduto writes NR_NCM with setString. A value the
                // driver cannot convert raises SQLException, which becomes RetornoException, and
                // NULL reads as 0.
                prodCrmBonus.setNcmProd(resultSet.getLong("NCM_PROD"));
                // The same newest-barcode value is stored both as the barcode and as the GTIN.
                prodCrmBonus.setGtinProd(resultSet.getString("CD_BARRA"));
                prodCrmBonus.setMarcaProd(resultSet.getString("MARCA_PROD"));
                prodCrmBonus.setStatusProdCrmBonus(resultSet.getInt("STS_PROD_CRM_BONUS"));
                produtosCrmBonus.add(prodCrmBonus);
            }

            return produtosCrmBonus;
        } catch (SQLException ex) {
            String acao = "Consultar produto para CRM Bonus";
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", acao), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }

    /**
     * Sets the send status of one product in one branch of company 1. The update count is not
     * checked, so a product with no CRM bonus row goes through without error.
     */
    public void updStatusEnvioCrmBonusProduto(int cdFilial, long cdProduto, EStatusCrmBonus statusCrmBonus) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("UPDATE EST_PROD_CPL_CRM_BONUS SET STS_ENVIO_CRM_BONUS=? WHERE CD_EMP=1 AND CD_FILIAL=? AND CD_PROD=?;");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, statusCrmBonus.getCodigo());
            pstmt.setInt(2, cdFilial);
            pstmt.setLong(3, cdProduto);

            pstmt.executeUpdate();
        } catch (SQLException ex) {
            acao = "Atualizar status crm bonus";
            System.out.println("updStatusEnvioCrmBonusProduto -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "Alterar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }
    
    /**
     * Same as the three-argument overload, but it also writes crmID into CRM_ID in the same
     * UPDATE. Placeholders are bound in SQL order: status, id, branch, product.
     */
    public void updStatusEnvioCrmBonusProduto(int cdFilial, long cdProduto, long crmID, EStatusCrmBonus statusCrmBonus) throws RetornoException {
        Connection connection = null;
        StringBuffer sql = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        String acao;
        try {

            connection = conexao.getConexaoPrincipal();
            sql = new StringBuffer();

            sql.append("UPDATE EST_PROD_CPL_CRM_BONUS SET STS_ENVIO_CRM_BONUS=?, CRM_ID =? WHERE CD_EMP=1 AND CD_FILIAL=? AND CD_PROD=?;");

            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, statusCrmBonus.getCodigo());
            pstmt.setLong(2, crmID);
            pstmt.setInt(3, cdFilial);
            pstmt.setLong(4, cdProduto);
            
            pstmt.executeUpdate();
        } catch (SQLException ex) {
            acao = "Atualizar status crm bonus";
            System.out.println("updStatusEnvioCrmBonusProduto -Erro:" + ex.getMessage());
            RetornoException retornoException = new RetornoException(msg.replace("{acao}", "Alterar"), ex);
            throw retornoException;
        } finally {
            super.fecharCursores(resultSet, pstmt);
        }
    }    

}
