/*
 * Runs one pass through the JalviVel loyalty services from the command line. Each CPF from the
 * fifth argument on is identified at the counter; when that fails, the customer is registered and
 * identified again, and on success the full record is then read. Next the back-office sale notice
 * is tried, a two-purchase accumulation batch is sent, and the head office's reward list is
 * printed. Both SOAP ports are pointed at the same host:port that was also put in the Config.
 */
package br.com.jalvivel.exemplo;

import br.com.jalvivel.service.FidelidadeBalcaoJalviVel;
import br.com.jalvivel.service.FidelidadeRetaguardaJalviVel;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloCompra;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloHeader;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteRequest;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloLoteResponse;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloService;
import br.com.jalvivel.ws.acumulo.endpoint.AcumuloServiceEndpoint;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpoint;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListaProdutosEndpointImplService;
import br.com.jalvivel.ws.listaprodutos.endpoint.ListarProdutosRequest;
import br.com.jalvivel.ws.listaprodutos.endpoint.ResgatePremiosVO;
import br.zenrotec.fidelidade.api.Retorno;
import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Config;
import br.zenrotec.fidelidade.entidades.Venda;

import java.math.BigDecimal;

import javax.xml.ws.BindingProvider;

/**
 * Exemplo do programa de fidelidade JalviVel: identifica cada CPF (e o cadastra se não é associado),
 * lê o cadastro completo, envia um lote de acúmulo com duas compras e lista os prêmios da matriz.
 * Uso: ExemploJalviVel host:porta login senha cnpjMatriz cpf...
 */
public class ExemploJalviVel {

    public static void main(String[] args) {
        Config config = new Config();
        config.setURL(args[0]);
        config.setLogin(args[1]);
        config.setSenha(args[2]);
        FidelidadeBalcaoJalviVel balcao = new FidelidadeBalcaoJalviVel(config);

        // Index 4 holds the first CPF, so with exactly four arguments this loop runs zero times.
        for (int i = 4; i < args.length; i++) {
            ClienteFidelidade cliente = new ClienteFidelidade();
            cliente.setCpf(args[i]);
            Retorno<ClienteFidelidade> r = balcao.identificacaoCliente(cliente);
            // On failure the code and message are printed and a registration is sent with only the
            // CPF set. Identification is then retried once, whatever the registration result, and
            // r holds the outcome of that retry.
            if (!r.isSuccess()) {
                System.out.println(args[i] + ": erro " + r.getCode() + " - " + r.getMessage() + "; cadastrando");
                Retorno<Boolean> cadastro = balcao.enviaCadastro(cliente);
                System.out.println(args[i] + ": cadastro " + (cadastro.isSuccess() ? "aceito" : cadastro.getMessage()));
                r = balcao.identificacaoCliente(cliente);
            }
            if (r.isSuccess()) {
                System.out.println(args[i] + ": " + r.getObjectReturn().getNome() + ", saldo " + r.getObjectReturn().getSaldo());
                // The record is fetched again by CPF, separately from the identification result,
                // to reach fields such as the birth date.
                ClienteFidelidade completo = balcao.getCliente(args[i]).getObjectReturn();
                System.out.println(args[i] + ": nascimento " + completo.getDatanascimento());
            }
        }

        // Only UnsupportedOperationException is caught and printed here; any other exception from
        // notificaVenda ends main.
        try {
            new FidelidadeRetaguardaJalviVel(config).notificaVenda(new Venda());
        } catch (UnsupportedOperationException e) {
            System.out.println("Retaguarda JalviVel: " + e.getMessage());
        }

        // The port's default address is replaced through ENDPOINT_ADDRESS_PROPERTY, so the batch
        // goes to /ws/AcumuloServiceEndpointImpl on the host given as the first argument.
        AcumuloServiceEndpoint acumulo = new AcumuloService().getAcumuloServiceEndpointImplPort();
        ((BindingProvider) acumulo).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, "http://" + args[0] + "/ws/AcumuloServiceEndpointImpl");
        AcumuloLoteRequest lote = new AcumuloLoteRequest();
        AcumuloHeader header = new AcumuloHeader();
        // Batch number 1 with a declared total of 2 records. Keep the total equal to the number of
        // purchases added in the loop below.
        header.setNumeroRemessa(1);
        header.setQtdeTotalRegistro(2L);
        lote.setHeader(header);
        for (String valor : new String[]{"59.90", "12.50"}) {
            AcumuloCompra compra = new AcumuloCompra();
            // Each purchase carries the head-office CNPJ parsed as a BigDecimal, so a non-numeric
            // argument throws NumberFormatException. It also carries the first CPF, or null when
            // none was given, which means both purchases, 59.90 and 12.50, go to the same
            // customer.
            compra.setCnpjMatriz(new BigDecimal(args[3]));
            compra.setCpf(args.length > 4 ? args[4] : null);
            compra.setValorTotal(new BigDecimal(valor));
            lote.getCompra().add(compra);
        }
        // The response may carry no protocol, so its number and record count are printed only when
        // it is present.
        AcumuloLoteResponse acumulado = acumulo.enviarAcumuloLote(lote);
        System.out.println("Acúmulo: " + acumulado.getMensagem() + (acumulado.getProtocolo() == null ? ""
                : ", protocolo " + acumulado.getProtocolo().getNumero() + " com " + acumulado.getProtocolo().getQtdeRegistro() + " compras"));

        ListaProdutosEndpoint lista = new ListaProdutosEndpointImplService().getListaProdutosEndpointImplPort();
        ((BindingProvider) lista).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, "http://" + args[0] + "/ws/ListaProdutosEndpointImpl");
        ListarProdutosRequest pedido = new ListarProdutosRequest();
        pedido.setCnpjMatriz(new BigDecimal(args[3]));
        // Prints one line per reward for the head office: product id, description and the points
        // it costs.
        for (ResgatePremiosVO premio : lista.listarProdutos(pedido).getProdutos()) {
            System.out.println("Prêmio " + premio.getIdProduto() + ": " + premio.getDsPremio() + ", " + premio.getQtPontosPremio() + " pontos");
        }
    }
}
