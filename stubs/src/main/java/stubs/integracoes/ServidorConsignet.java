// Stand-in (substituto) do serviço SOAP do Consignet (executarOperacao(xmlParam), namespace
// http://services.consignet.db1.com.br): lê o WebServiceContent do xmlParam, confere o convênio e
// responde CONSULTAR_SALDO com a margem da matrícula, QUITAR_CONSIGNACAO quitando o contrato (a
// parcela volta à margem do servidor) e o comando vazio com STATUS=ONLINE; dados em
// stubs/integracoes/consignet.txt, alterados só em memória.
// Uso: ServidorConsignet [porta=8084] [arquivo de dados]; end point http://localhost:<porta>/consignet.
package stubs.integracoes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServidorConsignet {

    private final Map<String, List<String[]>> tabela;

    private final Map<String, BigDecimal> margens = new HashMap<>();

    private final Map<String, BigDecimal> saldosDevedores = new HashMap<>();

    private ServidorConsignet(String arquivo) throws IOException {
        tabela = Apoio.tabela("consignet", arquivo);
        tabela.getOrDefault("servidor", List.of()).forEach(s -> margens.put(s[2], new BigDecimal(s[5])));
        tabela.getOrDefault("contrato", List.of()).forEach(c -> saldosDevedores.put(c[1], new BigDecimal(c[3])));
    }

    public static HttpServer inicia(int porta, String arquivo) throws IOException {
        ServidorConsignet consignet = new ServidorConsignet(arquivo);
        return Apoio.inicia(porta, "/consignet", consignet::atende);
    }

    private void atende(HttpExchange troca) throws IOException {
        Map<String, String> resposta = new LinkedHashMap<>();
        String operacao = "";
        try {
            String xmlParam = documento(Apoio.corpo(troca)).getElementsByTagNameNS("*", "xmlParam").item(0).getTextContent().trim();
            if (xmlParam.isEmpty()) {
                resposta.put("STATUS", "ONLINE");
            } else {
                Document conteudo = documento(xmlParam);
                operacao = texto(conteudo.getDocumentElement(), "operacao");
                Map<String, String> atributos = new HashMap<>();
                NodeList lista = conteudo.getElementsByTagName("atributo");
                for (int i = 0; i < lista.getLength(); i++) {
                    atributos.put(texto((Element) lista.item(i), "nome"), texto((Element) lista.item(i), "valor"));
                }
                executa(operacao, atributos, resposta);
            }
        } catch (Exception e) {
            Apoio.responde(troca, 500, "text/xml", "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soapenv:Body><soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>"
                    + esc(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><WebServiceContent><acao>RESPOSTA</acao><operacao>")
                .append(esc(operacao)).append("</operacao><versao>1.0</versao><atributos>");
        resposta.forEach((nome, valor) -> xml.append("<atributo><nome>").append(esc(nome)).append("</nome><valor>")
                .append(esc(valor)).append("</valor></atributo>"));
        xml.append("</atributos></WebServiceContent>");
        Apoio.responde(troca, 200, "text/xml", "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><ns:executarOperacaoResponse xmlns:ns=\"http://services.consignet.db1.com.br\"><ns:executarOperacaoReturn>"
                + esc(xml.toString()) + "</ns:executarOperacaoReturn></ns:executarOperacaoResponse></soapenv:Body></soapenv:Envelope>");
    }

    private void executa(String operacao, Map<String, String> atr, Map<String, String> resposta) {
        String convenio = atr.get("CONVENIO");
        boolean autorizado = tabela.getOrDefault("convenio", List.of()).stream().anyMatch(c -> c[1].equals(convenio)
                && c[2].equals(atr.get("USUARIO_CONVENIO")) && c[3].equals(atr.get("SENHA_CONVENIO")));
        if (!autorizado) {
            erro(resposta, "1", "Usuário ou senha do convênio inválidos");
        } else if ("CONSULTAR_SALDO".equals(operacao)) {
            String[] servidor = tabela.getOrDefault("servidor", List.of()).stream().filter(s -> s[1].equals(convenio)
                    && s[2].equals(atr.get("MATRICULA")) && s[3].equals(atr.get("CPF"))).findFirst().orElse(null);
            if (servidor == null) {
                erro(resposta, "2", "Matrícula não encontrada no convênio");
                return;
            }
            resposta.put("CODIGO_RETORNO", "0");
            resposta.put("MATRICULA", servidor[2]);
            resposta.put("NOME", servidor[4]);
            resposta.put("SALDO", margens.get(servidor[2]).toPlainString());
        } else if ("QUITAR_CONSIGNACAO".equals(operacao)) {
            String contrato = atr.get("CONTRATO");
            String[] cadastro = tabela.getOrDefault("contrato", List.of()).stream().filter(c -> c[1].equals(contrato)).findFirst().orElse(null);
            BigDecimal valor = new BigDecimal(atr.getOrDefault("VL_COBRADO_QUITACAO", "0"));
            if (cadastro == null) {
                erro(resposta, "3", "Contrato não encontrado: " + contrato);
            } else if (saldosDevedores.get(contrato).signum() == 0) {
                erro(resposta, "4", "Contrato já quitado: " + contrato);
            } else if (valor.compareTo(saldosDevedores.get(contrato)) < 0) {
                erro(resposta, "5", "Valor menor que o saldo devedor " + saldosDevedores.get(contrato).toPlainString());
            } else {
                saldosDevedores.put(contrato, BigDecimal.ZERO);
                margens.merge(cadastro[2], new BigDecimal(cadastro[4]), BigDecimal::add);
                resposta.put("CODIGO_RETORNO", "0");
                resposta.put("CONTRATO", contrato);
                resposta.put("SITUACAO", "QUITADO");
                resposta.put("VL_QUITADO", valor.toPlainString());
            }
        } else {
            erro(resposta, "9", "Operação desconhecida: " + operacao);
        }
    }

    private static void erro(Map<String, String> resposta, String codigo, String mensagem) {
        resposta.put("CODIGO_RETORNO", codigo);
        resposta.put("MENSAGEM_RETORNO", mensagem);
    }

    private static Document documento(String xml) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        return fabrica.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static String texto(Element elemento, String filho) {
        NodeList nos = elemento.getElementsByTagName(filho);
        return nos.getLength() == 0 ? "" : nos.item(0).getTextContent();
    }

    private static String esc(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int porta = Apoio.porta(args, 8084);
        inicia(porta, Apoio.arquivo(args));
        System.out.println("Consignet (substituto) em http://localhost:" + porta + "/consignet");
    }
}
