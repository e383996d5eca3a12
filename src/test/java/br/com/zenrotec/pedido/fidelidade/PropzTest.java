/*
 * Tests the Propz loyalty flow both through FrmPrincipal menus and by calling PropzAdapter and
 * ImpressaoFilipeta directly, against local Propz and vending servers. Setup runs once: it loads
 * the company and branch 1 parameters from the vending server and points their Propz URL at the
 * local server. It then registers the service, company, parameters, configuration and user in
 * RegistryGlobal. A PropzApi built from the same parameters lets tests check what the server
 * stored. Each test gets a fresh visible FrmPrincipal, and every window is disposed afterwards;
 * order state lives in RegistryPedido, so helpers start a new order through the menu.
 */
package br.com.zenrotec.pedido.fidelidade;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static br.com.zenrotec.pedido.ApoioTelas.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.com.belrelia.propz.api.PropzApi;
import br.com.zenrotec.pedido.view.FrmPrincipal;
import br.com.zenrotec.pedido.view.TelaImprimeFilipeta;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.LayoutFilipeta;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.negocio.InicializacaoSistema;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;
import stubs.propz.PropzServidor;
import stubs.vendas.ServidorVendas;

/**
 * Fidelidade Propz pelo menu da janela principal (FrmClientePropz, PropzAdapter,
 * TelaImprimeFilipeta/ImpressaoFilipeta) contra os stand-ins da Propz e do servidor de vendas.
 */
class PropzTest {

    /**
     * Campaign id expected as the first field of each SMS record logged by the Propz server.
     */
    static final String CAMPANHA = "8f14e45f-ceea-467f-a0b6-1d4b2a3c9e01";
    static PropzServidor propz;
    static HttpServer vendas;
    /**
     * Client the tests use to read customers and promotions directly, outside the screens.
     */
    static PropzApi api;
    FrmPrincipal principal;

    @BeforeAll
    static void iniciar() throws Exception {
        propz = PropzServidor.iniciar(0);
        vendas = ServidorVendas.iniciar(0);
        PedidoSRVService server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), server);
        RegistryGlobal.setCdFilial(1);
        Empresa empresa = InicializacaoSistema.getDadosEmpresa(server, 1, 1);
        RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), empresa);
        ParAplicacao par = InicializacaoSistema.getParametrosFilial(server, empresa.getFilial());
        // Replaces the branch URL so that every Propz call goes to the local server.
        par.setUrlPropz("http://localhost:" + propz.getPorta() + "/");
        RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), par);
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setCdEmp(1);
        RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), cfg);
        Usuario usuario = new Usuario();
        usuario.setCdUsu(10);
        usuario.setNome("MARIA SOUZA");
        AcessoSistema acesso = new AcessoSistema();
        acesso.setUsuario(usuario);
        RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
        // Uses the same URL, program and SMS settings as the screens.
        api = new PropzApi(par.getUrlPropz(), par.getNomeProgramaPropz(), par.getSmsSenderProfilePropz(),
                par.getSmsCampaignUuidPropz(), par.getSmsTemplateUuidPropz());
    }

    @AfterAll
    static void parar() {
        propz.parar();
        vendas.stop(0);
    }

    @BeforeEach
    void abrir() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            principal = new FrmPrincipal();
            principal.setVisible(true);
        });
    }

    @AfterEach
    void fechar() throws Exception {
        // Disposes every window, hidden ones too, so dialogs from one test never linger into the
        // next.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** F7: cliente conhecido (telefone, cartão pré-aprovado), novo (gravado, SMS) e CPF inválido. */
    @Test
    void vinculaClienteAoPrograma() throws Exception {
        FrmClientePropz dlg = vincular("529.982.247-25", "já cadastrado");
        // The known customer's phone is compared by its digits only, since the field may show it
        // formatted.
        assertEquals("11987654321", dlg.getTelefoneField().getText().replaceAll("\\D", ""));
        assertTrue(textos(dlg, JLabel.class).contains("POSSUI CARTÃO PRÉ APROVADO"));
        confirmar(dlg);
        assertEquals("52998224725", RegistryPedido.getPedido().getCpfDescontoParceiro());
        assertTrue(propz.getSmsEnviados().isEmpty(), "telefone igual: nada a gravar nem SMS");

        dlg = vincular("111.444.777-35", "não possui cadastro");
        assertFalse(textos(dlg, JLabel.class).contains("PRÉ APROVADO"));
        // Setting a phone for the new customer is what leads to saving it and sending one SMS.
        dlg.setTelefone("(31) 99876-5432");
        confirmar(dlg);
        assertEquals("11144477735", RegistryPedido.getPedido().getCpfDescontoParceiro());
        // The phone is stored in international form: (31) 99876-5432 becomes +5531998765432.
        assertEquals("+5531998765432", api.getCustomer("11144477735").getMobilePhone().getValue());
        // Each SMS is logged as campaign|phone|cpf.
        assertEquals(List.of(CAMPANHA + "|+5531998765432|11144477735"), propz.getSmsEnviados());

        clicar(principal, "jMniNovoPedido");
        escrever(principal, "jTxtCpf", "111.444.777-00");
        clicar(principal, "jMniClientePropz");
        FrmClientePropz invalido = janela(FrmClientePropz.class);
        // Queued with invokeLater because the action opens a modal message, which the test thread
        // must find and close itself.
        SwingUtilities.invokeLater(() -> invalido.getRootPane().getActionMap().get("confirm").actionPerformed(null));
        assertEquals("CPF/CNPJ inválido.", fecharMensagem());
        assertTrue(invalido.isShowing());
        SwingUtilities.invokeLater(() -> invalido.getRootPane().getActionMap().get("cancel").actionPerformed(null));
        esperar(() -> !invalido.isShowing());
        // Cancelling leaves the order without a partner CPF, and no customer exists for the
        // invalid CPF.
        assertNull(RegistryPedido.getPedido().getCpfDescontoParceiro());
        assertNull(api.getCustomer("11144477700"));
    }

    /** F8: a Propz dá 30% no 503 (tabela 15%): só ele muda; 5% no 501 perde para os 10% da tabela. */
    @Test
    void precificaPedidoComPromocoesPropz() throws Exception {
        buscarCliente("529.982.247-25");
        // Set directly rather than through the F7 dialog, so this test does not depend on that
        // dialog.
        RegistryPedido.getPedido().setCpfDescontoParceiro("52998224725");
        incluir("7891234567895", 2);
        incluir("7899876543210", 1);
        incluir("7890000000017", 1);
        JTable itens = campo(principal, "jTblItens");
        esperar(() -> itens.getRowCount() == 3);
        // Before pricing, the third row totals 20.82, which is 24.50 less the 15% table discount
        // (20.825).
        assertEquals("20.82", itens.getValueAt(2, 7));
        clicar(principal, "jMniPrecoPropz");
        // After F8 the third row shows 17.15, which is 24.50 less 30%. The other rows keep their
        // table prices: 8.91 a unit for two units (17.82) and 59.90. The total is 17.82 + 59.90 +
        // 17.15 = 94.87.
        esperar(() -> "17.15".equals(itens.getValueAt(2, 7)));
        assertEquals("17.15", itens.getValueAt(2, 6));
        assertEquals("8.91", itens.getValueAt(0, 6));
        assertEquals("17.82", itens.getValueAt(0, 7));
        assertEquals("59.90", itens.getValueAt(1, 7));
        assertEquals("94.87", ((JLabel) campo(principal, "jLblTotal")).getText());
    }

    /** Filipeta: duas promoções impressas no PDF (a que não é de filipeta fica fora); sem promoção, o aviso. */
    @Test
    void imprimeFilipetaDasPromocoes() throws Exception {
        LayoutFilipeta lf = new LayoutFilipeta("DROGARIA MODELO", "Clube", "MARIA", "Filial 1", "clube.example", "Ofertas", "Rodapé", "Premium");
        // Generates the PDF for CPF 52998224725 directly, without the screen; PDFBox then extracts
        // its text for the checks.
        byte[] pdf = ImpressaoFilipeta.getPdfFilipetaPropz(api, "52998224725", 1, "JOSE DA SILVA", lf, 1);
        String texto;
        try (PDDocument doc = PDDocument.load(pdf)) {
            texto = new PDFTextStripper().getText(doc);
        }
        // The vitamin C offer is printed before the dipyrone one, with its 30% limited to 2 units.
        assertTrue(texto.indexOf("VITAMINA C 1G") < texto.indexOf("DIPIRONA 500MG") && texto.contains("30% de desconto (até 2 un.)"), texto);
        assertTrue(texto.contains("Olá, JOSE DA SILVA!") && texto.contains("DROGARIA MODELO") && !texto.contains("SHAMPOO"), texto);
        // A CPF with no promotions yields an empty array instead of a PDF.
        assertArrayEquals(new byte[0], ImpressaoFilipeta.getPdfFilipetaPropz(api, "11144477735", 1, "ANA", lf, 1));

        buscarCliente("111.444.777-35");
        clicar(principal, "jMniFilipetaPropz");
        TelaImprimeFilipeta tela = janela(TelaImprimeFilipeta.class);
        // The dialog opens with the order's CPF as digits only.
        assertEquals("11144477735", ((JTextComponent) campo(tela, "jtfCpf")).getText());
        clicar(tela, "jbOk");
        assertEquals("Não há promoção para o CPF informado!", fecharMensagem());
        esperar(() -> !tela.isShowing());
    }

    /** O melhor desconto por unidade: promoção em 2 de 3 unidades, tarifa fora do ticket, cupom rateado. */
    @Test
    void regraDoMelhorDescontoEDoCupom() throws Exception {
        // Item 503 is 3 units at 24.50 with a 15% table discount. Two units at 30% give 14.70 and
        // the third at 15% gives 3.675, 18.375 in all. That makes the per-unit discount 18.375 / 3
        // = 6.125 and the total 73.50 - 18.375 = 55.125.
        OrcamentoItem vitamina = item(1, 503, 24.50f, 15, 3);
        OrcamentoItem taxa = item(2, 503, 24.50f, 15, 1);
        // The delivery-fee flag keeps this item out of the promotion, so only the 15% table
        // discount applies: 3.675.
        taxa.getOrcamentoProduto().setFlagProdTxEntrega(true);
        PropzAdapter.carregaPromocao(api, List.of(vitamina, taxa), "52998224725", 1, 10);
        assertEquals(6.125f, vitamina.getVlrDesc());
        assertEquals(55.125, vitamina.getVlrTotIt(), 1e-9);
        assertEquals(3.675f, taxa.getVlrDesc());

        Orcamento orc = new Orcamento();
        orc.setCdFilial(1);
        orc.setCpfDescontoParceiro("11144477735");
        orc.getOrcamentoItems().add(item(1, 501, 9.90f, 10, 1));
        orc.getOrcamentoItems().add(item(2, 502, 59.90f, 0, 1));
        // 68.81 is 8.91 (9.90 less 10%) plus 59.90.
        orc.setVlrTot(68.81);
        PropzAdapter.carregaPromocao(api, orc);
        assertEquals(8.26, orc.getOrcamentoItems().get(0).getVlrTotIt(), 1e-6);
        // The totals fall by 5.00 in all (0.65 and 4.35), roughly in proportion to each item's
        // value, which is the prorated coupon; item 501 keeps the table's 10% rather than a 5%
        // offer.
        assertEquals(55.55, orc.getOrcamentoItems().get(1).getVlrTotIt(), 1e-6);
    }

    /**
     * Builds an order item from a list price, a table discount percent and a quantity; callers
     * adjust the product further when needed.
     */
    static OrcamentoItem item(int cdItem, int cdProd, float vlrTabela, float percDesc, int qtde) {
        OrcamentoProduto produto = new OrcamentoProduto();
        produto.setCdProd(cdProd);
        produto.setVlrTabela(vlrTabela);
        produto.setPercDesc(percDesc);
        OrcamentoItem item = new OrcamentoItem();
        item.setCdItem(cdItem);
        item.setOrcamentoProduto(produto);
        item.setQtdeItem(qtde);
        return item;
    }

    /**
     * Starts a new order for the CPF, opens the Propz dialog from the menu, and waits until its
     * progress bar text shows the given situation.
     */
    FrmClientePropz vincular(String cpf, String situacao) throws Exception {
        buscarCliente(cpf);
        clicar(principal, "jMniClientePropz");
        FrmClientePropz dlg = janela(FrmClientePropz.class);
        // ao abrir, o foco sai do campo do CPF e a consulta pode se repetir: espera assentar
        Thread.sleep(300);
        esperar(() -> textos(dlg, JProgressBar.class).contains(situacao));
        return dlg;
    }

    /** F2 no diálogo: grava (se preciso) em segundo plano e fecha. */
    static void confirmar(FrmClientePropz dlg) throws Exception {
        SwingUtilities.invokeLater(() -> dlg.getRootPane().getActionMap().get("confirm").actionPerformed(null));
        esperar(() -> !dlg.isShowing());
        // An empty invokeAndWait returns only after the events queued before it on the event
        // thread have run, so work posted as the dialog closed is done before the caller asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    void buscarCliente(String cpf) throws Exception {
        clicar(principal, "jMniNovoPedido");
        escrever(principal, "jTxtCpf", cpf);
        clicar(principal, "jBtnBuscarCliente");
        // Done once the order has a customer, since the search completes off the test thread.
        esperar(() -> RegistryPedido.getPedido().getCliente() != null);
    }

    void incluir(String codBarra, int qtde) throws Exception {
        JSpinner spinner = campo(principal, "jSpnQtde");
        SwingUtilities.invokeAndWait(() -> spinner.setValue(qtde));
        escrever(principal, "jTxtCodBarra", codBarra);
        clicar(principal, "jBtnIncluir");
        // Unlike AppTest's version, this wait does not stop on an error message, so only valid
        // barcodes belong here.
        esperar(() -> ((JTextComponent) campo(principal, "jTxtCodBarra")).getText().isEmpty());
    }

    /**
     * Joins the texts one per line; only JLabel and JProgressBar are handled, and any other type
     * would hit the JProgressBar cast.
     */
    static String textos(Container raiz, Class<? extends Component> tipo) {
        List<Component> achados = new ArrayList<>();
        componentes(raiz, tipo, achados);
        StringBuilder texto = new StringBuilder();
        for (Component c : achados) {
            texto.append(c instanceof JLabel ? ((JLabel) c).getText() : ((JProgressBar) c).getString()).append('\n');
        }
        return texto.toString();
    }

    @SuppressWarnings("unchecked")
    static <T> void componentes(Container raiz, Class<T> tipo, List<? super T> achados) {
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) {
                achados.add((T) c);
            }
            if (c instanceof Container) {
                componentes((Container) c, tipo, achados);
            }
        }
    }
}
