/*
 * Back-office side of the same loyalty integration: the constructor builds the same two SOAP
 * ports, with the same addresses and credentials, as the counter-side class. Notifying a sale,
 * cancelling a sale, exporting products and both setters throw UnsupportedOperationException. The
 * descriptive getters return fixed values equal to those the counter-side class reports.
 */
package br.com.jalvivel.service;

import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpointImpl;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpointImpl;
import br.zenrotec.fidelidade.api.EFidelidade;
import br.zenrotec.fidelidade.api.IFidelidadeRetaguarda;
import br.zenrotec.fidelidade.api.Retorno;
import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Config;
import br.zenrotec.fidelidade.entidades.Venda;
import br.zenrotec.fidelidade.entidades.VendaItem;

import java.util.Collection;

import javax.xml.ws.BindingProvider;

public class FidelidadeRetaguardaJalviVel implements IFidelidadeRetaguarda {

    private final AssociadoServiceEndpoint asei;
    private final AssociadoCompletoMarisaServiceEndpoint acmse;

    public FidelidadeRetaguardaJalviVel(Config config) {
        // These checks run only when the JVM has assertions enabled, and they match the
        // counter-side constructor.
        assert null != config : "config must not be null";
        assert null != config.getURL() : "config.host must not be null";
        assert !config.getURL().isEmpty() : "config.host must not be empty";
        assert !config.getLogin().isEmpty() : "config.login must not be empty";
        assert !config.getSenha().isEmpty() : "config.senha must not be empty";

        asei = new AssociadoServiceEndpointImpl().getAssociadoServiceEndpointImplPort();
        BindingProvider bds = (BindingProvider) asei;

        bds.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, String.format("http://%s/ws/AssociadoServiceEndpointImpl", config.getURL()));
        bds.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, config.getLogin());
        bds.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, config.getSenha());

        acmse = new AssociadoCompletoMarisaServiceEndpointImpl().getAssociadoCompletoMarisaServiceEndpointImplPort();
        bds = (BindingProvider) acmse;

        // Same host and credentials, with the path of the full member service.
        bds.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, String.format("http://%s/ws/AssociadoCompletoServiceEndpointImpl", config.getURL()));
        bds.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, config.getLogin());
        bds.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, config.getSenha());

    }

    @Override
    public Retorno<ClienteFidelidade> notificaVenda(Venda venda) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Retorno<ClienteFidelidade> cancelarVenda(Venda venda) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Retorno<Collection<Retorno<VendaItem>>> exportarProduto(Venda venda) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNome() {
        // This name and the flags below match what the counter-side class returns, so both sides
        // report one integration.
        return "JalviVel";
    }

    @Override
    public boolean isUsaCpf() {
        return true;
    }

    @Override
    public boolean isUsaDinheiro() {
        return false;
    }

    @Override
    public EFidelidade getTipoFidelidade() {
        return EFidelidade.NET_POINTS;
    }

    @Override
    public void setUsaCpf(boolean usaCpf) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUsaDinheiro(boolean usaDinheiro) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
