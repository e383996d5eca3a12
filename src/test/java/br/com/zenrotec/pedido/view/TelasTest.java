/*
 * Exercises FrmPrincipal and the dialogs it opens, logged in as joao, against a sales web service
 * from ServidorVendas and a MotorLinxPromo engine, each started on a free local port. Class setup
 * clears ConexaoPedido's static pedido field by reflection before and after getInstancia, so the
 * service is built for this server's address. Each test refills RegistryGlobal and opens a fresh
 * main window. Afterward the points-campaign list is reset and all windows are disposed. Helpers
 * type a CPF or bar code, answer authorization dialogs and poll with esperar until the expected
 * state appears. Two tests call ParametroOrcamento and FuncoesUtils directly, without the window.
 */
package br.com.zenrotec.pedido.view;

import static br.com.zenrotec.pedido.ApoioTelas.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.com.belrelia.crmbonus.api.models.CampaignData;
import br.com.belrelia.crmbonus.api.util.FuncoesUtils;
import br.com.belrelia.crmbonus.api.view.FrmCrmBonusCampanhas;
import br.com.zenrotec.pedido.negocio.ConexaoPedido;
import br.com.zenrotec.pedido.negocio.ParametroOrcamento;
import br.com.zenrotec.pedido.negocio.RegistryCampanha;
import br.com.zenrotec.pedido.negocio.RegistryLinxPromo;
import br.com.zenrotec.pedido.view.promo.FrmReembolso;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.orcamento.entidade.CampanhaProdutoBrinde;
import br.zenrotec.orcamento.entidade.CampanhaPromocionalProdutoPontuacao;
import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;
import br.zenrotec.televendas.api.PedidoSRVService;
import stubs.promo.MotorLinxPromo;
import stubs.vendas.ServidorVendas;

/**
 * A janela principal (logado o vendedor joao, sem permissões de supervisor) contra os stand-ins
 * do servidor de vendas e do motor Linx Promo.
 */
class TelasTest {

    /**
     * Sales server started on port 0; its real port goes into the address list given to
     * ConexaoPedido.
     */
    private static HttpServer vendas;
    private static MotorLinxPromo motor;
    private static String urlMotor;
    /**
     * The service built once for the class and registered again before each test.
     */
    private static PedidoSRVService server;
    /**
     * Assigned on the event thread in abrir; invokeAndWait makes the new frame visible to this
     * thread once it returns.
     */
    private FrmPrincipal principal;

    @BeforeAll
    static void iniciar() throws Exception {
        vendas = ServidorVendas.iniciar(0);
        Field cache = ConexaoPedido.class.getDeclaredField("pedido");
        cache.setAccessible(true);
        // Nulled before getInstancia so it builds a service for this server's port rather than
        // returning one cached earlier in the JVM.
        cache.set(null, null);
        server = ConexaoPedido.getInstancia(List.of("localhost:" + vendas.getAddress().getPort()));
        // Nulled again after the call; the tests use only the reference kept in server.
        cache.set(null, null);
        motor = new MotorLinxPromo();
        // iniciar returns the bound port; the /promo URL is used only by tests that put it on a
        // ParAplicacao.
        urlMotor = "http://localhost:" + motor.iniciar(0) + "/promo";
    }

    @AfterAll
    static void parar() {
        vendas.stop(0);
        motor.parar();
    }

    @BeforeEach
    void abrir() throws Exception {
        // Refilled before every test because two tests replace ParAplicacao with the branch-2
        // parameters carrying the promo URL.
        RegistryGlobal.setRegistro("PedidoSRVService", server);
        RegistryGlobal.setCdFilial(1);
        RegistryGlobal.setRegistro("Empresa", server.getEmpresa(1, 1));
        RegistryGlobal.setRegistro("ParEmpresa", server.getParEmpresa(1));
        RegistryGlobal.setRegistro("ParAplicacao", server.getParAplicacao(1, 1));
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setCdEmp(1);
        RegistryGlobal.setRegistro("ArquivoConfiguracao", cfg);
        AcessoSistema acesso = new AcessoSistema();
        // joao is the session user; the assertions below show he lacks the delete and cancel
        // permissions that maria has.
        acesso.setUsuario(server.logon("joao", "abcd"));
        RegistryGlobal.setRegistro("AcessoSistema", acesso);
        SwingUtilities.invokeAndWait(() -> {
            principal = new FrmPrincipal();
            principal.setVisible(true);
        });
    }

    @AfterEach
    void fecharJanelas() throws Exception {
        // Resets the points-campaign list that excluirItemPedeSupervisorComPermissao adds to.
        RegistryCampanha.setCampanhaProdutoPontuacao(null);
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** Excluir item pede supervisor com a operação e a senha certas. */
    @Test
    void excluirItemPedeSupervisorComPermissao() throws Exception {
        CampanhaPromocionalProdutoPontuacao campanha = new CampanhaPromocionalProdutoPontuacao();
        // Product 501 worth 7 points; adding bar code 7891234567895 moves it to produtosAdquirido
        // with those 7 points.
        CampanhaProdutoBrinde daCampanha = new CampanhaProdutoBrinde(501);
        daCampanha.setQtdePontos(7);
        campanha.getProdutosCampanha().add(daCampanha);
        RegistryCampanha.getCampanhaProdutoPontuacao().add(campanha);
        incluir("7891234567895", 1);
        assertEquals(7, ((CampanhaProdutoBrinde) ((List<?>) campanha.getProdutosAdquirido()).get(0)).getQtdePontos());

        JTable itens = campo(principal, "jTblItens");
        SwingUtilities.invokeAndWait(() -> itens.setRowSelectionInterval(0, 0));
        clicar(principal, "jMniExcluirItem");
        FrmValidaUsuarioOperacao frm = janela(FrmValidaUsuarioOperacao.class);
        // joao is refused for the operation, maria with a wrong password is refused, and the row
        // stays until maria signs in with 1234.
        autoriza(frm, "joao", "abcd", "Usuário sem acesso a essa Operação:\nExcluir item do pedido");
        autoriza(frm, "maria", "errada", "Usuário ou senha inválidos");
        assertEquals(1, itens.getRowCount());
        autoriza(frm, "maria", "1234", null);
        esperar(() -> !frm.isShowing());
        assertEquals(0, itens.getRowCount());
        // Deleting the item also empties the campaign's acquired products.
        assertTrue(campanha.getProdutosAdquirido().isEmpty());
    }

    /** Cancelar o pedido é outro procedimento, permitido por filial. */
    @Test
    void cancelarPedidoPedeUsuarioComAcessoNaFilial() throws Exception {
        incluir("7891234567895", 1);
        clicar(principal, "jMniCancelarPedido");
        FrmValidaUsuarioOutroProcedimento frm = janela(FrmValidaUsuarioOutroProcedimento.class);
        // The cancel dialog checks permission for the branch: joao is refused and the item stays
        // until maria authorizes.
        autoriza(frm, "joao", "abcd", "Usuário sem permissão de executar esta operação");
        assertEquals(1, RegistryPedido.getPedido().getOrcamentoItems().size());
        autoriza(frm, "maria", "1234", null);
        esperar(() -> !frm.isShowing());
        assertTrue(RegistryPedido.getPedido().getOrcamentoItems().isEmpty());
    }

    /** A rota abre para o logradouro de entrega do cliente e Gravar não grava nem fecha. */
    @Test
    void rotaAbreParaOLogradouroDoCliente() throws Exception {
        cliente("529.982.247-25");
        clicar(principal, "jMniVincularRota");
        FrmVincRota rota = janela(FrmVincRota.class);
        JLabel codRota = campo(rota, "jLCodRota");
        // The route dialog shows route 3551 for the customer's delivery street, RUA DAS FLORES.
        assertEquals("3551", codRota.getText());
        assertEquals("RUA DAS FLORES", RegistryPedido.getPedido().getOrcamentoTelevendas().getLogradouro().getEndereco());
        clicar(rota, "jButton1");
        // Lets the click on jButton1 finish before checking that the dialog is still showing.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(rota.isShowing());
    }

    /** Três cartões, setas com volta, valor mais as especiais, F2 sem escolha avisa e com escolha guarda. */
    @Test
    void campanhaCrmBonusEscolhidaPelasSetasEF2() throws Exception {
        cliente("529.982.247-25");
        clicar(principal, "jMniCampanhasCrmBonus");
        FrmCrmBonusCampanhas frm = janela(FrmCrmBonusCampanhas.class);
        JPanel cartoes = campo(frm, "jPanelButton");
        assertEquals(3, cartoes.getComponentCount());
        // The pattern uses the default locale's separators, as the screen's labels are expected
        // to.
        DecimalFormat n2 = new DecimalFormat("#,##0.00");
        JLabel especial = campo(frm, "jLabelCampanhaEspecial");
        assertEquals("Campanha especial ativa: R$ " + n2.format(15), especial.getText());

        Component primeiro = cartoes.getComponent(0);
        // tecla queues the key with invokeLater, so the modal warning it opens does not block this
        // thread.
        tecla(primeiro, KeyEvent.VK_F2);
        JOptionPane aviso = mensagem();
        assertEquals("Por favor, selecione uma campanha antes de confirmar.", aviso.getMessage());
        fechar(aviso);

        JLabel ganhou = campo(frm, "jLabelVoceGanhou");
        // RIGHT shows 35 and then LEFT shows 45; esperar polls because the label changes on the
        // event thread.
        tecla(primeiro, KeyEvent.VK_RIGHT);
        esperar(() -> ganhou.getText().equals("Você ganhou R$ " + n2.format(35)));
        tecla(primeiro, KeyEvent.VK_LEFT);
        esperar(() -> ganhou.getText().equals("Você ganhou R$ " + n2.format(45)));
        tecla(primeiro, KeyEvent.VK_F2);
        // F2 with a card selected closes the window and stores campaign 103 with the customer's
        // CPF on the pedido.
        esperar(() -> !frm.isShowing() && RegistryPedido.getPedido().getOrcamentoCrmBonus() != null);
        assertEquals(103, RegistryPedido.getPedido().getOrcamentoCrmBonus().getIdCampanha());
        assertEquals("529.982.247-25", RegistryPedido.getPedido().getOrcamentoCrmBonus().getCgcCpf());
    }

    /** Uma data de campanha que não se lê aparece como erro, e a janela sem cartões fecha pelo X. */
    @Test
    void campanhaCrmBonusComDataInvalidaAvisaEFecha() throws Exception {
        CampaignData campanha = new CampaignData();
        campanha.setId(104);
        campanha.setName("DESCONTO NA VOLTA");
        // The start and end dates use different patterns, and building the window reports an error
        // instead of a card.
        campanha.setStartDate("01/03/2024");
        campanha.setEndDate("2024-03-31 23:59:59");
        // Shown with invokeLater because the error dialog is modal and has to be closed from this
        // thread before the window can be found.
        SwingUtilities.invokeLater(() -> new FrmCrmBonusCampanhas(principal, List.of(campanha)).setVisible(true));
        assertTrue(fecharMensagem().startsWith("Erro ao montar as campanhas"));
        FrmCrmBonusCampanhas frm = janela(FrmCrmBonusCampanhas.class);
        JPanel cartoes = campo(frm, "jPanelButton");
        assertEquals(0, cartoes.getComponentCount());
        // WINDOW_CLOSING is dispatched on the event thread to act as the close button on a window
        // with no cards.
        SwingUtilities.invokeAndWait(() -> frm.dispatchEvent(new WindowEvent(frm, WindowEvent.WINDOW_CLOSING)));
        esperar(() -> !frm.isShowing());
    }

    /** Uso contínuo pergunta ao cliente ainda não acompanhado; "Não" não grava, "Sim" grava e não pergunta mais. */
    @Test
    void usoContinuoGravaNoServidor() throws Exception {
        cliente("111.444.777-35");
        // Customer 101 buys the first product with quantity 2 and answers "Não", so nothing is
        // recorded on the server.
        incluir("7891002005055", 2);
        responder(mensagem(), "Não");
        // Waits for the rest of the inclusion queued after the answer.
        SwingUtilities.invokeAndWait(() -> { }); // a inclusão terminou na fila da tela
        assertNull(server.getCliCont(101));

        // With quantity 5, "Sim" records product 504 for user 11, joao's code, and shows the
        // captured message.
        incluir("7891002005048", 5);
        JOptionPane pergunta = mensagem();
        assertEquals("Cliente aceita ou permite receber assistência da empresa?", pergunta.getMessage());
        responder(pergunta, "Sim");
        JOptionPane captado = mensagem();
        assertEquals("Cliente foi captado pelo vendedor: joao para receber assistência da empresa!", captado.getMessage());
        fechar(captado);
        assertEquals(504, server.getCliCont(101).getCdProd());
        assertEquals(11, server.getCliCont(101).getCdUsu());

        // The same purchase as the first no longer asks, and the stored product is still 504.
        incluir("7891002005055", 2);
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(mensagemAberta(), "cliente já acompanhado não é perguntado de novo");
        assertEquals(504, server.getCliCont(101).getCdProd());
    }

    /** O item novo leva o número um acima do maior do pedido, também depois de uma exclusão. */
    @Test
    void itemNovoNumeradoAcimaDoMaior() throws Exception {
        // Three items numbered 1, 2 and 3; deleting the first leaves 2 and 3.
        incluir("7891234567895", 1);
        incluir("7899876543210", 1);
        incluir("7890000000017", 1);
        JTable itens = campo(principal, "jTblItens");
        SwingUtilities.invokeAndWait(() -> itens.setRowSelectionInterval(0, 0));
        clicar(principal, "jMniExcluirItem");
        autoriza(janela(FrmValidaUsuarioOperacao.class), "maria", "1234", null);
        esperar(() -> itens.getRowCount() == 2);
        // The new item gets 3 + 1 = 4, one above the largest number; numbering by count + 1 would
        // give a second 3.
        incluir("7891234567895", 1);
        assertEquals(List.of(2, 3, 4), RegistryPedido.getPedido().getOrcamentoItems().stream().map(OrcamentoItem::getCdItem).toList());
    }

    /** Outro cliente no pedido: o endereço de entrega e a campanha CRM&Bônus do anterior saem. */
    @Test
    void clienteNovoLimpaEnderecoECampanhaDoAnterior() throws Exception {
        cliente("529.982.247-25");
        Orcamento pedido = RegistryPedido.getPedido();
        // Gives the first customer a delivery street and a CRM bonus campaign, both of which the
        // next customer must not inherit.
        pedido.getOrcamentoTelevendas().setLogradouro(server.getLogradouroEntrega(100));
        pedido.setOrcamentoCrmBonus(new OrcamentoCrmBonus());
        cliente("111.444.777-35");
        clicar(principal, "jMniVincularRota");
        // Customer 101 has no delivery address, so the route menu only shows a message.
        assertEquals("Cliente 101 sem endereço de entrega", fecharMensagem());
        assertNull(pedido.getOrcamentoCrmBonus());
    }

    /** CPF sem cliente: o cartão fidelidade Linx Promo do cliente anterior sai do pedido. */
    @Test
    void cpfSemClienteTiraOCartaoLinxPromoDoAnterior() throws Exception {
        // Branch-2 parameters with the promo URL make the customer search fetch loyalty card
        // 7770001.
        ParAplicacao par = server.getParAplicacao(1, 2);
        par.setUrlLinxPromo(urlMotor);
        RegistryGlobal.setRegistro("ParAplicacao", par);
        cliente("529.982.247-25");
        assertEquals("7770001", RegistryLinxPromo.getCartaoFidelidadeLinxPromo().getId());
        // An unknown CPF shows a not-found message and clears the previous customer's card.
        escrever(principal, "jTxtCpf", "000.000.001-91");
        clicar(principal, "jBtnBuscarCliente");
        assertEquals("Cliente não encontrado para o CPF 000.000.001-91", fecharMensagem());
        assertNull(RegistryLinxPromo.getCartaoFidelidadeLinxPromo());
    }

    /** A forma de pagamento escolhida vai ao Linx Promo, que devolve o reembolso e o plano dela. */
    @Test
    void formaDePagamentoTrazReembolsoEPlanoDoLinxPromo() throws Exception {
        ParAplicacao par = server.getParAplicacao(1, 2);
        par.setUrlLinxPromo(urlMotor);
        RegistryGlobal.setRegistro("ParAplicacao", par);
        // The televendas branch at index 1 of the server's list, set before the customer and item
        // are added.
        RegistryPedido.getPedido().getOrcamentoTelevendas().setFilialTelevenda(server.getFiliaisTelevendas().get(1));
        cliente("529.982.247-25");
        incluir("7899876543210", 1);
        clicar(principal, "jMniFormaPagamento");
        JOptionPane escolha = mensagem();
        // Chooses the third option by setting the pane's input value before closing it.
        SwingUtilities.invokeAndWait(() -> escolha.setInputValue(escolha.getSelectionValues()[2]));
        fechar(escolha);
        // a reprecificação mostra um aviso modal: Benefícios só depois dela
        esperar(() -> !RegistryLinxPromo.getRetornoLinxPromo().getBeneficioList().isEmpty());
        assertEquals("CARTAO CREDITO", RegistryPedido.getPedido().getOrcPagamentos().get(0).getTipoPag().getDsTipoPag());

        clicar(principal, "jMniBeneficios");
        // beneficio is called twice: after OK closes the first reembolso dialog, the second call
        // waits for the next one.
        assertTrue(beneficio().contains("Banco: BANCO AZUL"));
        assertTrue(beneficio().contains("Forma de pagamento: CARTAO CREDITO (CARTAO)"));
    }

    /** O texto do diálogo de benefício no pagamento aberto, que é fechado com OK. */
    private static String beneficio() throws Exception {
        // Finds the open FrmReembolso, reads its label, presses OK and waits for it to close.
        FrmReembolso frm = janela(FrmReembolso.class);
        JLabel detalhe = campo(frm, "jLDetalhe");
        String texto = detalhe.getText();
        clicar(frm, "jBOk");
        esperar(() -> !frm.isShowing());
        return texto;
    }

    /** Cada item pontua no máximo o seu limite de unidades; os pontos já consumidos são descontados. */
    @Test
    void pontosRespeitamOLimiteDoProduto() {
        // cleanInstance drops the singleton so points consumed in earlier tests do not carry over.
        ParametroOrcamento.cleanInstance();
        ParametroOrcamento parametro = ParametroOrcamento.getInstance();
        // Each item counts at most its limit: min(5, 3) × 10 = 30, min(2, 10) × 4 = 8 and min(3,
        // 3) × 1 = 3, for 41.
        parametro.calculaPontos(List.of(item(10, 3, 5), item(4, 10, 2), item(1, 3, 3)));
        assertEquals(30 + 8 + 3, parametro.getVlrPontoAcumuladoVenda(), 0.001);
        parametro.addVlrPontoAcumuladoVendaConsumido(11);
        // After 11 points are consumed the same items give 41 − 11 = 30.
        parametro.calculaPontos(List.of(item(10, 3, 5), item(4, 10, 2), item(1, 3, 3)));
        assertEquals(30, parametro.getVlrPontoAcumuladoVenda(), 0.001);
    }

    /** O listener de maiúsculas para depois de converter o texto (antes regravava sem fim). */
    @Test
    void maiusculasNaoRegravamSemFim() throws Exception {
        JTextField campo = new JTextField();
        AtomicInteger gravacoes = new AtomicInteger();
        SwingUtilities.invokeAndWait(() -> {
            // The uppercase listener is added before the counting listener, and both are attached
            // on the event thread.
            FuncoesUtils.addUpperCaseListener(campo);
            campo.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    gravacoes.incrementAndGet();
                }

                public void removeUpdate(DocumentEvent e) {
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
            // Each insertion, including those from the uppercase rewrite, increments the counter.
            campo.setText("abc");
        });
        esperar(() -> campo.getText().equals("ABC"));
        // Two 300 ms windows after the text reads ABC: the count must not grow between them and
        // stays at most 3.
        Thread.sleep(300);
        int depois = gravacoes.get();
        Thread.sleep(300);
        assertEquals(depois, gravacoes.get());
        assertTrue(depois <= 3);
    }

    /**
     * Points per unit, unit limit and quantity for calculaPontos, with no other product fields
     * set.
     */
    private static OrcamentoItem item(float pontos, int limite, int qtde) {
        OrcamentoProduto produto = new OrcamentoProduto();
        produto.setQtdPontoVenda(pontos);
        produto.setLmtProdPontoVenda(limite);
        OrcamentoItem item = new OrcamentoItem();
        item.setOrcamentoProduto(produto);
        item.setQtdeItem(qtde);
        return item;
    }

    /** Usuário e senha na tela de autorização; com mensagem esperada, a tela continua aberta. */
    private void autoriza(FrmValidaUsuario frm, String usuario, String senha, String recusa) throws Exception {
        escrever(frm, "jTxtUsuario", usuario);
        escrever(frm, "jPwdSenha", senha);
        clicar(frm, "jBtnConfirmar");
        // With a refusal the message is checked and closed, the dialog clears its user and stays
        // open; with null the caller waits for it to close.
        if (recusa != null) {
            JOptionPane msg = mensagem();
            assertEquals(recusa, msg.getMessage());
            fechar(msg);
            esperar(() -> frm.getUsuario() == null);
            assertTrue(frm.isShowing());
        }
    }

    private void cliente(String cpf) throws Exception {
        escrever(principal, "jTxtCpf", cpf);
        clicar(principal, "jBtnBuscarCliente");
        // Waits until the pedido's customer has this exact CPF, so the typed formatting must match
        // the stored one.
        esperar(() -> RegistryPedido.getPedido().getCliente() != null && RegistryPedido.getPedido().getCliente().getCgcCpf().equals(cpf));
    }

    private void incluir(String codBarra, int qtde) throws Exception {
        JSpinner spinner = campo(principal, "jSpnQtde");
        SwingUtilities.invokeAndWait(() -> spinner.setValue(qtde));
        escrever(principal, "jTxtCodBarra", codBarra);
        clicar(principal, "jBtnIncluir");
        JTextComponent campoCodBarra = campo(principal, "jTxtCodBarra");
        // The bar code field is emptied at the end of an inclusion, so this waits for that.
        esperar(() -> campoCodBarra.getText().isEmpty());
    }

    private static void tecla(Component c, int codigo) {
        // A KEY_PRESSED event with no modifiers and no character, dispatched straight to the
        // component and queued so a modal dialog it opens does not block.
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }
}
