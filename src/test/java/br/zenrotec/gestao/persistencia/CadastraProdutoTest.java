/*
 * Tests CadastraProduto on PostgreSQL. It seeds product, barcode, stock and price rows, then
 * checks lookups by id and by EAN and the registration of a manipulated product whose PLU already
 * exists. It also checks the validation messages for missing EANs or filiais, and that four calls
 * whose SQL PostgreSQL rejects fail with syntax error 42601. item() builds the ProdutoItem input.
 */
package br.zenrotec.gestao.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import br.zenrotec.core.enums.*;
import br.zenrotec.core.excecao.*;
import br.zenrotec.gestao.persistencia.orcamento.*;
import br.zenrotec.orcamento.entidade.*;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CadastraProdutoTest extends BancoTeste {

    /**
     * Each extra argument becomes one ProdutoEan, so no argument gives an empty EAN list and a
     * blank argument gives a blank EAN. The lists are mutable ArrayLists so a test can clear the
     * filial list, which holds only filial 5.
     */
    static ProdutoItem item(String plu, String... eans) {
        ProdutoItem p = new ProdutoItem();
        p.setCdPlu(plu);
        p.setDsProd("MANIPULADO " + plu);
        p.setLstProdFilial(new ArrayList<>(List.of(5)));
        p.setLstEan(new ArrayList<>());
        for (String ean : eans) {
            ProdutoEan e = new ProdutoEan();
            e.setEan(ean);
            p.getLstEan().add(e);
        }
        p.setVlrVenda(20.5);
        p.setVlrCusto(8.25);
        return p;
    }

    @Test
    void produtoPorIdCodigosDeBarraEProdutosPorEan() throws Exception {
        // Product 201 gets no active-ingredient link, and getProdutoByID returns null for it.
        // Product 200's termo_label 1 reads back as true.
        sql("INSERT INTO est_prod (cd_emp, cd_prod, ds_prod, termo_label) VALUES (1, 200, 'DIPIRONA', 1), (1, 201, 'SEM', 0)");
        sql("INSERT INTO est_prod_princ_ativos VALUES (50, 'DIPIRONA SODICA', 'dor', 'alergia', 'nausea', '1 cp', 2)");
        sql("INSERT INTO est_prod_princ_ativos_est_prod VALUES (1, 200, 50, 'N', TIMESTAMP '2026-01-02 10:00', 3)");
        // Only 789001 has all three flags at 0, and it is the only code getCodigosDeBarra returns.
        // getProdsByEan still finds the closed-box 789002 and drops the unknown 000.
        sql("INSERT INTO est_prod_cd_barra (cd_emp, cd_prod, cd_barra, ean_caixa_fechada, nao_exportar, flag_pre_vencidos)"
                + " VALUES (1, 200, '789001', 0, 0, 0), (1, 200, '789002', 1, 0, 0), (1, 200, '789003', 0, 1, 0),"
                + " (1, 200, '789004', 0, 0, 1)");
        sql("INSERT INTO est_prod_cpl (cd_emp, cd_filial, cd_prod, qt_est) VALUES (1, 5, 200, 7)");
        sql("INSERT INTO est_prod_preco_tbl VALUES (200, 1, 9.90)");
        CadastraProduto dao = new CadastraProduto(conexao);
        ProdutoInfo info = dao.getProdutoByID(1, 200);
        assertEquals("DIPIRONA SODICA", info.getDsPrincAtivos());
        assertTrue(info.isTermoLabel());
        assertNull(dao.getProdutoByID(1, 201));
        assertEquals(List.of("789001"), dao.getCodigosDeBarra(200));
        List<ProdutoMerck> prods = dao.getProdsByEan(5, new String[] {"789001", "789002", "000"});
        // Sorted so the check does not depend on the order in which rows come back.
        assertEquals(List.of("789001", "789002"), prods.stream().map(ProdutoMerck::getEan).sorted().toList());
        // Both results are product 200, so either row carries filial 5's stock of 7 and the table
        // price 9.90 at scale 4.
        assertEquals(7, prods.get(0).getEstoqueLoja());
        assertEquals(new BigDecimal("9.9000"), prods.get(0).getVlrSistema());
    }

    @Test
    void manipuladoDePluConhecidoAtualizaOsPrecosEValidaOItem() throws Exception {
        sql("INSERT INTO est_prod_plu VALUES (1, 5, 300, 'PLU9')");
        // Filial 6 rows exist although the item lists only filial 5, and the aggregated values
        // below show that both filiais' rows were updated.
        sql("INSERT INTO est_prod_preco (cd_emp, cd_filial, cd_prod, vlr_tabela) VALUES (1, 5, 300, 10), (1, 6, 300, 10)");
        sql("INSERT INTO est_prod_cpl (cd_emp, cd_filial, cd_prod, vlr_custo) VALUES (1, 5, 300, 5), (1, 6, 300, 5)");
        CadastraProduto dao = new CadastraProduto(conexao);
        ProdutoItem p = item("PLU9", "1");
        // PLU9 resolves to product 300 through est_prod_plu, so the item comes back with that
        // code.
        assertTrue(dao.cadatroProdutoManipulado(p));
        assertEquals(300, p.getCodProd());
        assertEquals("20.5000 20.5000", sql("SELECT string_agg(vlr_tabela::text, ' ') FROM est_prod_preco WHERE cd_prod = 300"));
        assertEquals("8.2500 8.2500", sql("SELECT string_agg(vlr_custo::text, ' ') FROM est_prod_cpl WHERE cd_prod = 300"));

        assertEquals("Lista de código de barras EAN não informado",
                assertThrows(RetornoException.class, () -> dao.cadatroProdutoManipulado(item("PLU9"))).getMessage());
        // The position is the zero-based index, since the blank EAN is the second element.
        assertEquals("EAN não informado para o item na posição 1",
                assertThrows(RetornoException.class, () -> dao.cadatroProdutoManipulado(item("PLU9", "1", ""))).getMessage());
        ProdutoItem semFilial = item("PLU9", "1");
        semFilial.getLstProdFilial().clear();
        // This check goes through cadatroProduto rather than the manipulated variant.
        assertEquals("Lista de filiais para cadastro não informado",
                assertThrows(RetornoException.class, () -> dao.cadatroProduto(semFilial)).getMessage());
    }

    /** DECLARE @, TOP 1 e OUTER APPLY são só do SQL Server: o PostgreSQL responde erro de sintaxe (42601). */
    @Test
    void sqlSoDoSqlServerDaErroDeSintaxeNoPostgres() throws Exception {
        CadastraProduto dao = new CadastraProduto(conexao);
        Executable[] chamadas = {() -> dao.cadatroProdutoManipulado(item("PLU-NOVO", "789")),
            () -> dao.getProdutoByEan(5, "789"), () -> dao.getListProdCrmBonus(5),
            () -> dao.getListProdParaEnvioCrmBonus(5, EStatusCrmBonus.PENDENTE)};
        for (Executable chamada : chamadas) {
            RetornoException e = assertThrows(RetornoException.class, chamada);
            // The server's message is used as the failure text, so a different error shows what
            // PostgreSQL said.
            assertEquals("42601", ((SQLException) e.getCause()).getSQLState(), e.getCause().getMessage());
            // After an error PostgreSQL aborts the transaction and rejects further statements, so
            // the connection is closed before the next call.
            conexao.fecharConexao();
        }
    }
}
