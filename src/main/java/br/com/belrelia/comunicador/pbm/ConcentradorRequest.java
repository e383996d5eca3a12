package br.com.belrelia.comunicador.pbm;

import br.com.belrelia.comunicador.pbm.model.SaleTransactionFuncionalCard;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Cliente do concentrador PBM para o Funcional Card. O concentrador fica no endereço do parâmetro
 * da filial (host[:porta]); cada pedido leva o token da sessão e o endereço do serviço de login
 * que o emitiu, para o concentrador conferir a sessão.
 */
public class ConcentradorRequest {

    private final String urlConcentrador;

    public ConcentradorRequest(String concentradorIp) {
        this.urlConcentrador = "http://" + concentradorIp + "/funcionalcard/";
    }

    /**
     * Envia a venda (autorização, data e CNPJ da loja) e retorna o JSON da autorização, com os
     * produtos autorizados em data.Sales_transaction. Uma recusa do concentrador vira Exception
     * com a mensagem dele.
     */
    public String salesTransactionFuncional(String token, String url, SaleTransactionFuncionalCard sale) throws Exception {
        // A null url makes header() throw NullPointerException. A null token is sent as the text
        // "Bearer null".
        ObjectMapper mapper = new ObjectMapper();
        HttpRequest pedido = HttpRequest.newBuilder(URI.create(urlConcentrador + "salesTransaction"))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + token)
                .header("X-Auth-Url", url)
                .POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(sale)))
                .build();
        HttpResponse<String> resposta = HttpClient.newHttpClient().send(pedido, HttpResponse.BodyHandlers.ofString());
        // Only 200 counts as success. Any other status, including other 2xx codes, is read as a
        // JSON error body.
        if (resposta.statusCode() != 200) {
            JsonNode erro = mapper.readTree(resposta.body());
            // A missing code or message becomes empty text, giving " - " when both are absent. A
            // body that is not JSON makes readTree throw instead.
            throw new Exception(erro.path("code").asText() + " - " + erro.path("message").asText());
        }
        return resposta.body();
    }
}
