/*
 * Modal dialog that asks for a customer's CPF, checks it against the customer and CRM services,
 * and leaves its outcome in three fields the caller reads after the dialog closes: resultado
 * (customer code), stsCRM (status) and cpfCli (the digits entered). The Confirma button runs
 * ConfirmaActionPerformed, and Enter in the field runs fechaTela and then confirma; both follow
 * the same steps. A single matching customer already registered in a CRM of the branch ends the
 * dialog at once. Several matches open a FrmConsulta picker. After that, the checkbox or a valid
 * CPF decides the status, and a valid CPF may lead on to FrmInformaTelefone.
 */
package br.com.zenrotec.pedido.view;

import br.zenrotec.core.forms.FrmConsulta;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.CNP;
import br.zenrotec.core.util.FieldLimit;
import br.zenrotec.entidades.CRM;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.TipoConsulta;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.awt.Button;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

public class FrmInformaCRM extends JDialog {

    /**
     * Taken from RegistryGlobal once, when the dialog is built; every customer and CRM lookup in
     * this dialog goes through it.
     */
    private PedidoSRVService servico = RegistryGlobal.getServer();    
    private Object bean;
    private final Window owner;
    private String statusServer;
    /**
     * Customer code as text. It stays null until a lookup or the picker fills it, and getResultado
     * turns null into "".
     */
    private String resultado = null;
    /**
     * Stays 0 if the dialog is closed without confirming, becomes 1 when the checkbox is ticked,
     * and becomes 2 when the CPF is accepted or the customer is already registered.
     */
    private int stsCRM;
    /**
     * Digits of the confirmed CPF, written together with stsCRM; getCpf returns "" while it is
     * null.
     */
    private String cpfCli;

    /**
     * Starts with an empty CPF field.
     */
    public FrmInformaCRM(Window owner, String statusServer) throws ParseException {
        this(owner, "", statusServer);
    }

    /**
     * statusServer is later searched with contains() on a valid CPF, so it must be non-null for
     * that path. The dialog is built but not shown; the caller makes it visible and, since it is
     * modal, reads the results once it is hidden.
     */
    public FrmInformaCRM(Window owner, String cpf, String statusServer) throws ParseException {
        super(owner, "");
        initComponents();
        // Runs after initComponents, so this empty title replaces the one set there.
        setTitle("");
        this.owner = owner;        
        this.statusServer = statusServer;         
        pack();
        setLocationRelativeTo(null);
        super.setModal(true);
        jtxtCNPJCPF.grabFocus();
        // Overwrites the placeholder text set in initComponents; the given cpf is not reformatted
        // until a key is released.
        jtxtCNPJCPF.setText(cpf);
    }

    /**
     * Creates the widgets, wires each event to its handler method, and lays them out. It must run
     * before the constructor touches jtxtCNPJCPF.
     */
    private void initComponents() {

        jtxtCNPJCPF = new JFormattedTextField();
        Confirma = new Button();
        label1 = new Label();
        naoIdentificarCRM = new JCheckBox();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setTitle("Informações do produto");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // 18 is the length of the full "##.###.###/####-##" mask, so a fully formatted 14-digit
        // number fits exactly.
        jtxtCNPJCPF.setDocument(new FieldLimit(18));
        jtxtCNPJCPF.setText("jtxtCNPJCPF");
        jtxtCNPJCPF.setFont(new java.awt.Font("Tahoma", 1, 12));
        jtxtCNPJCPF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jtxtCNPJCPFFocusLost(evt);
            }
        });
        jtxtCNPJCPF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtCNPJCPFActionPerformed(evt);
            }
        });
        jtxtCNPJCPF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtxtCNPJCPFKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jtxtCNPJCPFKeyReleased(evt);
            }
        });

        Confirma.setFont(new java.awt.Font("Dialog", 1, 12));
        Confirma.setLabel("Confirma");
        Confirma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ConfirmaActionPerformed(evt);
            }
        });

        label1.setFont(new java.awt.Font("Dialog", 1, 12));
        label1.setText("CPF:");

        naoIdentificarCRM.setFont(new java.awt.Font("Tahoma", 1, 11));
        naoIdentificarCRM.setText("Não Identificar CRM");
        naoIdentificarCRM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                naoIdentificarCRMActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Insira o CPF do cliente para ativar as ofertas");
        jLabel1.setToolTipText("");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("exclusivas do Cliente Premium");
        jLabel2.setToolTipText("");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Confirma sits against the right edge with a 41-pixel margin, while the checkbox, the CPF
        // row and the two heading labels are indented from the left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Confirma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(41, 41, 41))
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(91, 91, 91)
                            .addComponent(naoIdentificarCRM))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(77, 77, 77)
                            .addComponent(label1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jtxtCNPJCPF, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacked top to bottom: both heading labels, a stretchable gap of 22 pixels preferred,
        // the CPF label and field on one row, the checkbox, and Confirma with an 18-pixel bottom
        // gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel2)
                    .addPreferredGap(ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(label1, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jtxtCNPJCPF, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(naoIdentificarCRM)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(Confirma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18))
        );

        pack();
    }

    /**
     * Closing the window only disposes it, so stsCRM, cpfCli and resultado keep whatever they
     * already held.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        doClose();
    }

    private void jtxtCNPJCPFFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void jtxtCNPJCPFActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter confirms with all messages and the phone dialog shown. Any exception from the lookup
     * is logged and the dialog stays open.
     */
    private void jtxtCNPJCPFKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            fechaTela(evt);
        } catch (Exception ex) {
            Logger.getLogger(FrmInformaCRM.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reformats on every key release. Delete clears the whole field instead of removing one
     * character.
     */
    private void jtxtCNPJCPFKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            jtxtCNPJCPF.setText("");
        } else {
            // Strips everything except digits, so formatting already in the field is rebuilt from
            // scratch each time.
            String cpfCnpj = jtxtCNPJCPF.getText().replaceAll("\\D", "");
            // More than 11 digits takes the 14-digit mask; for example, "123456789012" becomes
            // "12.345.678/9012". Up to 11 digits takes the CPF mask, so "12345678901" becomes
            // "123.456.789-01".
            if (cpfCnpj.length() > 11) {
                jtxtCNPJCPF.setText(fmtText(cpfCnpj, "##.###.###/####-##"));
            } else {
                jtxtCNPJCPF.setText(fmtText(cpfCnpj, "###.###.###-##"));
            }
        }
    }

    /**
     * Button path of the confirmation. Unlike confirma, it always shows its messages, and it
     * swallows lookup exceptions instead of logging them.
     */
    private void ConfirmaActionPerformed(java.awt.event.ActionEvent evt) {
        // Keeps digits and spaces, so the dots, slash and dash added by fmtText are dropped.
        String cpf = jtxtCNPJCPF.getText().replaceAll("[^\\d ]", "");
        if ("".equals(cpf)) {
            cpf = "";
        }
        if (!cpf.equals("")) {
            try {
                List<Cliente> cliente = existeCRMVinculadoAoCPF();
                // Only an exact single match is checked against the CRMs. Each CRM of the branch
                // costs one existeCRMCadastrado call until the first hit.
                if (cliente.size() == 1) {
                    List<CRM> listaCRM = servico.getCRM(RegistryGlobal.getCdFilial());
                    for (CRM crm : listaCRM) {
                        // encerra no primeiro CRM da filial para o qual o servico acusa cadastro
                        if (servico.existeCRMCadastrado(crm.getCdCrm(), cliente.get(0).getCdCli())) {
                            setVisible(false);
                            if (cliente.get(0) != null) {
                                // On this path the code replaces any value already held in
                                // resultado; confirma fills it only when it is null.
                                resultado = String.valueOf(cliente.get(0).getCdCli());
                            }
                            cpfCli = cpf;
                            stsCRM = 2;
                            JOptionPane.showMessageDialog(this,
                                    "Cliente já cadastrado no programa CRM da Loja. Prossiga com a venda.",
                                    "Atenção", JOptionPane.INFORMATION_MESSAGE);
                            dispose();
                            return;
                        }
                    }
                } else if (cliente.size() > 1) {
                    try {
                        // Several customers share the CPF, so the user picks one. A pick sets
                        // resultado, and the null check further down keeps it from being
                        // overwritten.
                        consultaCliente(cpf);
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception err) {
            }
        }
        // Reached when no registered CRM was found or the lookup failed. The checkbox wins even if
        // the CPF is invalid or empty.
        if (naoIdentificarCRM.isSelected()) {
            // cliente optou por nao se identificar no CRM
            stsCRM = 1;
            cpfCli = cpf;
            setVisible(false);
            dispose();
        } else if (CNP.isValidCPF(cpf)) {
            // This branch only hides the dialog, unlike the others, which also dispose it.
            setVisible(false);
            stsCRM = 2;
            cpfCli = cpf;
            try {
                List<Cliente> cliente = existeCRMVinculadoAoCPF();
                // Falls back to the first customer found for the CPF when neither the CRM check
                // nor the picker set a code.
                if (!cliente.isEmpty() && cliente.get(0) != null && resultado == null) {
                    resultado = String.valueOf((cliente.get(0).getCdCli()));
                }
            } catch (Exception ex) {
                Logger.getLogger(FrmInformaCRM.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The phone dialog is built in both cases, but it is shown only when statusServer
            // contains neither offline phrase.
            FrmInformaTelefone fit = new FrmInformaTelefone(this, "", cpf);
            fit.setSize(380, 200);
            if (!statusServer.contains("Sem conexão") && !statusServer.contains("off-line")) {
                fit.setVisible(true);
            } else {
                setVisible(false);
                JOptionPane.showMessageDialog(this,
                        "Não foi possível estabelecer comunicação com o Servidor Principal (Loja Offline), não será possível enviar SMS para efetuação do cadastro, utilize uma forma alternativa.",
                        "Atenção", JOptionPane.INFORMATION_MESSAGE);
            }
            setFocusable(true);
        } else {
            JOptionPane.showMessageDialog(this,
                    "CPF inválido.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    private void naoIdentificarCRMActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void doClose() {
        this.dispose();
    }

    /**
     * Reads the field again instead of taking a parameter. Because the stripping is the same, it
     * queries the same digits as the callers' cpf.
     */
    private List<Cliente> existeCRMVinculadoAoCPF() throws Exception {
        String cpf = jtxtCNPJCPF.getText().replaceAll("[^\\d ]", "");
        return servico.getListClientePorCPF(cpf);
    }

    /**
     * Opens the customer picker filtered by this CPF and reads its selection right after
     * setVisible(true) returns. Without a selection, resultado is left as it was.
     */
    private void consultaCliente(String cpf) {
        FrmConsulta frmConsulta = new FrmConsulta(this, RegistryGlobal.getInt("CD_FILIAL"), TipoConsulta.CLIENTE, cpf);
        frmConsulta.setVisible(true);
        if (frmConsulta.isItemSelected()) {
            resultado = String.valueOf(frmConsulta.getResultado());
        }
        frmConsulta.dispose();
    }

    /**
     * Any key other than Enter is ignored.
     */
    public void fechaTela(KeyEvent evt) throws Exception {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            confirma(evt, true);
        }
    }

    /**
     * Returns the field text as displayed, including any mask characters.
     */
    public String getCpfCnpjText() {
        return jtxtCNPJCPF.getText();
    }

    /**
     * Same steps as the button handler. With exibir false it skips the "already registered"
     * message and the phone dialog, but it still shows the offline and invalid-CPF messages. In
     * the valid-CPF branch a failed lookup is thrown to the caller rather than logged.
     */
    public void confirma(KeyEvent evt, boolean exibir) throws Exception {
        String cpf = jtxtCNPJCPF.getText().replaceAll("[^\\d ]", "");
        if ("".equals(cpf)) {
            cpf = "";
        }
        if (!cpf.equals("")) {
            try {
                List<Cliente> cliente = existeCRMVinculadoAoCPF();
                if (cliente.size() == 1) {
                    List<CRM> listaCRM = servico.getCRM(RegistryGlobal.getCdFilial());
                    for (CRM crm : listaCRM) {
                        // encerra no primeiro CRM da filial para o qual o servico acusa cadastro
                        if (servico.existeCRMCadastrado(crm.getCdCrm(), cliente.get(0).getCdCli())) {
                            setVisible(false);
                            // Keeps a code that the caller may have set through setResultado
                            // before confirming.
                            if (cliente.get(0) != null && resultado == null) {
                                resultado = String.valueOf((cliente.get(0).getCdCli()));
                            }
                            if (exibir) {
                                JOptionPane.showMessageDialog(this,
                                        "Cliente já cadastrado no programa CRM da Loja. Prossiga com a venda.",
                                        "Atenção", JOptionPane.INFORMATION_MESSAGE);
                            }
                            stsCRM = 2;
                            cpfCli = cpf;
                            dispose();
                            return;
                        }
                    }
                } else if (cliente.size() > 1) {
                    try {
                        consultaCliente(cpf);
                    } catch (Exception ex) {
                        Logger.getLogger(FrmInformaCRM.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            } catch (Exception err) {
                Logger.getLogger(FrmInformaCRM.class.getName()).log(Level.SEVERE, null, err);
            }
        }
        if (naoIdentificarCRM.isSelected()) {
            // cliente optou por nao se identificar no CRM
            stsCRM = 1;
            cpfCli = cpf;
            setVisible(false);
            dispose();
        } else if (CNP.isValidCPF(cpf)) {
            setVisible(false);
            stsCRM = 2;
            cpfCli = cpf;
            List<Cliente> cliente = existeCRMVinculadoAoCPF();
            // Unlike the button path, this also treats "" as unset, so an empty code set through
            // setResultado is replaced.
            if (!cliente.isEmpty() && cliente.get(0) != null && (resultado == null || resultado.equals(""))) {
                resultado = String.valueOf((cliente.get(0).getCdCli()));
            }
            FrmInformaTelefone fit = new FrmInformaTelefone(this, "", cpf);
            fit.setSize(380, 200);
            if (!statusServer.contains("Sem conexão") && !statusServer.contains("off-line")) {
                // Online with exibir false, no dialog is shown at all; the phone dialog is built
                // and then discarded.
                if (exibir) {
                    fit.setVisible(true);
                }
            } else {
                setVisible(false);
                JOptionPane.showMessageDialog(this,
                        "Não foi possível estabelecer comunicação com o Servidor Principal (Loja Offline), não será possível enviar SMS para efetuação do cadastro, utilize uma forma alternativa.",
                        "Atenção", JOptionPane.INFORMATION_MESSAGE);
            }
            setFocusable(true);
        } else {
            JOptionPane.showMessageDialog(this,
                    "CPF inválido.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Returns "" rather than null while no customer code has been set.
     */
    public String getResultado() {
        if (resultado == null) {
            return "";
        }
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    /**
     * Returns "" rather than null before any confirmation has stored a CPF.
     */
    public String getCpf() {
        if (cpfCli == null) {
            return "";
        }

        return cpfCli;
    }

    public void setCpf(String cpfCli) {
        this.cpfCli = cpfCli;
    }

    /**
     * 0 means not confirmed, 1 means the customer opted out, and 2 means the CPF was accepted;
     * setStsCRM can set any other value.
     */
    public int getStsCRM() {
        return stsCRM;
    }

    public void setStsCRM(int stsCRM) {
        this.stsCRM = stsCRM;
    }

    /**
     * Copies mask literals as they come and puts the next digit of val in place of each '#'.
     * Output stops as soon as val runs out, so trailing literals are dropped; "1234" with
     * "###.###.###-##" gives "123.4". Digits beyond the number of '#' in the mask are dropped too.
     */
    public static String fmtText(String val, String msk) {
        String leftStr = "";
        String mask = "";
        int indDoVal = 0;
        // The loop stops when either the remaining mask or the unread part of val is empty, so an
        // empty val returns "".
        for (int indDaMask = 0; (mask = msk.substring(indDaMask)).length() > 0 && indDoVal < val.length(); indDaMask++) {
            // The first character of the remaining mask decides between copying a literal and
            // taking the next digit of val.
            if (!mask.substring(0, 1).equals("#")) {
                leftStr = leftStr + mask.substring(0, 1);
            } else {
                leftStr = leftStr + val.substring(indDoVal, indDoVal + 1);
                indDoVal++;
            }
        }

        return leftStr;
    }
    /**
     * Widgets created in initComponents and read by the event handlers.
     */
    private javax.swing.JCheckBox naoIdentificarCRM;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JFormattedTextField jtxtCNPJCPF;
    private java.awt.Button Confirma;
    private java.awt.Label label1;
}
