/*
 * Command-line program that sends one initialization request to the concentrator SOAP service and
 * prints the agreements it returns. It registers the SOAP port in RegistryGlobal and builds an
 * authentication object and an EnvioInicializacao. It marshals the request to XML with JAXB,
 * passes that string to execute, and unmarshals the first returned node as RetornoInicializacao.
 * The agreements are wrapped in the list model and rendered through its ConvenioRenderer, so the
 * printed text matches what a combo box would show.
 */
package br.linx.pbm.calmevo.combobox;

import br.calmevo.envio.inicializacao.EnvioInicializacao;
import br.calmevo.envio.inicializacao.EnvioInicializacaoObjectFactory;
import br.calmevo.retorno.inicializacao.RetornoInicializacao;
import br.calmevo.service.Autenticacao;
import br.calmevo.service.ExecuteResponse;
import br.calmevo.service.ObjectFactory;
import br.calmevo.service.WsConcentrador;
import br.calmevo.service.WsConcentradorSoap;
import br.com.zenrotec.pedido.negocio.RegistryPbmServer;
import br.linx.pbm.calmevo.Util;
import br.zenrotec.core.registries.RegistryGlobal;

import java.io.StringWriter;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Node;

/**
 * Exemplo do TableModelConvenioCalmevo: registra o cliente do concentrador Calmevo como o App faz,
 * pede a inicialização (0820) da farmácia 8019526 ao serviço de RegistryPbmServer.getCalmevoServer()
 * e lista os convênios devolvidos pelo modelo, com o texto que o ConvenioRenderer mostra no combo.
 * Precisa do concentrador (ou do stand-in stubs.calmevo.ConcentradorCalmevo) no ar e de
 * -Djdk.net.hosts.file=target/hosts, como o NewMain.
 */
public class ExemploConvenioCalmevo {

    public static void main(String[] args) throws JAXBException {
        RegistryGlobal.setRegistro(WsConcentradorSoap.class.getSimpleName(), new WsConcentrador().getWsConcentradorSoap12());

        Autenticacao autenticacao = new ObjectFactory().createAutenticacao();
        autenticacao.setNmLogin("00000000000000");
        autenticacao.setSenha("SENHA_PLACEHOLDER");
        autenticacao.setNmServico("WsAutorizador");
        autenticacao.setVersao("3.0");

        EnvioInicializacao envio = new EnvioInicializacaoObjectFactory().createCalmevo();
        envio.setCNPJLojaTerminal("00000000000000");
        envio.setCodigoFarmacia("8019526");
        // The timestamp comes from the current time formatted by Util._MesDiaHoraMinSeg, so each
        // run sends a different value.
        envio.setData(Util._MesDiaHoraMinSeg.format(new Date()));
        envio.setNSUPos("252521");
        envio.setTransacao("0820");
        StringWriter xml = new StringWriter();
        // JAXB writes the request into the StringWriter, and execute receives the resulting XML
        // string, not the object.
        JAXBContext.newInstance(EnvioInicializacao.class).createMarshaller().marshal(envio, xml);

        ExecuteResponse.ExecuteResult execute = RegistryPbmServer.getCalmevoServer().execute(xml.toString(), autenticacao);
        // Only the first content element is read. It is cast to a DOM Node and unmarshalled, so an
        // empty content list throws IndexOutOfBoundsException and any other root type fails the
        // cast to RetornoInicializacao.
        RetornoInicializacao retorno = (RetornoInicializacao) JAXBContext.newInstance(RetornoInicializacao.class)
                .createUnmarshaller().unmarshal((Node) execute.getContent().get(0));

        TableModelConvenioCalmevo modelo = new TableModelConvenioCalmevo(retorno.getConvenios().getConvenio());
        JList lista = new JList(modelo);
        TableModelConvenioCalmevo.ConvenioRenderer renderer = new TableModelConvenioCalmevo.ConvenioRenderer();
        System.out.println("Convênios da farmácia 8019526: " + modelo.getSize());
        for (int i = 0; i < modelo.getSize(); i++) {
            // The renderer is called directly with isSelected and cellHasFocus both false. Its
            // component is cast to JLabel to read the text it would paint.
            JLabel texto = (JLabel) renderer.getListCellRendererComponent(lista, modelo.getElementAt(i), i, false, false);
            System.out.println("  " + texto.getText());
        }
        // At least one agreement must have been returned. After the selection,
        // getConvenioSelecionado yields that first agreement and its code is printed.
        modelo.setSelectedItem(modelo.getElementAt(0));
        System.out.println("Escolhido: " + modelo.getConvenioSelecionado().getCodigoConvenio());
    }
}
