/*
 * Drives the controlled-prescription screen FrmReceitas end to end against a sales web service
 * served by ServidorVendas on a free local port, with RegistryGlobal filled once for the whole
 * class: service, configuration, company, parameters and a session logged in as maria. Each test
 * opens the screen either from FrmPrincipal's menu after adding items by bar code, or directly
 * over two hand-built controlled items. Fields are filled through the ApoioTelas helpers. Screen
 * methods that may open a modal dialog are queued with invokeLater, so this thread stays free to
 * read and close the message. Empty invokeAndWait calls wait for queued Swing work to finish
 * before asserting, and every window is disposed after each test.
 */
package br.com.zenrotec.pedido.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static br.com.zenrotec.pedido.ApoioTelas.*;

import java.awt.Window;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.forms.FrmConsulta;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.Utils;
import br.zenrotec.core.util.WebServiceFactory;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ReceitasControlados;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.televendas.api.PedidoSRVService;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;
import stubs.vendas.ServidorVendas;

/**
 * Receitas de controlados (FrmReceitas) contra o stand-in do servidor de vendas, com os registros
 * que o App preenche; a tela é dirigida desta thread e os métodos dela rodam na thread do Swing.
 */
class FrmReceitasTest {

    /**
     * Started on port 0 so the OS picks a free port, which iniciar reads back from getAddress() to
     * build the WSDL URL.
     */
    private static HttpServer vendas;
    /**
     * Captured when the class loads, before iniciar replaces the default, so parar can put back
     * the zone the JVM had.
     */
    private static TimeZone fusoOriginal = TimeZone.getDefault();

    @BeforeAll
    static void iniciar() throws Exception {
        // o App acerta o fuso antes de formatar qualquer data; aqui um teste anterior pode tê-lo
        // mudado depois que Utils.formatoDataSimples foi criado
        TimeZone.setDefault(Utils.formatoDataSimples.getTimeZone());
        // The returned server answers the service calls below, so the logon, company and
        // parameters all come from it over HTTP.
        vendas = ServidorVendas.iniciar(0);
        PedidoSRVService server = WebServiceFactory.createService(PedidoSRVServiceClient.class, "PedidoSRVService",
                "http://localhost:" + vendas.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl", "PedidoSRVServicePort");
        // Company 1, branch 1 in SP, matching the branch set with setCdFilial and the (1, 1)
        // arguments of getEmpresa and getParAplicacao.
        FilialTelevendas filial = new FilialTelevendas();
        filial.setCdEmp(1);
        filial.setCdFilial(1);
        filial.setUf("SP");
        ArquivoConfiguracao cfg = new ArquivoConfiguracao();
        cfg.setCdEmp(1);
        cfg.setFilialTelevendas(filial);
        AcessoSistema acesso = new AcessoSistema();
        // The user object comes from the service's logon rather than being built here.
        acesso.setUsuario(server.logon("maria", "1234"));
        RegistryGlobal.setRegistro("PedidoSRVService", server);
        RegistryGlobal.setRegistro("ArquivoConfiguracao", cfg);
        RegistryGlobal.setRegistro("Empresa", server.getEmpresa(1, 1));
        RegistryGlobal.setRegistro("ParAplicacao", server.getParAplicacao(1, 1));
        RegistryGlobal.setRegistro("AcessoSistema", acesso);
        RegistryGlobal.setCdFilial(1);
    }

    @AfterAll
    static void parar() {
        TimeZone.setDefault(fusoOriginal);
        // stop(0) closes the server without waiting for open exchanges, after the zone is
        // restored.
        vendas.stop(0);
    }

    @AfterEach
    void fechar() throws Exception {
        // Disposes every window on the event thread, including dialogs left open by a failed
        // assertion, so no window from one test is still open when the next one starts.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** Duas receitas (médico pelo registro e pela consulta por nome), cada uma num item, e a edição de uma. */
    @Test
    void receitasDoPedidoAbertasPelaJanelaPrincipal() throws Exception {
        // One-element array because the lambda cannot assign a local; invokeAndWait guarantees the
        // frame is stored before it is read on the next line.
        FrmPrincipal[] janelas = new FrmPrincipal[1];
        SwingUtilities.invokeAndWait(() -> (janelas[0] = new FrmPrincipal()).setVisible(true));
        FrmPrincipal principal = janelas[0];
        escrever(principal, "jTxtCpf", "529.982.247-25");
        // doClick inside invokeAndWait returns only after the click handlers have finished on the
        // event thread.
        SwingUtilities.invokeAndWait(((AbstractButton) campo(principal, "jBtnBuscarCliente"))::doClick);
        // Three products, each with quantity 2; only two of them appear later in the prescription
        // table.
        for (String codBarra : new String[]{"7896000000019", "7891234567895", "7896000000026"}) {
            SwingUtilities.invokeAndWait(() -> ((JSpinner) campo(principal, "jSpnQtde")).setValue(2));
            escrever(principal, "jTxtCodBarra", codBarra);
            SwingUtilities.invokeAndWait(((AbstractButton) campo(principal, "jBtnIncluir"))::doClick);
        }
        List<OrcamentoItem> itens = RegistryPedido.getPedido().getOrcamentoItems();
        assertEquals(3, itens.size());
        // The menu item opens FrmReceitas over the pedido's items; janela then finds that window.
        clicar(principal, "jMniReceitas");
        FrmReceitas tela = janela(FrmReceitas.class);
        JTable produtos = campo(tela, "jTblProdutos");
        // Two of the three items are offered, clonazepam first; the buyer name and document come
        // prefilled from the customer found by CPF.
        assertEquals(2, produtos.getRowCount());
        assertEquals("601 - CLONAZEPAM 2MG 30 COMPRIMIDOS", produtos.getValueAt(0, 1));
        assertEquals("JOSE DA SILVA", ((JTextComponent) campo(tela, "JFTFComprador")).getText());
        assertEquals("MG1234567", ((JTextComponent) campo(tela, "jFTFNumDocumento")).getText().trim());

        // receita 1: dentista (CRO) pelo número de registro, só o clonazepam
        SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) campo(tela, "jCBConselho")).setSelectedItem("CRO"));
        // CRO with registry 777 resolves to ANA LUCIA FERREIRA, whose cdCtr is 10 in the saved
        // prescription.
        buscaMedico(tela, "777");
        assertEquals("ANA LUCIA FERREIRA", ((JTextComponent) campo(tela, "jTFMedico")).getText());
        paciente(tela, "MARIA DA SILVA");
        // Unchecking column 0 of row 1 leaves the second listed product out of this prescription.
        SwingUtilities.invokeAndWait(() -> produtos.setValueAt(false, 1, 0));
        salvar(tela, "Receita adicionada com sucesso.");
        List<ReceitasControlados> receitas = RegistryPedido.getReceitasControladosGlobal();
        ReceitasControlados receita1 = receitas.get(0);
        // The prescription is linked to the first item's product and also stored in
        // RegistryPedido's global list.
        assertEquals(Arrays.asList(receita1), itens.get(0).getOrcamentoProduto().getReceitasControlados());
        assertEquals(10, receita1.getMedicoReceita().getCdCtr());
        // qtdeReceita is 2, the quantity the item was added with.
        assertEquals(2, receita1.getOrcamentoItemControlado().get(0).getQtdeReceita());
        // o item que ficou de fora continua oferecido
        assertEquals(1, produtos.getRowCount());
        assertEquals("602 - SEMAGLUTIDA 1MG CANETA 3ML", produtos.getValueAt(0, 1));

        // receita 2: GLP-1, médico achado pelo nome na consulta
        SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) campo(tela, "jCbTipoReceita")).setSelectedIndex(5));
        // Queued with invokeLater because pesquisaMedico opens the FrmConsulta search window; an
        // invokeAndWait here could block until it closes.
        executar(tela, "pesquisaMedico");
        FrmConsulta consulta = janela(FrmConsulta.class);
        // The lowercase search "ana beatriz" finds exactly one doctor.
        escrever(consulta, "jTxtNome", "ana beatriz");
        SwingUtilities.invokeAndWait(((AbstractButton) campo(consulta, "jBtnConsultar"))::doClick);
        assertEquals(1, ((JTable) campo(consulta, "jTblResultado")).getRowCount());
        SwingUtilities.invokeAndWait(((AbstractButton) campo(consulta, "jBtnSelecionar"))::doClick);
        // Lets the events that follow the selection run before the doctor name and registry fields
        // are read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("ANA BEATRIZ COSTA", ((JTextComponent) campo(tela, "jTFMedico")).getText());
        assertEquals("54321", ((JTextComponent) campo(tela, "jFTFNumeroRegistro")).getText());
        paciente(tela, "JOSE DA SILVA");
        salvar(tela, "Receita adicionada com sucesso.");
        assertEquals(2, receitas.size());
        // The second prescription belongs to the third item (index 2).
        assertSame(receitas.get(1), itens.get(2).getOrcamentoProduto().getReceitasControlados().get(0));
        // The middle item, never listed, keeps a null prescription list rather than an empty one.
        assertNull(itens.get(1).getOrcamentoProduto().getReceitasControlados());
        // Once every listed item is covered, the table is empty and Salvar is disabled.
        assertEquals(0, produtos.getRowCount());
        assertFalse(((AbstractButton) campo(tela, "jBtnSalvar")).isEnabled());
        JComboBox<?> filtro = campo(tela, "jCBoxFiltrarReceita");
        // Three filter entries for two prescriptions: the saved ones sit at indexes 1 and 2, with
        // "Receita 2" at index 2.
        assertEquals(3, filtro.getItemCount());
        assertEquals("Receita 2", filtro.getItemAt(2));

        // edição da receita 1: o conselho volta como foi gravado e o médico é achado de novo
        SwingUtilities.invokeAndWait(() -> filtro.setSelectedIndex(1));
        assertEquals("CRO", ((JComboBox<?>) campo(tela, "jCBConselho")).getSelectedItem());
        // Editar returns that prescription's single item to the table.
        SwingUtilities.invokeAndWait(((AbstractButton) campo(tela, "jBtnEditar"))::doClick);
        assertEquals(1, produtos.getRowCount());
        escrever(tela, "jFTFPaciente", "MARIA DA SILVA SOUZA");
        salvar(tela, "Receita adicionada com sucesso.");
        // Saving an edit updates the same object in place: the count stays at 2, the patient name
        // changes and the doctor is still cdCtr 10.
        assertEquals(2, receitas.size());
        assertEquals("MARIA DA SILVA SOUZA", receita1.getClienteReceita().getNmPaciente());
        assertEquals(10, receita1.getMedicoReceita().getCdCtr());
    }

    /** Registro desconhecido, nenhum item marcado, data depois da do servidor e receita repetida. */
    @Test
    void recusaOQueNaoPodeSerGravado() throws Exception {
        // Filled by abreComControlados with the two controlled items shown to the screen.
        List<OrcamentoItem> itens = new ArrayList<>();
        FrmReceitas tela = abreComControlados(itens);
        JTable produtos = campo(tela, "jTblProdutos");

        escrever(tela, "jFTFNumeroRegistro", "99999");
        // With one argument, executar looks up buscaMedicoCRM(int); an unknown registry 99999
        // yields a not-registered message.
        executar(tela, "buscaMedicoCRM", 1);
        confere("Médico de registro 99999 não cadastrado no CRM/MG");
        // Registry 12345 is found, so buscaMedico sees no dialog.
        buscaMedico(tela, "12345");
        escrever(tela, "JFTFComprador", "PEDRO ALVES");
        escrever(tela, "jFTFNumDocumento", "123456");

        // Both rows are unchecked in one event-thread task, so the save below has no item to
        // record.
        SwingUtilities.invokeAndWait(() -> {
            produtos.setValueAt(false, 0, 0);
            produtos.setValueAt(false, 1, 0);
        });
        salvar(tela, "Não há nenhum item selecionado na Receita para ser salvo.");
        // Only one message is shown for the empty selection.
        assertNull(mensagemAberta());

        SwingUtilities.invokeAndWait(() -> produtos.setValueAt(true, 0, 0));
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        // 86400000 ms is 24 hours, so the date is tomorrow in the default zone set by iniciar, and
        // it is refused as later than today.
        escrever(tela, "jTFTData", formato.format(new Date(System.currentTimeMillis() + 86400000L)));
        salvar(tela, "Data da receita maior que data atual.");
        // Neither refused save added a prescription.
        assertTrue(RegistryPedido.getReceitasControladosGlobal().isEmpty());

        // notificação B número 555 do mesmo médico na mesma data: a segunda é recusada; o
        // documento do comprador volta da receita anterior
        JComboBox<?> tipoDoc = campo(tela, "jCBTipoDocumento");
        JComboBox<?> orgao = campo(tela, "jCBOrgaoExpedidor");
        // Document type and issuing body are set once, before both saves.
        SwingUtilities.invokeAndWait(() -> {
            tipoDoc.setSelectedItem("PASSAPORTE");
            orgao.setSelectedItem("DETRAN");
        });
        // Two passes with the same type, doctor, number 555 and date: the first is saved and the
        // second is refused as a duplicate of the same prescriber, date and number.
        for (String esperado : new String[]{"Receita adicionada com sucesso.",
            "Não foi possível cadastrar receita. Já existe receita desse prescritor com a mesma data e numeração informada."}) {
            SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) campo(tela, "jCbTipoReceita")).setSelectedIndex(1));
            buscaMedico(tela, "12345");
            escrever(tela, "jFTFNumReceita", "555");
            escrever(tela, "jTFTData", formato.format(new Date()));
            salvar(tela, esperado);
        }
        // Only the first pass was stored, the combos still show PASSAPORTE and DETRAN, and the
        // stored number is 555.
        assertEquals(1, RegistryPedido.getReceitasControladosGlobal().size());
        assertEquals("PASSAPORTE", tipoDoc.getSelectedItem());
        assertEquals("DETRAN", orgao.getSelectedItem());
        assertEquals(555, RegistryPedido.getReceitasControladosGlobal().get(0).getClienteReceita().getNrReceita());
    }

    /**
     * F2 com o registro só digitado (a saída do campo não procurou o médico), na receita nova e na
     * edição depois da troca de tipo; na edição o item desmarcado sai da receita e volta à tabela.
     */
    @Test
    void f2ComRegistroDigitadoEEdicaoQueDesmarcaItem() throws Exception {
        List<OrcamentoItem> itens = new ArrayList<>();
        FrmReceitas tela = abreComControlados(itens);
        JTable produtos = campo(tela, "jTblProdutos");
        // Today's date as typed into jTFTData, in the dd/MM/yyyy pattern used elsewhere in this
        // class.
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        escrever(tela, "JFTFComprador", "PEDRO ALVES");
        escrever(tela, "jFTFNumDocumento", "123456");
        // The registry is only typed, without buscaMedicoCRM, yet the save still links the doctor
        // with cdCtr 7.
        notificacaoB(tela, hoje);
        salvar(tela, "Receita adicionada com sucesso.");
        ReceitasControlados receita = RegistryPedido.getReceitasControladosGlobal().get(0);
        assertEquals(7, receita.getMedicoReceita().getCdCtr());
        // Both items go into one prescription, leaving the table empty.
        assertEquals(2, receita.getOrcamentoItemControlado().size());
        assertEquals(0, produtos.getRowCount());

        // Index 1 of the filter is the only saved prescription; Editar brings back both of its
        // items.
        SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) campo(tela, "jCBoxFiltrarReceita")).setSelectedIndex(1));
        SwingUtilities.invokeAndWait(((AbstractButton) campo(tela, "jBtnEditar"))::doClick);
        assertEquals(2, produtos.getRowCount());
        SwingUtilities.invokeAndWait(() -> {
            // Unchecking row 1 and changing the type to index 2 happen in one event-thread task.
            produtos.setValueAt(false, 1, 0);
            ((JComboBox<?>) campo(tela, "jCbTipoReceita")).setSelectedIndex(2);
        });
        // notificacaoB selects index 1 again, so the type goes to 2 and back to 1 before the
        // registry is retyped.
        notificacaoB(tela, hoje);
        salvar(tela, "Receita adicionada com sucesso.");
        // Still one prescription and the same object, now holding only product 601, while 602
        // returns to the table.
        assertEquals(1, RegistryPedido.getReceitasControladosGlobal().size());
        assertEquals(7, receita.getMedicoReceita().getCdCtr());
        assertEquals(1, receita.getOrcamentoItemControlado().size());
        assertEquals(601, receita.getOrcamentoItemControlado().get(0).getOi().getOrcamentoProduto().getCdProd());
        assertEquals(1, produtos.getRowCount());
        assertTrue(String.valueOf(produtos.getValueAt(0, 1)).startsWith("602 - "));
    }

    /** Pedido novo com os controlados 601 e 602, uma unidade cada, e a tela aberta para eles. */
    private FrmReceitas abreComControlados(List<OrcamentoItem> itens) throws Exception {
        // A fresh Orcamento in the registry; the items are passed to the screen but not added to
        // this pedido.
        RegistryPedido.setPedido(new Orcamento());
        for (int cdProd = 601; cdProd <= 602; cdProd++) {
            OrcamentoProduto produto = new OrcamentoProduto();
            produto.setCdProd(cdProd);
            // Both products are marked with produtoControlado 1, one unit each.
            produto.setProdutoControlado(1);
            OrcamentoItem item = new OrcamentoItem();
            item.setOrcamentoProduto(produto);
            item.setQtdeItem(1);
            itens.add(item);
        }
        // The screen is built and shown with invokeLater so this thread is not held by it; janela
        // then finds the open window.
        SwingUtilities.invokeLater(() -> new FrmReceitas(null, null, itens, null, 10, 1).setVisible(true));
        return janela(FrmReceitas.class);
    }

    /** Notificação B número 555 com o registro 12345 só digitado, sem a busca da saída do campo. */
    private void notificacaoB(FrmReceitas tela, String data) throws Exception {
        // Index 1 of the type combo, with registry 12345, number 555 and the given date.
        SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) campo(tela, "jCbTipoReceita")).setSelectedIndex(1));
        escrever(tela, "jFTFNumeroRegistro", "12345");
        escrever(tela, "jFTFNumReceita", "555");
        escrever(tela, "jTFTData", data);
    }

    /**
     * Types the registry, queues buscaMedicoCRM(int) and flushes the queue; if the lookup shows a
     * modal message, its nested event loop still runs the empty task, so mensagemAberta sees the
     * dialog and the assertion fails.
     */
    private void buscaMedico(FrmReceitas tela, String registro) throws Exception {
        escrever(tela, "jFTFNumeroRegistro", registro);
        executar(tela, "buscaMedicoCRM", 1);
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(mensagemAberta());
    }

    /**
     * Name, age 40, age unit at index 1 and sex at index 2, every field the tests fill for a
     * patient.
     */
    private void paciente(FrmReceitas tela, String nome) throws Exception {
        escrever(tela, "jFTFPaciente", nome);
        escrever(tela, "jFTFIdade", "40");
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox<?>) campo(tela, "jCBUnidadeIdade")).setSelectedIndex(1);
            ((JComboBox<?>) campo(tela, "jCBSexo")).setSelectedIndex(2);
        });
    }

    /** Salvar (F2) e a mensagem que ele mostra. */
    private void salvar(FrmReceitas tela, String mensagem) throws Exception {
        // doObrigaDados is queued without waiting because it shows a modal message, which confere
        // reads and closes.
        executar(tela, "doObrigaDados");
        confere(mensagem);
    }

    private void confere(String esperada) throws Exception {
        // The message is trimmed before comparing, then the queue is flushed so work after the
        // dialog closes has run.
        assertEquals(esperada, fecharMensagem().trim());
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Chama o método da tela na thread do Swing sem esperar (ele pode abrir uma tela modal). */
    private void executar(Object tela, String nome, Object... args) throws Exception {
        // Only zero-argument methods or methods with one int parameter can be found, and only
        // those declared directly on the screen's runtime class, not inherited ones.
        Method m = tela.getClass().getDeclaredMethod(nome, args.length == 0 ? new Class<?>[0] : new Class<?>[]{int.class});
        m.setAccessible(true);
        SwingUtilities.invokeLater(() -> {
            try {
                m.invoke(tela, args);
            } catch (ReflectiveOperationException ex) {
                // Thrown on the event thread, so this test thread sees a failure only as a missing
                // or unexpected message.
                throw new IllegalStateException(ex);
            }
        });
    }
}
