/*
 * Modal dialog that takes a customer CPF, gets a promotional slip PDF for it through
 * ImpressaoFilipeta and the promotions API, and prints it with PDFBox. The constructor builds the
 * widgets, stores the inputs and fills the printer combo box, whose index 0 is a placeholder, so
 * combo index i matches services[i - 1]. The item listener keeps impressoraEscolhida in step with
 * the combo selection so callers can read it. executaOk writes the PDF to a temporary file, loads
 * it and prints it to the selected or system default printer, then clears the CPF and hides the
 * dialog whatever the handled outcome. Key handlers accept only digits in the CPF field and move
 * focus on Enter and Escape.
 */
package br.com.zenrotec.pedido.view;

import br.com.zenrotec.pedido.fidelidade.ImpressaoFilipeta;
import br.com.belrelia.propz.api.PropzApi;
import br.zenrotec.core.util.LayoutFilipeta;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 *
 *         <p>
 *         <strong>Retorno</strong></p> - dialog preenchido com o CPF em
 *         jtfCpf
 *         <p>
 *         <strong>Parâmetros</strong></p> - CPF, nome, relação de empresas do
 *         PROPZ, janela "parent", nome do arquivo da impressora escolhida na
 *         última impressão</p>
 */
public class TelaImprimeFilipeta extends JDialog implements KeyListener {

    /**
     * CPF sent to the PDF generation. It is replaced by the text field's content when OK runs.
     */
    private String cpf;
    /**
     * Customer name for the slip. It is forced to empty when no CPF is given, and executaOk turns
     * an empty name into the generic greeting.
     */
    private String nome;
    private String empresa;
    /**
     * Print services found by getPrinters, in the same order as the combo items that follow the
     * placeholder.
     */
    private PrintService[] services;
    /**
     * Name currently selected in the combo box. It starts as the placeholder text.
     */
    private String impressoraEscolhida;
    /**
     * Printer name read from impressora.txt by getPrinterFile, or the placeholder when the file is
     * empty. getPrinters preselects the service with this name.
     */
    private String impressoraArmazenada;
    /**
     * Folder holding impressora.txt. The file name is appended with a backslash separator.
     */
    private String path;
    private File file;
    /**
     * lf, api, quantidadeFilipeta and filial are only passed through to
     * ImpressaoFilipeta.getPdfFilipetaPropz.
     */
    private LayoutFilipeta lf;
    private PropzApi api;
    private int quantidadeFilipeta;
    private int filial;

    /**
     * Variáveis auto geradas Netbeans
     */
    private JButton jbCancelar;
    private JButton jbOk;
    private JComboBox<String> jcbImpressora;
    private JLabel jlCpf;
    private JLabel jlCpf1;
    private JLabel jlLinxFarma;
    private JTextField jtfCpf;

    /**
     * Construtor da classe TelaImprimeFilipeta
     *
     * @param cpf - CPF do cliente
     * @param nome - Nome do cliente
     * @param empresa - Relação de empresas do propz
     * @param parent - Janela "mãe" do dialog
     * @param path - Parâmetro referente à impressora escolhida
     * @param lf - Objeto referente ao layout da filipeta
     */
    public TelaImprimeFilipeta(String cpf, String nome, String empresa, Window parent, String path, LayoutFilipeta lf, PropzApi api, int quantidadeFilipeta, int filial) {
        //Define titulo padrão
        super(parent, "Imprime Filipeta");
        // initComponents must run first because it creates jtfCpf and jcbImpressora, which the
        // later steps use. Its pack() also gives the dialog the size that setLocationRelativeTo
        // needs to center it.
        initComponents();

        // The dialog is modal, so setVisible(true) blocks the caller until executaOk hides the
        // dialog or a cancel path disposes it.
        super.setModal(true);
        this.setLocationRelativeTo(parent);

        //Define icone em tela caso padrão
        try {
            // A missing icon resource is ignored, and the default icon stays.
            this.setIconImage(new ImageIcon(getClass().getResource("/br/zenrotec/orcamento/client/resources/icones/itec.png")).getImage());
        } catch (Exception e) {
        }

        //Inicializa variaveis
        this.empresa = empresa;
        this.path = path;
        // An empty CPF leaves the field blank and drops the name, so the slip later uses the
        // generic greeting.
        if (cpf.equals("")) {
            this.nome = "";
            this.cpf = "";
            this.jtfCpf.setText("");
        } else {
            this.nome = nome;
            this.cpf = cpf;
            this.jtfCpf.setText(cpf);
        }

        this.lf = lf;
        this.api = api;

        //Inicializa impressora
        if ((impressoraArmazenada == "Selecione uma impressora" || impressoraArmazenada == null)) {
            // The constructor has not read impressoraArmazenada from the file yet, so it is still
            // null. This branch sets it to the placeholder before getPrinters compares service
            // names against it.
            impressoraArmazenada = "Selecione uma impressora";
            getPrinters();
            //Caso impressora ja esteja armazenada
        } else if (impressoraArmazenada != "Selecione uma impressora" && impressoraArmazenada != null) {
            jcbImpressora.setEnabled(false);
        }

        //Mantém popup no foco
        this.jtfCpf.grabFocus();

        this.quantidadeFilipeta = quantidadeFilipeta;

        this.filial = filial;
    }

    /**
     * Método reponsável por pegar qual é a impressora escolhida em ultima
     * filipeta impressa
     */
    public void getPrinterFile() {
        try {
            // On first use this creates the parent folders and an empty file, so the read below
            // finds a file. An empty file makes readLine return null, which is mapped to the
            // placeholder.
            file = new File(path + "\\impressora.txt");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            BufferedReader br = new BufferedReader(new java.io.FileReader(file.getPath()));
            impressoraArmazenada = br.readLine();
            if (impressoraArmazenada == null) {
                impressoraArmazenada = "Selecione uma impressora";
            }
            br.close();

        } catch (IOException ex) {
            // Read errors are only reported, and impressoraArmazenada keeps its previous value.
            JOptionPane.showMessageDialog(this, "Problemas ao ler arquivo da impressora padrão: " + ex.getMessage(), "Impressão filipeta", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Método reponsável por carregar as impressoras disponíveis no combobox,
     * selecionando a impressora armazenada
     */
    public void getPrinters() {
        //Carrega lista de impressora no combobox
        services = PrintServiceLookup.lookupPrintServices(null, null);
        // This is set before the first addItem, because adding to an empty combo box selects that
        // item and fires the item listener, which calls equals on this field.
        impressoraEscolhida = "Selecione uma impressora";
        // The placeholder stays at index 0, so each service lands at its array index plus one.
        jcbImpressora.addItem("Selecione uma impressora");
        for (PrintService service : services) {
            jcbImpressora.addItem(service.getName());
            // A service whose name equals the stored printer is preselected. If none matches, the
            // placeholder stays selected.
            if (impressoraArmazenada.equals(service.getName())) {
                jcbImpressora.setSelectedItem(impressoraArmazenada);
            }
        }
    }

    /**
     * Método reponsável por realizar a impressão da filipeta
     * @param padrao true para usar a impressora padrão do sistema
     */
    public void executaOk(boolean padrao) {
        try {
            // An empty CPF skips generation and shows the invalid CPF or printer message.
            if (!jtfCpf.getText().equals("")) {
                //Inicializa o CPF
                cpf = jtfCpf.getText();

                byte[] arquivoImpressao = ImpressaoFilipeta.getPdfFilipetaPropz(api, cpf, filial, nome.equals("") ? "CARO CLIENTE" : nome, lf, quantidadeFilipeta);

                // A null or empty PDF means there is no promotion for this CPF, so nothing is
                // printed.
                if (arquivoImpressao == null || arquivoImpressao.length == 0) {
                    JOptionPane.showMessageDialog(this, "Não há promoção para o CPF informado!", "Impressão filipeta", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    try {
                        //Cria um arquivo pdf temporario                        
                        File tempFile;
                        // PDFBox loads the slip from this temporary file further down.
                        tempFile = File.createTempFile("Filipeta", "pdf");
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        fos.write(arquivoImpressao);
                        fos.flush();
                        fos.close();

                        //Busca o job atual
                        PrinterJob printerJob = PrinterJob.getPrinterJob();
                        PrintService impressoraFilipetaTemp;

                        // padrao selects the system default print service; otherwise the combo
                        // selection is used.
                        if (padrao) {
                            impressoraFilipetaTemp = PrintServiceLookup.lookupDefaultPrintService();
                        } else {
                            // Combo index i maps to services[i - 1] because of the placeholder.
                            // For example, the second listed printer is combo index 2 and
                            // services[1]. With the placeholder selected the index is -1, the
                            // access throws, and the catch below reports an invalid CPF or
                            // printer.
                            impressoraFilipetaTemp = services[jcbImpressora.getSelectedIndex() - 1];
                        }

                        printerJob.setPrintService(impressoraFilipetaTemp);
                        PageFormat pageFormat = printerJob.defaultPage();
                        // A new Paper starts at US Letter size, 612 by 792 points, at 72 points
                        // per inch. The 36-point side margins and 15-point top and bottom margins
                        // give an imageable area of 540 by 762 points.
                        Paper paper = new Paper();

                        // Define a margem ESquerda e direita.
                        final double margemEsquerda = (72.0 / 2);
                        // Define a margem superior e inferior.
                        final double margemSuperior = (30.0 / 2);

                        // Define a área imprimivel.
                        paper.setImageableArea(
                                margemEsquerda,
                                margemSuperior,
                                paper.getWidth() - 2 * margemEsquerda,
                                paper.getHeight() - 2 * margemSuperior);
                        pageFormat.setPaper(paper);

                        //Defina quantas filipetas serão impressas
                        printerJob.setCopies(1);

                        // The job asks for a single copy, since quantidadeFilipeta already went
                        // into the PDF generation. The loaded document's pages reach the job
                        // through PDFPageable.
                        PDDocument doc = PDDocument.load(tempFile);
                        printerJob.setPageable(new PDFPageable(doc));

                        // Tente imprimir
                        try {
                            // Print failures get their own message here, so the catch below only
                            // sees failures while writing the file, choosing the printer or
                            // loading the PDF.
                            printerJob.print();
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(this, "Problemas na impressão!", "Houve um erro na impressão da filipeta", JOptionPane.INFORMATION_MESSAGE);
                        }
                    } catch (Exception ex) {                        
                        JOptionPane.showMessageDialog(this, "CPF ou Impressora Inválido!", "Erro ao gerar filipeta.", JOptionPane.ERROR_MESSAGE);
                    }

                }
            } else {
                JOptionPane.showMessageDialog(this, "CPF ou Impressora Inválido!", "Impressão filipeta", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception ex) {
            // Failures in the PDF generation call or the CPF handling end up here; they are
            // printed to stderr and shown to the user.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Problemas ao escrever no arquivo da impressora padrão: " + ex.getMessage(), "Impressão filipeta", JOptionPane.ERROR_MESSAGE);
        }

        // Runs after every handled outcome. The CPF is cleared and the dialog hidden but not
        // disposed, which returns control to a caller blocked in setVisible.
        this.jtfCpf.setText("");
        this.setVisible(false);
    }

    /**
     * Método chamado para o cancelar
     */
    public void executaCancelar() {
        // Unlike executaOk, which only hides the dialog, this releases it.
        this.dispose();
    }

    /**
     * Método reponsável por fechar a janela ao pressionar Enter
     */
    public void fechaTela(java.awt.event.KeyEvent evt) {
        // Any key other than Enter is ignored.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            //VK_ENTER
            this.dispose();
        }
    }

    /**
     * Método reponsável por controlar o foco da escrita(cpf e combobox)
     */
    @Override
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter passes focus to the next focusable component.
            this.getFocusOwner().transferFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape in the CPF field closes the dialog. From any other component it sends focus
            // back to the CPF field.
            if (e.getSource() == jtfCpf) {
                this.dispose();
            } else {
                jtfCpf.grabFocus();
                jtfCpf.requestFocus();
            }

        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jlCpf = new JLabel();
        jtfCpf = new JTextField();
        jbOk = new JButton();
        jlLinxFarma = new JLabel();
        jbCancelar = new JButton();
        jcbImpressora = new JComboBox<>();
        jlCpf1 = new JLabel();

        // Closing through the window frame disposes the dialog, just as Cancel does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Impressão Filipeta PROPZ");
        setResizable(false);

        jlCpf.setForeground(new Color(0, 51, 255));
        jlCpf.setText("CPF");

        jtfCpf.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // This designer text is always replaced by the constructor, which sets the CPF or an empty
        // string.
        jtfCpf.setText("jtfCpf");
        // Only keyTyped is routed, so filtering applies to typed characters only.
        jtfCpf.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jtfCpfKeyTyped(evt);
            }
        });

        jbOk.setText("OK");
        jbOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbOkActionPerformed(evt);
            }
        });

        jlLinxFarma.setFont(new Font("Tahoma", 1, 11));
        jlLinxFarma.setForeground(new Color(255, 102, 0));
        jlLinxFarma.setText("LINX - FARMA");
        // Clicking this label opens a web page.
        jlLinxFarma.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jlLinxFarmaMouseClicked(evt);
            }
        });

        jbCancelar.setText("Cancelar");
        jbCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbCancelarActionPerformed(evt);
            }
        });

        jcbImpressora.addItemListener(new ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcbImpressoraItemStateChanged(evt);
            }
        });

        jlCpf1.setForeground(new Color(0, 51, 255));
        jlCpf1.setText("Impressora");

        // The CPF and printer columns sit side by side at 228 pixels wide each, with OK, Cancel
        // and the clickable label in a row below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(22, 22, 22)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(jbOk)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jbCancelar)
                        .add(71, 71, 71)
                        .add(jlLinxFarma))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jtfCpf, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
                            .add(jlCpf))
                        .add(12, 12, 12)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jlCpf1)
                            .add(jcbImpressora, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(17, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jlCpf)
                    .add(jlCpf1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jtfCpf, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .add(jcbImpressora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jlLinxFarma)
                    .add(GroupLayout.TRAILING, layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jbOk, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jbCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jlLinxFarmaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jlLinxFarmaMouseClicked
        //Abre pagina da internet
        Desktop desktop = Desktop.getDesktop();

        try {
            // Opens a fixed web page in the default browser. A malformed URI or a browser failure
            // is logged and shown as a notice.
            desktop.browse(new URI("https://www.belrelia.com.br/farmacia/"));//abre o site
        } catch (URISyntaxException | IOException ex) {
            Logger.getLogger(FrmPrincipal.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Não foi possível acessar a página.\n Favor, tente mais tarde!", "Atenção", JOptionPane.INFORMATION_MESSAGE);
        }
    }//GEN-LAST:event_jlLinxFarmaMouseClicked

    private void jbCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbCancelarActionPerformed
        executaCancelar();
    }//GEN-LAST:event_jbCancelarActionPerformed

    private void jtfCpfKeyTyped(KeyEvent evt) {//GEN-FIRST:event_jtfCpfKeyTyped
        // Consumes any typed character that is not one of the ten digits. For example, typing
        // 123.456 leaves 123456 in the field.
        if (!"0987654321".contains(evt.getKeyChar() + "")) {
            evt.consume();//Descarta a tecla digitada
        }
    }//GEN-LAST:event_jtfCpfKeyTyped

    private void jbOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbOkActionPerformed
        executaOk(false);
    }//GEN-LAST:event_jbOkActionPerformed

    private void jcbImpressoraItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jcbImpressoraItemStateChanged
        String impressora = (String) this.jcbImpressora.getSelectedItem();
        // Item events come for both deselection and selection. Each reads the current selection,
        // so the field ends on the newly selected name.
        if (!impressoraEscolhida.equals(impressora)) {
            impressoraEscolhida = impressora;
        }
    }//GEN-LAST:event_jcbImpressoraItemStateChanged

    private void jcmbPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        jtfCpf.setText("");
    }

    private void jtblResultadoKeyPressed(java.awt.event.KeyEvent evt) {
        fechaTela(evt);
    }

    /**
     * Método reponsável por retornar a impressora atual selecionada
     *
     * @return nome da impressora selecionada
     */
    public String getImpressoraEscolhida() {
        return impressoraEscolhida;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        // Of the KeyListener methods, only keyReleased carries behaviour; this one and keyPressed
        // throw if invoked.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void keyPressed(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método reponsável por preencher o cpf
     */
    public void setJtfCpfText(String s) {
        // Only the text field changes. executaOk reads the CPF from this field, so the text set
        // here is what gets used.
        this.jtfCpf.setText(s);
    }
}
