/*
 * Edits the receitasMedicasAnexo list of one DadosProdutos in place and mirrors its file names, by
 * index, in a JList model. The constructor first makes sure the list exists, then lists the names
 * already attached; Anexar reads a chosen file whole into Base64 and appends it to both list and
 * model, and Remover deletes the selected index from both. Fechar and the window close only
 * dispose, since each change is already in the product object.
 */
package br.com.zenrotec.pedido.view.pbm;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.ReceitaMedicaAnexo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Anexo das receitas médicas de um produto PBM: cada arquivo escolhido (PDF ou imagem) entra,
 * em Base64, nas receitas anexadas do produto, que a tela de autorização envia na próxima
 * consulta.
 */
public class TelaUploadReceitaMedicaPbmV2 extends javax.swing.JDialog {

    /**
     * The product passed by the caller; its attachment list is changed directly, never copied
     * here.
     */
    private final DadosProdutos dadosProdutos;

    public TelaUploadReceitaMedicaPbmV2(DadosProdutos dadosProdutos) {
        super((java.awt.Frame) null, "Receitas médicas do produto");
        this.dadosProdutos = dadosProdutos;
        // A null list is replaced with an empty one before initComponents and the loop below read
        // it, so later adds have a list to go into.
        if (dadosProdutos.getReceitasMedicasAnexo() == null) {
            dadosProdutos.setReceitasMedicasAnexo(new ArrayList<>());
        }
        initComponents();
        // Names are added in list order so model index i matches list index i, which Remover
        // relies on.
        for (ReceitaMedicaAnexo anexo : dadosProdutos.getReceitasMedicasAnexo()) {
            modeloAnexos.addElement(anexo.getNomeArquivo());
        }
        pack();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        modeloAnexos = new DefaultListModel<>();
        jLstAnexos = new javax.swing.JList<>(modeloAnexos);
        jBtnAnexar = new javax.swing.JButton("Anexar arquivo");
        jBtnRemover = new javax.swing.JButton("Remover");
        jBtnFechar = new javax.swing.JButton("Fechar");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane(jLstAnexos);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(380, 120));
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnAnexar);
        jPnlBotoes.add(jBtnRemover);
        jPnlBotoes.add(jBtnFechar);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);

        jBtnAnexar.addActionListener(evt -> jBtnAnexarActionPerformed(evt));
        jBtnRemover.addActionListener(evt -> jBtnRemoverActionPerformed(evt));
        jBtnFechar.addActionListener(evt -> dispose());
    }

    private void jBtnAnexarActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser escolha = new JFileChooser();
        // The filter narrows what the chooser shows, matching by file name extension.
        escolha.setFileFilter(new FileNameExtensionFilter("Receita (PDF ou imagem)", "pdf", "jpg", "jpeg", "png"));
        if (escolha.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File arquivo = escolha.getSelectedFile();
            try {
                // The whole file is loaded into memory and Base64 grows it by a third, as 3 bytes
                // become 4 characters: a 3 MB scan becomes a 4 MB string.
                String conteudo = Base64.getEncoder().encodeToString(Files.readAllBytes(arquivo.toPath()));
                // List and model are appended only after the read succeeds; an IOException leaves
                // both unchanged and shows a warning instead.
                dadosProdutos.getReceitasMedicasAnexo().add(new ReceitaMedicaAnexo(arquivo.getName(), conteudo));
                modeloAnexos.addElement(arquivo.getName());
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(this, "Não foi possível ler " + arquivo.getName() + ": " + ex.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    private void jBtnRemoverActionPerformed(java.awt.event.ActionEvent evt) {
        // -1 with no selection skips the removal.
        int indice = jLstAnexos.getSelectedIndex();
        if (indice >= 0) {
            dadosProdutos.getReceitasMedicasAnexo().remove(indice);
            modeloAnexos.remove(indice);
        }
    }

    private DefaultListModel<String> modeloAnexos;
    private javax.swing.JButton jBtnAnexar;
    private javax.swing.JButton jBtnFechar;
    private javax.swing.JButton jBtnRemover;
    private javax.swing.JList<String> jLstAnexos;
}
