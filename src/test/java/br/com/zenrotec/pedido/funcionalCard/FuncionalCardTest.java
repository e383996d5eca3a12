/*
 * Tests the card authorization screens from end to end. A static setup starts three HTTP servers
 * on free ports and points a temporary user home's config file at the login server. It logs in
 * through AuthService, then registers the sales web service client, branch 1 and the concentrator
 * address in RegistryGlobal. Each test registers a fresh order with a delivery branch, lets
 * autorizar fill and submit FrmPBMFuncionalCardAutorizacao, and opens FrmPBMFuncionalCard with the
 * JSON it kept. A daemon thread answers OK to every message dialog and records its text, so modal
 * dialogs never block and tests assert on mensagens instead.
 */
package br.com.zenrotec.pedido.funcionalCard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static br.com.zenrotec.pedido.ApoioTelas.*;

import br.com.zenrotec.pedido.autenticacao.AuthService;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.funcional.ConcentradorFuncional;
import stubs.login.ServicoLogin;
import stubs.vendas.ServidorVendas;

/**
 * Autorização Funcional Card pelas próprias telas, contra os stand-ins do concentrador, do
 * servidor de vendas e do login (a sessão vem do login do AuthService). As mensagens que as telas
 * abrem são anotadas e fechadas por uma thread à parte.
 */
class FuncionalCardTest {

    /**
     * Each server is started on port 0, so the system picks a free port, and the real port is read
     * back through getAddress() wherever a URL is built.
     */
    private static HttpServer concentrador, vendas, login;
    private static String userHome;
    /**
     * The closer thread appends to this list while test threads read and clear it, and a
     * copy-on-write list lets both sides do that without locking.
     */
    private static final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * volatile, so the closer thread sees the false written by parar. It starts true so the loop
     * runs as soon as the thread starts.
     */
    private static volatile boolean fechando = true;

    @BeforeAll
    static void iniciar() throws Exception {
        concentrador = ConcentradorFuncional.iniciar(0);
        vendas = ServidorVendas.iniciar(0);
        login = ServicoLogin.iniciar(0);
        // Saves the real home so parar can restore it.
        userHome = System.getProperty("user.home");
        // The new temporary home is the place where the configuration file is written on the next
        // line.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        // Stores the login server's URL, built from its actual port, in the autenticador config
        // file.
        ArquivoInicializacao.gravarArquivoConfiguracao("http://localhost:" + login.getAddress().getPort(), ArquivoInicializacao.getConfigFile("autenticador"));
        AuthService auth = new AuthService();
        // The value returned by login is passed directly to validaCodigo together with the
        // second-step code.
        auth.validaCodigo(auth.login("maria", "1234"), "246810");

        // Keyed by the simple name of the PedidoSRVService interface, not by the client class.
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort"));
        RegistryGlobal.setCdFilial(1);
        ParAplicacao par = new ParAplicacao();
        // Only the concentrator address is set on a new ParAplicacao, given as host:port with no
        // scheme.
        par.setConcentradorPbmIp("localhost:" + concentrador.getAddress().getPort());
        RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), par);

        Thread fechador = new Thread(() -> {
            while (fechando) {
                JOptionPane pane = mensagemAberta();
                if (pane != null) {
                    mensagens.add(String.valueOf(pane.getMessage()));
                    // Setting the value of the pane closes its dialog and makes the blocked call
                    // return OK. The message is recorded first, so its text is kept even after the
                    // dialog is gone.
                    pane.setValue(JOptionPane.OK_OPTION);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    // An interrupt ends the thread at once, instead of waiting for fechando.
                    return;
                }
            }
        });
        // Daemon, so the thread never keeps the JVM alive after the tests finish.
        fechador.setDaemon(true);
        fechador.start();
    }

    @AfterAll
    static void parar() {
        // The closer loop stops at its next check, within about 100 ms.
        fechando = false;
        System.setProperty("user.home", userHome);
        concentrador.stop(0);
        vendas.stop(0);
        login.stop(0);
    }

    @BeforeEach
    void novoPedido() {
        // Delivery branch company 1, branch 1. The same object is read back by the tests through
        // RegistryPedido.
        FilialTelevendas entrega = new FilialTelevendas();
        entrega.setCdEmp(1);
        entrega.setCdFilial(1);
        Orcamento pedido = new Orcamento();
        pedido.setOrcamentoTelevendas(new OrcamentoTelevendas());
        pedido.getOrcamentoTelevendas().setFilialTelevenda(entrega);
        RegistryPedido.setPedido(pedido);
        // Cleared for each test, so message counts and indexes cover only the current test.
        mensagens.clear();
    }

    /** Enviar na tela de autorização; retorna o JSON que ela guardou. */
    private String autorizar(FilialTelevendas entrega, String numero, String data) throws Exception {
        // One-element array, so the lambda running on the event thread can hand the screen back.
        FrmPBMFuncionalCardAutorizacao[] tela = new FrmPBMFuncionalCardAutorizacao[1];
        // Construction, typing and the click all run on the event thread, and invokeAndWait blocks
        // until they finish. A checked exception from the constructor is wrapped because Runnable
        // cannot throw it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                tela[0] = new FrmPBMFuncionalCardAutorizacao(null, entrega);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            ((JTextComponent) campo(tela[0], "txtNumAutorizacao")).setText(numero);
            ((JTextComponent) campo(tela[0], "formattedDateField")).setText(data);
            ((JButton) campo(tela[0], "btnEnviar")).doClick();
        });
        // null when the authorization is refused, as
        // semLojaDeEntregaOuAutorizacaoDesconhecidaNaoTrazProdutos checks.
        return tela[0].getJsonProdutos();
    }

    /**
     * Opens the products screen on the event thread from the JSON returned by autorizar.
     */
    private FrmPBMFuncionalCard funcional(String json) throws Exception {
        FrmPBMFuncionalCard[] tela = new FrmPBMFuncionalCard[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                tela[0] = new FrmPBMFuncionalCard(null, json);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        return tela[0];
    }

    @Test
    void autorizacaoMostraProdutosComPrecoDaLojaEDevolveOsProdutos() throws Exception {
        FrmPBMFuncionalCard tela = funcional(autorizar(RegistryPedido.getPedido().getOrcamentoTelevendas().getFilialTelevenda(), "100200300", "10/05/2024"));
        JTable produtos = campo(tela, "jtblProdutos");
        // Two product rows. Column 5 holds each price as a text with a dot separator, while the
        // totals below use a comma.
        assertEquals(2, produtos.getRowCount());
        assertEquals("34.90", produtos.getValueAt(0, 5));
        assertEquals("19.90", produtos.getValueAt(1, 5));
        // 2 x 32,90 + 18,50 de preço máximo menos 51,50 pelo programa; 51,50 menos 19,74 do cartão
        assertEquals("32,80", ((JTextComponent) campo(tela, "txtDescTotal")).getText());
        assertEquals("31,76", ((JTextComponent) campo(tela, "txtMoneyPaidValue")).getText());
        // The first column is capped at a width of 220.
        assertEquals(220, produtos.getColumnModel().getColumn(0).getMaxWidth());
        // An empty list means no dialog was opened during the whole flow.
        assertTrue(mensagens.isEmpty(), mensagens.toString());

        // Clicking Gravar on the event thread fills the JSON. Its first product has quantity 2,
        // the same 2 units used in the price arithmetic above.
        SwingUtilities.invokeAndWait(((JButton) campo(tela, "btnGravar"))::doClick);
        assertNotNull(tela.getJsonFuncional());
        assertEquals(2, tela.listJsonFuncional().size());
        assertEquals(2, tela.listJsonFuncional().get(0).getQuantity());
    }

    @Test
    void eanQueOServidorNaoConheceAvisaEDesligaIncluir() throws Exception {
        FrmPBMFuncionalCard tela = funcional(autorizar(RegistryPedido.getPedido().getOrcamentoTelevendas().getFilialTelevenda(), "100200301", "11/05/2024"));
        // Number 100200301 brings an EAN the sales server does not know. Gravar is then disabled,
        // but both rows are still listed.
        assertFalse(((JButton) campo(tela, "btnGravar")).isEnabled());
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("ean 7891000999998 não foi localizado")), mensagens.toString());
        assertEquals(2, ((JTable) campo(tela, "jtblProdutos")).getRowCount());
        // Closing with Fechar leaves no JSON.
        SwingUtilities.invokeAndWait(((JButton) campo(tela, "btnFechar"))::doClick);
        assertNull(tela.getJsonFuncional());
    }

    @Test
    void semLojaDeEntregaOuAutorizacaoDesconhecidaNaoTrazProdutos() throws Exception {
        FilialTelevendas entrega = RegistryPedido.getPedido().getOrcamentoTelevendas().getFilialTelevenda();
        // Each refusal returns null and opens exactly one message, in this order: no delivery
        // branch, an unknown number, and a known number with another date.
        assertNull(autorizar(null, "100200300", "10/05/2024"));
        assertNull(autorizar(entrega, "999", "10/05/2024"));
        assertNull(autorizar(entrega, "100200300", "11/05/2024"));
        assertEquals(3, mensagens.size(), mensagens.toString());
        assertTrue(mensagens.get(0).contains("Informe o Loja no Endereço de Entrega"));
        assertTrue(mensagens.get(1).startsWith("FC-404"));
        assertTrue(mensagens.get(2).startsWith("FC-404"));
    }
}
