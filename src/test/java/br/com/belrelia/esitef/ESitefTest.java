/*
 * Builds a Feign client for ApiService against a local ServidorESitef and checks the payment link
 * it creates for one order. The request bean is first turned into a JSON string, which is passed
 * as the call argument, and the reply is read with Jackson.
 */
package br.com.belrelia.esitef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belrelia.esitef.model.RequestCreateLink;
import br.com.belrelia.esitef.model.ResponseCreateLink;
import br.com.belrelia.esitef.service.ApiService;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;

import org.junit.jupiter.api.Test;

import stubs.integracoes.ServidorESitef;

class ESitefTest {

    @Test
    void criaLinkDePagamentoDeUmPedido() throws Exception {
        HttpServer servidor = ServidorESitef.inicia(0, null);
        try {
            // FormEncoder handles the request body, and JacksonDecoder maps the JSON reply into
            // ResponseCreateLink.
            ApiService api = Feign.builder().encoder(new FormEncoder()).decoder(new JacksonDecoder())
                    .target(ApiService.class, "http://localhost:" + servidor.getAddress().getPort());
            RequestCreateLink request = new RequestCreateLink();
            // The value is in cents as text, so 1050 means 10.50.
            request.setValorEmCentavos("1050");
            request.setCodigoAutorizadoraESitef("1");
            request.setCodigoLojaESitef("farmacia-centro");
            request.setCodigoTransacaoLojista("PED-7-1");
            request.setCodigoPedido("PED-7");

            ResponseCreateLink resposta = api.createLink(new ObjectMapper().writeValueAsString(request));

            // Code 0 is expected, and the server's message is shown if the code differs.
            assertEquals("0", resposta.getCodigo(), resposta.getMensagem());
            assertEquals("PED-7", resposta.getCodigoPedido());
            assertEquals("1050", resposta.getValorEmCentavos());
            assertTrue(resposta.getLinkPagamento().contains("/e-sitef-hml/link/"));
        } finally {
            servidor.stop(0);
        }
    }
}
