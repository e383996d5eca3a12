package br.com.belrelia.hub.unimed;

import br.com.belrelia.hub.api.HubException;
import br.com.belrelia.hub.api.IHubDesconto;
import br.com.belrelia.hub.api.model.ClienteParceiro;
import br.com.belrelia.hub.unimed.client.ApiUnimed;
import br.com.belrelia.hub.unimed.model.Cliente;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.ws.rs.core.Response;

public class UnimedService implements IHubDesconto {

    private final ApiUnimed API;

    public UnimedService(String identificador) {
        this.API = new ApiUnimed(identificador);
    }

    /**
     * Returns null when the response has no entity; any unexpected exception becomes a HubException. A
     * status of "error" instead gives an empty cliente, with blank cpf and nome and id 0.
     */
    @Override
    public ClienteParceiro consultaCliente(String cpf) throws HubException {
        Response response = null;
        ClienteParceiro clienteParceiro = null;

        try {
            response = API.viaGet(cpf);
            String jsonRetorno = "";
            Cliente cliente = null;

            if (response.hasEntity()) {
                jsonRetorno = response.readEntity(String.class);
                cliente = new ObjectMapper().readValue(jsonRetorno, Cliente.class);
                clienteParceiro = new ClienteParceiro();
                // getStatus is called on the parsed object, so a missing status is a
                // NullPointerException that the generic catch turns into a HubException.
                if (cliente.getStatus().equals("error")) {
                    clienteParceiro.setCpf("");
                    clienteParceiro.setId(0);
                    clienteParceiro.setNome("");
                } else {
                    clienteParceiro.setCpf(cliente.getCliUnimed().getCpf());
                    clienteParceiro.setId(cliente.getCliUnimed().getId());
                    clienteParceiro.setNome(cliente.getCliUnimed().getNome());
                }
            }
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            response = null;
            throw new HubException(e);
        } catch (Exception ex) {
            response = null;
            clienteParceiro = null;
            throw new HubException(ex);
        }

        return clienteParceiro;
    }
}
