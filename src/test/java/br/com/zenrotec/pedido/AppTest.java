/*
 * Runs App.main end to end against local vending, login and Calmevo servers, then drives its
 * dialogs from the test thread through ApoioTelas. The tests cover choosing branch and ramal on a
 * first run, logging on through a JOptionPane or the authenticator screen, and building an order
 * in FrmPrincipal. A security manager turns System.exit into a status recorded in saidas plus a
 * thrown Saida, so the exit code can be asserted. Before each test the cached order, token,
 * semaphore registration and saved config files are cleared, so every test starts as a first run
 * unless it writes a configuration itself. Windows left open are disposed after each test.
 */
package br.com.zenrotec.pedido;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static br.com.zenrotec.pedido.ApoioTelas.*;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.com.zenrotec.pedido.autenticacao.AuthManager;
import br.com.zenrotec.pedido.negocio.ConexaoPedido;
import br.com.zenrotec.pedido.view.FrmPrincipal;
import br.com.zenrotec.pedido.view.FrmRamalCentral;
import br.com.zenrotec.pedido.view.FrmSelectFilial;
import br.com.zenrotec.pedido.view.TelaLoginGlobal;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.negocio.InicializacaoSistema;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import stubs.calmevo.ConcentradorCalmevo;
import stubs.login.ServicoLogin;
import stubs.vendas.ServidorVendas;

/**
 * App de ponta a ponta contra os stand-ins (servidor de vendas, login e concentrador Calmevo),
 * com a pasta do usuário num diretório temporário. As telas são dirigidas desta thread; o
 * System.exit do App é registrado em vez de encerrar a JVM.
 */
class AppTest {

    /**
     * Exit statuses seen by checkExit, in order; tests poll it with a timeout or check that it
     * stays empty.
     */
    private static final BlockingQueue<Integer> saidas = new LinkedBlockingQueue<>();
    private static List<Endpoint> calmevo;
    private static HttpServer vendas, login;
    private static String host;

    /**
     * An Error rather than an Exception, so App code that catches Exception does not swallow the
     * exit and carry on.
     */
    static class Saida extends Error {
        Saida(int status) {
            super("System.exit(" + status + ")");
        }
    }

    @BeforeAll
    static void iniciar() throws Exception {
        // Calmevo uses the fixed port 8010, while the other servers take a free port.
        calmevo = ConcentradorCalmevo.iniciar(8010);
        vendas = ServidorVendas.iniciar(0);
        login = ServicoLogin.iniciar(0);
        // Host and port of the vending server, in the form in which hosts are saved to the
        // configuration.
        host = "localhost:" + vendas.getAddress().getPort();
        System.setProperty("user.home", java.nio.file.Files.createTempDirectory("home").toString());
        // Every permission check passes; only checkExit acts.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // JFrame.setDefaultCloseOperation(EXIT_ON_CLOSE) também pergunta; só o exit conta
                if (StackWalker.getInstance().walk(s -> s.anyMatch(f -> f.getMethodName().equals("exit") && f.getClassName().equals("java.lang.Runtime")))) {
                    saidas.add(status);
                    throw new Saida(status);
                }
            }
        });
    }

    @AfterAll
    static void parar() {
        // Removed before the servers stop, so later code exits normally.
        System.setSecurityManager(null);
        ConcentradorCalmevo.parar(calmevo);
        vendas.stop(0);
        login.stop(0);
    }

    @BeforeEach
    void limpar() throws Exception {
        // ConexaoPedido keeps a static pedido field; nulling it by reflection makes each test
        // connect afresh.
        Field cache = ConexaoPedido.class.getDeclaredField("pedido");
        cache.setAccessible(true);
        cache.set(null, null);
        AuthManager.getInstance().setToken(null);
        RegistryGlobal.setRegistro("Semaforo", null);
        // Deleting the saved files brings back the first-run screens.
        ArquivoInicializacao.getConfigFile("pedido").delete();
        ArquivoInicializacao.getConfigFile("autenticador").delete();
        saidas.clear();
    }

    @AfterEach
    void fecharJanelas() throws Exception {
        // Disposal runs on the event thread and is waited for, so the next test starts with no
        // visible window.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing).forEach(Window::dispose));
    }

    @Test
    void semServidorMostraMensagemESaiComMenosUm() throws Exception {
        App.main(new String[0]);
        JOptionPane msg = mensagem();
        // With no arguments, App reports the missing server and exits with -1 once the message is
        // closed; poll returns null after 10 seconds if no exit came, which fails the check.
        assertTrue(msg.getMessage().toString().startsWith("Servidor não informado"));
        fechar(msg);
        assertEquals(-1, saidas.poll(10, TimeUnit.SECONDS));
    }

    /** Início sem configuração (filial, ramal, logon) e o pedido na janela principal. */
    @Test
    void primeiraExecucaoEscolheFilialERamalEAbrePedido() throws Exception {
        App.main(new String[]{"http://" + host + "/vendas-server"});
        FrmSelectFilial filial = janela(FrmSelectFilial.class);
        // OK with the default selection stores branch 1, as asserted below.
        clicar(filial, "okButton");
        FrmRamalCentral ramal = janela(FrmRamalCentral.class);
        escrever(ramal, "jTxtRamal", "205");
        clicar(ramal, "okButton");
        logon("maria", "1234");
        FrmPrincipal principal = janela(FrmPrincipal.class);

        // The saved file is read back to prove the choices persisted.
        ArquivoConfiguracao cfg = (ArquivoConfiguracao) ArquivoInicializacao.lerArquivoConfiguracao(ArquivoInicializacao.getConfigFile("pedido"));
        assertEquals(1, cfg.getFilialTelevendas().getCdFilial());
        assertEquals(205, cfg.getRamal());
        // a lista cresce com os servidores da filial (getOrcSrv) e os tempos vêm do parâmetro da filial
        assertEquals(Arrays.asList(host, "localhost:8080", "127.0.0.1:8080"), cfg.getHosts());
        assertEquals(30000, cfg.getConnectTimeout());
        assertEquals(30000, cfg.getReadTimeout());
        // Company 1 registers the semaphore, in contrast with the company 2 run below.
        assertNotNull(RegistryGlobal.getRegistro("Semaforo"));
        assertEquals(10, RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu());

        escrever(principal, "jTxtCpf", "529.982.247-25");
        clicar(principal, "jBtnBuscarCliente");
        esperar(() -> ((JLabel) campo(principal, "jLblCliente")).getText().contains("JOSE DA SILVA"));
        JTable itens = campo(principal, "jTblItens");
        incluir(principal, "7891234567895", 1);
        incluir(principal, "7890000000017", 2);
        esperar(() -> itens.getRowCount() == 2);
        // Column 7 holds the row total: 8.91 for one unit and 41.64 for two at 20.82. The label
        // shows their sum 50.55 formatted with the default locale, so its decimal separator
        // follows the platform.
        assertEquals("8.91", itens.getValueAt(0, 7));
        assertEquals("41.64", itens.getValueAt(1, 7));
        assertEquals(String.format("%.2f", 50.55), ((JLabel) campo(principal, "jLblTotal")).getText());
        assertEquals(100, RegistryPedido.getPedido().getCliente().getCdCli());

        // An unknown barcode opens an error message; incluir stops waiting as soon as it appears,
        // and the table keeps its two rows.
        incluir(principal, "123", 1);
        JOptionPane erro = mensagem();
        assertEquals("Produto não cadastrado: 123", erro.getMessage());
        fechar(erro);
        assertEquals(2, itens.getRowCount());
        assertTrue(saidas.isEmpty());
    }

    /** Configuração já gravada: sem telas de filial e ramal, o primeiro host fora, senha errada. */
    @Test
    void proximaExecucaoUsaOutroHostESaiComSenhaErrada() throws Exception {
        // Writes company 2, branch 5, ramal 7 and hosts with localhost:1 ahead of the live server,
        // so App skips the branch and ramal screens and must move past the first host.
        ArquivoConfiguracao cfg = configuracaoGravada();
        App.main(new String[]{host});
        logon("maria", "errada");
        JOptionPane erro = mensagem();
        assertEquals("Usuário ou senha inválidos", erro.getMessage());
        fechar(erro);
        JOptionPane saindo = mensagem();
        assertEquals("Sistema está fechando por falta de dados de login", saindo.getMessage());
        fechar(saindo);
        // Two messages, the login error and then the closing notice, come before exit -1.
        assertEquals(-1, saidas.poll(10, TimeUnit.SECONDS));

        for (Window w : Window.getWindows()) {
            assertFalse(w.isShowing() && (w instanceof FrmSelectFilial || w instanceof FrmRamalCentral || w instanceof FrmPrincipal));
        }
        // empresa 2 não usa semáforo; o parâmetro de tempo vazio da filial mantém os do arquivo
        assertNull(RegistryGlobal.getRegistro("Semaforo"));
        ArquivoConfiguracao salva = (ArquivoConfiguracao) ArquivoInicializacao.lerArquivoConfiguracao(ArquivoInicializacao.getConfigFile("pedido"));
        // The host list is saved unchanged and in the same order.
        assertEquals(cfg.getHosts(), salva.getHosts());
        assertEquals(15000, salva.getConnectTimeout());
    }

    /** Login com o autenticador: código errado mantém a tela, o certo abre a janela principal. */
    @Test
    void loginComAutenticadorConfereOCodigo() throws Exception {
        configuracaoGravada();
        // The authenticator file holds the login server URL; with it present, the logon goes
        // through TelaLoginGlobal instead of the JOptionPane.
        ArquivoInicializacao.gravarArquivoConfiguracao("http://localhost:" + login.getAddress().getPort(), ArquivoInicializacao.getConfigFile("autenticador"));
        App.main(new String[]{host});
        TelaLoginGlobal tela = janela(TelaLoginGlobal.class);
        escrever(tela, "jTxtUsuario", "maria");
        escrever(tela, "jPwdSenha", "1234");
        escrever(tela, "jTxtCodigo", "111111");
        clicar(tela, "jBtnEntrar");
        // Waits for any message text, then checks it is the invalid-code one while the screen
        // stays open.
        esperar(() -> !((JLabel) campo(tela, "jLblMensagem")).getText().isBlank());
        assertEquals("Código de verificação inválido", ((JLabel) campo(tela, "jLblMensagem")).getText());
        assertTrue(tela.isShowing());

        escrever(tela, "jTxtCodigo", "246810");
        clicar(tela, "jBtnEntrar");
        janela(FrmPrincipal.class);
        assertTrue(AuthManager.getInstance().isAuthenticated());
        assertEquals(10, RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu());
        assertTrue(saidas.isEmpty());
    }

    /**
     * Saved through InicializacaoSistema under the name pedido, the same file that limpar deletes
     * and the tests read back.
     */
    private ArquivoConfiguracao configuracaoGravada() throws Exception {
        FilialTelevendas filial = new FilialTelevendas();
        filial.setCdEmp(2);
        filial.setCdFilial(5);
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setCdEmp(2);
        cfg.setFilialTelevendas(filial);
        cfg.setRamal(7);
        cfg.setHosts(new java.util.ArrayList<>(Arrays.asList("localhost:1", host)));
        InicializacaoSistema.salvaArquivoIncialiacao("pedido", cfg);
        return cfg;
    }

    private void logon(String usuario, String senha) throws Exception {
        // Logon is a JOptionPane whose message is a panel; the user and password fields sit at
        // component positions 1 and 3, and closing with OK submits them.
        JOptionPane logon = mensagem();
        Component[] campos = ((JPanel) logon.getMessage()).getComponents();
        SwingUtilities.invokeAndWait(() -> {
            ((JTextComponent) campos[1]).setText(usuario);
            ((JTextComponent) campos[3]).setText(senha);
        });
        fechar(logon);
    }

    /**
     * The quantity spinner is set before the barcode, so the inclusion picks up the intended
     * quantity.
     */
    private void incluir(FrmPrincipal principal, String codBarra, int qtde) throws Exception {
        JSpinner spinner = campo(principal, "jSpnQtde");
        SwingUtilities.invokeAndWait(() -> spinner.setValue(qtde));
        escrever(principal, "jTxtCodBarra", codBarra);
        clicar(principal, "jBtnIncluir");
        // Inclusion is done when the barcode field is cleared. An open message also ends the wait,
        // so an error case does not run into the 30 second limit of esperar (300 tries of 100 ms)
        // and fail.
        esperar(() -> ((JTextComponent) campo(principal, "jTxtCodBarra")).getText().isEmpty()
                || mensagemAberta() != null);
    }
}
