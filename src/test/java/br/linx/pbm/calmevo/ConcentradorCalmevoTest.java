/*
 * Tests the client classes against a local SOAP concentrator, started as endpoints before all
 * tests and stopped after them. One test captures the console output of NewMain and checks the
 * exchanges it prints. The other registers a SOAP client in RegistryGlobal and reads it back
 * through RegistryPbmServer. It then sends an initialization request and loads the returned
 * convenios into TableModelConvenioCalmevo.
 */
package br.linx.pbm.calmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

import br.calmevo.envio.inicializacao.EnvioInicializacao;
import br.calmevo.envio.inicializacao.EnvioInicializacaoObjectFactory;
import br.calmevo.retorno.inicializacao.RetornoInicializacao;
import br.calmevo.service.Autenticacao;
import br.calmevo.service.WsConcentrador;
import br.calmevo.service.WsConcentradorSoap;
import br.com.zenrotec.pedido.negocio.RegistryPbmServer;
import br.linx.pbm.calmevo.combobox.TableModelConvenioCalmevo;
import br.zenrotec.core.registries.RegistryGlobal;
import stubs.calmevo.ConcentradorCalmevo;

/**
 * O cliente Calmevo (NewMain, RegistryPbmServer, TableModelConvenioCalmevo) contra o stand-in do
 * concentrador, na porta 8010 que o WSDL de WsConcentrador fixa (nome resolvido por target/hosts).
 */
class ConcentradorCalmevoTest {

    private static List<Endpoint> concentrador;

    @BeforeAll
    static void iniciar() throws Exception {
        // The endpoint list is kept so parar can stop each one.
        concentrador = ConcentradorCalmevo.iniciar(8010);
    }

    @AfterAll
    static void parar() {
        ConcentradorCalmevo.parar(concentrador);
    }

    /**
     * Marshals envio to an XML string and sends it through execute with an empty Autenticacao. The
     * first content item of the reply is taken as a DOM node and unmarshalled into the requested
     * type.
     */
    private static <T> T executar(WsConcentradorSoap ws, Object envio, Class<T> retorno) throws Exception {
        StringWriter sw = new StringWriter();
        JAXBContext.newInstance(envio.getClass()).createMarshaller().marshal(envio, sw);
        Object conteudo = ws.execute(sw.toString(), new Autenticacao()).getContent().get(0);
        return retorno.cast(JAXBContext.newInstance(retorno).createUnmarshaller().unmarshal((Node) conteudo));
    }

    @Test
    void newMainInicializaEConsultaAPreAutorizacao() throws Exception {
        // The original System.out is saved, and the finally block restores it even if main throws.
        PrintStream saida = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8, so all output reaches the buffer and the accented text decodes with
        // the same charset below.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            NewMain.main(new String[0]);
        } finally {
            System.setOut(saida);
        }
        String texto = buffer.toString("UTF-8");
        assertTrue(texto.contains("response: 0830"), texto);
        assertTrue(texto.contains("<NomeConvenio>Programa Saúde em Dia</NomeConvenio>"), texto);
        assertTrue(texto.contains("codigoResposta=00, NSUHost=000012899605"), texto);
        assertTrue(texto.contains("Medicamento[7895800457863 x02, base=0003500, venda=0002350]"), texto);
        // Splitting on the marker yields one more piece than there are matches, so this requires
        // exactly four SOAP send or receive lines.
        assertEquals(4, texto.split("SOAP (enviado|recebido): ").length - 1, texto);
    }

    @Test
    void convenioDaInicializacaoNoComboPeloServidorRegistrado() throws Exception {
        WsConcentradorSoap cliente = new WsConcentrador().getWsConcentradorSoap12();
        RegistryGlobal.setRegistro(WsConcentradorSoap.class.getSimpleName(), cliente);
        // The same instance, not a copy, comes back from RegistryPbmServer.
        assertSame(cliente, RegistryPbmServer.getCalmevoServer());

        EnvioInicializacao envio = new EnvioInicializacaoObjectFactory().createCalmevo();
        envio.setTransacao("0820");
        envio.setCodigoFarmacia("8019526");
        RetornoInicializacao retorno = executar(RegistryPbmServer.getCalmevoServer(), envio, RetornoInicializacao.class);

        TableModelConvenioCalmevo modelo = new TableModelConvenioCalmevo(retorno.getConvenios().getConvenio());
        // Two convenios, and nothing selected at first.
        assertEquals(2, modelo.getSize());
        assertNull(modelo.getConvenioSelecionado());
        modelo.setSelectedItem(modelo.getElementAt(1));
        // A value that is not a convenio leaves the earlier selection, element 1, in place.
        modelo.setSelectedItem("outro objeto");
        assertEquals("Desconto Fidelidade Laboratório", modelo.getConvenioSelecionado().getNomeConvenio());
    }
}
