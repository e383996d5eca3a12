/*
 * Stand-in da API do programa de fidelidade Propz (HTTP/JSON, com.sun.net.httpserver), sobre os
 * dados de propz/propz.txt:
 * GET/PUT /customers/{id} (cliente com celular e cartão pré-aprovado; PUT grava ou atualiza),
 * POST /campaigns/{uuid}/sms (aceito só para campanha, remetente e modelo cadastrados e celular
 * informado), GET /customers/{id}/promotions?ordenacao&tipo&ordemExibicao (vitrine do cliente;
 * tipo "print" só as da filipeta; ordenacao 1 = desconto, 2 = validade; ordemExibicao 1 = decrescente)
 * e POST /purchases/verify (aplica a tabela de promoções aos itens pelo EAN e o cupom do cliente).
 *
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.propz.PropzServidor [porta=8091]
 */
package stubs.propz;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PropzServidor {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Map<String, ObjectNode> clientes = new LinkedHashMap<>();
    private final Map<String, String[]> campanhas = new HashMap<>();
    private final List<String[]> promocoes = new ArrayList<>();
    private final Map<String, Double> cupons = new HashMap<>();
    /** SMS aceitos: campanha, celular, cliente. */
    private final List<String> smsEnviados = new CopyOnWriteArrayList<>();
    private HttpServer servidor;

    public static void main(String[] args) throws IOException {
        PropzServidor propz = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Propz stand-in em http://localhost:" + propz.getPorta() + "/");
    }

    /** Sobe o servidor na porta dada (0 = porta livre). */
    public static PropzServidor iniciar(int porta) throws IOException {
        PropzServidor propz = new PropzServidor();
        propz.carregar();
        propz.servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        propz.servidor.createContext("/", propz::atender);
        propz.servidor.start();
        return propz;
    }

    public int getPorta() {
        return servidor.getAddress().getPort();
    }

    public List<String> getSmsEnviados() {
        return smsEnviados;
    }

    public void parar() {
        servidor.stop(0);
    }

    private void carregar() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PropzServidor.class.getResourceAsStream("/propz/propz.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                String[] c = linha.split("\\|", -1);
                if (linha.startsWith("CLIENTE|")) {
                    ObjectNode cliente = JSON.createObjectNode();
                    valor(cliente, "customerId", c[1]);
                    valor(cliente, "firstName", c[2]);
                    valor(cliente, "mobilePhone", c[3]);
                    valor(cliente, "hasCredit", c[4]);
                    if (!c[5].isEmpty()) {
                        valor(cliente, "homeEmail", c[5]);
                    }
                    clientes.put(c[1], cliente);
                } else if (linha.startsWith("CAMPANHA|")) {
                    campanhas.put(c[1], c);
                } else if (linha.startsWith("PROMOCAO|")) {
                    promocoes.add(c);
                } else if (linha.startsWith("CUPOM|")) {
                    cupons.put(c[1], Double.parseDouble(c[2]));
                }
            }
        }
    }

    private static void valor(ObjectNode cliente, String campo, String valor) {
        cliente.putObject(campo).put("value", valor);
    }

    private void atender(HttpExchange troca) throws IOException {
        try {
            String[] caminho = troca.getRequestURI().getPath().split("/");
            String metodo = troca.getRequestMethod();
            JsonNode corpo = metodo.equals("GET") ? null : JSON.readTree(troca.getRequestBody());
            if (caminho.length == 3 && caminho[1].equals("customers")) {
                if (metodo.equals("PUT")) {
                    responder(troca, 200, gravarCliente(caminho[2], (ObjectNode) corpo));
                } else {
                    ObjectNode cliente = clientes.get(caminho[2]);
                    responder(troca, cliente == null ? 404 : 200, cliente == null ? erro("cliente não encontrado") : cliente);
                }
            } else if (caminho.length == 4 && caminho[1].equals("customers") && caminho[3].equals("promotions")) {
                responder(troca, 200, vitrine(caminho[2], parametros(troca.getRequestURI().getRawQuery())));
            } else if (caminho.length == 4 && caminho[1].equals("campaigns") && caminho[3].equals("sms")) {
                enviarSms(troca, caminho[2], corpo);
            } else if (caminho.length == 3 && caminho[1].equals("purchases") && caminho[2].equals("verify")) {
                responder(troca, 200, verificarCompra((ObjectNode) corpo));
            } else {
                responder(troca, 404, erro("recurso desconhecido: " + metodo + " " + troca.getRequestURI()));
            }
        } catch (RuntimeException ex) {
            responder(troca, 400, erro(String.valueOf(ex)));
        }
    }

    private synchronized ObjectNode gravarCliente(String id, ObjectNode recebido) {
        ObjectNode cliente = clientes.computeIfAbsent(id, k -> {
            ObjectNode novo = JSON.createObjectNode();
            valor(novo, "hasCredit", "0");
            return novo;
        });
        cliente.setAll(recebido);
        valor(cliente, "customerId", id);
        if (!cliente.has("registrationDate")) {
            valor(cliente, "registrationDate", DATA.format(Instant.now()));
        }
        return cliente;
    }

    private void enviarSms(HttpExchange troca, String uuid, JsonNode sms) throws IOException {
        String[] campanha = campanhas.get(uuid);
        String celular = sms.path("customerProperties").path("mobilePhone").asText("");
        if (campanha == null || !campanha[2].equals(sms.path("senderProfile").asText())
                || !campanha[3].equals(sms.path("templateUuid").asText())) {
            responder(troca, 422, erro("campanha, remetente ou modelo não cadastrado: " + uuid));
        } else if (celular.isEmpty()) {
            responder(troca, 422, erro("celular não informado"));
        } else {
            smsEnviados.add(uuid + "|" + celular + "|" + sms.path("customerId").asText());
            System.out.println("Propz stand-in: SMS da campanha " + uuid + " para " + celular);
            ObjectNode resposta = JSON.createObjectNode().put("status", "ACCEPTED").put("mobilePhone", celular);
            responder(troca, 202, resposta);
        }
    }

    private ArrayNode vitrine(String cpf, Map<String, String> parametros) {
        List<String[]> lista = new ArrayList<>();
        for (String[] p : promocoes) {
            if (p[1].equals(cpf) && (!"print".equals(parametros.get("tipo")) || p[8].equals("1"))) {
                lista.add(p);
            }
        }
        String ordenacao = parametros.getOrDefault("ordenacao", "0");
        Comparator<String[]> ordem = ordenacao.equals("1") ? Comparator.comparing(p -> Double.parseDouble(p[5]))
                : ordenacao.equals("2") ? Comparator.comparing(p -> p[7]) : null;
        if (ordem != null) {
            lista.sort("1".equals(parametros.get("ordemExibicao")) ? ordem.reversed() : ordem);
        }
        ArrayNode vitrine = JSON.createArrayNode();
        for (String[] p : lista) {
            vitrine.addObject().put("promotionId", p[2]).put("description", p[3]).put("ean", p[4])
                    .put("discountPercent", Double.parseDouble(p[5])).put("maxQuantity", Integer.parseInt(p[6])).put("endDate", p[7]);
        }
        return vitrine;
    }

    /** Para cada item, o maior desconto das promoções do cliente para o EAN; o cupom do cliente no ticket. */
    private ObjectNode verificarCompra(ObjectNode compra) {
        String cpf = compra.path("customer").path("customerId").asText("");
        ObjectNode ticket = (ObjectNode) compra.path("ticket");
        for (JsonNode item : ticket.path("items")) {
            double unitario = item.path("unitPrice").asDouble();
            double quantidade = item.path("quantity").asDouble();
            String[] melhor = null;
            for (String[] p : promocoes) {
                if (p[1].equals(cpf) && p[4].equals(item.path("ean").asText())
                        && (melhor == null || Double.parseDouble(p[5]) > Double.parseDouble(melhor[5]))) {
                    melhor = p;
                }
            }
            if (melhor != null) {
                int maximo = Integer.parseInt(melhor[6]);
                ((ObjectNode) item).putObject("discount")
                        .put("unitDiscount", centavos(unitario * Double.parseDouble(melhor[5]) / 100))
                        .put("quantity", maximo > 0 ? Math.min(maximo, quantidade) : quantidade);
            }
        }
        if (cupons.containsKey(cpf)) {
            ticket.putObject("ticketDiscount").put("ticketDiscount", cupons.get(cpf));
        }
        return compra;
    }

    private static double centavos(double valor) {
        return BigDecimal.valueOf(valor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static Map<String, String> parametros(String query) {
        Map<String, String> mapa = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                String[] kv = par.split("=", 2);
                mapa.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return mapa;
    }

    private static ObjectNode erro(String mensagem) {
        return JSON.createObjectNode().put("message", mensagem);
    }

    private static void responder(HttpExchange troca, int status, JsonNode corpo) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(corpo);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }
}
