/*
 * Stand-in do concentrador PBM na parte Funcional Card. JSON sobre HTTP:
 * POST /funcionalcard/salesTransaction {"authorizationID","createdAt","storeCode"} com
 * "Authorization: Bearer <token>" e "X-Auth-Url: <serviço de login>". Confere a sessão no
 * serviço de login (POST <url>/sessao) e procura a autorização pelo número, CNPJ da loja e dia
 * em funcional/autorizacoes.txt; responde {"data":{"Sales_transaction":{...}}} com os produtos
 * autorizados, o preço do programa (preço máximo menos o desconto), a parte paga pelo cartão e o
 * valor a pagar. Sessão inválida volta 401 e autorização desconhecida 404, com {"code","message"}.
 *
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.funcional.ConcentradorFuncional [porta=8070]
 */
package stubs.funcional;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConcentradorFuncional {

    /** autorização -> {AUT, autorização, cnpj, criada em} */
    private final Map<String, String[]> autorizacoes = new HashMap<>();
    /** autorização -> linhas PROD */
    private final Map<String, List<String[]>> produtos = new HashMap<>();

    public ConcentradorFuncional() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ConcentradorFuncional.class.getResourceAsStream("/funcional/autorizacoes.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                String[] c = linha.split("\\|", -1);
                if (c[0].equals("AUT")) {
                    autorizacoes.put(c[1], c);
                } else if (c[0].equals("PROD")) {
                    produtos.computeIfAbsent(c[1], k -> new ArrayList<>()).add(c);
                }
            }
        }
    }

    /** Sobe o concentrador na porta (0 = uma livre). */
    public static HttpServer iniciar(int porta) throws Exception {
        ConcentradorFuncional concentrador = new ConcentradorFuncional();
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.createContext("/funcionalcard/salesTransaction", concentrador::atende);
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws Exception {
        HttpServer servidor = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8070);
        System.out.println("Concentrador Funcional Card em localhost:" + servidor.getAddress().getPort());
    }

    private void atende(HttpExchange troca) throws java.io.IOException {
        JSONObject resposta;
        int status = 200;
        try {
            String token = String.valueOf(troca.getRequestHeaders().getFirst("Authorization"));
            String urlLogin = troca.getRequestHeaders().getFirst("X-Auth-Url");
            if (urlLogin == null || !sessaoValida(urlLogin, token)) {
                status = 401;
                resposta = erro("AUTH-01", "Sessão inválida ou expirada");
            } else {
                JSONObject venda = new JSONObject(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String[] aut = autorizacoes.get(venda.getString("authorizationID"));
                if (aut == null || !aut[2].equals(venda.getString("storeCode"))
                        || !aut[3].startsWith(venda.getString("createdAt").substring(0, 10))) {
                    status = 404;
                    resposta = erro("FC-404", "Autorização " + venda.getString("authorizationID") + " não encontrada para a loja e data informadas");
                } else {
                    resposta = new JSONObject().put("data", new JSONObject().put("Sales_transaction", transacao(aut)));
                }
            }
        } catch (RuntimeException ex) {
            status = 400;
            resposta = erro("FC-400", "Transação inválida: " + ex.getMessage());
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    /** O serviço de login responde 200 a POST /sessao com um token de sessão ativo. */
    private boolean sessaoValida(String urlLogin, String autorizacao) {
        try {
            HttpRequest pedido = HttpRequest.newBuilder(URI.create(urlLogin + "/sessao"))
                    .header("Authorization", autorizacao)
                    .POST(HttpRequest.BodyPublishers.ofString("{}")).build();
            return HttpClient.newHttpClient().send(pedido, HttpResponse.BodyHandlers.discarding()).statusCode() == 200;
        } catch (Exception ex) {
            return false;
        }
    }

    private JSONObject transacao(String[] aut) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal cartao = BigDecimal.ZERO;
        JSONArray lista = new JSONArray();
        for (String[] p : produtos.get(aut[1])) {
            int qtde = Integer.parseInt(p[4]);
            BigDecimal precoMaximo = new BigDecimal(p[5]);
            BigDecimal precoPrograma = precoMaximo.subtract(precoMaximo.multiply(new BigDecimal(p[6])).movePointLeft(2)).setScale(2, RoundingMode.HALF_EVEN);
            BigDecimal totalItem = precoPrograma.multiply(BigDecimal.valueOf(qtde));
            total = total.add(totalItem);
            cartao = cartao.add(totalItem.multiply(new BigDecimal(p[7])).movePointLeft(2).setScale(2, RoundingMode.HALF_EVEN));
            JSONObject produto = new JSONObject().put("ean", p[2]).put("description", p[3]).put("quantity", qtde)
                    .put("maxConsumerPrice", precoMaximo).put("unitPrice", precoPrograma);
            if (!p[8].isEmpty()) {
                produto.put("medicalPrescription", new JSONObject().put("date", p[8]).put("quantity", Integer.parseInt(p[9]))
                        .put("prescriber", new JSONObject().put("stateAbbr", p[10]).put("council", p[11]).put("registerNumber", Integer.parseInt(p[12]))));
            }
            lista.put(produto);
        }
        return new JSONObject().put("authorizationID", aut[1]).put("createdAt", aut[3]).put("storeCode", aut[2])
                .put("totalValue", total).put("cardPaidValue", cartao).put("moneyPaidValue", total.subtract(cartao))
                .put("products", lista);
    }

    private static JSONObject erro(String codigo, String mensagem) {
        return new JSONObject().put("code", codigo).put("message", mensagem);
    }
}
