package br.zenrotec.core.registries;

import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ParEmpresa;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.util.HashMap;
import java.util.Map;

/**
 * Registro global do processo: guarda os objetos compartilhados (servidores, parâmetros,
 * configuração) pelo nome simples da sua classe ou por uma chave.
 */
public class RegistryGlobal {

    /**
     * The keys are simple class names or fixed strings such as "CD_FILIAL". Putting a value under
     * an existing key replaces the old value.
     */
    protected static Map<String, Object> map = new HashMap<>();

    public static void setRegistro(String chave, Object objeto) {
        map.put(chave, objeto);
    }

    public static Object getRegistro(String chave) {
        return map.get(chave);
    }

    public static int getInt(String chave) {
        Object valor = map.get(chave);
        // A missing key gives 0. A value stored under the key that is not an Integer throws
        // ClassCastException.
        return valor == null ? 0 : (Integer) valor;
    }

    /** O servidor de vendas registrado pelo App. */
    public static PedidoSRVService getServer() {
        // Returns null until an object is registered under the simple class name.
        return (PedidoSRVService) map.get(PedidoSRVService.class.getSimpleName());
    }

    /** Os serviços básicos (empresa, parâmetros, semáforo) vêm do mesmo servidor de vendas. */
    public static PedidoSRVService getServerBasic() {
        return getServer();
    }

    public static void setCdFilial(int cdFilial) {
        // The value is autoboxed to Integer, which is the type getInt casts back to.
        map.put("CD_FILIAL", cdFilial);
    }

    public static int getCdFilial() {
        return getInt("CD_FILIAL");
    }

    public static ParAplicacao getParamFilial() {
        return (ParAplicacao) map.get(ParAplicacao.class.getSimpleName());
    }

    public static ParEmpresa getParamEmpresa() {
        return (ParEmpresa) map.get(ParEmpresa.class.getSimpleName());
    }

    /** O acesso do usuário logado, registrado pelo login. */
    public static AcessoSistema getAcessoSistema() {
        // Returns null before login.
        return (AcessoSistema) map.get(AcessoSistema.class.getSimpleName());
    }
}
