package br.com.zenrotec.pedido.view.pbm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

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
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;

import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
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

import stubs.cep.ServicoCep;
import stubs.pbm.ConcentradorPbm;
import stubs.vendas.ServidorVendas;

/**
 * Autorização PBM pela janela principal (F8 abre TelaOrcamentoPbmV2), com o plano de ação, o
 * CPF com CRM e o abandono, contra os stand-ins do servidor de vendas, do concentrador PBM e do
 * serviço de CEP. As telas são dirigidas desta thread.
 */
class AutorizacaoPbmTest {

    static HttpServer vendas;
    static ConcentradorPbm concentrador;
    static ServicoCep cep;
    FrmPrincipal principal;

    @BeforeAll
    static void sobe() throws Exception {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        vendas = ServidorVendas.iniciar(0);
        concentrador = new ConcentradorPbm(0);
        cep = new ServicoCep(0);
        System.setProperty("cep.url", "http://localhost:" + cep.getPorta() + "/ws/");
        PedidoSRVService server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), server);
        ParAplicacao par = server.getParAplicacao(1, 1);
        par.setUrlConcentradorPbm("http://localhost:" + concentrador.getPorta() + "/concentrador/");
        RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), par);
        RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), new ArquivoConfiguracao());
        RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), server.getEmpresa(1, 1));
        AcessoSistema acesso = new AcessoSistema();
        acesso.setUsuario(new Usuario());
        RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
        RegistryGlobal.setCdFilial(1);
    }

    @AfterAll
    static void para() {
        vendas.stop(0);
        concentrador.parar();
        cep.parar();
    }

    @BeforeEach
    void abre() throws Exception {
        SwingUtilities.invokeAndWait(() -> principal = new FrmPrincipal());
    }

    @AfterEach
    void fecha() throws Exception {
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** P4 e P5: autorizado, plano de ação (com CEP e termos) e sem PBM; Continuar leva os descontos ao pedido. */
    @Test
    void planoDeAcaoAutorizaEContinuarLevaDescontosAoPedido() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 2, "7896004710020", 1, "7891234567895", 1);
        escreve(v2, "jTFNrCartaoCPF", "390.533.447-05");
        SwingUtilities.invokeAndWait(() -> this.<AbstractButton>campo(v2, "jchkAutorizaCadastro").setSelected(true));
        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        espera(() -> "SEM PBM".equals(grade.getValueAt(2, 1)) && "AUTORIZADO".equals(grade.getValueAt(0, 1)));
        assertEquals("PLANO DE AÇÃO", grade.getValueAt(1, 1));

        clica(v2, "jBtnPlanoAcao");
        TelaPlanoDeAcaoPorProduto pa = janela(TelaPlanoDeAcaoPorProduto.class);
        escreve(pa, "jTextNomeCompleto", "Maria Aparecida Lima");
        escreve(pa, "jTextDtNasc", "15/03/1980");
        escreve(pa, "jTextEmail", "maria.lima@exemplo.com");
        escreve(pa, "jTextCEP", "99.999-999");
        perdeFoco(pa, "jTextCEP");
        responde("CEP invalido", JOptionPane.OK_OPTION);
        assertEquals("", this.<JTextComponent>campo(pa, "jTextEnderecoPorExtenco").getText());
        escreve(pa, "jTextCEP", "01.310-100");
        perdeFoco(pa, "jTextCEP");
        espera(() -> "Avenida Paulista".equals(this.<JTextComponent>campo(pa, "jTextEnderecoPorExtenco").getText()));
        escreve(pa, "jTextNumero", "1500");
        JTable planos = campo(pa, "jTblProdutosPbm");
        clica(pa, "jBtnSalvar");
        responde("Necessário aceitar os termos", JOptionPane.OK_OPTION);
        espera(() -> janelaAberta(JDialog.class, "Atenção") == null);
        assertEquals("NÃO", planos.getValueAt(0, 5), "sem o aceite dos termos o plano não se conclui");
        SwingUtilities.invokeAndWait(() -> this.<AbstractButton>campo(pa, "jCBAceitarTermosTexto").setSelected(true));
        clica(pa, "jBtnSalvar");
        responde("realizado com sucesso", JOptionPane.OK_OPTION);
        assertEquals("SIM", planos.getValueAt(0, 5));
        clica(pa, "jBtnCancelar");

        clica(v2, "jBtnConsultarDesc");
        responde("pré-autorização cancelada", JOptionPane.YES_OPTION);
        espera(() -> "R$ 130.00".equals(this.<JLabel>campo(v2, "jLblTotalGeral").getText()));
        assertEquals("AUTORIZADO", grade.getValueAt(1, 1));
        assertEquals("R$ 50.00", this.<JLabel>campo(v2, "jLblTotalDescontoPbm").getText());

        clica(v2, "jBtnContinuarVenda");
        espera(() -> !v2.isShowing());
        List<OrcamentoItem> itens = RegistryPedido.getPedido().getOrcamentoItems();
        assertEquals(5, itens.get(1).getTpDesconto());
        assertEquals(60.0, itens.get(1).getVlrTotIt(), 0.001);
        assertFalse(itens.get(0).getItemPBM().getNrAutrPbm().isEmpty());
        assertEquals(String.format("%.2f", 70 + 60 + 8.91), this.<JLabel>campo(principal, "jLblTotal").getText());
        assertEquals("39053344705", principal.cpfClientePbm);
    }

    /** P6 e o abandono: o CPF com CRM preenche o cliente; Abortar cancela no concentrador e restaura o item. */
    @Test
    void cpfComCrmPreencheClienteEAbortarCancelaERestaura() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 1);
        escreve(v2, "jTFNrCartaoCPF", "529.982.247-25");
        perdeFoco(v2, "jTFNrCartaoCPF");
        espera(() -> this.<JLabel>campo(principal, "jLblCliente").getText().contains("JOSE DA SILVA"));
        assertEquals(100, RegistryPedido.getPedido().getCliente().getCdCli());

        clica(v2, "jBtnConsultarDesc");
        JTable grade = campo(v2, "jTblProdutosPbm");
        OrcamentoItem item = RegistryPedido.getPedido().getOrcamentoItems().get(0);
        espera(() -> item.getVlrTotIt() == 35.0);
        assertEquals("AUTORIZADO", grade.getValueAt(0, 1));

        clica(v2, "jBtnCancelar");
        responde("limpará todos os dados PBM", "Sim");
        espera(() -> !v2.isDisplayable());
        assertEquals(45.0, item.getVlrTotIt(), 0.001);
        assertEquals(null, item.getOrcamentoItensPbm());
        assertEquals("", principal.cpfClientePbm);
    }

    /** Regras de situação: parcial (com o desconto da loja só nas unidades fora do PBM), pendente e negado; CPF inválido não consulta. */
    @Test
    void parcialPendenteNegadoECpfInvalido() throws Exception {
        TelaOrcamentoPbmV2 v2 = abrePbm("7896004710013", 5, "7896004710037", 1);
        JTable grade = campo(v2, "jTblProdutosPbm");
        escreve(v2, "jTFNrCartaoCPF", "123.456.789-0");
        clica(v2, "jBtnConsultarDesc");
        responde("CPF válido", JOptionPane.OK_OPTION);
        assertEquals("PENDENTE", grade.getValueAt(0, 1));
        assertEquals("", this.<JTextComponent>campo(v2, "jTAInfoProdutosSelecionados").getText());

        escreve(v2, "jTFNrCartaoCPF", "987.654.321-00");
        clica(v2, "jBtnConsultarDesc");
        espera(() -> "PENDENTE".equals(grade.getValueAt(1, 1)) && "R$ 185.50".equals(grade.getValueAt(0, 13)));
        assertEquals("AUT. PARCIAL", grade.getValueAt(0, 1));
        assertEquals(4, grade.getValueAt(0, 6));
        assertEquals("R$ 4.50", grade.getValueAt(0, 9));
        clica(v2, "jBtnContinuarVenda");
        espera(() -> !v2.isShowing());

        SwingUtilities.invokeAndWait(() -> campo(principal, "jMniNovoPedido", AbstractButton.class).doClick());
        TelaOrcamentoPbmV2 outra = abrePbm("7896004710013", 1);
        escreve(outra, "jTFNrCartaoCPF", "987.654.321-00");
        clica(outra, "jBtnConsultarDesc");
        JTable grade2 = campo(outra, "jTblProdutosPbm");
        espera(() -> "NÃO AUTORIZADO".equals(grade2.getValueAt(0, 1)));
    }

    private TelaOrcamentoPbmV2 abrePbm(Object... eanQtde) throws Exception {
        for (int i = 0; i < eanQtde.length; i += 2) {
            Object ean = eanQtde[i], qtde = eanQtde[i + 1];
            SwingUtilities.invokeAndWait(() -> {
                this.<JSpinner>campo(principal, "jSpnQtde").setValue(qtde);
                this.<JTextComponent>campo(principal, "jTxtCodBarra").setText((String) ean);
                this.<AbstractButton>campo(principal, "jBtnIncluir").doClick();
            });
        }
        SwingUtilities.invokeLater(() -> campo(principal, "jMniAutorizacaoPbm", AbstractButton.class).doClick());
        return janela(TelaOrcamentoPbmV2.class);
    }

    private void escreve(Object tela, String nome, String texto) throws Exception {
        SwingUtilities.invokeAndWait(() -> this.<JTextComponent>campo(tela, nome).setText(texto));
    }

    /** Clica quando nenhuma tarefa (aviso "Aguarde") está em andamento, como o usuário faria. */
    private void clica(Object tela, String nome) throws Exception {
        espera(() -> janelaAberta(JDialog.class, "Aguarde") == null);
        SwingUtilities.invokeLater(() -> this.<AbstractButton>campo(tela, nome).doClick());
    }

    /** O campo perde o foco (o foco real fica na grade da tela, para não disparar outra saída do campo). */
    private void perdeFoco(Object tela, String nome) throws Exception {
        SwingUtilities.invokeAndWait(() -> this.<JTable>campo(tela, "jTblProdutosPbm").requestFocusInWindow());
        SwingUtilities.invokeLater(() -> {
            JTextComponent c = campo(tela, nome);
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Espera a mensagem que contém o trecho e a responde com o valor dado. */
    private void responde(String trecho, Object valor) throws Exception {
        JOptionPane[] achada = new JOptionPane[1];
        espera(() -> (achada[0] = mensagem(trecho)) != null);
        // uma mensagem aberta fora da thread de eventos só espera a resposta depois de aberta de todo
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> achada[0].setValue(valor));
    }

    private static JOptionPane mensagem(String trecho) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                    && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                if (String.valueOf(p.getMessage()).contains(trecho)) {
                    return p;
                }
            }
        }
        return null;
    }

    private static <T extends Window> T janelaAberta(Class<T> tipo, String titulo) {
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing() && (titulo == null || titulo.equals(((JDialog) w).getTitle()))) {
                return tipo.cast(w);
            }
        }
        return null;
    }

    private static <T extends Window> T janela(Class<T> tipo) throws Exception {
        espera(() -> janelaAberta(tipo, null) != null);
        return janelaAberta(tipo, null);
    }

    private static void espera(BooleanSupplier condicao) throws Exception {
        for (int i = 0; i < 600; i++) {
            if (condicao.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condição não atingida em 30 s");
    }

    private <T> T campo(Object tela, String nome, Class<T> tipo) {
        return tipo.cast(campo(tela, nome));
    }

    @SuppressWarnings("unchecked")
    private <T> T campo(Object tela, String nome) {
        try {
            Field f = tela.getClass().getDeclaredField(nome);
            f.setAccessible(true);
            return (T) f.get(tela);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
