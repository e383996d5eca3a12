/*
 * Stand-in do concentrador PBM Calmevo (WsConcentrador.asmx). Publica WsConcentradorSoap com o
 * JAX-WS RI nas portas SOAP 1.2 (/WsConcentrador.asmx) e SOAP 1.1 (/WsConcentrador.asmx/soap11),
 * serve o WSDL em /WsConcentrador.asmx?WSDL e responde cada Execute a partir do XML recebido e
 * dos dados de calmevo/concentrador.txt: 0820 devolve os convênios da farmácia, 0100 (tipo 4)
 * a situação e os itens da pré-autorização do NSUHost. Farmácia, NSU ou transação desconhecidos
 * voltam com um código de erro e a mensagem.
 *
 * Uso: java -Djdk.net.hosts.file=target/hosts ... stubs.calmevo.ConcentradorCalmevo [porta=8010]
 */
package stubs.calmevo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPBinding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import br.calmevo.retorno.consulta.RetornoConsulta;
import br.calmevo.retorno.inicializacao.RetornoInicializacao;
import br.calmevo.service.Autenticacao;
import br.calmevo.service.ExecuteResponse;
import br.calmevo.service.WsConcentradorSoap;

@WebService(endpointInterface = "br.calmevo.service.WsConcentradorSoap", targetNamespace = "http://webservice.calmevo.com.br/",
        serviceName = "WsConcentrador", portName = "WsConcentradorSoap12")
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
public class ConcentradorCalmevo implements WsConcentradorSoap {

    public static final String ERRO_TRANSACAO = "12";
    public static final String ERRO_FARMACIA = "03";
    public static final String ERRO_NSU = "56";

    /** A mesma implementação na porta SOAP 1.1. */
    @WebService(endpointInterface = "br.calmevo.service.WsConcentradorSoap", targetNamespace = "http://webservice.calmevo.com.br/",
            serviceName = "WsConcentrador", portName = "WsConcentradorSoap")
    public static class Soap11 extends ConcentradorCalmevo {
    }

    private final Map<String, List<String[]>> convenios = new HashMap<>();
    private final Map<String, List<String[]>> preAutorizacoes = new HashMap<>();

    public ConcentradorCalmevo() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ConcentradorCalmevo.class.getResourceAsStream("/calmevo/concentrador.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                String[] c = linha.split("\\|");
                if (c[0].equals("FARMACIA")) {
                    convenios.computeIfAbsent(c[1], k -> new ArrayList<>()).add(c);
                } else if (c[0].equals("PREAUT")) {
                    preAutorizacoes.computeIfAbsent(c[1], k -> new ArrayList<>()).add(c);
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("dados do concentrador", ex);
        }
    }

    /** Publica as duas portas; devolve os endpoints para parar(). */
    public static List<Endpoint> iniciar(int porta) throws Exception {
        URL wsdl = ConcentradorCalmevo.class.getResource("/calmevo/WsConcentrador.wsdl");
        List<Endpoint> endpoints = new ArrayList<>();
        endpoints.add(publicar(new ConcentradorCalmevo(), wsdl, "WsConcentradorSoap12", "http://127.0.0.1:" + porta + "/WsConcentrador.asmx"));
        endpoints.add(publicar(new Soap11(), wsdl, "WsConcentradorSoap", "http://127.0.0.1:" + porta + "/WsConcentrador.asmx/soap11"));
        return endpoints;
    }

    private static Endpoint publicar(Object impl, URL wsdl, String porta, String endereco) throws Exception {
        Endpoint endpoint = Endpoint.create(impl);
        StreamSource fonte = new StreamSource(wsdl.openStream(), wsdl.toExternalForm());
        endpoint.setMetadata(Collections.singletonList(fonte));
        Map<String, Object> props = new HashMap<>();
        props.put(Endpoint.WSDL_SERVICE, new javax.xml.namespace.QName("http://webservice.calmevo.com.br/", "WsConcentrador"));
        props.put(Endpoint.WSDL_PORT, new javax.xml.namespace.QName("http://webservice.calmevo.com.br/", porta));
        endpoint.setProperties(props);
        endpoint.publish(endereco);
        return endpoint;
    }

    public static void parar(List<Endpoint> endpoints) {
        endpoints.forEach(Endpoint::stop);
    }

    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8010;
        iniciar(porta);
        System.out.println("Concentrador Calmevo (stand-in) em http://localhost:" + porta + "/WsConcentrador.asmx?WSDL");
    }

    @Override
    public ExecuteResponse.ExecuteResult execute(String xml, Autenticacao autenticacao) {
        try {
            String conteudo = xml.trim();
            if (conteudo.startsWith("<![CDATA[") && conteudo.endsWith("]]>")) {
                conteudo = conteudo.substring(9, conteudo.length() - 3);
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            Document envio = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(conteudo)));
            String transacao = texto(envio, "Transacao");
            Element resposta;
            if ("0820".equals(transacao)) {
                resposta = inicializacao(envio);
            } else if ("0100".equals(transacao) && "4".equals(texto(envio, "TipoTransacao"))) {
                resposta = consulta(envio);
            } else {
                resposta = erro(transacao, null, ERRO_TRANSACAO, "Transacao invalida: " + transacao);
            }
            ExecuteResponse.ExecuteResult result = new ExecuteResponse.ExecuteResult();
            result.getContent().add(resposta);
            return result;
        } catch (Exception ex) {
            throw new IllegalStateException("XML de envio invalido: " + ex.getMessage(), ex);
        }
    }

    private Element inicializacao(Document envio) throws JAXBException {
        String farmacia = codigo(texto(envio, "CodigoFarmacia"));
        List<String[]> linhas = convenios.get(farmacia);
        if (linhas == null) {
            return erro("0820", null, ERRO_FARMACIA, "Farmacia nao cadastrada: " + farmacia);
        }
        RetornoInicializacao retorno = new RetornoInicializacao();
        retorno.setTransacao("0830");
        retorno.setCodigoResposta("00");
        retorno.setConvenios(new RetornoInicializacao.Convenios());
        for (String[] c : linhas) {
            RetornoInicializacao.Convenios.Convenio convenio = new RetornoInicializacao.Convenios.Convenio();
            convenio.setCodigoConvenio(c[2]);
            convenio.setNomeConvenio(c[3]);
            retorno.getConvenios().getConvenio().add(convenio);
        }
        return dom(retorno);
    }

    private Element consulta(Document envio) throws JAXBException {
        String farmacia = codigo(texto(envio, "CodigoFarmacia"));
        String nsuHost = texto(envio, "NSUHost");
        if (!convenios.containsKey(farmacia)) {
            return erro("0110", nsuHost, ERRO_FARMACIA, "Farmacia nao cadastrada: " + farmacia);
        }
        List<String[]> itens = preAutorizacoes.get(nsuHost);
        if (itens == null || !codigo(itens.get(0)[2]).equals(farmacia) || !itens.get(0)[3].equals(texto(envio, "NumeroCartao"))) {
            return erro("0110", nsuHost, ERRO_NSU, "Pre-autorizacao nao encontrada: " + nsuHost);
        }
        RetornoConsulta retorno = new RetornoConsulta();
        retorno.setTransacao("0110");
        retorno.setCodigoResposta(itens.get(0)[4]);
        retorno.setNSUHost(nsuHost);
        for (String[] c : itens) {
            RetornoConsulta.InformacoesMedicamentos.Medicamento m = new RetornoConsulta.InformacoesMedicamentos.Medicamento();
            m.setCodigoMedicamento(c[5]);
            m.setQuantidade(c[6]);
            m.setValorPrecoBase(c[7]);
            m.setValorPrecoVenda(c[8]);
            retorno.getInformacoesMedicamentos().getMedicamento().add(m);
        }
        return dom(retorno);
    }

    /** Resposta de erro: código e Mensagem (conteúdo livre, como o concentrador manda). */
    private Element erro(String transacao, String nsuHost, String codigo, String mensagem) throws JAXBException {
        RetornoConsulta retorno = new RetornoConsulta();
        retorno.setTransacao(transacao);
        retorno.setCodigoResposta(codigo);
        retorno.setNSUHost(nsuHost);
        Element raiz = dom(retorno);
        Element elemento = raiz.getOwnerDocument().createElement("Mensagem");
        elemento.setTextContent(mensagem);
        raiz.appendChild(elemento);
        return raiz;
    }

    private static Element dom(Object retorno) throws JAXBException {
        DOMResult resultado = new DOMResult();
        JAXBContext.newInstance(retorno.getClass()).createMarshaller().marshal(retorno, resultado);
        return ((Document) resultado.getNode()).getDocumentElement();
    }

    private static String texto(Document doc, String tag) {
        NodeList nos = doc.getElementsByTagName(tag);
        return nos.getLength() == 0 ? null : nos.item(0).getTextContent().trim();
    }

    /** Código da farmácia sem os zeros e espaços de preenchimento. */
    private static String codigo(String valor) {
        return valor == null ? "" : valor.trim().replaceFirst("^0+", "");
    }
}
