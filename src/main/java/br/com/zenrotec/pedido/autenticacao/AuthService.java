package br.com.zenrotec.pedido.autenticacao;

import br.com.zenrotec.pedido.autenticacao.objects.TwoFACodeRequest;
import br.com.zenrotec.pedido.util.UserSessionSingleton;
import br.zenrotec.core.util.file.ArquivoInicializacao;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Login no serviço de autenticação: usuário e senha, depois o código do segundo fator. O endereço
 * do serviço fica no arquivo de configuração do autenticador (&lt;user.home&gt;/Zenrotec/autenticador.xml).
 */
public class AuthService {

    private static final String ARQUIVO_AUTENTICADOR = "autenticador";

    /**
     * Retorna o endereço do serviço guardado no arquivo do autenticador, ou null quando não há
     * arquivo (o sistema usa então o logon do servidor de vendas).
     */
    public Object returnFileConfigAuthenticator() {
        File arquivo = ArquivoInicializacao.getConfigFile(ARQUIVO_AUTENTICADOR);
        try {
            // Any read error is swallowed and returns null, so a broken file makes App fall back
            // to the legacy logon.
            return arquivo.exists() ? ArquivoInicializacao.lerArquivoConfiguracao(arquivo) : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /** Confere usuário e senha; retorna o token da sessão que espera o código. */
    public String login(String usuario, String senha) throws Exception {
        JsonObject corpo = new JsonObject();
        corpo.addProperty("usuario", usuario);
        corpo.addProperty("senha", senha);
        // A response without a token field fails with a NullPointerException instead of a readable
        // message.
        return post("/login", null, corpo.toString()).get("token").getAsString();
    }

    /**
     * Confere o código do segundo fator; autentica o AuthManager, guarda a resposta e o endereço do
     * serviço na UserSessionSingleton e retorna a resposta (token, codVend, nome).
     */
    public JsonObject validaCodigo(String token, String codigo) throws Exception {
        JsonObject resposta = post("/2fa", token, new Gson().toJson(new TwoFACodeRequest(codigo)));
        // Setting this token is what makes AuthManager.isAuthenticated true for App.
        AuthManager.getInstance().setToken(resposta.get("token").getAsString());
        // a sessão que o concentrador PBM (Funcional Card) confere neste serviço
        UserSessionSingleton.getInstance().token = resposta.toString();
        // With no authenticator file this stores the text "null", since String.valueOf turns a
        // null reference into that string.
        UserSessionSingleton.getInstance().url = String.valueOf(returnFileConfigAuthenticator());
        return resposta;
    }

    private JsonObject post(String caminho, String token, String corpo) throws Exception {
        HttpRequest.Builder pedido = HttpRequest.newBuilder(URI.create(returnFileConfigAuthenticator() + caminho))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(corpo));
        if (token != null) {
            pedido.header("Authorization", "Bearer " + token);
        }
        HttpResponse<String> resposta = HttpClient.newHttpClient().send(pedido.build(), HttpResponse.BodyHandlers.ofString());
        // The body is parsed before the status check, so a non-JSON error body fails as a parse
        // error.
        JsonObject json = JsonParser.parseString(resposta.body()).getAsJsonObject();
        if (resposta.statusCode() != 200) {
            throw new Exception(json.get("mensagem").getAsString());
        }
        return json;
    }
}
