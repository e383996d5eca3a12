/*
 * Modal dialog that registers a new customer on the sales server from a name and a CPF/CNPJ.
 * salvar checks that the name is not blank and that the document passes CNP.isValid. It then
 * builds a Cliente for the configured company with the name upper-cased, sends it to addCliente,
 * keeps the returned code and closes. F2 and Salvar both call salvar, while Escape, Cancelar and
 * the close box dispose without saving, leaving getCdCli at 0. The caller reads getCdCli after the
 * modal dialog returns.
 */
package br.zenrotec.core.forms;

import br.zenrotec.core.registries.RegistryConfig;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.CNP;
import br.zenrotec.core.util.FieldCpfCnpj;
import br.zenrotec.entidades.Cliente;

import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Cadastro modal de cliente (nome e CPF/CNPJ) no servidor de vendas. O código do cliente
 * cadastrado fica em getCdCli(); 0 quando a tela fecha sem cadastrar.
 */
public class FrmCliente extends javax.swing.JDialog {

    /**
     * Set only when addCliente succeeds; stays 0 otherwise.
     */
    private int cdCli;

    /**
     * @param cliente o cliente mostrado para cadastrar (null para um novo)
     * @param cpf o CPF/CNPJ já informado (ou null)
     */
    public FrmCliente(java.awt.Window owner, Cliente cliente, String cpf) {
        super(owner, "Cadastro de cliente", ModalityType.APPLICATION_MODAL);
        initComponents();
        // A given customer only prefills the two fields. Saving still builds a new Cliente and
        // calls addCliente, carrying nothing else from the one passed in.
        if (cliente != null) {
            jTxtNome.setText(cliente.getRzCli());
            jTxtCpf.setText(cliente.getCgcCpf());
        }
        // Because it is applied afterward, a non-null cpf overrides the document taken from
        // cliente.
        if (cpf != null) {
            jTxtCpf.setText(cpf);
        }
        // Registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape and F2 work from
        // whichever field has focus.
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(e -> salvar(), KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // initComponents already called pack, so the size is known when the dialog is centred on
        // the owner.
        setLocationRelativeTo(owner);
    }

    public int getCdCli() {
        return cdCli;
    }

    private void salvar() {
        // Both values are trimmed before they are checked and stored.
        String nome = jTxtNome.getText().trim();
        String cpf = jTxtCpf.getText().trim();
        if (nome.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Informe o nome do cliente.");
            return;
        }
        // The check runs on the text as the FieldCpfCnpj document holds it, and that same text is
        // stored unchanged.
        if (!CNP.isValid(cpf)) {
            JOptionPane.showMessageDialog(this, "CPF/CNPJ inválido.");
            return;
        }
        Cliente cliente = new Cliente();
        // The company code comes from the shared configuration, not from the customer passed to
        // the constructor.
        cliente.setCdEmp(RegistryConfig.getConfig().getCdEmp());
        cliente.setRzCli(nome.toUpperCase());
        cliente.setCgcCpf(cpf);
        try {
            // On any exception the message is shown, cdCli keeps its previous value, and the
            // dialog stays open for another try.
            cdCli = RegistryGlobal.getServer().addCliente(cliente);
            dispose();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblNome = new javax.swing.JLabel();
        jTxtNome = new javax.swing.JTextField();
        jLblCpf = new javax.swing.JLabel();
        jTxtCpf = new javax.swing.JTextField();
        jBtnSalvar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLblNome.setText("Nome:");

        jLblCpf.setText("CPF / CNPJ:");

        // The custom Document replaces the field's default one, so its rules decide what text can
        // be entered.
        jTxtCpf.setDocument(new FieldCpfCnpj());

        jBtnSalvar.setText("Salvar (F2)");
        jBtnSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                salvar();
            }
        });

        jBtnCancelar.setText("Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLblNome)
                    .addComponent(jLblCpf))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTxtNome, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(jTxtCpf, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jBtnSalvar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnCancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblNome)
                    .addComponent(jTxtNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblCpf)
                    .addComponent(jTxtCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnSalvar)
                    .addComponent(jBtnCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnSalvar;
    private javax.swing.JLabel jLblCpf;
    private javax.swing.JLabel jLblNome;
    private javax.swing.JTextField jTxtCpf;
    private javax.swing.JTextField jTxtNome;
    // End of variables declaration//GEN-END:variables
}
