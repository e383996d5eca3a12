/*
 * Base class for the PostgreSQL persistence tests. Before the first test it moves user.home to a
 * JUnit temporary directory and writes a connection file there, which the shared PostgreConnect
 * singleton reads. After the last test it restores user.home. Subclasses seed and query tables
 * with sql() and build a budget fixture with orcamento().
 */
package br.zenrotec.gestao.persistencia;

import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.PostgreConnect;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.core.util.file.PostgreConfig;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Aponta o PostgreConnect para a base do .ci/run; cada teste é desfeito ao fechar a conexão. */
abstract class BancoTeste {

    @TempDir
    static Path home;
    static String homeOriginal;
    /**
     * sql() and every DAO under test share this one connection, so DAOs read rows a test inserted
     * without a commit.
     */
    static IConexao conexao = PostgreConnect.getInstance();

    @BeforeAll
    static void configurar() throws Exception {
        // Saved because the redirect applies to the whole JVM and would otherwise leak into later
        // test classes.
        homeOriginal = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        PostgreConfig c = new PostgreConfig();
        c.setHostBase("localhost");
        c.setPortBase("5432");
        c.setDataBase("zenrotec");
        c.setUserBase("zenrotec");
        c.setPassBase("zenrotec");
        ArquivoInicializacao.gravarArquivoConfiguracao(c, ArquivoInicializacao.getConfigFile("conexao-postgres"));
    }

    @AfterEach
    void desfazer() {
        // No commit comes before this, so closing discards the test's writes, as
        // PostgreConnectTest checks.
        conexao.fecharConexao();
    }

    @AfterAll
    static void restaurar() {
        System.setProperty("user.home", homeOriginal);
    }

    /** Roda o SQL com os valores; devolve a primeira coluna da primeira linha como texto, se houver. */
    static String sql(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = conexao.getConexaoPrincipal().prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            // execute() is true only when there is a result set, so INSERT, UPDATE and DELETE give
            // null without reading one. A SELECT with no rows also gives null.
            return ps.execute() && ps.getResultSet().next() ? ps.getResultSet().getString(1) : null;
        }
    }

    /** Orçamento da empresa 1, filial 5 (também a filial de televendas). */
    static Orcamento orcamento(int cdOrc, int nrPedTelevd) {
        Orcamento o = new Orcamento();
        o.setCdEmp(1);
        o.setCdFilial(5);
        o.setCdOrc(cdOrc);
        o.setNrPedTelevd(nrPedTelevd);
        FilialTelevendas f = new FilialTelevendas();
        f.setCdEmp(1);
        f.setCdFilial(5);
        o.setOrcamentoTelevendas(new OrcamentoTelevendas());
        o.getOrcamentoTelevendas().setFilialTelevenda(f);
        return o;
    }
}
