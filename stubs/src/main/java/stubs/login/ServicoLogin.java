/*
 * Stand-in do serviço de login com segundo fator usado por AuthService. JSON sobre HTTP:
 * POST /login {"usuario","senha"} devolve {"token"} da sessão; POST /2fa com
 * "Authorization: Bearer <token>" e {"2fa_code"} devolve {"token","codVend","nome"}; POST /sessao
 * com "Authorization: Bearer <token do 2fa>" devolve {"usuario"} da sessão autenticada. Usuário,
 * senha e código são conferidos com login/usuarios.txt; um erro volta 401 com {"mensagem"}.
 *
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.login.ServicoLogin [porta=8090]
 */
package stubs.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ServicoLogin {

    /** usuario -> {usuario, senha, codigo 2FA, codigo do vendedor, nome} */
    private final Map<String, String[]> usuarios = new HashMap<>();
    /** token da sessão (à espera do código) -> usuario */
    private final Map<String, String> sessoes = new HashMap<>();
    /** token da sessão autenticada (depois do código) -> usuario */
    private final Map<String, String> autenticadas = new HashMap<>();

    public ServicoLogin() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ServicoLogin.class.getResourceAsStream("/login/usuarios.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                if (!linha.startsWith("#")) {
                    String[] c = linha.split("\\|");
                    usuarios.put(c[0], c);
                }
            }
        }
    }

    /** Sobe o serviço na porta (0 = uma livre). */
    public static HttpServer iniciar(int porta) throws Exception {
        ServicoLogin servico = new ServicoLogin();
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.createContext("/", servico::atende);
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws Exception {
        HttpServer servidor = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Serviço de login em http://localhost:" + servidor.getAddress().getPort());
    }

    private synchronized void atende(HttpExchange troca) throws java.io.IOException {
        JsonObject resposta = new JsonObject();
        int status = 200;
        try (InputStreamReader in = new InputStreamReader(troca.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject pedido = JsonParser.parseReader(in).getAsJsonObject();
            String caminho = troca.getRequestURI().getPath();
            if (caminho.equals("/login")) {
                String[] u = usuarios.get(pedido.get("usuario").getAsString());
                if (u == null || !u[1].equals(pedido.get("senha").getAsString())) {
                    throw new IllegalArgumentException("Usuário ou senha inválidos");
                }
                String token = UUID.randomUUID().toString();
                sessoes.put(token, u[0]);
                resposta.addProperty("token", token);
            } else if (caminho.equals("/2fa")) {
                String autorizacao = String.valueOf(troca.getRequestHeaders().getFirst("Authorization"));
                String usuario = sessoes.get(autorizacao.replaceFirst("^Bearer ", ""));
                if (usuario == null) {
                    throw new IllegalArgumentException("Sessão de login inválida");
                }
                String[] u = usuarios.get(usuario);
                if (!u[2].equals(pedido.get("2fa_code").getAsString())) {
                    throw new IllegalArgumentException("Código de verificação inválido");
                }
                sessoes.remove(autorizacao.replaceFirst("^Bearer ", ""));
                String tokenSessao = UUID.randomUUID().toString();
                autenticadas.put(tokenSessao, usuario);
                resposta.addProperty("token", tokenSessao);
                resposta.addProperty("codVend", Integer.parseInt(u[3]));
                resposta.addProperty("nome", u[4]);
            } else if (caminho.equals("/sessao")) {
                String usuario = autenticadas.get(String.valueOf(troca.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
                if (usuario == null) {
                    throw new IllegalArgumentException("Sessão inválida");
                }
                resposta.addProperty("usuario", usuario);
            } else {
                status = 404;
                resposta.addProperty("mensagem", "Caminho desconhecido: " + caminho);
            }
        } catch (RuntimeException ex) {
            status = 401;
            resposta.addProperty("mensagem", ex.getMessage());
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }
}
