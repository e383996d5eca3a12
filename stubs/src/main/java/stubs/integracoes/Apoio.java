// Stand-in (substituto): apoio comum dos substitutos do hub Unimed, da e-SiTef, do Consignet e da
// ponte Merck (stubs.integracoes): tabela de dados, corpo da requisição e resposta HTTP.
package stubs.integracoes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Apoio {

    private Apoio() {
    }

    /**
     * Lê a tabela "tipo;campo;campo..." do arquivo dado ou, sem ele, do recurso
     * stubs/integracoes/&lt;nome&gt;.txt; agrupa as linhas pelo tipo (linhas com # são comentário).
     */
    static Map<String, List<String[]>> tabela(String nome, String arquivo) throws IOException {
        String texto;
        if (arquivo != null) {
            texto = Files.readString(Path.of(arquivo));
        } else {
            try (InputStream in = Apoio.class.getResourceAsStream("/stubs/integracoes/" + nome + ".txt")) {
                texto = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Map<String, List<String[]>> tabela = new HashMap<>();
        for (String linha : texto.split("\n")) {
            if (!linha.isBlank() && !linha.startsWith("#")) {
                String[] campos = linha.trim().split(";");
                tabela.computeIfAbsent(campos[0], k -> new ArrayList<>()).add(campos);
            }
        }
        return tabela;
    }

    static HttpServer inicia(int porta, String contexto, HttpHandler handler) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext(contexto, handler);
        servidor.start();
        return servidor;
    }

    static String corpo(HttpExchange troca) throws IOException {
        try (InputStream in = troca.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void responde(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    static int porta(String[] args, int padrao) {
        return args.length > 0 ? Integer.parseInt(args[0]) : padrao;
    }

    static String arquivo(String[] args) {
        return args.length > 1 ? args[1] : null;
    }
}
