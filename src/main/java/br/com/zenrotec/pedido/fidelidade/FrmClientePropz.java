/*
 * Modal dialog that looks up a loyalty customer by CPF/CNPJ through PropzApi, shows their stored
 * mobile phone, and registers or updates them when the user confirms. A lookup runs when the
 * CPF/CNPJ field loses focus or when a caller invokes encapsulaFindCustomer. findCustomer fetches
 * the record on a SwingWorker, fills the phone field and shows the pre-approved card notice. Enter
 * in the phone field, or F2 anywhere, runs confirm, which calls saveCustomer in the background
 * only for an unknown customer or a changed phone. The shared fields customer and confirmado hold
 * the outcome, and getCustomer hands the customer back only after a confirmed close.
 */
package br.com.zenrotec.pedido.fidelidade;

import br.com.belrelia.propz.api.PropzApi;
import br.com.belrelia.propz.api.model.Customer;
import br.com.belrelia.propz.api.model.Sms;
import br.com.belrelia.propz.api.utils.Strings;
import br.zenrotec.core.util.CNP;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;

public class FrmClientePropz extends javax.swing.JDialog {

    /**
     * Receives warnings from background tasks and from failed SMS sends.
     */
    private static final Logger log = Logger.getLogger(FrmClientePropz.class.getSimpleName());    
    
    /**
     * Supplies the customer lookup and save calls, the program name shown in the title, and the
     * SMS settings checked in saveCustomer.
     */
    private PropzApi propzApi;
    /**
     * Set by findCustomer, or null when nothing was found. saveCustomer replaces it with the
     * record the API returns, and cancel clears it. confirm reads null here as "not yet
     * registered".
     */
    private Customer customer;
    /**
     * Optional store, employee and POS ids, copied only into newly created customers. It may be
     * null.
     */
    private Map<String, String> customValues;

    /**
     * Becomes true only through confirm. getCustomer returns null while it is false.
     */
    private boolean confirmado = false;
    
    /**
     * Creates new form FrmClientePropz
     */
    public FrmClientePropz(java.awt.Window pai, PropzApi propzApi, Map<String, String> customValues) {
        super(pai);
        this.propzApi = propzApi;
        this.customValues = customValues;

        // Creates every widget, so it must run before the lines below touch the labels. The title
        // it sets is then replaced by the program name.
        initComponents();
        
        setTitle(propzApi.getNomePrograma());
        labelNomePrograma.setText(propzApi.getNomePrograma());

        // Comes after pack() inside initComponents, so centring uses the dialog's final size.
        setLocationRelativeTo(pai);

        createShortcuts();

        // Clears the placeholder text from design time, so the card notice appears only after a
        // lookup reports credit.
        labelCartao.setText("");
    }

    /**
     * Binds Esc and F2 on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so both keys work
     * whichever field has focus.
     */
    private void createShortcuts() {
        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "confirm");

        ActionMap actionMap = getRootPane().getActionMap();
        actionMap.put("cancel", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });
        actionMap.put("confirm", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirm();
            }
        });
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        telefoneField = new javax.swing.JFormattedTextField();
        jLabel1 = new javax.swing.JLabel();
        cpfCnpjField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        labelNomePrograma = new javax.swing.JLabel();
        labelCartao = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Fidelidade ?");
        // The dialog is modal, so a caller's setVisible(true) blocks until cancel or confirm hides
        // it. The caller then reads getCustomer.
        setModal(true);
        // When the window opens, formWindowOpened moves focus to the phone field if a valid
        // CPF/CNPJ was already set.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        try {
            // The mask takes 2 area digits plus 9 number digits. For example, "(11) 98765-4321"
            // later reduces to "11987654321" through onlyNumbers. If the mask fails to parse, the
            // field stays unformatted and only a stack trace is printed.
            telefoneField.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##) #####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        telefoneField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        telefoneField.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        telefoneField.setName("telefoneField"); // NOI18N
        // Enter released in the phone field leads to confirm, through telefoneFieldKeyReleased.
        telefoneField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                telefoneFieldKeyReleased(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel1.setLabelFor(cpfCnpjField);
        jLabel1.setText("Informe o CPF/CNPJ");
        jLabel1.setAlignmentY(0.0F);

        // The number is not typed here: callers fill it with setCpfCnpj. The field can still take
        // focus, so focus and key events still reach it.
        cpfCnpjField.setEditable(false);
        cpfCnpjField.setDocument(new br.zenrotec.core.util.FieldCpfCnpj());
        cpfCnpjField.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        cpfCnpjField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        cpfCnpjField.setName("cpfCnpjField"); // NOI18N
        // Leaving the field starts a lookup of whatever number it holds.
        cpfCnpjField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cpfCnpjFieldFocusLost(evt);
            }
        });
        cpfCnpjField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cpfCnpjFieldKeyReleased(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel2.setLabelFor(telefoneField);
        jLabel2.setText("Informe o Telefone");

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel3.setText("[  F2 - Confirma  ]");

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setText("[  ESC - Cancela  ]");

        progressBar.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Paints the fill in the track colour, so the bar's string acts as the visible status
        // line.
        progressBar.setForeground(javax.swing.UIManager.getDefaults().getColor("ProgressBar.background"));
        progressBar.setToolTipText("");
        progressBar.setBorderPainted(false);
        progressBar.setFocusable(false);
        progressBar.setString("Informe o CPF/CNPJ");
        progressBar.setStringPainted(true);

        labelNomePrograma.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        labelNomePrograma.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelNomePrograma.setText("Nome do Programa de Fidelidade");
        labelNomePrograma.setAlignmentY(0.0F);

        labelCartao.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        labelCartao.setForeground(new java.awt.Color(255, 0, 51));
        labelCartao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelCartao.setText("POSSUI CARTÃO PRÉ-APROVADO");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelNomePrograma, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(cpfCnpjField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(telefoneField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelCartao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(labelNomePrograma)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cpfCnpjField, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(telefoneField, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(labelCartao))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Passes null so that findCustomer reads the number from the field itself.
     */
    private void cpfCnpjFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_cpfCnpjFieldFocusLost
        findCustomer(null); 
    }//GEN-LAST:event_cpfCnpjFieldFocusLost

    /**
     * Enter clears the card notice and checks the number. An empty value returns silently and an
     * invalid one shows a warning. On success, moving focus to the phone field makes this field
     * lose focus, which starts the lookup.
     */
    private void cpfCnpjFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_cpfCnpjFieldKeyReleased
        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            labelCartao.setText("");

            String cpfCnpj = Strings.onlyNumbers(cpfCnpjField.getText());
            if (Strings.isEmpty(cpfCnpj)) {
                return;
            }

            if (!CNP.isValid(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "CPF/CNPJ inválido.", "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            
            telefoneField.requestFocus();
        }
    }//GEN-LAST:event_cpfCnpjFieldKeyReleased

    /**
     * Repeats the CPF/CNPJ checks before confirming; confirm validates once more on its own.
     */
    private void telefoneFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_telefoneFieldKeyReleased
        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            String cpfCnpj = Strings.onlyNumbers(cpfCnpjField.getText());
            if (Strings.isEmpty(cpfCnpj)) {
                return;
            }

            if (!CNP.isValid(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "CPF/CNPJ inválido.", "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            
            confirm();
        }
    }//GEN-LAST:event_telefoneFieldKeyReleased

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        if (CNP.isValid(Strings.onlyNumbers(cpfCnpjField.getText()))) {
            telefoneField.requestFocus();
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Runs event on a SwingWorker thread and animates the progress bar while it runs. A Runnable
     * can throw only unchecked exceptions, so those are the only ones the catch below sees. Each
     * one is written to the bar, logged, and shown as a warning dialog.
     */
    private void doInBackground(final Runnable event) {
        
        new SwingWorker<String, String>() {
            @Override
            protected String doInBackground() throws Exception {
                try {
                    progressBar.setIndeterminate(true);
                    event.run();
                }
                catch (Exception ex) {
                        progressBar.setString(ex.getMessage());
                        log.log(Level.WARNING, ex.getMessage());
                        JOptionPane.showMessageDialog(FrmClientePropz.this, ex.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
                    return null;
                }
                finally {
                    // Stops the animation whether event finished normally or threw.
                    progressBar.setIndeterminate(false);
                }
                return null;
            }
        }.execute();
    }
    
    public JTextField getCpfCnpjField() {
        return cpfCnpjField;
    }

    public JFormattedTextField getTelefoneField() {
        return telefoneField;
    }

    /**
     * Setting the text does not start a lookup. encapsulaFindCustomer does, or the field losing
     * focus.
     */
    public void setCpfCnpj(String cpfCnpj) {
        cpfCnpjField.setText(cpfCnpj);
    }
    
    public void setTelefone(String telefone) {
        telefoneField.setText(telefone);
    }
    
    /**
     * Returns the found customer's mobile phone with "+55" and every non-digit removed, or "" when
     * there is no customer or no phone. For example, "+5511987654321" becomes "11987654321", the
     * same form as the phone field's digits, so confirm can compare the two.
     */
    private String getTelefoneAtual() {
        String telefone = "";
        if (customer != null && customer.getMobilePhone() != null) {
            telefone = customer.getMobilePhone().getValue();
            if (Strings.isNonEmpty(telefone)) {
                telefone = Strings.onlyNumbers(telefone.replace("+55", ""));
            }
        }
        return telefone;
    }

    /**
     * Clears the customer and the flag so getCustomer returns null, then hides the dialog, which
     * lets the modal caller continue.
     */
    private void cancel() {
        customer = null;
        confirmado = false;
        setVisible(false);
    }

    /**
     * Validates the CPF/CNPJ with a warning for each failure, then either saves the customer or
     * closes the dialog directly.
     */
    private void confirm() {
        
        String cpfCnpj = Strings.onlyNumbers(cpfCnpjField.getText());
        if (Strings.isEmpty(cpfCnpj)) {
            JOptionPane.showMessageDialog(this, "Informe o CPF/CNPJ.", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        if (!CNP.isValid(cpfCnpj)) {
            JOptionPane.showMessageDialog(this, "CPF/CNPJ inválido.", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        String telefoneAtual = getTelefoneAtual();
        String telefoneNovo = Strings.onlyNumbers(telefoneField.getText());

        // Saves when no customer was found, or when Strings.diff flags the typed phone against the
        // stored one. Otherwise nothing needs sending and the dialog closes confirmed.
        boolean salvarCliente = customer == null || Strings.diff(telefoneNovo, telefoneAtual);
        if (salvarCliente) {
            
            doInBackground(new Runnable() {

                @Override
                public void run() {
                        
                    try
                    {
                        // Captured before saveCustomer replaces customer, so both status messages
                        // use the right verb.
                        boolean novoCliente = customer == null;

                        progressBar.setString((novoCliente ? "Cadastrando" : "Atualizando") + " cliente no programa de fidelidade");

                        saveCustomer();

                        progressBar.setString("Cliente " + (novoCliente ? "cadastrado" : "atualizado") + " com sucesso no programa de fidelidade");

                        // saveCustomer returns normally on every failure except a timeout, so
                        // these lines run in that case as well.
                        confirmado = true;

                        setVisible(false);
                        
                    }
                    catch (TimeoutException ex) {
                        // After a timeout, confirmado is left as it was and the dialog stays open,
                        // so the user can retry with F2 or cancel.
                        JOptionPane.showMessageDialog(FrmClientePropz.this, "Cliente Premium indisponível no momento, prossiga com a venda sem adesão ao desconto do cliente premium.", "Atenção", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });
        }
        else {
            // A known customer with an unchanged phone is confirmed without any API call.
            confirmado = true;
            setVisible(false);
        }
    }

    /**
     * Callers read this after the modal dialog closes. It is non-null only after a confirmed
     * close.
     */
    public Customer getCustomer() {
        return confirmado ? customer : null;
    }
    
    /**
     * Public entry point for a lookup with a given number. Null or empty falls back to the field's
     * text.
     */
    public void encapsulaFindCustomer(String cpfCnpj){
        findCustomer(cpfCnpj);
    }
 
    private void findCustomer(String currentCpfCnpj) {

        // Reset first, so a record from an earlier number never survives an invalid number or a
        // failed lookup.
        customer = null;
        labelCartao.setText("");

        final String cpfCnpj;

        if(currentCpfCnpj == null || currentCpfCnpj.isEmpty()){
            cpfCnpj = Strings.onlyNumbers(cpfCnpjField.getText());
        }else{
            cpfCnpj = Strings.onlyNumbers(currentCpfCnpj);
        }

        // An invalid or empty number ends the lookup here and leaves customer null.
        if (!CNP.isValid(cpfCnpj)) {
            return;
        }

        doInBackground(new Runnable() {

            @Override
            public void run() {

                progressBar.setString("Consultando cliente no programa de fidelidade");
                try {
                    
                    // A null result means the number is not registered in the program.
                    customer = propzApi.getCustomer(cpfCnpj);

                    if (customer != null) {
                        
                        // Replaces whatever is in the phone field with the stored number, in
                        // digits without "+55".
                        telefoneField.setText(getTelefoneAtual());

                        // A missing credit flag counts as "0". Only "1" shows the pre-approved
                        // card notice.
                        String hasCredit = customer.getHasCredit() != null ? customer.getHasCredit().getValue() : "0";
                        labelCartao.setText(Strings.equals(hasCredit, "1") ? "POSSUI CARTÃO PRÉ APROVADO" : "");
                    }
                    
                    progressBar.setString(customer != null ? "Cliente já cadastrado no programa de fidelidade" : "Cliente não possui cadastro no programa de fidelidade");
                }
                catch(Exception e){
                    progressBar.setString("Serviço fora do ar");
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Creates the Customer on first save, sets its phone and SMS flag, saves it through the API,
     * then sends an SMS when configured. A TimeoutException is rethrown for confirm to handle. Any
     * other exception is logged as SEVERE and the method returns normally.
     */
    private void saveCustomer()throws TimeoutException {
        try {
            String cpfCnpj = Strings.onlyNumbers(cpfCnpjField.getText());
            String telefone = Strings.onlyNumbers(telefoneField.getText());

            if (Strings.isNonEmpty(telefone)) {
                // The phone is stored with the country prefix, for example "11987654321" becomes
                // "+5511987654321". getTelefoneAtual reverses this.
                telefone = "+55" + telefone;
            }

            // Registration data is filled only for a new customer; an existing record keeps its
            // own.
            if (customer == null) {
                customer = new Customer();
                customer.setCustomerIdValue(cpfCnpj);
                customer.setRegisteredInValue("BALCAO");
                customer.setRegisteredInPartnerProgramValue(1);

                // Each id is copied only when its key is present. A null map or a missing key
                // leaves that field unset.
                if (customValues != null) {
                    if (customValues.containsKey("registrationStoreId")) {
                        customer.setRegistrationStoreIdValue(customValues.get("registrationStoreId"));
                    }
                    if (customValues.containsKey("registrationEmployeeId")) {
                        customer.setRegistrationEmployeeIdValue(customValues.get("registrationEmployeeId"));
                    }
                    if (customValues.containsKey("registrationPosId")) {
                        customer.setRegistrationPosIdValue(customValues.get("registrationPosId"));
                    }
                }
                
                customer.setRegistrationDateValue(new Date());
            }
                
            customer.setMobilePhoneValue(telefone);
            // The SMS flag is 1 when a phone was given and 0 when it is empty, so clearing the
            // phone also turns the flag off.
            customer.setSmsContactFlagValue(Strings.isEmpty(telefone) ? 0 : 1);

            // The record returned by the server replaces the local one, and the SMS below reads
            // its id and properties from it.
            customer = propzApi.saveCustomer(customer);
            
            // Salvando cliente, enviando SMS
            if (Strings.isNonEmpty(telefone) && Strings.isAllNonEmpty(propzApi.getSmsSenderProfile(), propzApi.getSmsCampaignUuid(), propzApi.getSmsTemplateUuid())) {

                Sms sms = new Sms();
                sms.setCustomerId(customer.getCustomerId().getValue());
                if (customer.getFirstName() != null) {
                    sms.getCustomerProperties().setFirstName(customer.getFirstName().getValue());
                }
                if (customer.getRegistrationDate() != null) {
                    sms.getCustomerProperties().setRegistrationDate(customer.getRegistrationDate().getValue());
                }
                sms.getCustomerProperties().setMobilePhone(customer.getMobilePhone().getValue());

                if (customer.getHomeEmail() != null) {
                    sms.getCustomerProperties().setHomeEmail(customer.getHomeEmail().getValue());
                }

                // An SMS failure is only logged and does not undo or fail the save.
                try {
                    propzApi.sendSms(sms);
                }
                catch (Exception e) {
                    log.log(Level.WARNING, e.getMessage());
                }
            }
        } catch (TimeoutException ex) {
            // Passed through so that confirm can show its service-unavailable message.
            throw ex;    
        }catch (Exception ex) {
            Logger.getLogger(FrmClientePropz.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField cpfCnpjField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel labelCartao;
    private javax.swing.JLabel labelNomePrograma;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JFormattedTextField telefoneField;
    // End of variables declaration//GEN-END:variables
}
