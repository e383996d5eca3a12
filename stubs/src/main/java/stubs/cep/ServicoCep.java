/*
 * Substituto (stand-in) do serviço web de CEP: servidor HTTP em http://localhost:<porta>/ws/ que
 * responde GET /ws/<cep de 8 dígitos>/json/ com o endereço (cep, logradouro, complemento,
 * bairro, localidade, uf) da tabela cep/ceps.txt, ou {"erro": true} para CEP que não está nela;
 * CEP mal formado dá HTTP 400.
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.cep.ServicoCep [porta=8096]
 */
package stubs.cep;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.core.util.Separators;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServicoCep {

    private static final Pattern CAMINHO = Pattern.compile("/ws/(\\d{8})/json/?");
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Saída como a do serviço real: indentada, com um espaço depois dos dois-pontos. */
    private static final DefaultPrettyPrinter FORMATO = new DefaultPrettyPrinter().withSeparators(
            Separators.createDefaultInstance().withObjectFieldValueSpacing(Separators.Spacing.AFTER));

    private final Map<String, String[]> enderecos = new HashMap<>();
    private final HttpServer servidor;

    public static void main(String[] args) throws IOException {
        ServicoCep s = new ServicoCep(args.length > 0 ? Integer.parseInt(args[0]) : 8096);
        System.out.println("Serviço de CEP em http://localhost:" + s.getPorta() + "/ws/");
    }

    public ServicoCep(int porta) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ServicoCep.class.getResourceAsStream("/cep/ceps.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                if (!linha.isBlank() && !linha.startsWith("#")) {
                    String[] c = linha.split(";", -1);
                    enderecos.put(c[0], c);
                }
            }
        }
        servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.createContext("/ws/", this::atender);
        servidor.start();
    }

    public int getPorta() {
        return servidor.getAddress().getPort();
    }

    public void parar() {
        servidor.stop(0);
    }

    private void atender(HttpExchange troca) throws IOException {
        Matcher m = CAMINHO.matcher(troca.getRequestURI().getPath());
        int codigo = 200;
        byte[] corpo;
        if (!m.matches()) {
            codigo = 400;
            corpo = "CEP mal formado".getBytes(StandardCharsets.UTF_8);
        } else {
            ObjectNode resposta = JSON.createObjectNode();
            String[] e = enderecos.get(m.group(1));
            if (e == null) {
                resposta.put("erro", true);
            } else {
                resposta.put("cep", e[0].substring(0, 5) + "-" + e[0].substring(5))
                        .put("logradouro", e[1]).put("complemento", e[2]).put("bairro", e[3])
                        .put("localidade", e[4]).put("uf", e[5]);
            }
            corpo = JSON.writer(FORMATO).writeValueAsBytes(resposta);
        }
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }
}
