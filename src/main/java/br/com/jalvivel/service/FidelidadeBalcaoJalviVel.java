/*
 * Implements the counter-side loyalty operations through two SOAP ports that the constructor
 * creates and points at the configured host: asei for the basic member lookup and for
 * registration, acmse for the full member lookup. Each remote call builds a request from
 * ObjectFactory, puts the document number into the CPF or the CNPJ field as a BigDecimal, calls
 * the port and maps the response into a Retorno. A response with no erro gives success with a new
 * ClienteFidelidade; otherwise the erro's description and code are copied. Redemption, its
 * reversal and both setters throw UnsupportedOperationException, and the remaining methods return
 * fixed values with no remote call.
 */
package br.com.jalvivel.service;

import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoCompletoMarisaServiceEndpointImpl;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpoint;
import br.com.jalvivel.ws.associadoservice.endpoint.AssociadoServiceEndpointImpl;
import br.com.jalvivel.ws.associadoservice.endpoint.CadastroAssociadoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.CadastroAssociadoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoCompletoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoCompletoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoRequest;
import br.com.jalvivel.ws.associadoservice.endpoint.ConsultaAssociadoResponse;
import br.com.jalvivel.ws.associadoservice.endpoint.ObjectFactory;
import br.zenrotec.fidelidade.api.EFidelidade;
import br.zenrotec.fidelidade.api.IFidelidadeBalcao;
import br.zenrotec.fidelidade.api.Retorno;
import br.zenrotec.fidelidade.entidades.ClienteFidelidade;
import br.zenrotec.fidelidade.entidades.Config;
import br.zenrotec.fidelidade.entidades.Operador;
import br.zenrotec.fidelidade.entidades.ResgateProduto;

import java.math.BigDecimal;

import javax.xml.ws.BindingProvider;

public class FidelidadeBalcaoJalviVel implements IFidelidadeBalcao {

    /**
     * Port for identificacaoCliente and enviaCadastro.
     */
    private final AssociadoServiceEndpoint asei;
    /**
     * Port for getCliente.
     */
    private final AssociadoCompletoMarisaServiceEndpoint acmse;

    public FidelidadeBalcaoJalviVel(Config config) {
        // These checks run only when the JVM has assertions enabled.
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
        // Same host and credentials as the first port, with the path of the full member service.
        bds.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, String.format("http://%s/ws/AssociadoCompletoServiceEndpointImpl", config.getURL()));
        bds.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, config.getLogin());
        bds.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, config.getSenha());
    }

    @Override
    public Retorno<ClienteFidelidade> identificacaoCliente(ClienteFidelidade clienteFidelidade) {
        Retorno r = new Retorno();
        ConsultaAssociadoRequest request = new ObjectFactory().createConsultaAssociadoRequest();
        // isPessoaFisica picks the field, but the number always comes from getCpf, so for a
        // company that value holds the CNPJ digits. new BigDecimal throws NumberFormatException on
        // text that is not a plain number, such as one containing dots or dashes.
        if (clienteFidelidade.isPessoaFisica()) {
            request.setCpf(new BigDecimal(clienteFidelidade.getCpf()));
        } else {
            request.setCnpj(new BigDecimal(clienteFidelidade.getCpf()));
        }
        ConsultaAssociadoResponse response = asei.consultarStatusAssociado(request);

        if (null == response.getErro()) {
            ClienteFidelidade cf = new ClienteFidelidade();
            // intValue drops any fraction, e.g. 150.75 points give a saldo of 150; only saldo and
            // nome are filled on the returned client.
            cf.setSaldo(new BigDecimal(response.getSaldoPontosNP().intValue()));
            cf.setNome(response.getNome());
            r.setSuccess(true)
                    .setObjectReturn(cf);
        } else {
            // On an erro, success is not set and no client is returned.
            r.setMessage(response.getErro().getDescricao())
                    .setCode(response.getErro().getCodigo());
        }

        return r;
    }

    @Override
    public Retorno<ResgateProduto> resgateProudto(String intermediador, Operador operador, Long valor) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Retorno<Void> estornoResgateProduto(String intermediador, Operador operador, Long valor) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Retorno<ClienteFidelidade> getCliente(String value) {
        Retorno r = new Retorno();

        ConsultaAssociadoCompletoRequest request = new ObjectFactory().createConsultaAssociadoCompletoRequest();
        ClienteFidelidade cliente = new ClienteFidelidade();

        // The value is put on a ClienteFidelidade only so that isPessoaFisica can choose between
        // the CPF and CNPJ fields.
        cliente.setCpf(value);
        if (cliente.isPessoaFisica()) {
            request.setCpf(new BigDecimal(cliente.getCpf()));
        } else {
            request.setCnpj(new BigDecimal(cliente.getCpf()));
        }
        ConsultaAssociadoCompletoResponse response = acmse.consultarStatusAssociadoCompleto(request);
        if (null == response.getErro()) {
            ClienteFidelidade clienteF = new ClienteFidelidade();
            clienteF.setNome(response.getNome());
            clienteF.setCpf(value);
            // The returned client keeps the caller's value as CPF, takes name and birth date from
            // the response, and has codigo 0.
            clienteF.setCodigo(0);
            // The XML date is turned into a java.util.Date through GregorianCalendar.
            clienteF.setDatanascimento(response.getDataNascimento().toGregorianCalendar().getTime());

            r.setSuccess(true)
                    .setObjectReturn(clienteF);
        } else {
            r.setMessage(response.getErro().getDescricao())
                    .setCode(response.getErro().getCodigo());
        }
        return r;
    }

    @Override
    public Retorno<Boolean> confirmaCadastro(String codigo) {
        // Answers success for any codigo without contacting either service.
        return new Retorno<>(true);
    }

    @Override
    public Retorno<Boolean> enviaCadastro(ClienteFidelidade clienteFidelidade) {
        Retorno r = new Retorno();
        CadastroAssociadoRequest request = new ObjectFactory().createCadastroAssociadoRequest();
        // Only the document number is sent, always in the CPF field, whatever isPessoaFisica
        // reports.
        request.setCpf(new BigDecimal(clienteFidelidade.getCpf()));

        CadastroAssociadoResponse response = asei.cadastrarAssociado(request);
        if (null == response.getErro()) {
            r.setSuccess(true);
        } else {
            r.setMessage(response.getErro().getDescricao())
                    .setCode(response.getErro().getCodigo());
        }
        return r;
    }

    @Override
    public Retorno<String> getTicket(String value) {
        // Returns a Retorno with nothing set and makes no service call.
        return new Retorno<>();
    }

    @Override
    public boolean isCadastroEnable() {
        return true;
    }

    @Override
    public String getNome() {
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
