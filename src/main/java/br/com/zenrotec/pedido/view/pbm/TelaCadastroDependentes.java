/*
 * Edits a caller-owned list of DadosCadastrais in place: the constructor fills a read-only table
 * from the list, Incluir validates the form and appends one entry to both list and table, and
 * Remover deletes the same index from both. List entries and table rows are kept in step by
 * position, which Remover relies on; nothing sorts or filters the table. The dialog is not made
 * modal here, and Fechar or the window close only dispose it, so each change reaches the caller's
 * list as soon as it is made.
 */
package br.com.zenrotec.pedido.view.pbm;

import br.zenrotec.orcamento.entidade.ClienteOrcamento;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosCadastrais;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Cadastro dos dependentes (pacientes) do beneficiário de um programa PBM: cada dependente
 * incluído entra na lista dada, que a tela de autorização envia na próxima consulta. Com limite
 * maior que zero, não aceita mais dependentes que o limite.
 */
public class TelaCadastroDependentes extends javax.swing.JDialog {

    /**
     * The very list the caller passed, never copied here, so additions and removals change the
     * caller's list directly.
     */
    private final List<DadosCadastrais> dependentes;
    /**
     * Maximum number of dependents; zero or a negative value turns the check off.
     */
    private final int limite;

    public TelaCadastroDependentes(ClienteOrcamento titular, List<DadosCadastrais> dependentes, int limite) {
        // A null titular or a null rzCli leaves the title as "Dependentes de " with nothing after
        // it.
        super((java.awt.Frame) null, "Dependentes de " + (titular == null || titular.getRzCli() == null ? "" : titular.getRzCli()));
        this.dependentes = dependentes;
        this.limite = limite;
        initComponents();
        // Rows are added in list order so that table row i matches list index i.
        for (DadosCadastrais d : dependentes) {
            ((DefaultTableModel) jTblDependentes.getModel()).addRow(new Object[]{d.getNome(), d.getNascimento(), d.getSexo()});
        }
        pack();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jTextNome = new javax.swing.JTextField(25);
        jTextNascimento = new javax.swing.JTextField(10);
        jCmbSexo = new javax.swing.JComboBox<>(new String[]{"Masculino", "Feminino"});
        jBtnIncluir = new javax.swing.JButton("Incluir");
        jBtnRemover = new javax.swing.JButton("Remover");
        jBtnFechar = new javax.swing.JButton("Fechar");
        // No cell is editable, so the table only changes through Incluir and Remover, which keeps
        // rows matched to the list.
        jTblDependentes = new javax.swing.JTable(new DefaultTableModel(new Object[]{"Nome", "Nascimento", "Sexo"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.JPanel jPnlCampos = new javax.swing.JPanel(new GridLayout(0, 2, 5, 5));
        jPnlCampos.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPnlCampos.add(new javax.swing.JLabel("Nome"));
        jPnlCampos.add(jTextNome);
        jPnlCampos.add(new javax.swing.JLabel("Nascimento (dd/mm/aaaa)"));
        jPnlCampos.add(jTextNascimento);
        jPnlCampos.add(new javax.swing.JLabel("Sexo"));
        jPnlCampos.add(jCmbSexo);
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane(jTblDependentes);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(420, 120));
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnIncluir);
        jPnlBotoes.add(jBtnRemover);
        jPnlBotoes.add(jBtnFechar);
        getContentPane().add(jPnlCampos, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);

        jBtnIncluir.addActionListener(evt -> jBtnIncluirActionPerformed(evt));
        jBtnRemover.addActionListener(evt -> jBtnRemoverActionPerformed(evt));
        jBtnFechar.addActionListener(evt -> dispose());
    }

    private void jBtnIncluirActionPerformed(java.awt.event.ActionEvent evt) {
        // The limit is tested before the form is read: with limite 2 and two entries already in
        // the list, a third Incluir shows the message and adds nothing.
        if (limite > 0 && dependentes.size() >= limite) {
            JOptionPane.showMessageDialog(this, "O programa aceita no máximo " + limite + " dependente(s).", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String nome = jTextNome.getText().trim();
        SimpleDateFormat tela = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects dates such as 31/02/2020 instead of rolling them into March.
        tela.setLenient(false);
        String nascimento;
        try {
            // The date typed as dd/MM/yyyy is stored as yyyy-MM-dd, so 05/03/2010 becomes
            // 2010-03-05; empty or unparsable text leaves nascimento null.
            nascimento = new SimpleDateFormat("yyyy-MM-dd").format(tela.parse(jTextNascimento.getText().trim()));
        } catch (ParseException ex) {
            nascimento = null;
        }
        if (nome.isEmpty() || nascimento == null) {
            JOptionPane.showMessageDialog(this, "Informe o nome e a data de nascimento (dd/mm/aaaa) do dependente.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Index 1 is Feminino in the combo, giving F; any other index gives M.
        String sexo = jCmbSexo.getSelectedIndex() == 1 ? "F" : "M";
        // Only name, birth date and sex are filled; every other constructor argument is null.
        dependentes.add(new DadosCadastrais(nome, nascimento, sexo, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null));
        ((DefaultTableModel) jTblDependentes.getModel()).addRow(new Object[]{nome, nascimento, sexo});
        // The fields are cleared only after a successful add; after a validation message they keep
        // what was typed.
        jTextNome.setText("");
        jTextNascimento.setText("");
    }

    private void jBtnRemoverActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedRow gives -1 with no selection, which skips removal; otherwise the same index
        // is removed from the list and then from the model, valid because both share positions.
        int linha = jTblDependentes.getSelectedRow();
        if (linha >= 0) {
            dependentes.remove(linha);
            ((DefaultTableModel) jTblDependentes.getModel()).removeRow(linha);
        }
    }

    private javax.swing.JButton jBtnFechar;
    private javax.swing.JButton jBtnIncluir;
    private javax.swing.JButton jBtnRemover;
    private javax.swing.JComboBox<String> jCmbSexo;
    private javax.swing.JTable jTblDependentes;
    private javax.swing.JTextField jTextNascimento;
    private javax.swing.JTextField jTextNome;
}
