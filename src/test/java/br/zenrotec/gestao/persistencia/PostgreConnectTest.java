/*
 * Tests PostgreConnect. With no configuration file it writes a template and refuses to connect.
 * Writes survive closing the connection only after a commit.
 */
package br.zenrotec.gestao.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import br.zenrotec.core.excecao.*;
import br.zenrotec.core.util.file.*;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PostgreConnectTest extends BancoTeste {

    @Test
    void semArquivoGravaModeloEPedeParaPreencher(@TempDir Path vazio) throws Exception {
        // The home is empty, so no file exists. The finally block restores the shared home so
        // later tests can connect.
        System.setProperty("user.home", vazio.toString());
        try {
            // The first call writes a template at the named path and throws.
            RetornoException e = assertThrows(RetornoException.class, conexao::getConexaoPrincipal);
            assertTrue(e.getMessage().contains("/Zenrotec/conexao-postgres.xml"), e.getMessage());
            PostgreConfig modelo = (PostgreConfig) ArquivoInicializacao.lerArquivoConfiguracao(
                    vazio.resolve("Zenrotec/conexao-postgres.xml").toFile());
            assertEquals("informe a porta de conexão com o banco", modelo.getPortBase());
            // Now the file exists but holds placeholder text, so the connection attempt fails.
            e = assertThrows(RetornoException.class, conexao::getConexaoPrincipal);
            assertEquals("Não foi possível conectar com o banco de dados", e.getMessage());
        } finally {
            System.setProperty("user.home", home.toString());
        }
    }

    @Test
    void gravacaoSoFicaComCommit() throws Exception {
        sql("INSERT INTO empresa VALUES (90, 1)");
        conexao.fecharConexao();
        assertNull(sql("SELECT cd_emp FROM empresa WHERE cd_emp = 90"));
        sql("INSERT INTO empresa VALUES (90, 1)");
        conexao.commit();
        conexao.fecharConexao();
        assertEquals("90", sql("SELECT cd_emp FROM empresa WHERE cd_emp = 90"));
        // The row is deleted and committed because a committed row survives the close in desfazer.
        sql("DELETE FROM empresa WHERE cd_emp = 90");
        conexao.commit();
    }
}
