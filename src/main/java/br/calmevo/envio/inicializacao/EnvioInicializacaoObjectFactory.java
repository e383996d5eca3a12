package br.calmevo.envio.inicializacao;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fábrica do elemento raiz Calmevo da transação de inicialização.
 */
@XmlRegistry
public class EnvioInicializacaoObjectFactory {

    /**
     * This returns an empty root whose fields are all null until set.
     */
    public EnvioInicializacao createCalmevo() {
        return new EnvioInicializacao();
    }
}
