// Stand-in (substituto) do hub de descontos Unimed: GET <prefixo><cpf> responde o beneficiário da
// tabela stubs/integracoes/unimed.txt ({"status":"ok","cliUnimed":{cpf,id,nome}}) ou, para CPF
// desconhecido, {"status":"error"}. Uso: ServidorHubUnimed [porta=8082] [arquivo de dados];
// prefixo http://localhost:<porta>/unimed/clientes/.
package stubs.integracoes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class ServidorHubUnimed {

    public static final String CONTEXTO = "/unimed/clientes/";

    private final List<String[]> beneficiarios;

    private ServidorHubUnimed(String arquivo) throws IOException {
        beneficiarios = Apoio.tabela("unimed", arquivo).get("beneficiario");
    }

    public static HttpServer inicia(int porta, String arquivo) throws IOException {
        ServidorHubUnimed hub = new ServidorHubUnimed(arquivo);
        return Apoio.inicia(porta, CONTEXTO, hub::atende);
    }

    private void atende(HttpExchange troca) throws IOException {
        if (!"GET".equals(troca.getRequestMethod())) {
            Apoio.responde(troca, 405, "application/json", new JSONObject().put("status", "error").toString());
            return;
        }
        String cpf = troca.getRequestURI().getPath().substring(CONTEXTO.length()).replaceAll("\\D", "");
        for (String[] b : beneficiarios) {
            if (b[1].equals(cpf)) {
                JSONObject cliente = new JSONObject().put("cpf", b[1]).put("id", Integer.parseInt(b[2])).put("nome", b[3]);
                Apoio.responde(troca, 200, "application/json",
                        new JSONObject().put("status", "ok").put("cliUnimed", cliente).toString());
                return;
            }
        }
        Apoio.responde(troca, 404, "application/json", new JSONObject().put("status", "error").toString());
    }

    public static void main(String[] args) throws IOException {
        int porta = Apoio.porta(args, 8082);
        inicia(porta, Apoio.arquivo(args));
        System.out.println("Hub Unimed (substituto) em http://localhost:" + porta + CONTEXTO);
    }
}
