/*
 * Drives PBM authorization end to end through the Swing screens from the test thread. Each test
 * adds products to a new main window and opens the PBM screen from its menu. It then steps through
 * consult, action plan, prescription upload, abort or continue, answering each message dialog as
 * it appears. Class setup starts local sales, concentrator and CEP HTTP servers and fills
 * RegistryGlobal with what the screens read. Results show up after the click returns, so the tests
 * poll cells and labels with esperar. Every window is disposed after each test, so the window
 * scans in the helpers see only the current test's dialogs.
 */
package br.com.zenrotec.pedido.view.pbm;

import static br.com.zenrotec.pedido.ApoioTelas.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zenrotec.pedido.ApoioTelas;
import br.com.zenrotec.pedido.view.FrmInformaCRM;
import br.com.zenrotec.pedido.view.FrmInformaTelefone;
import br.com.zenrotec.pedido.view.FrmPrincipal;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;

import com.sun.net.httpserver.HttpServer;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.cep.ServicoCep;
import stubs.pbm.ConcentradorPbm;
import stubs.vendas.ServidorVendas;

/**
 * Autorização PBM pela janela principal (F8 abre TelaOrcamentoPbmV2), com o plano de ação, o
 * CPF com CRM e o abandono, contra os stand-ins do servidor de vendas, do concentrador PBM e do
 * serviço de CEP. As telas são dirigidas desta thread.
 */
class AutorizacaoPbmTest {

    /**
     * Stopped in para; its port also builds the WSDL address of the sales service.
     */
    static HttpServer vendas;
    /**
     * Not final: the concentrator-outage test replaces it with a new instance on the same port.
     */
    static ConcentradorPbm concentrador;
    static ServicoCep cep;
    /**
     * A new main window for each test, assigned in abre.
     */
    FrmPrincipal principal;

    @BeforeAll
    static void sobe() throws Exception {
        // The look-and-feel is set before any window is built, so every screen in the run uses
        // Metal.
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        // Each server is started with port 0 and its real port is read back, so the URLs below
        // point at whatever port it got.
        vendas = ServidorVendas.iniciar(0);
        concentrador = new ConcentradorPbm(0);
        cep = new ServicoCep(0);
        // Set before any screen is created, so the address lookup on the plan screen reaches the
        // local CEP server.
        System.setProperty("cep.url", "http://localhost:" + cep.getPorta() + "/ws/");
        PedidoSRVService server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), server);
        // Application parameters come from the sales server, but their concentrator URL is
        // replaced before registration so PBM calls reach the local concentrator.
        ParAplicacao par = server.getParAplicacao(1, 1);
        par.setUrlConcentradorPbm("http://localhost:" + concentrador.getPorta() + "/concentrador/");
        RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), par);
        RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), new ArquivoConfiguracao());
        RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), server.getEmpresa(1, 1));
        // The access carries an empty Usuario, so code that reads the logged user gets an object
        // rather than null.
        AcessoSistema acesso = new AcessoSistema();
        acesso.setUsuario(new Usuario());
        RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
        RegistryGlobal.setCdFilial(1);
    }

    @AfterAll
    static void para() {
        // A delay of 0 makes the server stop at once, without waiting for open exchanges.
        vendas.stop(0);
        concentrador.parar();
        cep.parar();
    }

    @BeforeEach
    void abre() throws Exception {
        // invokeAndWait builds the window on the event thread and returns only once principal is
        // assigned, so the test never sees null.
        SwingUtilities.invokeAndWait(() -> principal = new FrmPrincipal());
    }

    @AfterEach
    void fecha() throws Exception {
        // Disposes every window, dialogs included, so an unanswered message or a leftover screen
        // cannot satisfy the window searches of the next test.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** Autorizado, plano de ação (com CEP e termos) e sem PBM; Continuar leva os descontos ao pedido. */
    @Test
    void planoDeAcaoAutorizaEContinuarLevaDescontosAoPedido() throws Exception {
        // Three products with quantities 2, 1 and 1, which become grid rows 0, 1 and 2 in that
        // order.
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 2, "7896004710020", 1, "7891234567895", 1);
        escrever(v2, "jTFNrCartaoCPF", "390.533.447-05");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) campo(v2, "jchkAutorizaCadastro")).setSelected(true));
        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        // Both conditions are needed because rows fill in as the consult answers; checking one row
        // alone could pass before the others are set.
        esperar(() -> "SEM PBM".equals(grade.getValueAt(2, 1)) && "AUTORIZADO".equals(grade.getValueAt(0, 1)));
        assertEquals("PLANO DE AÇÃO", grade.getValueAt(1, 1));

        clica(v2, "jBtnPlanoAcao");
        TelaPlanoDeAcaoPorProduto pa = janela(TelaPlanoDeAcaoPorProduto.class);
        escrever(pa, "jTextCEP", "99.999-999");
        perdeFoco(pa, "jTextCEP");
        // An invalid CEP shows a message, and the address field is then asserted empty.
        responde("CEP invalido", JOptionPane.OK_OPTION);
        assertEquals("", ApoioTelas.<JTextComponent>campo(pa, "jTextEnderecoPorExtenco").getText());
        preencheCadastro(pa);
        JTable planos = campo(pa, "jTblProdutosPbm");
        clica(pa, "jBtnSalvar");
        responde("Necessário aceitar os termos", JOptionPane.OK_OPTION);
        // The grid is read only after the warning dialog is gone; column 5 shows whether the plan
        // is done.
        esperar(() -> !aberta("Atenção"));
        assertEquals("NÃO", planos.getValueAt(0, 5), "sem o aceite dos termos o plano não se conclui");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) campo(pa, "jCBAceitarTermosTexto")).setSelected(true));
        // The date is well formed but does not exist (February 31), so the save fails on the date
        // and not on its format.
        escrever(pa, "jTextDtNasc", "31/02/1980");
        clica(pa, "jBtnSalvar");
        responde("inválida", JOptionPane.OK_OPTION);
        esperar(() -> !aberta("Atenção"));
        assertEquals("NÃO", planos.getValueAt(0, 5), "com o nascimento inválido o plano não se conclui");
        escrever(pa, "jTextDtNasc", "15/03/1980");
        clica(pa, "jBtnSalvar");
        responde("realizado com sucesso", JOptionPane.OK_OPTION);
        assertEquals("SIM", planos.getValueAt(0, 5));
        clica(pa, "jBtnCancelar");

        clica(v2, "jBtnConsultarDesc");
        // YES accepts cancelling the pre-authorization from the first consult, so the second
        // consult can run and now authorizes row 1.
        responde("pré-autorização cancelada", JOptionPane.YES_OPTION);
        // After this consult the screen totals R$ 130.00, with R$ 50.00 of PBM discount asserted
        // just below.
        esperar(() -> "R$ 130.00".equals(ApoioTelas.<JLabel>campo(v2, "jLblTotalGeral").getText()));
        assertEquals("AUTORIZADO", grade.getValueAt(1, 1));
        assertEquals("R$ 50.00", ApoioTelas.<JLabel>campo(v2, "jLblTotalDescontoPbm").getText());

        clica(v2, "jBtnContinuarVenda");
        esperar(() -> !v2.isShowing());
        List<OrcamentoItem> itens = RegistryPedido.getPedido().getOrcamentoItems();
        // After Continuar, item 1 (the plan row) carries discount type 5 and a total of 60.0.
        assertEquals(5, itens.get(1).getTpDesconto());
        assertEquals(60.0, itens.get(1).getVlrTotIt(), 0.001);
        assertFalse(itens.get(0).getItemPBM().getNrAutrPbm().isEmpty());
        // The main total is formatted with String.format in the default locale, as the label is:
        // 70 + 60 + 8.91 = 138.91.
        assertEquals(String.format("%.2f", 70 + 60 + 8.91), ApoioTelas.<JLabel>campo(principal, "jLblTotal").getText());
        // The CPF is kept as digits only, with dots and dash removed.
        assertEquals("39053344705", principal.cpfClientePbm);
    }

    /** A receita anexada no plano de ação do produto que a exige vai na consulta seguinte, que o autoriza. */
    @Test
    void receitaAnexadaNoPlanoDeAcaoAutoriza(@TempDir Path pasta) throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710044", 1);
        escrever(v2, "jTFNrCartaoCPF", "390.533.447-05");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) campo(v2, "jchkAutorizaCadastro")).setSelected(true));
        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        // A single product whose consult first asks for an action plan.
        esperar(() -> "PLANO DE AÇÃO".equals(grade.getValueAt(0, 1)));

        clica(v2, "jBtnPlanoAcao");
        TelaPlanoDeAcaoPorProduto pa = janela(TelaPlanoDeAcaoPorProduto.class);
        // A row is selected first, since the attach button works on the selected plan row.
        SwingUtilities.invokeAndWait(() -> ApoioTelas.<JTable>campo(pa, "jTblProdutosPbm").setRowSelectionInterval(0, 0));
        // clicar is used rather than clica, so the click does not wait for a "Aguarde" dialog to
        // close.
        clicar(pa, "jBtnAnexarReceita");
        TelaUploadReceitaMedicaPbmV2 upload = janela(TelaUploadReceitaMedicaPbmV2.class);
        clicar(upload, "jBtnAnexar");
        esperar(() -> escolhaAberta() != null);
        // Writes a small file starting with a PDF header into the JUnit temporary folder, which is
        // removed after the test.
        Path receita = Files.write(pasta.resolve("receita.pdf"), "%PDF-1.4".getBytes());
        SwingUtilities.invokeAndWait(() -> {
            // Both calls run inside one invokeAndWait on the event thread, so the chooser is still
            // the one found by escolhaAberta when the selection is approved.
            escolhaAberta().setSelectedFile(receita.toFile());
            escolhaAberta().approveSelection();
        });
        // The upload is taken as done when the attachment list shows exactly one entry.
        esperar(() -> ApoioTelas.<JList<?>>campo(upload, "jLstAnexos").getModel().getSize() == 1);
        clicar(upload, "jBtnFechar");
        esperar(() -> !upload.isShowing());

        preencheCadastro(pa);
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) campo(pa, "jCBAceitarTermosTexto")).setSelected(true));
        clica(pa, "jBtnSalvar");
        responde("realizado com sucesso", JOptionPane.OK_OPTION);
        clica(pa, "jBtnCancelar");

        // sem pré-autorização feita (só o plano de ação), a nova consulta não pergunta pelo cancelamento
        clica(v2, "jBtnConsultarDesc");
        // The cell goes through intermediate states, so the wait ends on the first other value,
        // which must be AUTORIZADO.
        esperar(() -> !List.of("PLANO DE AÇÃO", "AUTORIZANDO").contains(grade.getValueAt(0, 1)));
        assertEquals("AUTORIZADO", grade.getValueAt(0, 1));
    }

    /**
     * Plano de ação sem termos em texto: termos em branco não pedem a caixa de aceite, que nem
     * aparece; o número exigido pelo programa, em branco, não deixa o plano se concluir.
     */
    @Test
    void planoDeAcaoComTermosEmBrancoENumeroExigido() throws Exception {
        // Two products that both need an action plan; row 0 has blank terms and row 1 requires a
        // number.
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710051", 1, "7896004710068", 1);
        escrever(v2, "jTFNrCartaoCPF", "390.533.447-05");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) campo(v2, "jchkAutorizaCadastro")).setSelected(true));
        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        esperar(() -> "PLANO DE AÇÃO".equals(grade.getValueAt(0, 1)) && "PLANO DE AÇÃO".equals(grade.getValueAt(1, 1)));

        clica(v2, "jBtnPlanoAcao");
        TelaPlanoDeAcaoPorProduto pa = janela(TelaPlanoDeAcaoPorProduto.class);
        JTable planos = campo(pa, "jTblProdutosPbm");
        // Row 1 is handled first so that the required-number rule is tested before the blank-terms
        // row.
        SwingUtilities.invokeAndWait(() -> planos.setRowSelectionInterval(1, 1));
        preencheCadastro(pa);
        // Clearing only the number, after a full cadastro, makes the missing number the one reason
        // for the refusal.
        escrever(pa, "jTextNumero", "");
        clica(pa, "jBtnSalvar");
        responde("campos obrigatórios", JOptionPane.OK_OPTION);
        esperar(() -> !aberta("Atenção"));
        assertEquals("NÃO", planos.getValueAt(1, 5));
        escrever(pa, "jTextNumero", "1500");
        clica(pa, "jBtnSalvar");
        responde("realizado com sucesso", JOptionPane.OK_OPTION);
        assertEquals("SIM", planos.getValueAt(1, 5));

        SwingUtilities.invokeAndWait(() -> planos.setRowSelectionInterval(0, 0));
        // For a row with blank terms the acceptance box is not shown, and saving row 0 still
        // succeeds without ticking it.
        assertFalse(ApoioTelas.<AbstractButton>campo(pa, "jCBAceitarTermosTexto").isShowing());
        clica(pa, "jBtnSalvar");
        responde("realizado com sucesso", JOptionPane.OK_OPTION);
        assertEquals("SIM", planos.getValueAt(0, 5));
    }

    /** O CPF com CRM preenche o cliente; Abortar cancela no concentrador e restaura o item com o desconto da loja por unidade. */
    @Test
    void cpfComCrmPreencheClienteEAbortarCancelaERestaura() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 3);
        // This CPF maps to client 100 on the sales server, which perdeFoco makes the window look
        // up.
        escrever(v2, "jTFNrCartaoCPF", "529.982.247-25");
        perdeFoco(v2, "jTFNrCartaoCPF");
        esperar(() -> ApoioTelas.<JLabel>campo(principal, "jLblCliente").getText().contains("JOSE DA SILVA"));
        assertEquals(100, RegistryPedido.getPedido().getCliente().getCdCli());

        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        OrcamentoItem item = RegistryPedido.getPedido().getOrcamentoItems().get(0);
        // The test waits on the order item itself: 3 units reach a total of 105.0 once the consult
        // authorizes.
        esperar(() -> item.getVlrTotIt() == 105.0);
        assertEquals("AUTORIZADO", grade.getValueAt(0, 1));

        clica(v2, "jBtnCancelar");
        // This dialog is answered with the button label "Sim" rather than an option constant.
        responde("limpará todos os dados PBM", "Sim");
        esperar(() -> !v2.isDisplayable());
        // Aborting brings the item back to 135.0 with a discount of 5.0, drops its PBM data and
        // clears the PBM CPF on the main window.
        assertEquals(135.0, item.getVlrTotIt(), 0.001);
        assertEquals(5.0, item.getVlrDesc(), 0.001);
        assertEquals(null, item.getOrcamentoItensPbm());
        assertEquals("", principal.cpfClientePbm);
    }

    /**
     * Duas pré-autorizações INTERPLAYERS, de consultas com linhas marcadas diferentes (recusado o
     * cancelamento da primeira), ainda sem Continuar Venda: Abortar cancela cada uma pelo seu número.
     */
    @Test
    void abortarCancelaCadaPreAutorizacaoPeloSeuNumero() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 1, "7896004710075", 1);
        escrever(v2, "jTFNrCartaoCPF", "246.813.579-28");
        JTable grade = campo(v2, "jTblProdutosPbm");
        // Unticking the selection column of row 1 in the model leaves only row 0 in the first
        // consult.
        SwingUtilities.invokeAndWait(() -> grade.getModel().setValueAt(false, 1, 0));
        clica(v2, "jBtnConsultarDesc");
        esperar(() -> "AUTORIZADO".equals(grade.getValueAt(0, 1)));
        SwingUtilities.invokeAndWait(() -> {
            grade.getModel().setValueAt(false, 0, 0);
            grade.getModel().setValueAt(true, 1, 0);
        });
        clica(v2, "jBtnConsultarDesc");
        // NO keeps the first pre-authorization, so the second consult creates another one and the
        // two items hold different numbers.
        responde("pré-autorização cancelada", JOptionPane.NO_OPTION);
        esperar(() -> "AUTORIZADO".equals(grade.getValueAt(1, 1)));
        List<OrcamentoItem> itens = RegistryPedido.getPedido().getOrcamentoItems();
        assertFalse(itens.get(0).getOrcamentoItensPbm().getPreAutorizacao().equals(itens.get(1).getOrcamentoItensPbm().getPreAutorizacao()));

        clica(v2, "jBtnCancelar");
        responde("limpará todos os dados PBM", "Sim");
        esperar(() -> !v2.isDisplayable());
        // Both items end with no PBM data, so the abort handled each pre-authorization and not
        // only the last.
        assertNull(itens.get(0).getOrcamentoItensPbm());
        assertNull(itens.get(1).getOrcamentoItensPbm());
    }

    /** Com o concentrador fora do ar o cancelamento exigido antes da nova consulta falha, e a consulta não segue. */
    @Test
    void cancelamentoQueFalhaNaoDeixaAConsultaSeguir() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 1);
        escrever(v2, "jTFNrCartaoCPF", "111.444.777-35");
        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        esperar(() -> "AUTORIZADO".equals(grade.getValueAt(0, 1)));
        // The port is saved because the registered concentrator URL holds it; the new instance in
        // finally must listen on the same port for later tests.
        int porta = concentrador.getPorta();
        concentrador.parar();
        try {
            clica(v2, "jBtnConsultarDesc");
            responde("pré-autorização cancelada", JOptionPane.YES_OPTION);
            // Closes the error message that the failed cancellation shows.
            fecharMensagem();
            // A fixed wait gives a consult that wrongly runs after the failure time to open its
            // own message before the assertions below.
            Thread.sleep(1500);
            assertNull(mensagemAberta(), "a consulta não roda depois do cancelamento que falhou");
            assertEquals("AUTORIZADO", grade.getValueAt(0, 1));
        } finally {
            concentrador = new ConcentradorPbm(porta);
        }
    }

    /** Regras de situação: parcial (com o desconto da loja só nas unidades fora do PBM), pendente e negado; CPF inválido não consulta. */
    @Test
    void parcialPendenteNegadoECpfInvalido() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 5, "7896004710037", 1);
        JTable grade = campo(v2, "jTblProdutosPbm");
        // Ten digits, so the CPF is rejected before any consult; the row stays PENDENTE and the
        // info area stays empty.
        escrever(v2, "jTFNrCartaoCPF", "123.456.789-0");
        clica(v2, "jBtnConsultarDesc");
        responde("CPF válido", JOptionPane.OK_OPTION);
        assertEquals("PENDENTE", grade.getValueAt(0, 1));
        assertEquals("", ApoioTelas.<JTextComponent>campo(v2, "jTAInfoProdutosSelecionados").getText());

        escrever(v2, "jTFNrCartaoCPF", "987.654.321-00");
        clica(v2, "jBtnConsultarDesc");
        // Row 0 has 5 units, and the wait ends only when row 1 is set and row 0 shows its final
        // value in column 13.
        esperar(() -> "PENDENTE".equals(grade.getValueAt(1, 1)) && "R$ 185.50".equals(grade.getValueAt(0, 13)));
        assertEquals("AUT. PARCIAL", grade.getValueAt(0, 1));
        // Column 6 shows 4 units for the partly authorized row, and column 9 shows R$ 4.50.
        assertEquals(4, grade.getValueAt(0, 6));
        assertEquals("R$ 4.50", grade.getValueAt(0, 9));
        clica(v2, "jBtnContinuarVenda");
        esperar(() -> !v2.isShowing());

        // A new order from the menu; the same CPF with one unit of the first product is then
        // denied.
        SwingUtilities.invokeAndWait(() -> ApoioTelas.<AbstractButton>campo(principal, "jMniNovoPedido").doClick());
        TelaOrcamentoPbmV2 outra = abrePbm("7896004710013", 1);
        escrever(outra, "jTFNrCartaoCPF", "987.654.321-00");
        clica(outra, "jBtnConsultarDesc");
        JTable grade2 = campo(outra, "jTblProdutosPbm");
        esperar(() -> "NÃO AUTORIZADO".equals(grade2.getValueAt(0, 1)));
    }

    /**
     * Cliente premium pelo menu com o CPF da janela: o cliente ainda fora do CRM da filial segue para
     * o telefone do SMS; o já vinculado recebe a mensagem e não passa pelo telefone. Nos dois o
     * cliente vai ao pedido, sem a campanha CRM&Bônus do anterior.
     */
    @Test
    void clientePremiumSemCrmPedeTelefoneComCrmAvisaEPreencheCliente() throws Exception {
        escrever(principal, "jTxtCpf", "111.444.777-35");
        clicar(principal, "jMniClientePremium");
        FrmInformaCRM crm = janela(FrmInformaCRM.class);
        // The CPF typed in the main window is carried into the CRM form unchanged.
        assertEquals("111.444.777-35", crm.getCpfCnpjText());
        confirmaCrm(crm);
        FrmInformaTelefone fone = janela(FrmInformaTelefone.class);
        // The phone form shows the CPF as digits only.
        assertEquals("CPF: 11144477735", ApoioTelas.<JLabel>campo(fone, "jLblCpf").getText());
        escrever(fone, "jTxtTelefone", "(11) 9 8765-4321");
        clicar(fone, "jBtnConfirma");
        esperar(() -> ApoioTelas.<JLabel>campo(principal, "jLblCliente").getText().equals("101 - ANA PEREIRA"));
        assertEquals(101, RegistryPedido.getPedido().getCliente().getCdCli());

        // A campaign is put on the order so the test can check that the next premium-client flow
        // removes it.
        RegistryPedido.getPedido().setOrcamentoCrmBonus(new OrcamentoCrmBonus());
        escrever(principal, "jTxtCpf", "529.982.247-25");
        clicar(principal, "jMniClientePremium");
        confirmaCrm(janela(FrmInformaCRM.class));
        assertEquals("Cliente já cadastrado no programa CRM da Loja. Prossiga com a venda.", fecharMensagem());
        esperar(() -> ApoioTelas.<JLabel>campo(principal, "jLblCliente").getText().equals("100 - JOSE DA SILVA"));
        // A CPF already in the CRM gets the message and never shows the phone form.
        assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof FrmInformaTelefone && w.isShowing()));
        assertNull(RegistryPedido.getPedido().getOrcamentoCrmBonus());
    }

    /** O Confirma da FrmInformaCRM (um java.awt.Button) pela fila de eventos, como o clique. */
    private static void confirmaCrm(FrmInformaCRM crm) {
        // java.awt.Button has no doClick, so its listeners are called directly with an
        // ACTION_PERFORMED event carrying the button label.
        Button b = campo(crm, "Confirma");
        // invokeLater returns at once, so the test thread is not held while the action runs and
        // opens further windows.
        SwingUtilities.invokeLater(() -> Arrays.stream(b.getActionListeners())
                .forEach(l -> l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()))));
    }

    /**
     * Takes EAN and quantity in pairs; an odd number of arguments fails on the missing quantity,
     * and the EAN must be a String.
     */
    private TelaOrcamentoPbmV2 abrePbm(Object... eanQtde) throws Exception {
        for (int i = 0; i < eanQtde.length; i += 2) {
            Object ean = eanQtde[i], qtde = eanQtde[i + 1];
            // Each product is set and added in one event-thread task, so the quantity and barcode
            // of one pair cannot mix with the next.
            SwingUtilities.invokeAndWait(() -> {
                ApoioTelas.<JSpinner>campo(principal, "jSpnQtde").setValue(qtde);
                ApoioTelas.<JTextComponent>campo(principal, "jTxtCodBarra").setText((String) ean);
                ApoioTelas.<AbstractButton>campo(principal, "jBtnIncluir").doClick();
            });
        }
        clicar(principal, "jMniAutorizacaoPbm");
        return janela(TelaOrcamentoPbmV2.class);
    }

    /** Nome, nascimento, e-mail, CEP (que traz o endereço) e número do cadastro do beneficiário no plano de ação. */
    private static void preencheCadastro(TelaPlanoDeAcaoPorProduto pa) throws Exception {
        escrever(pa, "jTextNomeCompleto", "Maria Aparecida Lima");
        escrever(pa, "jTextDtNasc", "15/03/1980");
        // o e-mail precisa de "@" e de um ponto depois dele (um domínio .br vale); vale também com
        // o nome, como vem colado do correio
        escrever(pa, "jTextEmail", "Maria Lima <maria.lima@exemplo.org.br>");
        escrever(pa, "jTextCEP", "01.310-100");
        perdeFoco(pa, "jTextCEP");
        // The wait ends when the CEP lookup has filled the street field with the value the CEP
        // server returns for this code.
        esperar(() -> "Avenida Paulista".equals(ApoioTelas.<JTextComponent>campo(pa, "jTextEnderecoPorExtenco").getText()));
        escrever(pa, "jTextNumero", "1500");
    }

    /** A escolha de arquivo aberta, ou null. */
    private static JFileChooser escolhaAberta() {
        // Only direct children of the content pane of showing dialogs are checked, so a chooser
        // nested deeper is not found.
        return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing())
                .flatMap(w -> Arrays.stream(((JDialog) w).getContentPane().getComponents()))
                .filter(JFileChooser.class::isInstance).map(JFileChooser.class::cast).findFirst().orElse(null);
    }

    /** Clica quando nenhuma tarefa (aviso "Aguarde") está em andamento, como o usuário faria. */
    private static void clica(Object tela, String nome) throws Exception {
        // Waiting for no "Aguarde" dialog makes a click follow the end of the previous task.
        esperar(() -> !aberta("Aguarde"));
        clicar(tela, nome);
    }

    /** O campo perde o foco (o foco real fica na grade da tela, para não disparar outra saída do campo). */
    private static void perdeFoco(Object tela, String nome) throws Exception {
        // The grid gets the real focus first; the call needs a screen with a component named
        // jTblProdutosPbm.
        SwingUtilities.invokeAndWait(() -> ApoioTelas.<JTable>campo(tela, "jTblProdutosPbm").requestFocusInWindow());
        // invokeLater is used because the focus-lost handlers may open a modal message, which
        // would otherwise hold the test thread.
        SwingUtilities.invokeLater(() -> {
            JTextComponent c = campo(tela, nome);
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Espera a mensagem, confere que ela contém o trecho e a responde com o valor dado. */
    private static void responde(String trecho, Object valor) throws Exception {
        // The message text is also the assertion message, so a failure shows what the dialog
        // actually said.
        JOptionPane pane = mensagem();
        assertTrue(String.valueOf(pane.getMessage()).contains(trecho), String.valueOf(pane.getMessage()));
        // uma mensagem aberta fora da thread de eventos só espera a resposta depois de aberta de todo
        Thread.sleep(300);
        // The value may be an option constant or a button label, as the callers pass both.
        responder(pane, valor);
    }

    private static boolean aberta(String titulo) {
        // The title must match exactly; only showing JDialogs count, so a hidden dialog left
        // undisposed does not count as open.
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle()));
    }
}
