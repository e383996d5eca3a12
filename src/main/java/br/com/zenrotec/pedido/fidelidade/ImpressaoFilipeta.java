/*
 * Produces personalised promotion data for a customer from PropzApi. getPdfFilipetaPropz fetches
 * promotions for the "print" channel and turns them into JSON with Gson. It then fills the
 * classpath JasperReports template with that JSON and the layout texts, and returns the exported
 * PDF as bytes. getDescontosPersonalizados returns the same kind of list, or null when there is
 * nothing to show.
 */
package br.com.zenrotec.pedido.fidelidade;

import br.com.belrelia.propz.api.PropzApi;
import br.com.belrelia.propz.api.model.UserPromotion;
import br.zenrotec.core.exececao.AplicacaoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.util.LayoutFilipeta;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JsonDataSource;

public class ImpressaoFilipeta {
    
    private IConexao conexao;

    static {
        // Runs once when the class loads, before any report here is filled, and switches AWT to
        // headless mode.
        System.setProperty("java.awt.headless", "true");
    }
    
    public ImpressaoFilipeta(){}
    
    public ImpressaoFilipeta(IConexao conexao){
        this.conexao = conexao;
    }
    
    /**
     * An empty promotion list yields a zero-length array rather than a PDF, so callers should
     * check its length. Every failure inside is rethrown as a RuntimeException that carries only
     * the original message.
     */
    public static byte[] getPdfFilipetaPropz(PropzApi propzApi, String cpfCnpj, int ordenacao, String nomeCliente, LayoutFilipeta layout, int ordemExibicao)
                                                                    throws AplicacaoException, IOException {
        try{
            List<UserPromotion> descontos = propzApi.promotionShowcase(cpfCnpj, ordenacao, "print", ordemExibicao);
            
            if(descontos.isEmpty()){
                return "".getBytes();
            }

            // Gson writes the UserPromotion fields as JSON keys, and the template's field
            // expressions read those keys.
            String promocoes = new Gson().toJson(descontos);
            ByteArrayInputStream stream = new ByteArrayInputStream(promocoes.getBytes("UTF-8"));
            
            JsonDataSource jsonDataSource = new JsonDataSource(stream);
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("p_nome_cliente", nomeCliente);
            parameters.put("p_nome_empresa", layout.getNomeEmpresa());
            parameters.put("p_nome_programa", layout.getNomePrograma());
            parameters.put("p_nome_atendente", layout.getNomeAtendente());
            parameters.put("p_filial_loja", layout.getFilialLoja());
            parameters.put("p_codigo_cliente", cpfCnpj);
            parameters.put("p_url_acesso", layout.getUrlAcesso());

            parameters.put("p_cabecalho", layout.getCabecalho());
            parameters.put("p_rodape", layout.getRodape());
            parameters.put("p_msg_mk", layout.getMsgMk());

            // The template is loaded and compiled again on every call.
            InputStream report = ImpressaoFilipeta.class.getResourceAsStream("/reports/userPromotion.jrxml");

            JasperReport compiledReport = JasperCompileManager.compileReport(report);
            
            JasperPrint jprint = JasperFillManager.fillReport(compiledReport, parameters, jsonDataSource);
            
            // The PDF is written to a new temp file named "output.*.pdf" and then read back whole
            // as the result.
            File arquivo = File.createTempFile("output.", ".pdf");
            try (FileOutputStream saida = new FileOutputStream(arquivo)) {
                JasperExportManager.exportReportToPdfStream(jprint, saida);
            }
            
            return Files.readAllBytes(Paths.get(arquivo.getPath()));
        }catch (Exception ex) {
            throw new RuntimeException(ex.getMessage()); 
        }
    }
    
    /**
     * An empty cpfCnpj skips the API call. Otherwise the showcase is queried with an empty channel
     * and 0 as its last argument. A timeout reaches the caller, and a null or empty result comes
     * back as null, never as an empty list.
     */
    public static List<UserPromotion> getDescontosPersonalizados(PropzApi propzApi, String cpfCnpj, int ordenacao, int ordemExibicao)
            throws AplicacaoException, TimeoutException {
        List<UserPromotion> descontos;
        
        if(!cpfCnpj.isEmpty()) {
            try{
                descontos = propzApi.promotionShowcase(cpfCnpj, ordenacao, "", 0);
            }
            catch (TimeoutException ex) {
                throw ex;
            }
        }
        else {
            descontos = new ArrayList<>();
        }
        

        if(descontos == null || descontos.isEmpty()){
            return null; 
        }
        return descontos;
    }
}
