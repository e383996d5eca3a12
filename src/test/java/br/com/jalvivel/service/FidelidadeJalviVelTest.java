/*
 * Exercises the JalviVel loyalty clients against one ServidorJalviVel, started on a free port and
 * shared by every test. The counter client (FidelidadeBalcaoJalviVel) identifies, reads and
 * registers members, and the back-office client refuses its operations. The generated SOAP ports
 * for batch accrual and the prize list are pointed at the same server by overriding their endpoint
 * address. The server keeps its state between tests, so a CPF registered in one test stays
 * registered for the rest of the run. Credentials travel in the Config, and the server is stopped
 * after all tests.
 */
package br.com.jalvivel.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import stubs.jalvivel.ServidorJalviVel;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloCompra;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloHeader;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteRequest;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteResponse;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloService;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloServiceEndpoint;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpoint;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpointImplService;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosRequest;
import br.com.jalvivel.ws.listaprodutos.endpoint.ResgatePremiosVO;
import br.zenrotec.fidelidade.api.Retorno;
import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Config;
import br.zenrotec.fidelidade.entidades.Venda;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Fidelidade JalviVel (balcão, retaguarda, acúmulo e lista de prêmios) contra o substituto do
 * servidor SOAP, numa porta livre.
 */
class FidelidadeJalviVelTest {

    /**
     * Shared by all tests; port 0 lets the server pick a free port, which is read back through
     * getPorta.
     */
    private static ServidorJalviVel servidor;
    private static FidelidadeBalcaoJalviVel balcao;

    @BeforeAll
    static void sobeServidor() throws Exception {
        servidor = new ServidorJalviVel(0);
        // Built after the server so that config can read its port; credenciaisErradasSaoRecusadas
        // changes only the password and is refused, which shows this pair is the one the server
        // accepts.
        balcao = new FidelidadeBalcaoJalviVel(config("farmacia", "jalvivel123"));
    }

    @AfterAll
    static void paraServidor() {
        servidor.parar();
    }

    private static Config config(String login, String senha) {
        Config c = new Config();
        // Holds only host and port, with no scheme or path, unlike endereco below, which builds
        // full service URLs for the generated ports.
        c.setURL("localhost:" + servidor.getPorta());
        c.setLogin(login);
        c.setSenha(senha);
        return c;
    }

    private static ClienteFidelidade cliente(String cpf) {
        ClienteFidelidade c = new ClienteFidelidade();
        c.setCpf(cpf);
        return c;
    }

    private static String endereco(String servico) {
        return "http://localhost:" + servidor.getPorta() + "/ws/" + servico;
    }

    @Test
    void identificaAssociadoComNomeESaldoOuDevolveOErro() {
        Retorno<ClienteFidelidade> r = balcao.identificacaoCliente(cliente("01234567890"));
        assertTrue(r.isSuccess());
        assertEquals("Maria Aparecida Souza", r.getObjectReturn().getNome());
        assertEquals(new BigDecimal(1500), r.getObjectReturn().getSaldo());

        // An unknown CPF comes back as a failed Retorno with code 1 and the server's message, not
        // as an exception.
        r = balcao.identificacaoCliente(cliente("11111111111"));
        assertFalse(r.isSuccess());
        assertEquals(1, r.getCode());
        assertEquals("Associado não encontrado", r.getMessage());
    }

    @Test
    void cadastroCompletoComDataDeNascimento() {
        ClienteFidelidade c = balcao.getCliente("01234567890").getObjectReturn();
        assertEquals("Maria Aparecida Souza", c.getNome());
        assertEquals("01234567890", c.getCpf());
        // The birth date arrives as a Date and is converted in the system zone, so the check
        // compares calendar days, not instants.
        assertEquals(LocalDate.of(1980, 5, 17), c.getDatanascimento().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    void cadastraCpfNovoQueDepoisEIdentificadoEReenvioEhRecusado() {
        // Checked first to prove the CPF was unknown before registration; since the server keeps
        // state, this passes only once per server start.
        assertFalse(balcao.identificacaoCliente(cliente("55566677788")).isSuccess());
        assertTrue(balcao.enviaCadastro(cliente("55566677788")).isSuccess());
        Retorno<ClienteFidelidade> r = balcao.identificacaoCliente(cliente("55566677788"));
        assertTrue(r.isSuccess());
        assertEquals(BigDecimal.ZERO, r.getObjectReturn().getSaldo());
        // A member registered with only a CPF gets a zero balance and today's date as birth date.
        assertEquals(LocalDate.now(), balcao.getCliente("55566677788").getObjectReturn().getDatanascimento().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());

        Retorno<Boolean> repetido = balcao.enviaCadastro(cliente("55566677788"));
        assertFalse(repetido.isSuccess());
        // Sending the same CPF again fails with code 3.
        assertEquals(3, repetido.getCode());
    }

    @Test
    void credenciaisErradasSaoRecusadas() {
        FidelidadeBalcaoJalviVel errado = new FidelidadeBalcaoJalviVel(config("farmacia", "outra"));
        // Bad credentials surface as a WebServiceException thrown by the call, unlike a missing
        // member, which is reported inside the Retorno.
        assertThrows(WebServiceException.class, () -> errado.identificacaoCliente(cliente("01234567890")));
    }

    @Test
    void retaguardaNaoAtendeOperacoes() {
        FidelidadeRetaguardaJalviVel retaguarda = new FidelidadeRetaguardaJalviVel(config("farmacia", "jalvivel123"));
        assertThrows(UnsupportedOperationException.class, () -> retaguarda.notificaVenda(new Venda()));
        assertThrows(UnsupportedOperationException.class, () -> retaguarda.exportarProduto(new Venda()));
    }

    @Test
    void loteDeDuasComprasRecebeProtocolo() {
        // The generated port would target the address in its WSDL; the request context override
        // sends it to this server instead.
        AcumuloServiceEndpoint acumulo = new AcumuloService().getAcumuloServiceEndpointImplPort();
        ((BindingProvider) acumulo).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endereco("AcumuloServiceEndpointImpl"));
        AcumuloLoteRequest lote = new AcumuloLoteRequest();
        lote.setHeader(new AcumuloHeader());
        // With remessa 7 and two purchases (59.90 and 12.50), the protocol number must start with
        // "7-" and count 2 records, and status 0 marks the batch as accepted.
        lote.getHeader().setNumeroRemessa(7);
        lote.getHeader().setQtdeTotalRegistro(2L);
        for (String valor : new String[]{"59.90", "12.50"}) {
            AcumuloCompra compra = new AcumuloCompra();
            compra.setCpf("01234567890");
            compra.setValorTotal(new BigDecimal(valor));
            lote.getCompra().add(compra);
        }
        AcumuloLoteResponse r = acumulo.enviarAcumuloLote(lote);
        assertEquals(0, r.getStatus());
        assertTrue(r.getProtocolo().getNumero().startsWith("7-"));
        assertEquals(2L, r.getProtocolo().getQtdeRegistro());
    }

    @Test
    void listaOsPremiosDoCnpj() {
        ListaProdutosEndpoint lista = new ListaProdutosEndpointImplService().getListaProdutosEndpointImplPort();
        ((BindingProvider) lista).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endereco("ListaProdutosEndpointImpl"));
        ListarProdutosRequest pedido = new ListarProdutosRequest();
        // The CNPJ is sent as a BigDecimal holding its 14 digits.
        pedido.setCnpjMatriz(new BigDecimal("12345678000190"));
        List<ResgatePremiosVO> premios = lista.listarProdutos(pedido).getProdutos();
        // Prizes come back as ids 101 then 102, and the first one costs 800 points.
        assertEquals(List.of(101, 102), premios.stream().map(ResgatePremiosVO::getIdProduto).collect(Collectors.toList()));
        assertEquals(800, premios.get(0).getQtPontosPremio());
    }
}
