package br.com.zenrotec.pedido.util;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Consulta de endereço por CEP no serviço web de CEP: GET <url>/<cep>/json/, resposta JSON com
 * logradouro, bairro, localidade e uf, ou "erro": true para CEP desconhecido. O endereço do
 * serviço vem da propriedade de sistema "cep.url".
 */
public class BuscaCEP {

    /**
     * One client serves every call and its 10 seconds bound only the connection; each request's 30
     * seconds bound the wait for the response.
     */
    private static final HttpClient CLIENTE = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    public static String sendRequest(String cep) throws Exception {
        // The property is read on each call, and a slash is added when the address lacks one.
        String url = System.getProperty("cep.url", "https://viacep.com.br/ws/");
        HttpRequest requisicao = HttpRequest.newBuilder(URI.create((url.endsWith("/") ? url : url + "/") + cep + "/json/"))
                .timeout(Duration.ofSeconds(30)).GET().build();
        HttpResponse<String> resposta = CLIENTE.send(requisicao, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        // Only the status is checked; a 200 body can still hold "erro": true for an unknown CEP.
        if (resposta.statusCode() != 200) {
            throw new Exception("Serviço de CEP respondeu " + resposta.statusCode() + " para o CEP " + cep);
        }
        return resposta.body();
    }
}
