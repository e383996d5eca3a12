/*
 * Tests the CRM bonus DAOs on PostgreSQL. It covers budget CRM records written, read and updated
 * under their key, and sales from a per-item view grouped for sending, along with an upserted
 * control row. It also covers the active-order check by workflow stage, and product registration
 * with its send status written through CadastraProduto.
 */
package br.zenrotec.gestao.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import br.zenrotec.core.enums.*;
import br.zenrotec.entidades.*;
import br.zenrotec.gestao.persistencia.crmbonus.*;
import br.zenrotec.gestao.persistencia.orcamento.*;
import br.zenrotec.gestao.persistencia.televendas.*;
import br.zenrotec.orcamento.entidade.*;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import org.junit.jupiter.api.Test;

class CrmBonusTest extends BancoTeste {

    /**
     * Adds CRM data holding only the client's e-mail to the shared budget fixture.
     */
    static Orcamento comCrm(int cdOrc, int nrPedTelevd, String email) {
        Orcamento o = orcamento(cdOrc, nrPedTelevd);
        o.setOrcamentoCrmBonus(new OrcamentoCrmBonus());
        o.getOrcamentoCrmBonus().setEmailCliente(email);
        return o;
    }

    /**
     * A chave é a filial e o pedido de televendas (900) ou, sem ele, o orçamento (812); sem dados CRM
     * nada é gravado.
     */
    @Test
    void orcamentoCrmBonusIncluiLeEAtualiza() throws Exception {
        // This is the same order 900 but in filial 6, so updating filial 5's record must leave
        // this row alone.
        sql("INSERT INTO est_orc_cpl_crm_bonus (cd_emp, cd_filial, cd_ped_televd, email_cli) VALUES (1, 6, 900, 'ze@x.com')");
        CrmBonusDAO dao = new CrmBonusDAO(conexao);
        // The second budget has no televendas order, so its number 812 lands in cd_ped_televd, as
        // the aggregate below shows.
        for (Orcamento o : List.of(comCrm(1712, 900, "ana@x.com"), comCrm(812, 0, "ana@x.com"))) {
            dao.incluirOrcamentoCrmBonus(o);
            assertEquals("ana@x.com", dao.getOrcamentoCrmBonus(o).getEmailCliente());
            o.getOrcamentoCrmBonus().setEmailCliente("bia@x.com");
            dao.updateOrcamentoCrmBonus(o);
            assertEquals("bia@x.com", dao.getOrcamentoCrmBonus(o).getEmailCliente());
        }
        assertEquals("812 900", sql("SELECT string_agg(cd_ped_televd::text, ' ' ORDER BY cd_ped_televd)"
                + " FROM est_orc_cpl_crm_bonus WHERE cd_filial = 5"));
        assertEquals("ze@x.com", sql("SELECT email_cli FROM est_orc_cpl_crm_bonus WHERE cd_filial = 6"), "o mesmo pedido em outra filial");
        // Without an OrcamentoCrmBonus the insert writes nothing and the read gives null.
        Orcamento semCrm = orcamento(813, 0);
        dao.incluirOrcamentoCrmBonus(semCrm);
        assertNull(dao.getOrcamentoCrmBonus(semCrm));
    }

    /**
     * The view has one row per sold item and repeats the sale's header on each. Every sale here
     * has client 7 and 30.125 in cash at 2026-03-10 14:30.
     */
    static void venda(int emp, int filial, int vd, String prod, String vlrIt, String qt) throws Exception {
        sql("INSERT INTO v_pdv_vd_crm_bonus (cd_emp, cd_filial, cd_vd, dt_vd, hr_vd, cd_cli, vlr_dinh, cd_prod, vlr_it, qt_it,"
                + " tot_it, desc_total) VALUES (?, ?, ?, DATE '2026-03-10', TIME '14:30:00', 7, 30.125, ?, ?, ?, 0, 0)",
                emp, filial, vd, prod, new BigDecimal(vlrIt), new BigDecimal(qt));
    }

    @Test
    void vendasParaEnvioUmaPorVendaComSeusItensEControle() throws Exception {
        // Sale 11's row sits between sale 10's two items, and sale 12 is in filial 6. So filial 5
        // yields two sales, with sale 10 first and holding both of its items.
        venda(1, 5, 10, "P1", "12.345", "2");
        venda(1, 5, 11, "P3", "5", "1");
        venda(1, 5, 10, "P2", "1", "3");
        venda(1, 6, 12, "P4", "1", "1");
        VendasCrmBonusDAO dao = new VendasCrmBonusDAO(conexao);
        List<VendaCrmBonusDto> vendas = dao.getListVendasParaEnvioCrmBonus(5);
        assertEquals(2, vendas.size());
        VendaCrmBonusDto v = vendas.get(0);
        assertEquals(10, v.getCdVd());
        assertEquals(LocalDateTime.of(2026, 3, 10, 14, 30), v.getDtVd());
        // The cash value of 30.125 comes back at two decimals as 30.12.
        assertEquals(new BigDecimal("30.12"), v.getVlrDinh());
        assertEquals(2, v.getVendaCrmBonusItensDTO().size());
        // 12.345 × 2 = 24.69, so vlrIt holds the item total rather than the unit price. The
        // quantity comes back as 2.0.
        assertEquals(new BigDecimal("24.69"), v.getVendaCrmBonusItensDTO().get(0).getVlrIt());
        assertEquals(new BigDecimal("2.0"), v.getVendaCrmBonusItensDTO().get(0).getQtIt());

        VendaProcessadaCrmBonusDto controle = new VendaProcessadaCrmBonusDto();
        controle.setCdEmp(1);
        controle.setCdFilial(5);
        controle.setCdVd(10);
        controle.setStVd(1);
        // The second call with the same key updates instead of inserting. The count stays 1, the
        // send status becomes 1, and the processing date is today's.
        dao.insertOrUpdateControleVendasCrmBonus(controle);
        controle.setStsEnvioCrmBonus(1);
        dao.insertOrUpdateControleVendasCrmBonus(controle);
        assertEquals("1 1 1 true", sql("SELECT count(*) || ' ' || max(st_vd) || ' ' || max(sts_envio_crm_bonus) || ' '"
                + " || (max(dt_processamento) = current_date) FROM vendas_processadas_crm_bonus WHERE cd_filial = 5"));
    }

    @Test
    void pedidoAtivoCrmBonusDoClienteAteAEtapa3() throws Exception {
        // Order 500 belongs to client 77 and has a CRM record. Order 501, client 78's, has none,
        // so only client 77 counts as active.
        sql("INSERT INTO tele_orc VALUES (1, 5, 500, 77), (1, 5, 501, 78)");
        sql("INSERT INTO est_orc_cpl_crm_bonus (cd_emp, cd_filial, cd_ped_televd) VALUES (1, 5, 500)");
        sql("INSERT INTO tele_orc_etapa VALUES (500, 2)");
        VendasCrmBonusDAO dao = new VendasCrmBonusDAO(conexao);
        assertTrue(dao.existeClientePedidoAtivoCrmBonus(1, 5, 77));
        assertFalse(dao.existeClientePedidoAtivoCrmBonus(1, 5, 78));
        // Adding stage 3 ends the active state even though the stage 2 row remains.
        sql("INSERT INTO tele_orc_etapa VALUES (500, 3)");
        assertFalse(dao.existeClientePedidoAtivoCrmBonus(1, 5, 77));
    }

    @Test
    void produtoCrmBonusCadastroEStatusDoEnvio() throws Exception {
        ProdutoCrmBonusDAO dao = new ProdutoCrmBonusDAO(conexao);
        assertFalse(dao.existeProdutoCrmBonus(1, 5, 101));
        ProdutoCrmBonusEntity p = new ProdutoCrmBonusEntity();
        p.setCdEmp(1);
        p.setCdFilial(5);
        p.setCodigoProduto(101);
        p.setStatusEnvioProdCrmBonus(EStatusCrmBonus.PENDENTE);
        p.setStatusProdCrmBonus(1);
        dao.addProdutoCrmBonus(List.of(p));
        assertTrue(dao.existeProdutoCrmBonus(1, 5, 101));
        CadastraProduto cp = new CadastraProduto(conexao);
        // ENVIADO is stored as 1. The overload below, which takes a CRM id, stores ERRO as 2 with
        // crm_id 555 and leaves sts_prod_crm_bonus at 1.
        cp.updStatusEnvioCrmBonusProduto(5, 101, EStatusCrmBonus.ENVIADO);
        assertEquals("1", sql("SELECT sts_envio_crm_bonus FROM est_prod_cpl_crm_bonus WHERE cd_filial = 5"));
        cp.updStatusEnvioCrmBonusProduto(5, 101, 555, EStatusCrmBonus.ERRO);
        assertEquals("2 555 1", sql("SELECT sts_envio_crm_bonus || ' ' || crm_id || ' ' || sts_prod_crm_bonus"
                + " FROM est_prod_cpl_crm_bonus WHERE cd_filial = 5"));
    }
}
