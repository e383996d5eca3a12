package br.com.belrelia.esitef;

import br.com.belrelia.api.model.venda.PedidoPagamento;
import br.com.belrelia.esitef.model.RequestCreateLink;
import br.com.belrelia.esitef.model.ResponseCreateLink;
import br.com.belrelia.esitef.service.ApiService;

import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;

import java.math.BigDecimal;

/**
 * Exemplo: cria na e-SiTef o link de pagamento de um pedido de R$ 10,50 em uma parcela. O
 * ApiService é montado com o Feign, o FormEncoder (corpo de formulário com o campo request, o
 * pedido em JSON) e o JacksonDecoder (resposta em JSON).
 * Uso: ExemploESitef [URL base] [merchant_id] [pedido]
 */
public class ExemploESitef {

    public static void main(String[] args) throws Exception {
        // Arguments are positional: a store or order can only be given after the URL.
        String url = args.length > 0 ? args[0] : "http://localhost:8083";
        String loja = args.length > 1 ? args[1] : "farmacia-centro";
        String pedido = args.length > 2 ? args[2] : "PED-1001";

        PedidoPagamento pagamento = new PedidoPagamento();
        pagamento.setValor(new BigDecimal("10.50"));

        RequestCreateLink request = new RequestCreateLink();
        // Shifts the decimal point two places and drops any fraction left over, so 10.50 becomes
        // "1050" and 10.505 would also give "1050" without rounding.
        request.setValorEmCentavos(pagamento.getValor().movePointRight(2).toBigInteger().toString());
        request.setNumeroParcela(pagamento.getQuantidadeMaximaParcela());
        request.setCodigoAutorizadoraESitef("1");
        request.setCodigoLojaESitef(loja);
        // The store transaction code is the order plus "-1", e.g. "PED-1001-1", so it differs from
        // the order code sent beside it.
        request.setCodigoTransacaoLojista(pedido + "-1");
        request.setCodigoPedido(pedido);

        ApiService api = Feign.builder()
                .encoder(new FormEncoder())
                .decoder(new JacksonDecoder())
                .target(ApiService.class, url);
        // The request goes out as one JSON string, not as an object, so the form field carries the
        // order already serialized.
        ResponseCreateLink resposta = api.createLink(new ObjectMapper().writeValueAsString(request));

        System.out.println("Código: " + resposta.getCodigo() + " - " + resposta.getMensagem());
        System.out.println("Pedido " + resposta.getCodigoPedido() + ", valor em centavos " + resposta.getValorEmCentavos());
        System.out.println("Link: " + resposta.getLinkPagamento());
    }
}
