package br.zenrotec.core.registries;

import java.util.HashMap;
import java.util.Map;

/**
 * Registro global do processo: guarda os objetos compartilhados (servidores, parâmetros,
 * configuração) pelo nome simples da sua classe ou por uma chave.
 */
public class RegistryGlobal {

    protected static Map<String, Object> map = new HashMap<>();

    public static void setRegistro(String chave, Object objeto) {
        map.put(chave, objeto);
    }
}
