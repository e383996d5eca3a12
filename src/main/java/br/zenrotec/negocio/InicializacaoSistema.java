package br.zenrotec.negocio;

import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ParEmpresa;
import br.zenrotec.entidades.semaforo.Semaforo;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.Filial;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.io.File;

/**
 * Inicialização do sistema: o arquivo de configuração local (&lt;user.home&gt;/Zenrotec/&lt;sistema&gt;.xml)
 * e os dados da empresa e da filial pedidos ao servidor.
 */
public class InicializacaoSistema {

    /**
     * Lê a configuração do sistema; sem arquivo, começa com os valores padrão (o App acrescenta o
     * host informado quando a lista de servidores está vazia).
     */
    public static ArquivoConfiguracao initSistema(String sistema, String host) throws Exception {
        File arquivo = ArquivoInicializacao.getConfigFile(sistema);
        if (arquivo.exists()) {
            // The object read from the file must be an ArquivoConfiguracao, or this cast throws
            // ClassCastException.
            return (ArquivoConfiguracao) ArquivoInicializacao.lerArquivoConfiguracao(arquivo);
        }
        // A missing file gives a new default configuration. Nothing is written to disk until
        // salvaArquivoIncialiacao is called.
        return new ArquivoConfiguracao();
    }

    public static void salvaArquivoIncialiacao(String sistema, ArquivoConfiguracao arquivoConfiguracao) throws Exception {
        // This writes to the same path that initSistema checks, so the saved configuration is the
        // one read on the next start.
        ArquivoInicializacao.gravarArquivoConfiguracao(arquivoConfiguracao, ArquivoInicializacao.getConfigFile(sistema));
    }

    public static Empresa getDadosEmpresa(PedidoSRVService server, int cdEmp, int cdFilial) throws Exception {
        // Server exceptions propagate unchanged to the caller.
        return server.getEmpresa(cdEmp, cdFilial);
    }

    public static ParEmpresa getParametrosEmpresa(PedidoSRVService server, int cdEmp) throws Exception {
        return server.getParEmpresa(cdEmp);
    }

    public static ParAplicacao getParametrosFilial(PedidoSRVService server, Filial filial) throws Exception {
        // Company and branch codes both come from the Filial, which must not be null.
        return server.getParAplicacao(filial.getCdEmp(), filial.getCdFilial());
    }

    public static Semaforo getSemaforoByFilial(PedidoSRVService server, int cdEmp, int cdFilial) throws Exception {
        return server.getSemaforo(cdEmp, cdFilial);
    }
}
