package br.calmevo.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Este objeto contém métodos de fábrica para cada 
 * classe Java modificável contida neste pacote de esquema. 
 * A interface Java oculta o processo de programação do conteúdo do mapa XML. 
 * A qualquer momento durante a criação, atualizações de conteúdo do mapa podem ser 
 * feitas pela programação deste objeto.
 * 
 * <p>São alocadas instâncias novas para os interesses dos campos listados aqui, 
 * especificados pelos métodos de fábrica.
 * 
 * @see Autenticacao
 * @see Execute 
 * @see ExecuteResponse.ExecuteResult
 * @see ExecuteResponse
 * @see ObjectFactory
 * @see JAXBElement
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local name must match the header element exactly or the service will not
     * recognise it.
     */
    private final static QName _Autenticacao_QNAME = 
        new QName("http://webservice.calmevo.com.br/", "Autenticacao");

    /**
     * Cria uma nova instância de {@link ExecuteResponse }.
     * 
     * @return
     *     retorna uma nova instância de {@link ExecuteResponse }
     *     
     */
    public ExecuteResponse createExecuteResponse() {
        return new ExecuteResponse();
    }

    /**
     * Cria uma nova instância de {@link Execute }.
     * 
     * @return
     *     retorna uma nova instância de {@link Execute }
     *     
     */
    public Execute createExecute() {
        return new Execute();
    }

    /**
     * Cria uma nova instância de {@link ExecuteResponse.ExecuteResult }.
     * 
     * @return
     *     retorna uma nova instância de {@link ExecuteResponse.ExecuteResult }
     *     
     */
    public ExecuteResponse.ExecuteResult createExecuteResponseExecuteResult() {
        return new ExecuteResponse.ExecuteResult();
    }

    /**
     * Cria uma nova instância de {@link Autenticacao }.
     * 
     * @return
     *     retorna uma nova instância de {@link Autenticacao }
     *     
     */
    public Autenticacao createAutenticacao() {
        return new Autenticacao();
    }

    /**
     * Cria o elemento Autenticacao, usado como cabeçalho do SOAP.
     *     
     * @return
     *     retorna uma nova instância de {@link JAXBElement }{@code <}{@link Autenticacao }{@code >}
     *     
     */
    @XmlElementDecl(namespace = "http://webservice.calmevo.com.br/", name = "Autenticacao")
    public JAXBElement<Autenticacao> createAutenticacao(Autenticacao value) {
        // Autenticacao has no root-element annotation, so this wrapper is what lets it be
        // marshalled on its own as the SOAP header. The null scope makes it a global element
        // declaration.
        return new JAXBElement<Autenticacao>(_Autenticacao_QNAME, Autenticacao.class, null, value);
    }

}
