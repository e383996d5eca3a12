/*
 * Console driver that runs the Execute operation end to end. It builds a SOAP 1.2 port proxy with
 * a logging handler and fills one Autenticacao header. For each request it builds a JAXB request
 * object, marshals it to an XML string and sends it through execute. It then unmarshals the first
 * content item of the result into the matching response type. main runs the terminal
 * initialization first and then a pre-authorization query. The three pre-authorization methods
 * follow the same shape with different card and medication data and return the host NSU from the
 * reply.
 */
package br.linx.pbm.calmevo;

import br.calmevo.envio.consulta.EnvioConsulta;
import br.calmevo.envio.inicializacao.EnvioInicializacao;
import br.calmevo.envio.inicializacao.EnvioInicializacaoObjectFactory;
import br.calmevo.retorno.consulta.RetornoConsulta;
import br.calmevo.retorno.inicializacao.RetornoInicializacao;
import br.calmevo.service.Autenticacao;
import br.calmevo.service.ExecuteResponse;
import br.calmevo.service.ObjectFactory;
import br.calmevo.service.WsConcentrador;
import br.calmevo.service.WsConcentradorSoap;
import br.linx.pbm.calmevo.handlers.LogHandler;

import java.io.StringWriter;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.w3c.dom.Node;

public class NewMain {

    /**
     * The order matters: the proxy and its handler chain are set up before any call, and
     * initialization is sent before the query.
     */
    public static void main(String[] args) throws JAXBException {

        // The no-argument WsConcentrador constructor reads the built-in WSDL location, so it
        // throws the stored WebServiceException if that URL was malformed.
        WsConcentradorSoap wcs = new WsConcentrador().getWsConcentradorSoap12();
        Binding binding = ((BindingProvider) wcs).getBinding();
        // Binding.getHandlerChain returns a copy, so adding LogHandler to the list alone changes
        // nothing. The setHandlerChain call installs the modified chain on this proxy.
        List<Handler> handlerList = binding.getHandlerChain();
        handlerList.add(new LogHandler());
        binding.setHandlerChain(handlerList);

        // Credenciais enviadas no cabecalho SOAP Autenticacao.
        ObjectFactory objectFactory = new ObjectFactory();
        // The same object is reused as the header of every call below. Its fields are written in
        // the order nmLogin, senha, nmServico, versao, as set by Autenticacao's propOrder.
        Autenticacao autenticacao = objectFactory.createAutenticacao();
        autenticacao.setNmLogin("00000000000000");
        autenticacao.setSenha("SENHA_PLACEHOLDER");
        autenticacao.setNmServico("WsAutorizador");
        autenticacao.setVersao("3.0");

        // Faz a inicializacao dos terminais (pos).
        doProcessaInicializacao(wcs, autenticacao);

        // The query sends a fixed NSUHost rather than one taken from a pre-authorization reply in
        // this run.
        doProcessaConsultaPreAutorizacao(wcs, autenticacao);

    }

    /**
     * Sends one initialization request and prints the transacao field of the reply. It throws
     * JAXBException if marshalling or unmarshalling fails.
     */
    private static void doProcessaInicializacao(WsConcentradorSoap wcs,
            Autenticacao autenticacao) throws JAXBException {

        // Constuir o obj de envio.
        EnvioInicializacao envio = new EnvioInicializacaoObjectFactory()
                .createCalmevo();
        envio.setCNPJLojaTerminal("00000000000000");
        envio.setCodigoFarmacia("8019526");
        // Formats the current time with the MMddHHmmss pattern, giving ten digits and no year. For
        // example, 3 July at 14:05:09 gives "0703140509".
        envio.setData(Util._MesDiaHoraMinSeg.format(new Date()));
        envio.setNSUPos("252521");
        envio.setTransacao("0820");

        // Converte o objeto para XML.
        StringWriter sw = new StringWriter();
        // A fresh context is built for each call, bound only to EnvioInicializacao, and the reply
        // gets its own context further down.
        JAXBContext jaxbContext = JAXBContext
                .newInstance(EnvioInicializacao.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

        jaxbMarshaller.marshal(envio, sw);

        // executar o comando.
        ExecuteResponse.ExecuteResult execute = wcs.execute(sw.toString(), autenticacao);

        jaxbContext = JAXBContext.newInstance(RetornoInicializacao.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

        // Expects at least one item in the mixed content and expects the first one to be a DOM
        // node. An empty list throws IndexOutOfBoundsException, and a leading text item would be a
        // String and fail the cast.
        Object content = execute.getContent().get(0);
        // The unmarshalled object must map to RetornoInicializacao, or the cast throws
        // ClassCastException.
        RetornoInicializacao response = (RetornoInicializacao) jaxbUnmarshaller
                .unmarshal((Node) content);

        System.out.println("response: " + response.getTransacao());

    }

    /**
     * Builds a pre-authorization request (transacao "0100", tipoTransacao "1") with a card, an
     * unregistered prescription and one medication. It sends the request, prints the reply message
     * when the code is not accepted, and returns the reply's NSUHost.
     */
    private static String doProcessaPreAutorizacao(WsConcentradorSoap wcs,
            Autenticacao autenticacao) throws JAXBException {

        EnvioConsulta ec = new EnvioConsulta();
        ec.setTransacao("0100");
        ec.setNumeroCartao("002870000060001014");
        ec.setTipoTransacao("1");
        ec.setCodigoConvenioSaude("000000000088");
        ec.setNSUPos("252521");
        ec.setTipoConvenio("0001");

        // The pharmacy code is left-padded with spaces to 15 characters (8 spaces plus 7 digits).
        // The query method sends the same code zero-padded to 15 characters instead.
        ec.setCodigoFarmacia("        8019526");

        EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada informacaoReceitaNaoCadastrada = new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada();
        informacaoReceitaNaoCadastrada.setDataReceitaMedica("201005");
        informacaoReceitaNaoCadastrada.setIdentificadorProfissional("000030828");
        informacaoReceitaNaoCadastrada.setTipoIdentificadorProfissional("1");
        informacaoReceitaNaoCadastrada.setUFMedico("SP");

        // The chained getters on the next lines read back the objects set here, so these set calls
        // must come first.
        ec.setInformacaoConsultaReceita(new EnvioConsulta.InformacaoConsultaReceita());
        ec.getInformacaoConsultaReceita().setInformacaoConsulta(
                new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta());
        ec.getInformacaoConsultaReceita().getInformacaoConsulta()
                .setInformacaoReceitaNaoCadastrada(informacaoReceitaNaoCadastrada);

        ec.setInformacoesMedicamentos(new EnvioConsulta.InformacoesMedicamentos());
        EnvioConsulta.InformacoesMedicamentos.Medicamento medicamento = new EnvioConsulta.InformacoesMedicamentos.Medicamento();
        medicamento.setCodigoMedicamento("7896016804939");
        medicamento.setQuantidade("01");
        medicamento.setTipoMedicamento("61");
        medicamento.setValorMenorPreco("0002500");
        medicamento.setCodigoTabelaPreco("0000009");
        medicamento.setCodigoCategoriaProduto("00000000");
        medicamento.setValorPrecoBase("0003500");

        // Adds the single medication through the list accessor; further medications would be added
        // to the same list.
        ec.getInformacoesMedicamentos().getMedicamento().add(medicamento);

        // Converte o objeto para XML.
        StringWriter sw = new StringWriter();
        JAXBContext jaxbContext = JAXBContext.newInstance(EnvioConsulta.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

        jaxbMarshaller.marshal(ec, sw);

        // executar o comando.
        ExecuteResponse.ExecuteResult execute = wcs.execute(sw.toString(), autenticacao);

        jaxbContext = JAXBContext.newInstance(RetornoConsulta.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

        Object content = execute.getContent().get(0);
        RetornoConsulta response = (RetornoConsulta) jaxbUnmarshaller
                .unmarshal((Node) content);

        System.out.println("Cartao: 002870000060001014");
        // The check is a substring test against "00|77". A code of "00" or "77" is found and
        // nothing is printed, while "05" is not found and the message is printed. A null code also
        // prints. The message is cast to a DOM Node to read its text.
        if (null == response.getCodigoResposta()
                || !"00|77".contains(response.getCodigoResposta()))
            System.out.println(((Node) response.getMensagem()).getTextContent());

        // This is the host NSU that a later query would place in InformacaoConsulta.
        return response.getNSUHost();

    }

    /**
     * Same flow as doProcessaPreAutorizacao, with a different card number and different price
     * values for the same medication.
     */
    private static String doProcessaPreAutorizacao2(WsConcentradorSoap wcs,
            Autenticacao autenticacao) throws JAXBException {

        EnvioConsulta ec = new EnvioConsulta();
        ec.setTransacao("0100");
        ec.setNumeroCartao("002870000060101019");
        ec.setTipoTransacao("1");
        ec.setCodigoConvenioSaude("000000000088");
        ec.setNSUPos("252521");
        ec.setTipoConvenio("0001");

        ec.setCodigoFarmacia("        8019526");

        EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada informacaoReceitaNaoCadastrada = new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada();
        informacaoReceitaNaoCadastrada.setDataReceitaMedica("201005");
        informacaoReceitaNaoCadastrada.setIdentificadorProfissional("000030828");
        informacaoReceitaNaoCadastrada.setTipoIdentificadorProfissional("1");
        informacaoReceitaNaoCadastrada.setUFMedico("SP");

        ec.setInformacaoConsultaReceita(new EnvioConsulta.InformacaoConsultaReceita());
        ec.getInformacaoConsultaReceita().setInformacaoConsulta(
                new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta());
        ec.getInformacaoConsultaReceita().getInformacaoConsulta()
                .setInformacaoReceitaNaoCadastrada(informacaoReceitaNaoCadastrada);

        ec.setInformacoesMedicamentos(new EnvioConsulta.InformacoesMedicamentos());
        EnvioConsulta.InformacoesMedicamentos.Medicamento medicamento = new EnvioConsulta.InformacoesMedicamentos.Medicamento();
        medicamento.setCodigoMedicamento("7896016804939");
        medicamento.setQuantidade("01");
        medicamento.setTipoMedicamento("61");
        medicamento.setValorMenorPreco("0003899");
        medicamento.setCodigoTabelaPreco("0000009");
        medicamento.setCodigoCategoriaProduto("00000000");
        medicamento.setValorPrecoBase("0004500");

        ec.getInformacoesMedicamentos().getMedicamento().add(medicamento);

        // Converte o objeto para XML.
        StringWriter sw = new StringWriter();
        JAXBContext jaxbContext = JAXBContext.newInstance(EnvioConsulta.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

        jaxbMarshaller.marshal(ec, sw);

        // executar o comando.
        ExecuteResponse.ExecuteResult execute = wcs.execute(sw.toString(), autenticacao);

        jaxbContext = JAXBContext.newInstance(RetornoConsulta.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

        Object content = execute.getContent().get(0);
        RetornoConsulta response = (RetornoConsulta) jaxbUnmarshaller
                .unmarshal((Node) content);

        System.out.println("Cartao: 002870000060101019");
        if (null == response.getCodigoResposta()
                || !"00|77".contains(response.getCodigoResposta()))
            System.out.println(((Node) response.getMensagem()).getTextContent());

        return response.getNSUHost();

    }

    /**
     * Same flow as doProcessaPreAutorizacao, with a different card and medication code, and the
     * request string wrapped before sending.
     */
    private static String doProcessaPreAutorizacao3(WsConcentradorSoap wcs,
            Autenticacao autenticacao) throws JAXBException {

        EnvioConsulta ec = new EnvioConsulta();
        ec.setTransacao("0100");
        ec.setNumeroCartao("002870000060201013");
        ec.setTipoTransacao("1");
        ec.setCodigoConvenioSaude("000000000088");
        ec.setNSUPos("252521");
        ec.setTipoConvenio("0001");

        ec.setCodigoFarmacia("        8019526");

        EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada informacaoReceitaNaoCadastrada = new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta.InformacaoReceitaNaoCadastrada();
        informacaoReceitaNaoCadastrada.setDataReceitaMedica("201005");
        informacaoReceitaNaoCadastrada.setIdentificadorProfissional("000030828");
        informacaoReceitaNaoCadastrada.setTipoIdentificadorProfissional("1");
        informacaoReceitaNaoCadastrada.setUFMedico("SP");

        ec.setInformacaoConsultaReceita(new EnvioConsulta.InformacaoConsultaReceita());
        ec.getInformacaoConsultaReceita().setInformacaoConsulta(
                new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta());
        ec.getInformacaoConsultaReceita().getInformacaoConsulta()
                .setInformacaoReceitaNaoCadastrada(informacaoReceitaNaoCadastrada);

        ec.setInformacoesMedicamentos(new EnvioConsulta.InformacoesMedicamentos());
        EnvioConsulta.InformacoesMedicamentos.Medicamento medicamento = new EnvioConsulta.InformacoesMedicamentos.Medicamento();
        medicamento.setCodigoMedicamento("7895800457863");
        medicamento.setQuantidade("01");
        medicamento.setTipoMedicamento("61");
        medicamento.setValorMenorPreco("0002350");
        medicamento.setCodigoTabelaPreco("0000009");
        medicamento.setCodigoCategoriaProduto("00000000");
        medicamento.setValorPrecoBase("0003500");

        ec.getInformacoesMedicamentos().getMedicamento().add(medicamento);

        // Converte o objeto para XML.
        StringWriter sw = new StringWriter();
        JAXBContext jaxbContext = JAXBContext.newInstance(EnvioConsulta.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

        jaxbMarshaller.marshal(ec, sw);

        // executar o comando, com o XML envolto em CDATA.
        ExecuteResponse.ExecuteResult execute = wcs.execute(String.format("<![CDATA[%s]]>", sw.toString()), autenticacao);

        jaxbContext = JAXBContext.newInstance(RetornoConsulta.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

        Object content = execute.getContent().get(0);
        RetornoConsulta response = (RetornoConsulta) jaxbUnmarshaller
                .unmarshal((Node) content);

        System.out.println("Cartao: 002870000060201013");
        if (null == response.getCodigoResposta()
                || !"00|77".contains(response.getCodigoResposta()))
            System.out.println(((Node) response.getMensagem()).getTextContent());

        return response.getNSUHost();

    }

    /**
     * A query of an earlier pre-authorization (tipoTransacao "4"). It identifies that
     * authorization only by NSUHost inside InformacaoConsulta and sends no prescription or
     * medications.
     */
    private static void doProcessaConsultaPreAutorizacao(
            final WsConcentradorSoap wcs, final Autenticacao autenticacao)
            throws JAXBException {

        EnvioConsulta ec = new EnvioConsulta();
        ec.setTransacao("0100");
        ec.setTipoTransacao("4");
        ec.setCodigoFarmacia("000000008019526");
        ec.setCodigoConvenioSaude("000000000088");
        ec.setNSUPos("252521");
        ec.setTipoConvenio("0001");
        ec.setNumeroCartao("002870000060001014");

        ec.setInformacaoConsultaReceita(new EnvioConsulta.InformacaoConsultaReceita());
        ec.getInformacaoConsultaReceita().setInformacaoConsulta(
                new EnvioConsulta.InformacaoConsultaReceita.InformacaoConsulta());
        // The NSUHost is fixed here; in the pre-authorization flow it is the value returned by the
        // reply.
        ec.getInformacaoConsultaReceita().getInformacaoConsulta()
                .setNSUHost("000012899605");

        // Converte o objeto para XML.
        StringWriter sw = new StringWriter();
        JAXBContext jaxbContext = JAXBContext.newInstance(EnvioConsulta.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

        jaxbMarshaller.marshal(ec, sw);

        // executar o comando.
        ExecuteResponse.ExecuteResult execute = wcs.execute(sw.toString(), autenticacao);

        jaxbContext = JAXBContext.newInstance(RetornoConsulta.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

        Object content = execute.getContent().get(0);
        RetornoConsulta response = (RetornoConsulta) jaxbUnmarshaller
                .unmarshal((Node) content);

        System.out.println("response: " + response);

        // Uses the same accepted-code substring test as the pre-authorization methods, printing
        // the message text for any other or null code.
        if (null == response.getCodigoResposta()
                || !"00|77".contains(response.getCodigoResposta()))
            System.out.println(((Node) response.getMensagem()).getTextContent());

    }
}
