/*
 * Modal Swing dialog that takes an authorization number and a creation date, sends them with the
 * delivery branch's store code as a sales-transaction request, and keeps the response text.
 * Construction builds and wires the widgets, fills the date field with today's date and sets the
 * title. The Send button reads the token and URL from the user-session singleton, builds the sale
 * object, runs the request through a WaitTask and, on success, stores the result and disposes the
 * dialog. The caller then reads that result through getJsonProdutos. Input, branch, parsing and
 * request failures are reported through UtilMessage.
 */
package br.com.zenrotec.pedido.funcionalCard;

import br.com.zenrotec.pedido.exception.FilialEntregaException;
import br.com.zenrotec.pedido.util.UserSessionSingleton;
import br.com.belrelia.comunicador.pbm.ConcentradorRequest;
import br.com.belrelia.comunicador.pbm.model.ProductRequestFuncionalCard;
import br.com.belrelia.comunicador.pbm.model.SaleTransactionFuncionalCard;
import br.zenrotec.core.forms.util.WaitTask;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.core.util.Utils;
import br.zenrotec.entidades.ConsultaProdutoByCodBarra;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.text.MaskFormatter;

import org.json.JSONObject;

public class FrmPBMFuncionalCardAutorizacao extends JDialog {

    private OrcamentoItem itemSemPbm;
    private ConcentradorRequest req;
    private String jsonProdutos;
    private ConsultaProdutoByCodBarra consultaProduto;
    private OrcamentoProduto orcamentoProduto = null;
    private JSONObject jsonFuncional;

    private List<ProductRequestFuncionalCard> productsList = new ArrayList<>();
    private JSONObject jsonFuncionalAutorizacao;
    /**
     * Delivery branch whose code is used to look up the CNPJ sent as the store code; a null value
     * makes the Send handler show a message asking for the store in the delivery address.
     */
    private FilialTelevendas filialEntrega;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEnviar;
    private javax.swing.JFormattedTextField formattedDateField;
    private javax.swing.JLabel jLabellinkFuncionalCard;
    private javax.swing.JLabel labelDataCriacao;
    private javax.swing.JLabel labelNumAutorizacao;
    private javax.swing.JLabel linkFuncionalCard;
    private javax.swing.JTextField txtNumAutorizacao;

    /**
     * initComponents must run before carregaDados, because carregaDados writes into
     * formattedDateField, which is only created there. The item and branch are assigned
     * afterwards; carregaDados reads neither, so that order has no effect.
     */
    public FrmPBMFuncionalCardAutorizacao(java.awt.Window parent, OrcamentoItem itemSemPbm, FilialTelevendas filialEntrega) throws ParseException {
        // APPLICATION_MODAL blocks the other windows of the application while the dialog is shown,
        // so the caller regains control only after dispose and can then read getJsonProdutos.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        this.setLocationRelativeTo(this);
        carregaDados();

        this.itemSemPbm = itemSemPbm;
        this.filialEntrega = filialEntrega;
    }

    /**
     * Same setup as the other constructor, without an item and without the setLocationRelativeTo
     * call.
     */
    public FrmPBMFuncionalCardAutorizacao(java.awt.Window parent, FilialTelevendas filialEntrega) throws ParseException, IOException {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        carregaDados();
        this.filialEntrega = filialEntrega;
    }

    
    /**
     * Writes the current date as two-digit day, two-digit month and four-digit year separated by
     * slashes, the form the Send handler later parses. The mask is installed only when the field
     * text is empty after that write. The MaskFormatter constructor is what can throw
     * ParseException.
     */
    private void carregaDados() throws ParseException {
        Date data = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        formattedDateField.setText(format.format(data));
        if (formattedDateField.getText().isEmpty()) {
            MaskFormatter mask = new MaskFormatter("##/##/####");
            mask.install(formattedDateField);
        }
        setTitle("Gestão - Autorização Funcional Card");
    }
    
    /**
     * Creates the widgets, connects each listener to a handler method of this class, arranges
     * everything with GroupLayout and sizes the dialog with pack.
     */
    private void initComponents() {

        labelNumAutorizacao = new javax.swing.JLabel();
        txtNumAutorizacao = new javax.swing.JTextField();
        formattedDateField = new javax.swing.JFormattedTextField();
        labelDataCriacao = new javax.swing.JLabel();
        jLabellinkFuncionalCard = new javax.swing.JLabel();
        linkFuncionalCard = new javax.swing.JLabel();
        btnEnviar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog just as Cancelar does, so jsonProdutos
        // is left unset.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        labelNumAutorizacao.setText("N° Autorização:");

        txtNumAutorizacao.addActionListener((ActionEvent evt) -> {
            txtNumAutorizacaoActionPerformed(evt);
        });

        formattedDateField.addActionListener((ActionEvent evt) -> {
            formattedDateFieldActionPerformed(evt);
        });
        formattedDateField.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formattedDateFieldKeyPressed(evt);
            }
        });

        labelDataCriacao.setText("Data de criação:");

        jLabellinkFuncionalCard.setText("Caso não possua n° de Autorização, acesse:");

        linkFuncionalCard.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // JLabel only renders the anchor markup and does not follow it; opening the page is
        // handled by the mouse listener below.
        linkFuncionalCard.setText("<html><a href=\"http://www.funcionalcard.com.br/autorizadorweb/geral/login.aspx\">http://www.funcionalcard.com.br/autorizadorweb/geral/login.aspx</a></html>");
        // Click opens the page in a browser, while enter and exit only change the cursor and the
        // label text.
        linkFuncionalCard.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                linkFuncionalCardMouseClicked(evt);
            }
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                linkFuncionalCardMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                linkFuncionalCardMouseExited(evt);
            }
        });

        btnEnviar.setFont(new Font("Tahoma", Font.PLAIN, 12));
        btnEnviar.setText("Enviar");
        btnEnviar.addActionListener((ActionEvent evt) -> {
            btnEnviarActionPerformed(evt);
        });
        btnEnviar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEnviarKeyPressed(evt);
            }
        });

        btnCancelar.setFont(new Font("Tahoma", Font.PLAIN, 12));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener((ActionEvent evt) -> {
            btnCancelarActionPerformed(evt);
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // In these addComponent calls, -1 and -2 are GroupLayout.DEFAULT_SIZE and
        // GroupLayout.PREFERRED_SIZE, so -2, 110, -2 fixes a field at 110 pixels. The trailing
        // group keeps both buttons at the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabellinkFuncionalCard)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(linkFuncionalCard, -1, 423, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelDataCriacao, -2, 98, -2)
                                .addGap(18, 18, 18)
                                .addComponent(formattedDateField, -2, 110, -2))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addComponent(labelNumAutorizacao, -2, 98, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtNumAutorizacao, -2, 110, -2)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(btnEnviar, -2, 150, -2)
                .addGap(26, 26, 26)
                .addComponent(btnCancelar, -2, 150, -2)
                .addGap(26, 26, 26))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelNumAutorizacao, -2, 26, -2)
                    .addComponent(txtNumAutorizacao, -2, 25, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelDataCriacao, -2, 26, -2)
                    .addComponent(formattedDateField, -2, 26, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(linkFuncionalCard, -2, 25, -2)
                    .addComponent(jLabellinkFuncionalCard, -2, 25, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnCancelar, -2, 30, -2)
                    .addComponent(btnEnviar, -2, 30, -2))
                .addContainerGap())
        );

        // pack computes the window size from the preferred sizes in the layout, so it has to come
        // after both groups are set.
        pack();
    }
    
    
    private void txtNumAutorizacaoActionPerformed(ActionEvent evt) {
        
    }
    
    private void formattedDateFieldActionPerformed(ActionEvent evt) {
        
    }

    private void formattedDateFieldKeyPressed(KeyEvent evt) {
    }

    /**
     * Opens the authorization page in the system's default browser. IO and URI syntax failures are
     * only printed to standard error, and the dialog stays open.
     */
    private void linkFuncionalCardMouseClicked(MouseEvent evt) {
        try {
            Desktop.getDesktop().browse(new URI("http://www.funcionalcard.com.br/autorizadorweb/geral/login.aspx"));
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The hand cursor marks the label as clickable, and the text is swapped to anchor markup so it
     * keeps the link style while hovered.
     */
    private void linkFuncionalCardMouseEntered(MouseEvent evt) {
        linkFuncionalCard.setCursor(new Cursor(Cursor.HAND_CURSOR));
        linkFuncionalCard.setText("<html><a href=''>http://www.funcionalcard.com.br/autorizadorweb/geral/login.aspx</a></html>");
    }

    /**
     * The text is replaced with the plain address, without markup.
     */
    private void linkFuncionalCardMouseExited(MouseEvent evt) {
        linkFuncionalCard.setText("http://www.funcionalcard.com.br/autorizadorweb/geral/login.aspx");
    }

    /**
     * Main flow: read the session, build the request, validate the fields, build the sale, run the
     * request, then dispose. Validation, date and branch errors leave the dialog open for
     * correction. A request failure shows a message and also disposes it.
     */
    private void btnEnviarActionPerformed(ActionEvent evt) {
        try {
            UserSessionSingleton singleton = UserSessionSingleton.getInstance();
            String token = singleton.token;
            String url = singleton.url;

            // The session token field holds JSON text, and only its "token" member is sent. A
            // missing member or malformed JSON throws here and reaches the outer catch.
            JSONObject jsonToken = new JSONObject(singleton.token);
            String stringToken = jsonToken.getString("token");

            SaleTransactionFuncionalCard sale = new SaleTransactionFuncionalCard();
            // The request is addressed to the concentrator IP taken from the branch parameters.
            // This local req shadows the field of the same name, and the local one is what the
            // task below captures.
            ConcentradorRequest req = new ConcentradorRequest(RegistryPedido.getParamFilial().getConcentradorPbmIp());

            String createdAt = formattedDateField.getText();
            String authorizationId = txtNumAutorizacao.getText();
            // An empty authorization number stops here with a message, and nothing is sent.
            if (createdAt == null || authorizationId.isEmpty()) {
                UtilMessage.owner(this).ShowMessage("Erro ao encontrar autorização. Revise os dados e tente novamente.");
                return;
            } else {

                try {
                    if (filialEntrega == null) {
                        throw new FilialEntregaException();
                    }

                    // A date that Utils.formatoDataSimples cannot parse raises ParseException,
                    // which is caught below and shown as a missing authorization date.
                    Date parseDate = Utils.formatoDataSimples.parse(createdAt);
                    // The quotes make T and Z literal characters, so a parsed date comes out as
                    // year-month-day, then T, hours:minutes:seconds and Z.
                    SimpleDateFormat formatoISO8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    int cdFilial = filialEntrega.getCdFilial();
                    // Every character outside letters and digits is removed from the CNPJ, so
                    // "12.345.678/0001-90" becomes "12345678000190".
                    String storeCode = RegistryGlobal.getServer().getCnpjFilial(cdFilial).getCnpj().replaceAll("[^a-zA-Z0-9]", "");

                    sale.setAuthorizationID(authorizationId);
                    sale.setCreatedAt(formatoISO8601.format(parseDate));
                    sale.setStoreCode(storeCode);

                    try {
                        // The request runs inside processarTarefa of this WaitTask, which is owned
                        // by the dialog. start launches the task, and the value returned by get
                        // becomes jsonProdutos.
                        WaitTask<String> wait = new WaitTask<String>(this) {
                            @Override
                            protected String processarTarefa() throws Exception {
                                return req.salesTransactionFuncional(stringToken, url, sale);
                            }
                        };

                        wait.start();
                        jsonProdutos = wait.get();
                        // Success closes the dialog, and the caller, blocked on the modal dialog,
                        // resumes and can read the stored response.
                        dispose();
                    } catch (Exception e) {
                        UtilMessage.owner(this).ShowMessage("Erro ao encontrar autorização. Revise os dados e tente novamente.");
                        dispose();
                    }

                } catch (ParseException e) {
                    UtilMessage.owner(this).ShowMessage("Data de autorização não encontrada.");
                } catch (FilialEntregaException e) {
                    UtilMessage.owner(this).ShowMessage("Erro ao encontrar autorização. Informe o Loja no Endereço de Entrega e tente novamente.");
                }
            }
        } catch (Exception e) {
            UtilMessage.owner(this).ShowMessage("Erro ao encontrar autorização. Revise os dados e tente novamente.");
        }
    }

    private void btnEnviarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
    }

    /**
     * Closes without sending, so getJsonProdutos returns null unless an earlier send stored a
     * response.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Returns the response text stored by the last successful send, or null when the dialog was
     * cancelled, closed or the request failed.
     */
    public String getJsonProdutos() {
        return jsonProdutos;
    }

    public JSONObject getJsonFuncional() {
        return jsonFuncional;
    }
}
