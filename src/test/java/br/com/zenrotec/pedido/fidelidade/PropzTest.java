package br.com.zenrotec.pedido.fidelidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import br.com.belrelia.propz.api.PropzApi;
import stubs.propz.PropzServidor;

/**
 * Fidelidade Propz pelas classes do programa (FrmClientePropz, PropzAdapter, ImpressaoFilipeta)
 * contra o stand-in da API, numa porta livre.
 */
class PropzTest {

    static final String CAMPANHA = "8f14e45f-ceea-467f-a0b6-1d4b2a3c9e01";
    static PropzServidor propz;
    static PropzApi api;

    @BeforeAll
    static void iniciar() throws Exception {
        propz = PropzServidor.iniciar(0);
        api = new PropzApi("http://localhost:" + propz.getPorta() + "/", "Clube Saúde", "FARMACIA", CAMPANHA,
                "3c59dc04-8e91-4d1c-b6d3-0f2a6e7b5a10");
    }

    @AfterAll
    static void parar() {
        propz.parar();
    }

    @Test
    void vinculaClienteConhecidoCadastraNovoComSmsERecusaCpfInvalido() throws Exception {
        FrmClientePropz conhecido = dialogo("52998224725");
        esperar(() -> texto(conhecido, JProgressBar.class).contains("já cadastrado"));
        assertEquals("11987654321", conhecido.getTelefoneField().getText().replaceAll("\\D", ""));
        assertTrue(texto(conhecido, JLabel.class).contains("POSSUI CARTÃO PRÉ APROVADO"));
        confirmar(conhecido);
        esperar(() -> conhecido.getCustomer() != null);
        assertEquals("52998224725", conhecido.getCustomer().getCustomerId().getValue());
        assertTrue(propz.getSmsEnviados().isEmpty(), "telefone igual: nada a gravar nem SMS");

        FrmClientePropz novo = dialogo("39053344705");
        esperar(() -> texto(novo, JProgressBar.class).contains("não possui cadastro"));
        assertFalse(texto(novo, JLabel.class).contains("PRÉ APROVADO"));
        novo.setTelefone("(31) 99876-5432");
        confirmar(novo);
        esperar(() -> novo.getCustomer() != null);
        assertEquals("+5531998765432", api.getCustomer("39053344705").getMobilePhone().getValue());
        assertEquals(List.of(CAMPANHA + "|+5531998765432|39053344705"), propz.getSmsEnviados());

        FrmClientePropz invalido = dialogo("39053344700");
        confirmar(invalido);
        JOptionPane aviso = esperarAviso();
        assertEquals("CPF/CNPJ inválido.", aviso.getMessage());
        SwingUtilities.getWindowAncestor(aviso).dispose();
        assertNull(invalido.getCustomer());
        assertNull(api.getCustomer("39053344700"));
    }

    static FrmClientePropz dialogo(String cpf) throws Exception {
        FrmClientePropz[] dlg = new FrmClientePropz[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new FrmClientePropz(null, api, Map.of("registrationStoreId", "1", "registrationEmployeeId", "7"));
            dlg[0].setCpfCnpj(cpf);
            dlg[0].encapsulaFindCustomer(cpf);
        });
        return dlg[0];
    }

    /** F2, como o operador. */
    static void confirmar(FrmClientePropz dlg) {
        SwingUtilities.invokeLater(() -> dlg.getRootPane().getActionMap().get("confirm").actionPerformed(null));
    }

    static JOptionPane esperarAviso() {
        List<JOptionPane> avisos = new ArrayList<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    componentes(w, JOptionPane.class, avisos);
                }
            }
            return !avisos.isEmpty();
        });
        return avisos.get(0);
    }

    static String texto(Container raiz, Class<? extends Component> tipo) {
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

    static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 15000;
        while (!condicao.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < fim, "tempo esgotado");
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
