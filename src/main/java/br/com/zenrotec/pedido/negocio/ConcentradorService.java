/*
 * Posts request objects as JSON to the PBM concentrator and turns each reply into a typed result.
 * Each public method passes an operation path, a body and a result class to enviar. enviar joins
 * the path to the base URL, sends the POST and parses a 200 reply. The HttpClient and the
 * ObjectMapper are static, so every instance shares them. validarCarrinho returns the type that
 * enviarPreAutorizacao takes, so a validated cart can be sent straight to pre-authorization.
 */
package br.com.zenrotec.pedido.negocio;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.cancelarPreAutorizacao.CancelarPreAutorizacao;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.cancelarPreAutorizacao.PreAutorizacaoCancelarRetorno;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.PreAutorizacaoRetorno;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho.Carrinho;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho.ValidarCarrinhoBeneficiario;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Cliente do novo concentrador PBM: envia o modelo de novoconcentrador em JSON por HTTP POST
 * para as operações abaixo do endereço dado e lê a resposta no mesmo modelo.
 */
public class ConcentradorService {

    /**
     * Jackson reads and writes fields directly at any visibility and ignores getters, setters and
     * creators. Unknown properties in a reply are skipped instead of failing the parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * One client serves all calls. Opening a connection may take up to 10 seconds before send
     * throws.
     */
    private static final HttpClient CLIENTE = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private final String urlConcentrador;

    public ConcentradorService(String urlConcentrador) {
        this.urlConcentrador = urlConcentrador.endsWith("/") ? urlConcentrador : urlConcentrador + "/";
    }

    public ValidarCarrinhoBeneficiario validarCarrinho(Carrinho carrinho) throws Exception {
        return enviar("validarCarrinho", carrinho, ValidarCarrinhoBeneficiario.class);
    }

    public PreAutorizacaoRetorno enviarPreAutorizacao(ValidarCarrinhoBeneficiario carrinhoValidado) throws Exception {
        return enviar("preAutorizacao", carrinhoValidado, PreAutorizacaoRetorno.class);
    }

    public PreAutorizacaoCancelarRetorno preAutorizacaoCancelar(CancelarPreAutorizacao cancelar) throws Exception {
        return enviar("preAutorizacao/cancelar", cancelar, PreAutorizacaoCancelarRetorno.class);
    }

    private <T> T enviar(String operacao, Object corpo, Class<T> tipoRetorno) throws Exception {
        // The whole exchange may take up to 60 seconds. The body is the object serialized to UTF-8
        // JSON bytes, which matches the declared charset.
        HttpRequest requisicao = HttpRequest.newBuilder(URI.create(urlConcentrador + operacao))
                .timeout(Duration.ofSeconds(60))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(corpo)))
                .build();
        HttpResponse<String> resposta = CLIENTE.send(requisicao, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        // Only status 200 is accepted. Any other code, including other 2xx codes, throws with the
        // code, the operation and the reply body.
        if (resposta.statusCode() != 200) {
            throw new Exception("Concentrador PBM respondeu " + resposta.statusCode() + " em " + operacao + ": " + resposta.body());
        }
        // A reply that does not parse into tipoRetorno makes Jackson throw, and that reaches the
        // caller the same way as the HTTP errors.
        return MAPPER.readValue(resposta.body(), tipoRetorno);
    }
}
