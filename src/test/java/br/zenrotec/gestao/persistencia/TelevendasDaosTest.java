/*
 * Tests televendas DAOs on PostgreSQL. It covers PBM item rows written and deleted per budget, and
 * a client's convenios with a five-period sales summary and the installment list. It also covers
 * the parameter lookups in CadastraParAplicacao, which fall back between filial and company
 * settings or to defaults.
 */
package br.zenrotec.gestao.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import br.zenrotec.core.enums.*;
import br.zenrotec.entidades.*;
import br.zenrotec.gestao.persistencia.orcamento.*;
import br.zenrotec.gestao.persistencia.pbm.*;
import br.zenrotec.gestao.persistencia.televendas.*;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

class TelevendasDaosTest extends BancoTeste {

    /**
     * A null type leaves the item without PBM data. Otherwise the session and pre-authorization
     * are S and P followed by the item code.
     */
    static OrcamentoItem item(int cdItem, ETipoPBM tipo) {
        OrcamentoItem it = new OrcamentoItem();
        it.setCdItem(cdItem);
        it.setVlrIt(12.5f);
        if (tipo != null) {
            it.setOrcamentoItensPbm(new OrcamentoItensPbm());
            it.getOrcamentoItensPbm().setTipoPbm(tipo);
            it.getOrcamentoItensPbm().setNumeroSessao("S" + cdItem);
            it.getOrcamentoItensPbm().setPreAutorizacao("P" + cdItem);
            it.getOrcamentoItensPbm().setValorDesconto(new BigDecimal("3.50"));
        }
        return it;
    }

    @Test
    void itensPbmGravaSoOsItensComPbmEExclui() throws Exception {
        Orcamento o = orcamento(1712, 0);
        // The middle item has no PBM, so only two rows are written.
        o.setOrcamentoItems(List.of(item(1, ETipoPBM.DERMACLUB), item(2, null), item(3, ETipoPBM.CALMEVO)));
        TeleOrcItemPbmDAO dao = new TeleOrcItemPbmDAO(conexao);
        dao.incluirOrcamentoItensPbm(o);
        String sql = "SELECT numero_sessao || ' ' || pre_autorizacao || ' ' || tipo_pbm || ' ' || vlr_unit_pbm || ' '"
                + " || vlr_desc_unit_pbm || ' ' || id_terminal FROM tele_orc_item_pbm WHERE cd_it = ?";
        // id_terminal holds the local host name.
        String fim = " 12.5000 3.5000 " + InetAddress.getLocalHost().getHostName();
        // For DERMACLUB the session number is stored as the pre-authorization too, giving S1
        // rather than P1. CALMEVO keeps P3.
        assertEquals("S1 S1 1" + fim, sql(sql, 1));
        assertEquals("S3 P3 2" + fim, sql(sql, 3));
        assertEquals("2", sql("SELECT count(*) FROM tele_orc_item_pbm WHERE cd_filial = 5"));
        dao.deletaOrcItensPbm(o);
        assertEquals("0", sql("SELECT count(*) FROM tele_orc_item_pbm WHERE cd_filial = 5"));
    }

    @Test
    void conveniosDoClienteResumoEmCincoPeriodosEVendas() throws Exception {
        LocalDate hoje = LocalDate.now();
        // A closing day from 1 to 28 exists in every month, and the date below is the next closing
        // strictly after today. On the 15th diaFat is 16; on the 28th it is 1 and the closing
        // moves to next month.
        int diaFat = hoje.getDayOfMonth() % 28 + 1;
        LocalDate fechamento = hoje.withDayOfMonth(diaFat);
        if (fechamento.isBefore(hoje)) {
            fechamento = fechamento.plusMonths(1);
        }
        // Client 7 has convenios 3 ZETA and 2 ALFA. Client 8's row must not appear.
        sql("INSERT INTO v_pdv_vd_rc_cli_conv VALUES (1, 7, 3, 'ZETA', ?, 6, 500, 0, 0), (1, 7, 2, 'ALFA', 5, 1, 0, 0, 0),"
                + " (1, 8, 4, 'OUTRO', 5, 1, 0, 0, 0)", diaFat);
        // Each installment value is a distinct power of two, so a sum shows exactly which rows
        // were counted.
        Object[][] parcelas = {{fechamento.minusDays(40), 0, 1, 1}, {fechamento, 0, 1, 2}, {fechamento.plusDays(1), 0, 1, 4},
            {fechamento.plusMonths(1), 0, 1, 8}, {fechamento.plusMonths(1).plusDays(1), 0, 1, 16},
            {fechamento.plusMonths(4), 0, 1, 32}, {fechamento.plusMonths(4).plusDays(1), 0, 1, 64},
            {fechamento, 5, 1, 128}, {fechamento, 9, 1, 256}, {fechamento, 0, 2, 512}};
        for (Object[] p : parcelas) {
            Date dt = Date.valueOf((LocalDate) p[0]);
            sql("INSERT INTO rc_vd_conv VALUES (1, 5, 1, 7, 3, ?, ?, ?, 1, ?, ?)", dt, dt, p[2], p[3], p[1]);
        }
        sql("INSERT INTO pdv_vd VALUES (1, 5, 1, 1, 7, 3, 0), (1, 5, 1, 2, 7, 3, 9)");

        ConvenioClienteDAO dao = new ConvenioClienteDAO(conexao);
        List<ConvenioCliente> convenios = dao.getConveniosCliente(1, 7);
        assertEquals(List.of("ALFA", "ZETA"), convenios.stream().map(ConvenioCliente::getDsConv).toList());
        assertEquals(Integer.valueOf(diaFat), dao.getConvenioCliente(1, 3, 7).getDiaFat());
        assertNull(dao.getConvenioCliente(1, 7, 3));

        VendaConvenioMes resumo = dao.getResumoConvenioMes(1, 3, 7, false);
        // Period 1 takes 1 and 2 (before and on the closing) plus 512. Period 2 takes 4 and 8 (up
        // to one month later), period 3 takes 16, period 4 takes none, and period 5 takes 32. 64
        // falls past the fifth period, and 128 and 256 are left out.
        double[] esperado = {1 + 2 + 512, 4 + 8, 16, 0, 32};
        for (int mes = 1; mes <= 5; mes++) {
            assertEquals(esperado[mes - 1], resumo.getVrVendaMes(mes), "período " + mes);
        }
        // With true, 128 counts in period 1 and 512 no longer does.
        assertEquals(1 + 2 + 128, dao.getResumoConvenioMes(1, 3, 7, true).getVrVendaMes(1));
        sql("UPDATE v_pdv_vd_rc_cli_conv SET flag_libera_limite_compra = 1");
        // With the view's flag set, false counts both 128 and 512, while 256 stays out.
        assertEquals(1 + 2 + 128 + 512, dao.getResumoConvenioMes(1, 3, 7, false).getVrVendaMes(1));

        VendaConvenioDAO vendas = new VendaConvenioDAO(conexao);
        // Nine of the ten installments come back, the first worth 1, and passing true leaves
        // eight.
        List<VendaConvenio> lista = vendas.getVendasConvenio(1, 3, 7, "0,5", false);
        assertEquals(9, lista.size());
        assertEquals(1.0, lista.get(0).getVlrConv());
        assertEquals(8, vendas.getVendasConvenio(1, 3, 7, "0,5", true).size());
    }

    @Test
    void parametrosDaFilialEDaEmpresa() throws Exception {
        sql("INSERT INTO prc_filial_config VALUES (1, 5, 'CD_CLI_PADRAO', '42'), (1, 5, 'CONS_CONV_ONLINE_VIEW', '1'),"
                + " (1, 5, 'TIMEOUT_OP_ORC', ''), (1, 5, 'CHAVE_SEM_CAMPO', 'x'), (1, 6, 'CD_CLI_PADRAO', '43')");
        sql("INSERT INTO prc_emp_config VALUES (1, 'SO_EMPRESA', 'E'), (1, 'CD_CLI_PADRAO', 'EMP'), (1, 'NUMERO', 'abc')");
        CadastraParAplicacao dao = new CadastraParAplicacao(conexao);
        ParAplicacao padrao = new ParAplicacao();
        padrao.setTimeoutOpOrc("30");
        // consultar fills and returns the given object. '42' becomes 42, '1' becomes true, and the
        // empty TIMEOUT_OP_ORC keeps the default 30. CHAVE_SEM_CAMPO raises no error.
        ParAplicacao par = dao.consultar(5, padrao, 1);
        assertSame(padrao, par);
        assertEquals(42, par.getCdCliPadrao());
        assertTrue(par.isConsConvOnlineView());
        assertEquals("30", par.getTimeoutOpOrc());

        // A key set only for the company gives '0' here and '' from the RetornoEmpty variant.
        assertEquals("0", dao.getParamFilial(1, 5, "SO_EMPRESA"));
        assertEquals("", dao.getParamFilialRetornoEmpty(1, 5, "SO_EMPRESA"));
        assertEquals("", dao.getParamEmpresa(1, "NAO_HA"));
        // 'abc' is not a number, so the default 7 is returned.
        assertEquals(7, dao.getParamEmpresa(1, "NUMERO", 7));
        assertEquals("E", dao.getParamEmpresa(1, "SO_EMPRESA", "padrão"));
        // AMBOS prefers the filial value (42 over EMP) and falls back to the company's. FILIAL
        // alone gives '', and EMPRESA ignores the filial row.
        assertEquals("E", dao.getParamDualFilialAndEmpresa(ETpParametro.AMBOS, 1, 5, "SO_EMPRESA"));
        assertEquals("42", dao.getParamDualFilialAndEmpresa(ETpParametro.AMBOS, 1, 5, "CD_CLI_PADRAO"));
        assertEquals("", dao.getParamDualFilialAndEmpresa(ETpParametro.FILIAL, 1, 5, "SO_EMPRESA"));
        assertEquals("EMP", dao.getParamDualFilialAndEmpresa(ETpParametro.EMPRESA, 1, 5, "CD_CLI_PADRAO"));
    }
}
