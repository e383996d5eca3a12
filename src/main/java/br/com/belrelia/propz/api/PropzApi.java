/*
 * Wraps the Propz loyalty API: each public call builds a path with URL-encoded segments,
 * serialises any body through JsonParser and sends it via executa, which maps status codes and
 * turns transport failures into TimeoutException or AplicacaoException. The base URL and the SMS
 * settings are fixed at construction and shared by every call. sendSms merges those settings into
 * the serialised message before posting it.
 */
package br.com.belrelia.propz.api;

import br.com.belrelia.propz.api.model.Customer;
import br.com.belrelia.propz.api.model.Purchase;
import br.com.belrelia.propz.api.model.Sms;
import br.com.belrelia.propz.api.model.UserPromotion;
import br.com.belrelia.propz.api.utils.JsonParser;
import br.zenrotec.core.exececao.AplicacaoException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Cliente HTTP/JSON da API do programa de fidelidade Propz: cliente por CPF/CNPJ, cadastro,
 * SMS da campanha configurada, vitrine de promoções do cliente e verificação de compra.
 * O endereço e os dados do programa vêm dos parâmetros da filial (ParAplicacao).
 */
public class PropzApi {

    /**
     * Used both as the connect timeout of the client and as the per-request timeout, and quoted in
     * the timeout message.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(10);

    /**
     * One HttpClient per instance, reused by every request.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
    private final String url;
    private final String nomePrograma;
    private final String smsSenderProfile;
    private final String smsCampaignUuid;
    private final String smsTemplateUuid;

    public PropzApi(String url, String nomePrograma, String smsSenderProfile, String smsCampaignUuid, String smsTemplateUuid) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.nomePrograma = nomePrograma;
        this.smsSenderProfile = smsSenderProfile;
        this.smsCampaignUuid = smsCampaignUuid;
        this.smsTemplateUuid = smsTemplateUuid;
    }

    public String getNomePrograma() {
        return nomePrograma;
    }

    public String getSmsSenderProfile() {
        return smsSenderProfile;
    }

    public String getSmsCampaignUuid() {
        return smsCampaignUuid;
    }

    public String getSmsTemplateUuid() {
        return smsTemplateUuid;
    }

    /**
     * @return o cliente, ou null se a Propz não o conhece.
     */
    public Customer getCustomer(String cpfCnpj) throws TimeoutException, AplicacaoException {
        // A 404 makes executa return an empty string, which is what JsonParser receives here.
        return JsonParser.fromJson(Customer.class, executa("GET", "/customers/" + codifica(cpfCnpj), null));
    }

    public Customer saveCustomer(Customer customer) throws TimeoutException, AplicacaoException {
        // Needs customerId set beforehand, since its value becomes the path segment of the PUT.
        String id = customer.getCustomerId().getValue();
        return JsonParser.fromJson(Customer.class, executa("PUT", "/customers/" + codifica(id), JsonParser.toJson(customer)));
    }

    /**
     * Envia o SMS pela campanha, perfil de remetente e modelo configurados.
     */
    public void sendSms(Sms sms) throws TimeoutException, AplicacaoException {
        // The Sms is serialised and read back as a tree so the configured fields can be added; put
        // overwrites any field of the same name. The response body is discarded.
        ObjectNode corpo = (ObjectNode) JsonParser.jsonNode(JsonParser.toJson(sms));
        corpo.put("senderProfile", smsSenderProfile);
        corpo.put("templateUuid", smsTemplateUuid);
        executa("POST", "/campaigns/" + codifica(smsCampaignUuid) + "/sms", corpo.toString());
    }

    public List<UserPromotion> promotionShowcase(String cpfCnpj, int ordenacao, String tipo, int ordemExibicao)
            throws TimeoutException, AplicacaoException {
        // The integers go in as they are and only tipo is encoded: ordenacao 1, tipo "A B",
        // ordemExibicao 2 give "?ordenacao=1&tipo=A+B&ordemExibicao=2".
        String caminho = "/customers/" + codifica(cpfCnpj) + "/promotions?ordenacao=" + ordenacao
                + "&tipo=" + codifica(tipo) + "&ordemExibicao=" + ordemExibicao;
        return JsonParser.listFromJson(UserPromotion.class, executa("GET", caminho, null));
    }

    public Purchase verifyPurchase(Purchase purchase) throws TimeoutException {
        try {
            return JsonParser.fromJson(Purchase.class, executa("POST", "/purchases/verify", JsonParser.toJson(purchase)));
        } catch (AplicacaoException ex) {
            // Rewraps AplicacaoException unchecked, keeping its message and cause, so callers only
            // declare TimeoutException.
            throw new IllegalStateException(ex.getMensagem(), ex);
        }
    }

    /**
     * @return o corpo da resposta; vazio quando o recurso não existe (404).
     */
    private String executa(String metodo, String caminho, String json) throws TimeoutException, AplicacaoException {
        // Without a body the request is sent with noBody, so GET and body-less calls carry no
        // content.
        HttpRequest.Builder requisicao = HttpRequest.newBuilder(URI.create(url + caminho)).timeout(TIMEOUT)
                .header("Accept", "application/json")
                .method(metodo, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8));
        // Content-Type is only set when there is a JSON body to describe.
        if (json != null) {
            requisicao.header("Content-Type", "application/json; charset=UTF-8");
        }
        try {
            HttpResponse<String> resposta = http.send(requisicao.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
            // Checked before the 2xx test so a missing resource returns "" instead of an error.
            if (resposta.statusCode() == 404) {
                return "";
            }
            // Integer division keeps the whole 2xx range: 201 gives 2 and passes, 302 gives 3 and
            // fails.
            if (resposta.statusCode() / 100 != 2) {
                throw new AplicacaoException("Propz: HTTP " + resposta.statusCode() + " " + resposta.body());
            }
            return resposta.body();
        } catch (HttpTimeoutException ex) {
            // HttpTimeoutException is an IOException, so its catch must stay before the
            // IOException one; the original exception is kept as cause.
            TimeoutException timeout = new TimeoutException("Propz: sem resposta em " + TIMEOUT.getSeconds() + " s");
            timeout.initCause(ex);
            throw timeout;
        } catch (IOException ex) {
            throw new AplicacaoException("Propz indisponível: " + ex);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so code further up can still see the interruption.
            Thread.currentThread().interrupt();
            throw new AplicacaoException("Propz: interrompido");
        }
    }

    private static String codifica(String valor) {
        // Null is sent as an empty segment or parameter instead of failing in the encoder.
        return URLEncoder.encode(valor == null ? "" : valor, StandardCharsets.UTF_8);
    }
}
