/*
 * Tests ProcessaPreFatura.parsePreFatura, which turns a televendas budget into a PedidoVenda. It
 * covers seller and operator, payments, the payroll-deduction note for a convenio, and merging of
 * repeated product lines. It also covers the delivery-fee product moved to freight and prorated
 * over the items, and the payment condition chosen for a duplicata. Each test starts from company
 * 1 and the fee product 900 seeded here.
 */
package br.zenrotec.gestao.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import br.zenrotec.core.enums.*;
import br.zenrotec.entidades.*;
import br.zenrotec.entidades.estoque.*;
import br.zenrotec.gestao.persistencia.servicos.*;
import br.zenrotec.orcamento.entidade.televendas.*;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProcessaPreFaturaTest extends BancoTeste {

    @BeforeEach
    void dados() throws Exception {
        // This leaves one company row, whose 7 is the payment condition both tests expect by
        // default.
        sql("DELETE FROM empresa");
        sql("INSERT INTO empresa VALUES (1, 7)");
        // Flag 1 marks product 900 as the delivery fee, which becomes freight instead of an item.
        sql("INSERT INTO est_prod (cd_emp, cd_prod, flag_prod_tx_entrega) VALUES (1, 900, 1)");
        sql("INSERT INTO est_prod_cpl (cd_emp, cd_filial, cd_prod) VALUES (1, 5, 900)");
    }

    static Usuario usuario(int cd, String nome) {
        Usuario u = new Usuario();
        u.setCdUsu(cd);
        u.setUsuTele(nome);
        u.setNome(nome);
        return u;
    }

    static OrcamentoItem item(int cdProd, float vlrTabela, int qt, float vlrDesc) {
        OrcamentoItem it = new OrcamentoItem();
        it.setOrcamentoProduto(new OrcamentoProduto());
        it.getOrcamentoProduto().setCdProd(cdProd);
        it.getOrcamentoProduto().setVlrTabela(vlrTabela);
        it.setQtdeItem(qt);
        it.setVlrDesc(vlrDesc);
        // The total is price times quantity, with the discount kept separate.
        it.setVlrTotIt(vlrTabela * qt);
        return it;
    }

    static OrcPag pagamento(EMoeda moeda, float valor) {
        OrcPag p = new OrcPag();
        p.setTipoPag(new TipoPag());
        p.getTipoPag().setMoeda(moeda);
        p.setVlrPag(valor);
        return p;
    }

    static Orcamento pedido(OrcPag... pagamentos) {
        Orcamento o = orcamento(1712, 0);
        o.setCliente(new Cliente());
        o.getCliente().setCdCli(77);
        // User 3 is the budget's seller, distinct from the operator passed to parsePreFatura.
        o.setUsuario(usuario(3, "bia"));
        o.getOrcamentoTelevendas().setOrgPedido(2);
        o.getOrcamentoTelevendas().setLogradouro(new Logradouro());
        o.getOrcamentoTelevendas().getLogradouro().setPontoReferencia("FUNDOS");
        o.setOrcamentoItems(new ArrayList<>());
        o.setOrcPagamentos(List.of(pagamentos));
        return o;
    }

    @Test
    void preFaturaComItensUnidosTaxaDeEntregaComoFreteEConvenio() throws Exception {
        OrcPag convenio = pagamento(EMoeda.CONVENIO, 70f);
        convenio.setDocumentoConvenio(new OrcPagConvenio());
        convenio.getDocumentoConvenio().setQtdeParc(3);
        Orcamento o = pedido(convenio, pagamento(EMoeda.DINHEIRO, 20f), pagamento(EMoeda.CARTAO, 5f));
        o.setConvenioSelecionado(new ClienteConvenio());
        o.getConvenioSelecionado().setDsConv("ZETA");
        o.getOrcamentoItems().addAll(List.of(item(101, 10f, 2, 0f), item(102, 100f, 1, 50f), item(101, 12f, 3, 0f)));
        OrcamentoItem taxa = item(900, 10f, 1, 0f);
        o.getOrcamentoItems().add(taxa);

        PedidoVenda pv = new ProcessaPreFatura(conexao).parsePreFatura(o, usuario(4, "operador"), true, false);

        // cdUsu comes from operator 4, while cdVend and obsNf9 come from the budget's seller 3.
        assertEquals(4, pv.getCdUsu());
        assertEquals(3, pv.getCdVend());
        assertTrue(pv.isEcommerce());
        assertEquals("FUNDOS", pv.getDestinatarioComplPontoRef());
        assertEquals("3 - bia", pv.getObsNf9());
        assertEquals(7, pv.getCdCondPgto());
        // Three payments give two entries.
        assertEquals(2, pv.getPagamentos().size());
        // 70 / 3 = 23.333…, so the first installment takes the leftover cent as 23.34 and the rest
        // are 23.33.
        assertEquals("Autorizo o convenio : ZETA\no desconto em folha de pagamento as Parcelas\n1x-R$23,34/ 2x-R$23,33/ ",
                pv.getObsNf1());

        List<PedidoVendaItem> itens = pv.getPedidoItens();
        assertEquals(2, itens.size());
        assertEquals(new BigDecimal("5"), itens.get(0).getQtIt());
        assertEquals(new BigDecimal("11.2000"), itens.get(0).getVlrIt());
        // 156 = 56 for product 101 plus 100 gross for product 102, so the item discount is not
        // taken off this total.
        assertEquals(0, new BigDecimal("156").compareTo(pv.getVlrTotProd()));
        assertEquals(0, BigDecimal.TEN.compareTo(pv.getVlrFrete()));
        // frete 10,00 sobre o líquido 56,00 + 50,00
        assertEquals(new BigDecimal("5.28"), itens.get(0).getVlrProdFrete());
        assertEquals(new BigDecimal("4.72"), itens.get(1).getVlrProdFrete());
    }

    @Test
    void condicaoDaDuplicataSoComAlteraFluxoEItemBonificadoNaoSeUne() throws Exception {
        OrcPag duplicata = pagamento(EMoeda.DUPLICATA, 30f);
        duplicata.setDocumentoDuplicata(new OrcPagDuplicata());
        duplicata.getDocumentoDuplicata().setCdCondPgto(9);
        Orcamento o = pedido(duplicata);
        // The second 101 line has price 0 and stays a separate item instead of merging.
        o.getOrcamentoItems().addAll(List.of(item(101, 10f, 2, 0f), item(101, 0f, 1, 0f)));
        ProcessaPreFatura servico = new ProcessaPreFatura(conexao);
        PedidoVenda pv = servico.parsePreFatura(o, usuario(4, "operador"), false, false);
        // Without the filial setting, the duplicata's condition 9 is ignored and the company's 7
        // is used.
        assertEquals(7, pv.getCdCondPgto());
        assertEquals(2, pv.getPedidoItens().size());
        sql("INSERT INTO prc_filial_config VALUES (1, 5, 'ALTERA_FLUXO_NFE_GERAR_FINANCEIRO', '1')");
        // The same service object picks up the setting inserted after its first call.
        assertEquals(9, servico.parsePreFatura(o, usuario(4, "operador"), false, false).getCdCondPgto());
    }
}
