/*
 * Tests how LinxPromoTask reprices an order's items, using a local sales web service and a local
 * promotion engine on free ports. The static setup registers the service client, the company 1
 * parameters, branch 2, and a config whose televendas branch is company 1, branch 2. Before each
 * test, the branch parameters are fetched again and pointed at the engine, and RegistryLinxPromo
 * is reset. An order for one customer then gets three items priced the way the main window prices
 * them. reprecifica runs verificaLinxPromo and then atualizaItensLinxPromo, which rewrite the
 * items in tabela. Tests check the totals and the registry state afterwards.
 */
package br.com.zenrotec.pedido.negocio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.com.belrelia.promo.model.exceptions.CupomException;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.orcamento.SugestaoItem;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.Brinde;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ValeVoucher;
import br.com.belrelia.promo.model.response.Coupon;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.enums.TipoDescontoAtivoEnum;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.tablemodels.TableItensPedido;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;
import stubs.promo.MotorLinxPromo;
import stubs.vendas.ServidorVendas;

/**
 * LinxPromoTask sobre um pedido da filial 2 (que usa o Linx Promo), com o servidor de vendas e o
 * motor Linx Promo dos stand-ins em portas livres.
 */
class LinxPromoTaskTest {

    /**
     * iniciar(0) returns the port it chose, and the engine is stopped through parar.
     */
    private static MotorLinxPromo motor;
    private static HttpServer vendas;
    private static PedidoSRVService server;
    /**
     * Kept so every test can point the parameters back at the engine.
     */
    private static String urlMotor;
    /**
     * Built anew for each test over pedido.getOrcamentoItems(), so adding through it fills the
     * registered order.
     */
    private TableItensPedido tabela;

    @BeforeAll
    static void iniciar() throws Exception {
        motor = new MotorLinxPromo();
        urlMotor = "http://localhost:" + motor.iniciar(0) + "/promo";
        vendas = ServidorVendas.iniciar(0);
        server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), server);
        // Registered under the literal key "ParEmpresa", for company 1.
        RegistryGlobal.setRegistro("ParEmpresa", server.getParEmpresa(1));
        RegistryGlobal.setCdFilial(2);
        FilialTelevendas filial = new FilialTelevendas();
        filial.setCdEmp(1);
        filial.setCdFilial(2);
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setFilialTelevendas(filial);
        RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), cfg);
    }

    @AfterAll
    static void parar() {
        motor.parar();
        vendas.stop(0);
    }

    @BeforeEach
    void pedido() throws Exception {
        // Fetched and registered again before each test, with the engine URL set again, so every
        // test starts from the same branch parameters.
        ParAplicacao par = server.getParAplicacao(1, 2);
        par.setUrlLinxPromo(urlMotor);
        RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), par);
        // Switched back on because the unreachable-engine test leaves it false.
        RegistryLinxPromo.promoLigado = true;
        RegistryLinxPromo.setCouponList(new ArrayList<>());
        RegistryLinxPromo.setRetornoLinxPromo(new RetornoLinxPromo(new ArrayList<>()));
        Orcamento pedido = new Orcamento();
        // The customer is the first match for the CPF.
        pedido.setCliente(server.getListClientePorCPF("52998224725").get(0));
        pedido.setOrcamentoTelevendas(new OrcamentoTelevendas());
        pedido.getOrcamentoTelevendas().setFilialTelevenda(((ArquivoConfiguracao) RegistryGlobal.getRegistro("ArquivoConfiguracao")).getFilialTelevendas());
        RegistryPedido.setPedido(pedido);
        tabela = new TableItensPedido(pedido.getOrcamentoItems());
        // como a janela principal inclui: preço e desconto de tabela do servidor de vendas
        for (int[] p : new int[][]{{501, 2}, {506, 1}, {502, 1}}) {
            // Each pair is a product code and a quantity: 501 x 2, 506 x 1 and 502 x 1, looked up
            // for company 1, branch 2.
            ProdutoConsulta pc = new ProdutoConsulta(1, 2, String.valueOf(p[0]));
            OrcamentoProduto op = server.getOrcamentoProduto(pc);
            OrcamentoItem item = new OrcamentoItem();
            item.setOrcamentoProduto(op);
            item.setQtdeItem(p[1]);
            item.setPercDesc(op.getPercDesc());
            // Discount is the table price times the percentage, rounded to cents. For example,
            // 10.00 at 15 gives round(150.0) = 150, and 150 / 100f = 1.50.
            item.setVlrDesc(Math.round(op.getVlrTabela() * op.getPercDesc()) / 100f);
            item.setVlrIt(op.getVlrTabela() - item.getVlrDesc());
            // Line total rounded to cents: multiplied by 100, rounded, then divided by 100.0.
            item.setVlrTotIt(Math.round(item.getVlrIt() * p[1] * 100) / 100.0);
            tabela.add(item);
        }
        // Confirms the starting prices. Later tests compare their totals against this 90.62.
        assertEquals(90.62, total(), 0.001);
    }

    private double total() {
        // Order total as the sum of the line totals.
        return tabela.getAll().stream().mapToDouble(OrcamentoItem::getVlrTotIt).sum();
    }

    private LinxPromoTask reprecifica() throws Exception {
        // No parent window, the title text, and the live item list.
        LinxPromoTask task = new LinxPromoTask(null, "Linx Promo", tabela.getAll());
        // Must run before atualizaItensLinxPromo, which writes this query's result into the table
        // rows under PROMO_ATIVAS.
        task.verificaLinxPromo(null, false);
        task.atualizaItensLinxPromo(tabela, TipoDescontoAtivoEnum.PROMO_ATIVAS);
        return task;
    }

    @Test
    void promocoesNosItensSugestaoEBeneficios() throws Exception {
        reprecifica();
        List<OrcamentoItem> itens = tabela.getAll();
        // The first item's two units drop to 7.90 each, so its line total is 15.80.
        assertEquals(7.90f, itens.get(0).getVlrIt(), 0.001);
        assertEquals(15.80, itens.get(0).getVlrTotIt(), 0.001);
        assertEquals(11.61, itens.get(1).getVlrTotIt(), 0.001);
        assertEquals(59.90, itens.get(2).getVlrTotIt(), 0.001);
        // The second item gets discount type 32, and the third keeps 0.
        assertEquals(32, itens.get(1).getOrcamentoProduto().getTpDesconto());
        assertEquals(0, itens.get(2).getOrcamentoProduto().getTpDesconto());
        assertTrue(RegistryLinxPromo.isAplicouPromo());

        RetornoLinxPromo r = RegistryLinxPromo.getRetornoLinxPromo();
        // The first product's first suggestion is a SugestaoItem, and the benefits are filtered by
        // class.
        assertTrue(r.getOrcProdutoPromoList().get(0).getSugestaoList().get(0) instanceof SugestaoItem);
        assertEquals("NECESSAIRE", r.getBeneficioByType(Brinde.class).get(0).tipoBrinde);
        assertEquals("PARACETAMOL GANHE VALE", r.getBeneficioByType(ValeVoucher.class).get(0).nomePromo);
    }

    @Test
    void cupomValidoInvalidoERetirado() throws Exception {
        Coupon cupom = new Coupon();
        cupom.setBarcode("CUPOM10");
        RegistryLinxPromo.getCouponList().add(cupom);
        reprecifica();
        // The valid coupon lowers the total from 90.62 to 77.31.
        assertEquals(77.31, total(), 0.001);

        cupom.setBarcode("XYZ");
        // An unknown coupon throws, with the message checked below, and leaves every item at its
        // previous price, so the total stays 77.31.
        CupomException e = assertThrows(CupomException.class, () -> reprecifica());
        assertEquals("Voucher/Cupom não encontrado!", e.getMessage());
        assertEquals(77.31, total(), 0.001);

        // recusado depois de um aceito também não vale
        cupom.setBarcode("CUPOM10");
        // A second, unknown coupon is added after the valid one.
        Coupon recusado = new Coupon();
        recusado.setBarcode("XYZ");
        RegistryLinxPromo.getCouponList().add(recusado);
        assertThrows(CupomException.class, () -> reprecifica());
        assertEquals(77.31, total(), 0.001);

        // sem o cupom, o item que só tinha o rateio volta ao preço do servidor de vendas
        RegistryLinxPromo.getCouponList().clear();
        reprecifica();
        // 87.31 equals the promotions-only line totals of the first test: 15.80 + 11.61 + 59.90.
        assertEquals(87.31, total(), 0.001);
        assertEquals(0, tabela.getAll().get(2).getOrcamentoProduto().getTpDesconto());
    }

    @Test
    void motorForaDoArERespostaNaoDesligaOLinxPromo() throws Exception {
        // Port 1 is unreachable, so the engine call fails.
        RegistryGlobal.getParamFilial().setUrlLinxPromo("http://localhost:1/promo");
        // Runs off the test thread, because the task blocks on a modal retry question that this
        // thread has to answer.
        CompletableFuture<Void> tarefa = CompletableFuture.runAsync(() -> {
            try {
                reprecifica();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        JOptionPane pergunta = null;
        // Polls up to 300 times at 100 ms each, about 30 seconds, for a showing dialog whose first
        // content component is a JOptionPane.
        for (int i = 0; i < 300 && pergunta == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pergunta = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        assertTrue(pergunta.getMessage().toString().endsWith("Deseja tentar novamente?"));
        JOptionPane resposta = pergunta;
        // Answers No on the event thread. The task then finishes with promoLigado off and the
        // prices untouched.
        SwingUtilities.invokeAndWait(() -> resposta.setValue(JOptionPane.NO_OPTION));
        // get rethrows any failure of the task and fails after 30 seconds if it never finishes.
        tarefa.get(30, TimeUnit.SECONDS);
        assertFalse(RegistryLinxPromo.promoLigado);
        assertEquals(90.62, total(), 0.001);
    }
}
