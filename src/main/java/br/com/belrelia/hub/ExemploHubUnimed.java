/*
 * Queries the Unimed hub from the command line: HubFactory supplies the IHubDesconto for the given
 * prefix, and each CPF is looked up and printed.
 */
package br.com.belrelia.hub;

import br.com.belrelia.hub.api.EHubDesconto;
import br.com.belrelia.hub.api.IHubDesconto;
import br.com.belrelia.hub.api.model.ClienteParceiro;
import br.com.belrelia.hub.factory.HubFactory;

import java.util.Arrays;

/**
 * Exemplo: consulta clientes no hub de desconto Unimed pelo CPF.
 * Uso: ExemploHubUnimed [prefixo da URL] [cpf...]
 */
public class ExemploHubUnimed {

    public static void main(String[] args) throws Exception {
        String prefixo = args.length > 0 ? args[0] : "http://localhost:8082/unimed/clientes/";
        // CPFs are every argument after the prefix; with the prefix alone, the two defaults are
        // used.
        String[] cpfs = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length)
                : new String[]{"11144477735", "98765432100"};

        IHubDesconto hub = HubFactory.getParceiro(EHubDesconto.UNIMED, prefixo);
        for (String cpf : cpfs) {
            ClienteParceiro cliente = hub.consultaCliente(cpf);
            // A null result is printed and the loop goes on; a thrown exception ends main instead.
            if (cliente == null) {
                System.out.println(cpf + ": sem resposta do hub");
            } else {
                System.out.println(cpf + ": id " + cliente.getId() + ", nome '" + cliente.getNome() + "', cpf '" + cliente.getCpf() + "'");
            }
        }
    }
}
