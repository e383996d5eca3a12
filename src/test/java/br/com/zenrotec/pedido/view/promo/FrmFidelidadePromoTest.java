package br.com.zenrotec.pedido.view.promo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.forms.FrmCliente;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;
import stubs.promo.MotorLinxPromo;
import stubs.vendas.ServidorVendas;

/**
 * Fidelização Linx Promo pela tela, com o servidor de vendas e o motor Linx Promo dos stand-ins em
 * portas livres. Um vigia responde as mensagens (guardando o texto) e preenche o cadastro de cliente.
 */
class FrmFidelidadePromoTest {

    private static MotorLinxPromo motor;
    private static HttpServer vendas;
    private static PedidoSRVService server;
    private static final List<String> mensagens = new CopyOnWriteArrayList<>();
    private static volatile boolean vigiando = true;

    @BeforeAll
    static void iniciar() throws Exception {
        motor = new MotorLinxPromo();
        int portaMotor = motor.iniciar(0);
        vendas = ServidorVendas.iniciar(0);
        server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), server);
        RegistryGlobal.setRegistro("ParEmpresa", server.getParEmpresa(1));
        RegistryGlobal.setCdFilial(2);
        ParAplicacao par = server.getParAplicacao(1, 2);
        par.setUrlLinxPromo("http://localhost:" + portaMotor + "/promo");
        RegistryGlobal.setRegistro("ParAplicacao", par);
        FilialTelevendas filial = new FilialTelevendas();
        filial.setCdEmp(1);
        filial.setCdFilial(2);
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setFilialTelevendas(filial);
        cfg.setCdEmp(1);
        RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), cfg);
        AcessoSistema acesso = new AcessoSistema();
        acesso.setUsuario(new Usuario());
        RegistryGlobal.setRegistro("AcessoSistema", acesso);
        Thread vigia = new Thread(FrmFidelidadePromoTest::vigiar);
        vigia.setDaemon(true);
        vigia.start();
    }

    @AfterAll
    static void parar() {
        vigiando = false;
        vendas.stop(0);
        motor.parar();
    }

    private static void vigiar() {
        while (vigiando) {
            try {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof FrmCliente && w.isShowing()) {
                        SwingUtilities.invokeAndWait(() -> {
                            ((JTextField) campo(w, "jTxtNome")).setText("Maria Nova");
                            ((JButton) campo(w, "jBtnSalvar")).doClick();
                        });
                    } else if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        mensagens.add(String.valueOf(p.getMessage()));
                        SwingUtilities.invokeAndWait(() -> p.setValue(JOptionPane.OK_OPTION));
                    }
                }
            } catch (Exception ex) {
                // a janela fechou no meio; a próxima volta a vê de novo
            }
        }
    }

    private static Object campo(Object o, String nome) {
        try {
            Field f = o.getClass().getDeclaredField(nome);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void chama(Object o, String metodo) throws Exception {
        Method m = o.getClass().getDeclaredMethod(metodo);
        m.setAccessible(true);
        m.invoke(o);
    }

    /** Abre a tela, busca o cliente pelo CPF e devolve a tela com os cartões na grade. */
    private static FrmFidelidadePromo buscaPorCpf(String cpf) throws Exception {
        FrmFidelidadePromo frm = new FrmFidelidadePromo(null);
        ((JTextField) campo(frm, "jtfCpf")).setText(cpf);
        chama(frm, "busca");
        return frm;
    }

    private static int cartoes(FrmFidelidadePromo frm) {
        return ((JTable) campo(frm, "jTableCartao")).getRowCount();
    }

    @Test
    void fidelizaClienteConhecidoERecusaCartaoRepetido() throws Exception {
        FrmFidelidadePromo frm = buscaPorCpf("529.982.247-25");
        assertEquals("JOSE DA SILVA", ((JTextField) campo(frm, "jTFNome")).getText());
        assertEquals(1, cartoes(frm));
        assertEquals("7770001", ((JTable) campo(frm, "jTableCartao")).getValueAt(0, 1));

        chama(frm, "fidelizar");
        assertTrue(mensagens.contains("Fidelidade concluída com sucesso!"), mensagens.toString());
        assertEquals(1, server.getCliente(1, 100).getCartao().getFlagFidelidadeLinxPromo());

        FrmFidelidadePromo reaberta = buscaPorCpf("52998224725");
        assertEquals(2, cartoes(reaberta));
        assertEquals("777100", ((JTable) campo(reaberta, "jTableCartao")).getValueAt(1, 1));
        mensagens.clear();
        chama(reaberta, "fidelizar");
        assertEquals(List.of("Número de cartão fidelidade já existente!"), mensagens);
        assertEquals(2, cartoes(buscaPorCpf("52998224725")));
    }

    @Test
    void cpfDesconhecidoCadastraClienteEFidelizaSemCartoesNoMotor() throws Exception {
        FrmFidelidadePromo frm = buscaPorCpf("390.533.447-05");
        assertEquals("MARIA NOVA", ((JTextField) campo(frm, "jTFNome")).getText());
        int cdCli = Integer.parseInt(((JTextField) campo(frm, "jTFCodCli")).getText());
        assertEquals(0, cartoes(frm));

        chama(frm, "fidelizar");
        assertEquals(1, server.getCliente(1, cdCli).getCartao().getFlagFidelidadeLinxPromo());
        FrmFidelidadePromo reaberta = buscaPorCpf("39053344705");
        assertEquals(1, cartoes(reaberta));
        assertEquals("777" + cdCli, ((JTable) campo(reaberta, "jTableCartao")).getValueAt(0, 1));
    }
}
