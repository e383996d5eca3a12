/*
 * Substituto (stand-in) do servidor SOAP JalviVel, para testes e para o exemplo: publica, com o
 * JAX-WS RI sobre o servidor HTTP do JDK, os serviços em http://localhost:<porta>/ws/... (os de
 * associado com autenticação HTTP Basic). Os usuários, os associados e os prêmios vêm de
 * jalvivel/dados.txt; os cadastros novos ficam só em memória (sem a data de nascimento no pedido,
 * com a do dia do cadastro).
 * Uso: java stubs.jalvivel.ServidorJalviVel [porta]   (8080 se omitida)
 */
package stubs.jalvivel;

import br.com.jalvivel.ws.acumulo.endpoint.AcumuloCompra;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteRequest;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteResponse;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloServiceEndpoint;
import br.com.jalvivel.ws.acumulo.endpoint.Protocolo;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.CadastroAssociadoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.CadastroAssociadoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoCompletoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoCompletoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoURARequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoURAResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaSenhaAssociadoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaSenhaAssociadoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.Erro;
import br.com.jalvivel.ws.associadoservice.endpoint.TrocaSenhaAssociadoURARequest;
import br.com.jalvivel.ws.associadoservice.endpoint.TrocaSenhaAssociadoURAResponse;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpoint;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosRequest;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosResponse;
import br.com.jalvivel.ws.listaprodutos.endpoint.ResgatePremiosVO;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;

public class ServidorJalviVel {

    private static final String NS_ASSOCIADO = "http://endpoint.associadoservice.ws.jalvivel.com.br/";

    private final Map<String, String> usuarios = new HashMap<>();
    private final Map<BigInteger, String[]> associados = new HashMap<>();
    private final List<String[]> premios = new ArrayList<>();
    private final AtomicInteger protocolos = new AtomicInteger();
    private final HttpServer server;
    private final List<Endpoint> endpoints = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        ServidorJalviVel s = new ServidorJalviVel(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Servidor JalviVel em http://localhost:" + s.getPorta() + "/ws/");
    }

    public ServidorJalviVel(int porta) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ServidorJalviVel.class.getResourceAsStream("/jalvivel/dados.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                String[] c = linha.split(";", -1);
                if (c[0].equals("usuario")) {
                    usuarios.put(c[1], c[2]);
                } else if (c[0].equals("associado")) {
                    associados.put(new BigInteger(c[1]), new String[]{c[2], c[3], c[4]});
                } else if (c[0].equals("premio")) {
                    premios.add(c);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        publica("/ws/AssociadoServiceEndpointImpl", new Associado(), true);
        publica("/ws/AssociadoCompletoServiceEndpointImpl", new AssociadoCompleto(), true);
        publica("/ws/AcumuloServiceEndpointImpl", new Acumulo(), false);
        publica("/ws/ListaProdutosEndpointImpl", new ListaProdutos(), false);
        server.start();
    }

    public int getPorta() {
        return server.getAddress().getPort();
    }

    public void parar() {
        endpoints.forEach(Endpoint::stop);
        server.stop(0);
    }

    private void publica(String caminho, Object servico, boolean autentica) {
        HttpContext contexto = server.createContext(caminho);
        if (autentica) {
            contexto.setAuthenticator(new BasicAuthenticator("jalvivel") {
                @Override
                public boolean checkCredentials(String login, String senha) {
                    return senha.equals(usuarios.get(login));
                }
            });
        }
        Endpoint e = Endpoint.create(servico);
        e.publish(contexto);
        endpoints.add(e);
    }

    private static Erro erro(int codigo, String descricao) {
        Erro e = new Erro();
        e.setCodigo(codigo);
        e.setDescricao(descricao);
        return e;
    }

    private static XMLGregorianCalendar data(LocalDate d) {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(GregorianCalendar.from(d.atStartOfDay(ZoneId.systemDefault())));
        } catch (DatatypeConfigurationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Associado da tabela pelo CPF ou, se ausente, pelo CNPJ; null se não há. */
    private String[] associado(BigDecimal cpf, BigDecimal cnpj) {
        BigDecimal chave = cpf != null ? cpf : cnpj;
        return chave == null ? null : associados.get(chave.toBigInteger());
    }

    @WebService(endpointInterface = "br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpoint",
            targetNamespace = NS_ASSOCIADO, serviceName = "AssociadoServiceEndpointImpl",
            portName = "AssociadoServiceEndpointImplPort", wsdlLocation = "META-INF/wsdl/AssociadoServiceEndpointImpl.wsdl")
    public class Associado implements AssociadoServiceEndpoint {

        @Override
        public ConsultaAssociadoResponse consultarStatusAssociado(ConsultaAssociadoRequest request) {
            ConsultaAssociadoResponse r = new ConsultaAssociadoResponse();
            String[] a = associado(request.getCpf(), request.getCnpj());
            if (a == null) {
                r.setErro(erro(1, "Associado não encontrado"));
            } else {
                r.setCpf(request.getCpf() != null ? request.getCpf() : request.getCnpj());
                r.setNome(a[0]);
                r.setSaldoPontosNP(Integer.valueOf(a[1]));
                r.setDataNascimento(a[2].isEmpty() ? null : data(LocalDate.parse(a[2])));
            }
            return r;
        }

        @Override
        public CadastroAssociadoResponse cadastrarAssociado(CadastroAssociadoRequest request) {
            CadastroAssociadoResponse r = new CadastroAssociadoResponse();
            if (request.getCpf() == null) {
                r.setErro(erro(2, "CPF obrigatório"));
            } else if (associado(request.getCpf(), null) != null) {
                r.setErro(erro(3, "Associado já cadastrado"));
            } else {
                String nascimento = request.getDataNascimento() == null ? LocalDate.now().toString()
                        : request.getDataNascimento().toGregorianCalendar().toZonedDateTime().toLocalDate().toString();
                associados.put(request.getCpf().toBigInteger(), new String[]{null, "0", nascimento});
            }
            return r;
        }

        /**
         * This operation and the two after it always throw here, which JAX-WS sends back as a SOAP
         * fault, so callers get a fault where the real JalviVel service returns an answer.
         */
        @Override
        public ConsultaSenhaAssociadoResponse consultarSenhaAssociado(ConsultaSenhaAssociadoRequest request) {
            throw new UnsupportedOperationException("Não atendido pelo substituto");
        }

        @Override
        public ConsultaAssociadoURAResponse consultarStatusAssociadoURA(ConsultaAssociadoURARequest request) {
            throw new UnsupportedOperationException("Não atendido pelo substituto");
        }

        @Override
        public TrocaSenhaAssociadoURAResponse trocarSenhaAssociadoURA(TrocaSenhaAssociadoURARequest request) {
            throw new UnsupportedOperationException("Não atendido pelo substituto");
        }
    }

    @WebService(endpointInterface = "br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpoint",
            targetNamespace = NS_ASSOCIADO, serviceName = "AssociadoCompletoMarisaServiceEndpointImpl",
            portName = "AssociadoCompletoMarisaServiceEndpointImplPort", wsdlLocation = "META-INF/wsdl/AssociadoCompletoServiceEndpointImpl.wsdl")
    public class AssociadoCompleto implements AssociadoCompletoMarisaServiceEndpoint {

        @Override
        public ConsultaAssociadoCompletoResponse consultarStatusAssociadoCompleto(ConsultaAssociadoCompletoRequest request) {
            ConsultaAssociadoCompletoResponse r = new ConsultaAssociadoCompletoResponse();
            String[] a = associado(request.getCpf(), request.getCnpj());
            if (a == null) {
                r.setErro(erro(1, "Associado não encontrado"));
            } else {
                r.setCpf(request.getCpf() != null ? request.getCpf() : request.getCnpj());
                r.setNome(a[0]);
                r.setSaldoPontosNP(Integer.valueOf(a[1]));
                r.setDataNascimento(a[2].isEmpty() ? null : data(LocalDate.parse(a[2])));
            }
            return r;
        }
    }

    @WebService(endpointInterface = "br.com.jalvivel.ws.acumulo.endpoint.AcumuloServiceEndpoint",
            targetNamespace = "http://endpoint.acumulo.ws.jalvivel.com.br/", serviceName = "acumuloService",
            portName = "AcumuloServiceEndpointImplPort", wsdlLocation = "META-INF/wsdl/AcumuloService.wsdl")
    public class Acumulo implements AcumuloServiceEndpoint {

        /** Aceita as compras com CPF e valor positivos; o lote é recusado se a quantidade do cabeçalho não confere. */
        @Override
        public AcumuloLoteResponse enviarAcumuloLote(AcumuloLoteRequest request) {
            AcumuloLoteResponse r = new AcumuloLoteResponse();
            List<AcumuloCompra> compras = request.getCompra();
            if (request.getHeader() == null || request.getHeader().getQtdeTotalRegistro() == null
                    || request.getHeader().getQtdeTotalRegistro() != compras.size()) {
                r.getErros().add(erroAcumulo(1, "Quantidade de registros não confere com o lote"));
                r.setStatus(1);
                r.setMensagem("Lote recusado");
                return r;
            }
            long aceitas = 0;
            for (int i = 0; i < compras.size(); i++) {
                AcumuloCompra c = compras.get(i);
                if (c.getCpf() == null || c.getCpf().isEmpty() || c.getValorTotal() == null || c.getValorTotal().signum() <= 0) {
                    r.getErros().add(erroAcumulo(2, "Compra " + (i + 1) + ": CPF ou valor inválido"));
                } else {
                    aceitas++;
                }
            }
            Protocolo p = new Protocolo();
            p.setNumero(request.getHeader().getNumeroRemessa() + "-" + protocolos.incrementAndGet());
            p.setQtdeRegistro(aceitas);
            r.setProtocolo(p);
            r.setStatus(0);
            r.setMensagem("Lote recebido");
            return r;
        }

        private br.com.jalvivel.ws.acumulo.endpoint.Erro erroAcumulo(int codigo, String descricao) {
            br.com.jalvivel.ws.acumulo.endpoint.Erro e = new br.com.jalvivel.ws.acumulo.endpoint.Erro();
            e.setCodigo(codigo);
            e.setDescricao(descricao);
            return e;
        }
    }

    @WebService(endpointInterface = "br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpoint",
            targetNamespace = "http://endpoint.listaprodutos.ws.jalvivel.com.br/", serviceName = "ListaProdutosEndpointImplService",
            portName = "ListaProdutosEndpointImplPort", wsdlLocation = "META-INF/wsdl/ListaProdutosEndpointImpl.wsdl")
    public class ListaProdutos implements ListaProdutosEndpoint {

        /** Prêmios da matriz cujo CNPJ veio no pedido. */
        @Override
        public ListarProdutosResponse listarProdutos(ListarProdutosRequest request) {
            ListarProdutosResponse r = new ListarProdutosResponse();
            r.setCnpjMatriz(request.getCnpjMatriz());
            r.setCnpjFilial(request.getCnpjFilial());
            r.setData(data(LocalDate.now()));
            for (String[] p : premios) {
                if (request.getCnpjMatriz() != null && new BigInteger(p[1]).equals(request.getCnpjMatriz().toBigInteger())) {
                    ResgatePremiosVO vo = new ResgatePremiosVO();
                    vo.setIdProduto(Integer.valueOf(p[2]));
                    vo.setEan(p[3]);
                    vo.setDsPremio(p[4]);
                    vo.setQtPontosPremio(Integer.valueOf(p[5]));
                    vo.setValorReais(Double.valueOf(p[6]));
                    r.getProdutos().add(vo);
                }
            }
            return r;
        }
    }
}
