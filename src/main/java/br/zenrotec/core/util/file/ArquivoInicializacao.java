/*
 * Finds, reads and writes per-user configuration beans as XML files, using the java.beans
 * XMLEncoder and XMLDecoder.
 */
package br.zenrotec.core.util.file;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Arquivos de configuração do usuário, em &lt;user.home&gt;/Zenrotec/&lt;nome&gt;.xml, gravados com
 * XMLEncoder (o arquivo diz a classe do objeto que guarda).
 */
public class ArquivoInicializacao {

    public static File getConfigFile(String nome) {
        File pasta = new File(System.getProperty("user.home"), "Zenrotec");
        // Creates the folder on first use but not the file, so reading a file that was never
        // written throws FileNotFoundException.
        pasta.mkdirs();
        return new File(pasta, nome + ".xml");
    }

    public static Object lerArquivoConfiguracao(File arquivo) throws Exception {
        try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(arquivo)))) {
            // Returns only the first object in the file; the decoder and stream are closed on
            // exit.
            return decoder.readObject();
        }
    }

    public static void gravarArquivoConfiguracao(Object config, File arquivo) throws Exception {
        // FileOutputStream truncates any existing file, so each save replaces the whole content.
        try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(arquivo)))) {
            encoder.writeObject(config);
        }
    }
}
