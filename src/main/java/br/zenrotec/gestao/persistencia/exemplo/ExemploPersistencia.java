/*
 * Drives each DAO against a live database from one main method. Raw statements sent through the
 * sql helper seed the rows a DAO reads, and DAO results are printed. One shared IConexao serves
 * every DAO and every raw statement. The quote object o is reused across sections and, before the
 * pre-invoice step, gets a new item list, customer, user, address and agreement. Exceptions after
 * the first connection check are not caught, so a failing step ends main before the commit.
 */
package br.zenrotec.gestao.persistencia.exemplo;

import br.zenrotec.core.enums.EMoeda;
import br.zenrotec.core.enums.EStatusCrmBonus;
import br.zenrotec.core.enums.ETpParametro;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.PostgreConnect;
import br.zenrotec.entidades.*;
import br.zenrotec.entidades.estoque.PedidoVenda;
import br.zenrotec.gestao.persistencia.crmbonus.CrmBonusDAO;
import br.zenrotec.gestao.persistencia.crmbonus.VendasCrmBonusDAO;
import br.zenrotec.gestao.persistencia.orcamento.CadastraParAplicacao;
import br.zenrotec.gestao.persistencia.orcamento.CadastraProduto;
import br.zenrotec.gestao.persistencia.pbm.TeleOrcItemPbmDAO;
import br.zenrotec.gestao.persistencia.servicos.ProcessaPreFatura;
import br.zenrotec.gestao.persistencia.televendas.ConvenioClienteDAO;
import br.zenrotec.gestao.persistencia.televendas.ProdutoCrmBonusDAO;
import br.zenrotec.gestao.persistencia.televendas.VendaConvenioDAO;
import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;
import br.zenrotec.orcamento.entidade.ProdutoEan;
import br.zenrotec.orcamento.entidade.ProdutoItem;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.orcamento.entidade.televendas.OrcPag;
import br.zenrotec.orcamento.entidade.televendas.OrcPagConvenio;
import br.zenrotec.orcamento.entidade.televendas.TipoPag;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Exemplo da camada de persistência: abre o PostgreConnect pelo conexao-postgres.xml da pasta do
 * usuário, grava dados da filial 99 (apagando os de uma execução anterior), roda os DAOs e a
 * pré-fatura, confirma com commit e fecha a conexão.
 */
public class ExemploPersistencia {

    /**
     * Obtained once from the singleton getInstance; every DAO below receives this same object.
     */
    static IConexao conexao = PostgreConnect.getInstance();

    /**
     * Binds each value in order with setObject at index i + 1, since JDBC parameters count from 1.
     * It uses execute, so one helper serves both DELETE and INSERT. try-with-resources closes the
     * statement even when execute throws, and the exception still reaches the caller.
     */
    static void sql(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = conexao.getConexaoPrincipal().prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.execute();
        }
    }

    public static void main(String[] args) throws Exception {
        try {
            // Probes the connection once. A RetornoException here is printed, and main returns
            // before any table is touched.
            conexao.getConexaoPrincipal();
        } catch (RetornoException e) {
            System.out.println(e.getMessage());
            return;
        }
        // Clears what an earlier run left for branch 99, so the fixed keys inserted below do not
        // collide. The next two statements do the same by customer 9977 and by the three product
        // codes.
        for (String tabela : new String[] {"est_orc_cpl_crm_bonus", "v_pdv_vd_crm_bonus", "vendas_processadas_crm_bonus",
            "est_prod_cpl_crm_bonus", "tele_orc", "tele_orc_item_pbm", "rc_vd_conv", "prc_filial_config", "est_prod_cpl",
            "est_prod_preco", "est_prod_plu"}) {
            sql("DELETE FROM " + tabela + " WHERE cd_filial = 99");
        }
        sql("DELETE FROM v_pdv_vd_rc_cli_conv WHERE cd_cli = 9977");
        for (String tabela : new String[] {"est_prod", "est_prod_cd_barra", "est_prod_preco_tbl"}) {
            sql("DELETE FROM " + tabela + " WHERE cd_prod IN (9901, 9902, 9909)");
        }
        sql("DELETE FROM empresa WHERE cd_emp = 1");
        sql("INSERT INTO empresa VALUES (1, 7)");

        // Dados CRM&Bônus do orçamento 9901: inclui, lê e atualiza
        Orcamento o = new Orcamento();
        // Keys 1, 99 and 9901 match the rows deleted above, which keeps reruns clean. The
        // televendas branch gets the same company and branch.
        o.setCdEmp(1);
        o.setCdFilial(99);
        o.setCdOrc(9901);
        o.setOrcamentoTelevendas(new OrcamentoTelevendas());
        o.getOrcamentoTelevendas().setFilialTelevenda(new FilialTelevendas());
        o.getOrcamentoTelevendas().getFilialTelevenda().setCdEmp(1);
        o.getOrcamentoTelevendas().getFilialTelevenda().setCdFilial(99);
        o.setOrcamentoCrmBonus(new OrcamentoCrmBonus());
        o.getOrcamentoCrmBonus().setEmailCliente("ana@exemplo.com");
        CrmBonusDAO crm = new CrmBonusDAO(conexao);
        // Inserts the record; updateOrcamentoCrmBonus then writes the changed mobile number, and
        // the print reads the record back to show both stored values.
        crm.incluirOrcamentoCrmBonus(o);
        o.getOrcamentoCrmBonus().setCelularCliente("11999990000");
        crm.updateOrcamentoCrmBonus(o);
        System.out.println("CRM&Bônus do orçamento 9901: " + crm.getOrcamentoCrmBonus(o).getEmailCliente() + " "
                + crm.getOrcamentoCrmBonus(o).getCelularCliente());

        // Vendas a enviar ao CRM&Bônus, controle do envio e pedido ativo do cliente
        sql("INSERT INTO v_pdv_vd_crm_bonus (cd_emp, cd_filial, cd_vd, dt_vd, hr_vd, cd_prod, vlr_it, qt_it, tot_it, desc_total)"
                + " VALUES (1, 99, 501, current_date, localtime, '9901', 12.5, 2, 25, 0), (1, 99, 501, current_date, localtime, '9902', 5, 1, 5, 0)");
        // The two view rows seeded just above share sale 501 and differ by product: 9901 at 12.5 ×
        // 2 = 25 and 9902 at 5 × 1 = 5.
        VendasCrmBonusDAO vendas = new VendasCrmBonusDAO(conexao);
        // For each sale returned for branch 99, the control record copies its three keys, widening
        // cdVd from int to long, and sets send status 1.
        for (VendaCrmBonusDto v : vendas.getListVendasParaEnvioCrmBonus(99)) {
            System.out.println("Venda " + v.getCdVd() + " com " + v.getVendaCrmBonusItensDTO().size() + " itens");
            VendaProcessadaCrmBonusDto controle = new VendaProcessadaCrmBonusDto();
            controle.setCdEmp(v.getCdEmp());
            controle.setCdFilial(v.getCdFilial());
            controle.setCdVd(v.getCdVd());
            controle.setStsEnvioCrmBonus(1);
            vendas.insertOrUpdateControleVendasCrmBonus(controle);
        }
        // Seeds tele_orc by column position with 1, 99, 9901 and 9977, ahead of the check for
        // customer 9977.
        sql("INSERT INTO tele_orc VALUES (1, 99, 9901, 9977)");
        System.out.println("Cliente 9977 com pedido CRM&Bônus ativo: " + vendas.existeClientePedidoAtivoCrmBonus(1, 99, 9977));

        // Produto para o CRM&Bônus e status do envio
        ProdutoCrmBonusEntity prodCrm = new ProdutoCrmBonusEntity();
        prodCrm.setCdEmp(1);
        prodCrm.setCdFilial(99);
        prodCrm.setCodigoProduto(9901);
        // The product is registered as PENDENTE. updStatusEnvioCrmBonusProduto then moves branch
        // 99, product 9901 to ENVIADO along with 123456, and the existence check reads it back.
        prodCrm.setStatusEnvioProdCrmBonus(EStatusCrmBonus.PENDENTE);
        new ProdutoCrmBonusDAO(conexao).addProdutoCrmBonus(List.of(prodCrm));
        CadastraProduto produtos = new CadastraProduto(conexao);
        produtos.updStatusEnvioCrmBonusProduto(99, 9901, 123456, EStatusCrmBonus.ENVIADO);
        System.out.println("Produto 9901 no CRM&Bônus: " + new ProdutoCrmBonusDAO(conexao).existeProdutoCrmBonus(1, 99, 9901));

        // Linhas PBM do orçamento: grava e apaga
        OrcamentoItem itemPbm = new OrcamentoItem();
        itemPbm.setCdItem(1);
        itemPbm.setOrcamentoItensPbm(new OrcamentoItensPbm());
        itemPbm.getOrcamentoItensPbm().setTipoPbm(ETipoPBM.DERMACLUB);
        o.setOrcamentoItems(List.of(itemPbm));
        TeleOrcItemPbmDAO pbm = new TeleOrcItemPbmDAO(conexao);
        // Writes the PBM rows for the quote's single item and then deletes them, so the run leaves
        // none behind.
        pbm.incluirOrcamentoItensPbm(o);
        pbm.deletaOrcItensPbm(o);

        // Convênio 99 do cliente 9977: lista, resumo de cinco períodos e vendas
        sql("INSERT INTO v_pdv_vd_rc_cli_conv VALUES (1, 9977, 99, 'CONVÊNIO EXEMPLO', 10, 3, 500, 0, 0)");
        // Both agreement seed rows are inserted by position, without column names, so they depend
        // on the tables' column order.
        sql("INSERT INTO rc_vd_conv VALUES (1, 99, 1, 9977, 99, current_date, current_date, 1, 1, 35.5, 0)");
        ConvenioClienteDAO convenios = new ConvenioClienteDAO(conexao);
        // getVrVendaMes(1) reads the first of the five periods, which VendaConvenioMes stores at
        // array index 0.
        System.out.println("Convênios: " + convenios.getConveniosCliente(1, 9977).size() + "; até o próximo fechamento: "
                + convenios.getResumoConvenioMes(1, 99, 9977, false).getVrVendaMes(1) + "; parcelas: "
                + new VendaConvenioDAO(conexao).getVendasConvenio(1, 99, 9977, "0", false).size());

        // Parâmetros da filial 99 e da empresa
        sql("INSERT INTO prc_filial_config VALUES (1, 99, 'CD_CLI_PADRAO', '9977'), (1, 99, 'CONS_CONV_ONLINE_VIEW', '1')");
        CadastraParAplicacao parametros = new CadastraParAplicacao(conexao);
        ParAplicacao par = parametros.consultar(99, null, 1);
        System.out.println("Parâmetros: cliente padrão " + par.getCdCliPadrao() + ", convênio online " + par.isConsConvOnlineView()
                + ", CD_CLI_PADRAO (filial, senão empresa) " + parametros.getParamDualFilialAndEmpresa(ETpParametro.AMBOS, 1, 99, "CD_CLI_PADRAO"));

        // Produtos: consulta, códigos de barra, EANs e manipulado de PLU já cadastrado
        sql("INSERT INTO est_prod (cd_emp, cd_prod, ds_prod) VALUES (1, 9901, 'DIPIRONA'), (1, 9902, 'SORO')");
        // Product 9909 carries flag_prod_tx_entrega 1 and becomes the third line of the
        // pre-invoice below, priced at 8.
        sql("INSERT INTO est_prod (cd_emp, cd_prod, ds_prod, flag_prod_tx_entrega) VALUES (1, 9909, 'TAXA DE ENTREGA', 1)");
        sql("INSERT INTO est_prod_cpl (cd_emp, cd_filial, cd_prod, qt_est) VALUES (1, 99, 9901, 8), (1, 99, 9909, 0)");
        sql("INSERT INTO est_prod_preco (cd_emp, cd_filial, cd_prod, vlr_tabela) VALUES (1, 99, 9901, 12.5)");
        sql("INSERT INTO est_prod_plu VALUES (1, 99, 9901, 'PLU-EXEMPLO')");
        sql("INSERT INTO est_prod_cd_barra (cd_emp, cd_prod, cd_barra) VALUES (1, 9901, '7890000099012')");
        sql("INSERT INTO est_prod_preco_tbl VALUES (9901, 1, 12.5)");
        System.out.println("Códigos de barra do 9901: " + produtos.getCodigosDeBarra(9901) + "; por EAN: "
                + produtos.getProdsByEan(99, new String[] {"7890000099012"}).size());
        // The manipulated item reuses the PLU and EAN seeded for 9901. The print shows getCodProd
        // only when cadatroProdutoManipulado returns true; otherwise it shows 0.
        ProdutoItem manipulado = new ProdutoItem();
        manipulado.setCdPlu("PLU-EXEMPLO");
        manipulado.setLstProdFilial(List.of(99));
        manipulado.setLstEan(List.of(new ProdutoEan()));
        manipulado.getLstEan().get(0).setEan("7890000099012");
        manipulado.setVlrVenda(13.9);
        System.out.println("Manipulado PLU-EXEMPLO é o produto " + (produtos.cadatroProdutoManipulado(manipulado) ? manipulado.getCodProd() : 0));

        // Pré-fatura: dois itens, a taxa de entrega e pagamento em convênio
        o.setCliente(new Cliente());
        o.setUsuario(new Usuario());
        o.getOrcamentoTelevendas().setLogradouro(new Logradouro());
        o.setConvenioSelecionado(new ClienteConvenio());
        o.getConvenioSelecionado().setDsConv("CONVÊNIO EXEMPLO");
        // A mutable ArrayList replaces the List.of list set earlier, because add on that immutable
        // list throws UnsupportedOperationException.
        o.setOrcamentoItems(new ArrayList<>());
        // Each row holds product code, price in cents and quantity. Prices become 1250/100f =
        // 12.5, 500/100f = 5 and 800/100f = 8. Line totals multiply in int first, 1250 × 2 = 2500,
        // then divide by 100.0, giving 25, 5 and 8.
        for (int[] linha : new int[][] {{9901, 1250, 2}, {9902, 500, 1}, {9909, 800, 1}}) {
            OrcamentoItem it = new OrcamentoItem();
            it.setOrcamentoProduto(new OrcamentoProduto());
            it.getOrcamentoProduto().setCdProd(linha[0]);
            it.getOrcamentoProduto().setVlrTabela(linha[1] / 100f);
            it.setQtdeItem(linha[2]);
            it.setVlrTotIt(linha[1] * linha[2] / 100.0);
            o.getOrcamentoItems().add(it);
        }
        OrcPag pagamento = new OrcPag();
        pagamento.setTipoPag(new TipoPag());
        pagamento.getTipoPag().setMoeda(EMoeda.CONVENIO);
        // 38 is the sum of the three line totals, 25 + 5 + 8, paid as one agreement payment split
        // into 3 installments.
        pagamento.setVlrPag(38f);
        pagamento.setDocumentoConvenio(new OrcPagConvenio());
        pagamento.getDocumentoConvenio().setQtdeParc(3);
        o.setOrcPagamentos(List.of(pagamento));
        PedidoVenda pv = new ProcessaPreFatura(conexao).parsePreFatura(o, o.getUsuario(), true, false);
        // get(0) and get(1) need at least two lines in the returned order; with fewer,
        // IndexOutOfBoundsException is thrown.
        System.out.println("Pré-fatura: " + pv.getPedidoItens().size() + " itens, produtos " + pv.getVlrTotProd() + ", frete "
                + pv.getVlrFrete() + " (" + pv.getPedidoItens().get(0).getVlrProdFrete() + " + "
                + pv.getPedidoItens().get(1).getVlrProdFrete() + ")\n" + pv.getObsNf1());

        // Reached only when every step above finished without an exception; the connection is
        // closed right after the commit.
        conexao.commit();
        conexao.fecharConexao();
    }
}
