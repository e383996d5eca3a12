// Stand-in (substituto) da e-SiTef (homologação) para o link de pagamento: POST
// /e-sitef-hml/init/json.se com o campo de formulário "request" (o JSON do pedido) responde o link
// do pedido e valor enviados, se a loja (merchant_id) estiver em stubs/integracoes/esitef.txt e as
// parcelas couberem no máximo dela; senão responde o código e a mensagem do erro.
// Uso: ServidorESitef [porta=8083] [arquivo de dados]; URL base http://localhost:<porta>.
package stubs.integracoes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class ServidorESitef {

    private final List<String[]> lojas;

    private ServidorESitef(String arquivo) throws IOException {
        lojas = Apoio.tabela("esitef", arquivo).get("loja");
    }

    public static HttpServer inicia(int porta, String arquivo) throws IOException {
        ServidorESitef esitef = new ServidorESitef(arquivo);
        return Apoio.inicia(porta, "/e-sitef-hml/init/json.se", esitef::atende);
    }

    private void atende(HttpExchange troca) throws IOException {
        String request = null;
        for (String campo : Apoio.corpo(troca).split("&")) {
            if (campo.startsWith("request=")) {
                request = URLDecoder.decode(campo.substring(8), StandardCharsets.UTF_8);
            }
        }
        if (!"POST".equals(troca.getRequestMethod()) || request == null) {
            Apoio.responde(troca, 400, "application/json", erro("1", "Campo request ausente"));
            return;
        }
        JSONObject pedido = new JSONObject(request);
        String loja = pedido.optString("merchant_id");
        String valor = pedido.optString("amount");
        int parcelas = pedido.optInt("installments", 1);
        String[] cadastro = lojas.stream().filter(l -> l[1].equals(loja)).findFirst().orElse(null);
        String resposta;
        if (cadastro == null) {
            resposta = erro("2", "Loja não cadastrada: " + loja);
        } else if (!valor.matches("\\d+") || Long.parseLong(valor) == 0) {
            resposta = erro("3", "Valor inválido: " + valor);
        } else if (parcelas < 1 || parcelas > Integer.parseInt(cadastro[3])) {
            resposta = erro("4", "Parcelas fora do permitido para a loja: " + parcelas);
        } else {
            String id = UUID.nameUUIDFromBytes((loja + "|" + pedido.optString("merchant_usn") + "|"
                    + pedido.optString("order_id")).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            resposta = new JSONObject().put("code", "0").put("message", "Link criado para " + cadastro[2])
                    .put("order_id", pedido.optString("order_id")).put("amount", valor)
                    .put("url", "http://" + troca.getRequestHeaders().getFirst("Host") + "/e-sitef-hml/link/" + id).toString();
        }
        Apoio.responde(troca, 200, "application/json", resposta);
    }

    private static String erro(String codigo, String mensagem) {
        return new JSONObject().put("code", codigo).put("message", mensagem).toString();
    }

    public static void main(String[] args) throws IOException {
        int porta = Apoio.porta(args, 8083);
        inicia(porta, Apoio.arquivo(args));
        System.out.println("e-SiTef (substituto) em http://localhost:" + porta);
    }
}
