/*
 * Drives FrmFidelidadePromo through its widgets, using the ApoioTelas helpers, against a local
 * sales web service and promotion engine. The static setup registers the service client and the
 * company parameters. It also registers the branch 2 parameters pointing at the engine, a config
 * for company 1, branch 2, and an AcessoSistema holding an empty Usuario. Tests consult by CPF,
 * wait until the card grid fills, press Fidelizar, and check both the dialog text and the
 * customer's card stored on the sales server. Server state carries over between calls within a
 * test, which is why a reopened screen shows the new card.
 */
package br.com.zenrotec.pedido.view.promo;

import static br.com.zenrotec.pedido.ApoioTelas.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JComboBox;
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
 * portas livres.
 */
class FrmFidelidadePromoTest {

    private static MotorLinxPromo motor;
    private static HttpServer vendas;
    private static PedidoSRVService server;

    @BeforeAll
    static void iniciar() throws Exception {
        motor = new MotorLinxPromo();
        // iniciar(0) returns the free port it chose, which goes into the engine URL below.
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
        // The user has no fields set.
        acesso.setUsuario(new Usuario());
        RegistryGlobal.setRegistro("AcessoSistema", acesso);
    }

    @AfterAll
    static void parar() {
        vendas.stop(0);
        motor.parar();
    }

    /** Abre a tela, informa o CPF e Consultar; a grade mostra os cartões do cliente no motor. */
    private static FrmFidelidadePromo consultaCpf(String cpf) throws Exception {
        // The screen is opened with no owner window.
        FrmFidelidadePromo frm = new FrmFidelidadePromo(null);
        escrever(frm, "jtfCpf", cpf);
        clicar(frm, "jBBuscar");
        return frm;
    }

    /**
     * Number of card rows in the grid.
     */
    private static int cartoes(FrmFidelidadePromo frm) {
        return ((JTable) campo(frm, "jTableCartao")).getRowCount();
    }

    private static Object cartao(FrmFidelidadePromo frm, int linha) {
        // Column 1 holds the card number.
        return ((JTable) campo(frm, "jTableCartao")).getValueAt(linha, 1);
    }

    @Test
    void fidelizaClienteConhecidoERecusaCartaoRepetido() throws Exception {
        // The CPF is typed formatted here and as digits only when the screen is reopened, and both
        // forms find the same customer.
        FrmFidelidadePromo frm = consultaCpf("529.982.247-25");
        // esperar polls until the grid has the customer's single card.
        esperar(() -> cartoes(frm) == 1);
        assertEquals("JOSE DA SILVA", ((JTextField) campo(frm, "jTFNome")).getText());
        assertEquals("7770001", cartao(frm, 0));

        clicar(frm, "jBFidelizar");
        // fecharMensagem closes the open dialog and returns its text.
        assertEquals("Fidelidade concluída com sucesso!", fecharMensagem());
        // Customer 100 of company 1 is now flagged 1, with card 777100.
        assertEquals(1, server.getCliente(1, 100).getCartao().getFlagFidelidadeLinxPromo());
        assertEquals("777100", server.getCliente(1, 100).getCartao().getNrCartao());

        FrmFidelidadePromo reaberta = consultaCpf("52998224725");
        // The reopened grid shows two cards, the new one at row 1. Fidelizing again is refused.
        esperar(() -> cartoes(reaberta) == 2);
        assertEquals("777100", cartao(reaberta, 1));
        clicar(reaberta, "jBFidelizar");
        assertEquals("Número de cartão fidelidade já existente!", fecharMensagem());
    }

    @Test
    void cpfDesconhecidoCadastraClienteEFidelizaSemCartoesNoMotor() throws Exception {
        FrmFidelidadePromo frm = consultaCpf("390.533.447-05");
        // An unknown CPF opens FrmCliente, which janela finds among the open windows.
        FrmCliente cadastro = janela(FrmCliente.class);
        escrever(cadastro, "jTxtNome", "Maria Nova");
        clicar(cadastro, "jBtnSalvar");
        // A filled type combo signals that the new customer has been loaded back into the screen.
        esperar(() -> ((JComboBox<?>) campo(frm, "jCBTipo")).getItemCount() > 0);
        // The name typed in mixed case comes back in upper case.
        assertEquals("MARIA NOVA", ((JTextField) campo(frm, "jTFNome")).getText());
        // The customer code is assigned by the server. The card number is "777" followed by that
        // code, as 100 gives 777100 in the first test.
        int cdCli = Integer.parseInt(((JTextField) campo(frm, "jTFCodCli")).getText());
        // A new customer has no cards in the engine before fidelization.
        assertEquals(0, cartoes(frm));

        clicar(frm, "jBFidelizar");
        assertEquals("Fidelidade concluída com sucesso!", fecharMensagem());
        assertEquals(1, server.getCliente(1, cdCli).getCartao().getFlagFidelidadeLinxPromo());
        assertEquals("777" + cdCli, server.getCliente(1, cdCli).getCartao().getNrCartao());
        FrmFidelidadePromo reaberta = consultaCpf("39053344705");
        esperar(() -> cartoes(reaberta) == 1);
        assertEquals("777" + cdCli, cartao(reaberta, 0));
    }

    /** Consultar sem nenhum filtro avisa uma vez só. */
    @Test
    void consultarSemFiltroAvisaUmaVez() throws Exception {
        FrmFidelidadePromo frm = new FrmFidelidadePromo(null);
        clicar(frm, "jBBuscar");
        assertEquals("Favor informar um dos parâmetros como filtro da consulta", fecharMensagem());
        // An empty invokeAndWait lets the events queued before it run, so a second warning would
        // already be showing when mensagemAberta checks.
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(mensagemAberta());
    }
}
