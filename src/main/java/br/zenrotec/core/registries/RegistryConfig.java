package br.zenrotec.core.registries;

import br.zenrotec.core.config.ArquivoConfiguracao;

/**
 * Registro da configuração local carregada na inicialização.
 */
public class RegistryConfig extends RegistryGlobal {

    /**
     * Returns null until something registers an ArquivoConfiguracao under its simple class name.
     */
    public static ArquivoConfiguracao getConfig() {
        return (ArquivoConfiguracao) map.get(ArquivoConfiguracao.class.getSimpleName());
    }
}
