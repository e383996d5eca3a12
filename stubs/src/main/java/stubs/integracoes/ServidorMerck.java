// Stand-in (substituto) da ponte Merck ("comunicador") em http://localhost:8081/merck/: POST JSON em
// login/ (token do projeto), produtos/ (produtos autorizados ao paciente), loginReceita/
// (access_token), visualizarReceita/ e aprovarReceita/, respondendo {sucesso, mensagem, dado}.
// Confere credenciais e tokens (a recusa vem com 200 e sucesso false); usuários, produtos e
// receitas vêm de stubs/integracoes/merck.txt; tokens e aprovações ficam em memória.
// Uso: ServidorMerck [porta=8081] [arquivo de dados].
package stubs.integracoes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServidorMerck {

    private final Map<String, List<String[]>> tabela;

    private final Map<String, String> tokens = new HashMap<>();

    private final Set<String> tokensReceita = new HashSet<>();

    private final Set<String> receitasAprovadas = new HashSet<>();

    private int autorizacoes;

    private ServidorMerck(String arquivo) throws IOException {
        tabela = Apoio.tabela("merck", arquivo);
    }

    public static HttpServer inicia(int porta, String arquivo) throws IOException {
        ServidorMerck merck = new ServidorMerck(arquivo);
        return Apoio.inicia(porta, "/merck/", merck::atende);
    }

    private void atende(HttpExchange troca) throws IOException {
        String destino = troca.getRequestURI().getPath().substring("/merck/".length());
        JSONObject pedido = new JSONObject(Apoio.corpo(troca));
        JSONObject resposta = new JSONObject().put("sucesso", false);
        int status = 200;
        switch (destino) {
            case "login/":
            case "loginReceita/":
                String email = pedido.optString("email");
                String senha = pedido.optString(destino.equals("login/") ? "senha" : "password");
                String[] usuario = linhas("usuario").stream().filter(u -> u[1].equals(email)).findFirst().orElse(null);
                if (usuario == null || !usuario[2].equals(senha)
                        || destino.equals("login/") && pedido.optInt("idProjeto") != Integer.parseInt(usuario[3])) {
                    resposta.put("mensagem", "Usuário ou senha incorretos")
                            .put("dado", usuario == null ? ": e-mail não cadastrado" : usuario[2].equals(senha) ? ": projeto não autorizado" : ": senha não confere");
                } else {
                    String token = UUID.randomUUID().toString();
                    resposta.put("sucesso", true).put("mensagem", "Login efetuado");
                    if (destino.equals("login/")) {
                        tokens.put(token, email);
                        resposta.put("dado", token);
                    } else {
                        tokensReceita.add(token);
                        resposta.put("dado", new JSONObject().put("access_token", token));
                    }
                }
                break;
            case "produtos/":
                if (!tokens.containsKey(pedido.optString("token"))) {
                    resposta.put("mensagem", "Token inválido");
                    break;
                }
                JSONArray produtos = new JSONArray();
                linhas("produto").stream().filter(p -> p[1].equals(pedido.optString("cpfPaciente"))).forEach(p -> produtos.put(new JSONObject()
                        .put("clinica", p[2]).put("ean", p[3]).put("produto", p[4]).put("desconto", Double.parseDouble(p[5]))
                        .put("quantidade", Integer.parseInt(p[6]))));
                if (produtos.isEmpty()) {
                    resposta.put("mensagem", "Nenhum produto autorizado para o paciente");
                    break;
                }
                autorizacoes++;
                resposta.put("sucesso", true).put("mensagem", "Produtos autorizados").put("dado", new JSONObject().put("id", autorizacoes)
                        .put("protocolo", "MRK" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", autorizacoes))
                        .put("validade", LocalDate.now().plusDays(30).toString()).put("produtos", produtos));
                break;
            case "visualizarReceita/":
            case "aprovarReceita/":
                String cpf = pedido.optString("cpfPaciente");
                String[] receita = linhas("receita").stream().filter(r -> r[1].equals(cpf)).findFirst().orElse(null);
                if (!tokensReceita.contains(pedido.optString("token"))) {
                    resposta.put("mensagem", "Token inválido");
                } else if (receita == null) {
                    resposta.put("mensagem", "CPF não localizado.");
                } else if (destino.equals("visualizarReceita/")) {
                    resposta.put("sucesso", true).put("mensagem", "Receita localizada").put("dado", new JSONObject()
                            .put("url_receita", "http://" + troca.getRequestHeaders().getFirst("Host") + "/merck/receitas/" + cpf + ".pdf")
                            .put("validade", receita[2]));
                } else if (!receitasAprovadas.add(cpf)) {
                    resposta.put("mensagem", "Receita já aprovada");
                } else {
                    resposta.put("sucesso", true).put("mensagem", "Receita aprovada").put("dado", new JSONObject()
                            .put("success", new JSONObject().put("message", "Receita do paciente " + cpf + " aprovada")));
                }
                break;
            default:
                status = 404;
                resposta.put("mensagem", "Destino desconhecido: " + destino);
        }
        Apoio.responde(troca, status, "application/json", resposta.toString());
    }

    private List<String[]> linhas(String tipo) {
        return tabela.getOrDefault(tipo, List.of());
    }

    public static void main(String[] args) throws IOException {
        int porta = Apoio.porta(args, 8081);
        inicia(porta, Apoio.arquivo(args));
        System.out.println("Ponte Merck (substituto) em http://localhost:" + porta + "/merck/");
    }
}
