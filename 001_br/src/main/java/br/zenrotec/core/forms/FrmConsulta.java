package br.zenrotec.core.forms;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.TipoConsulta;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Consulta modal: lista o que o servidor de vendas acha para o filtro (clientes do CPF) e
 * devolve o código escolhido (duplo clique ou OK) em getResultado().
 */
public class FrmConsulta extends javax.swing.JDialog {

    private final List<Cliente> clientes = new ArrayList<>();
    private boolean itemSelected;
    private int resultado;

    public FrmConsulta(Window owner, int cdFilial, TipoConsulta tipo, String filtro) {
        super(owner, "Consulta de clientes", ModalityType.APPLICATION_MODAL);
        initComponents();
        try {
            clientes.addAll(RegistryGlobal.getServer().getListClientePorCPF(filtro));
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
        for (Cliente c : clientes) {
            ((DefaultTableModel) jTblResultado.getModel()).addRow(new Object[]{c.getCdCli(), c.getRzCli(), c.getCgcCpf()});
        }
        pack();
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        jTblResultado = new javax.swing.JTable(new DefaultTableModel(new Object[]{"Código", "Nome", "CPF/CNPJ"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jBtnOk = new javax.swing.JButton("OK");
        jBtnCancelar = new javax.swing.JButton("Cancelar");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane(jTblResultado);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(480, 150));
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnOk);
        jPnlBotoes.add(jBtnCancelar);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);

        jTblResultado.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    jBtnOk.doClick();
                }
            }
        });
        jBtnOk.addActionListener(evt -> jBtnOkActionPerformed(evt));
        jBtnCancelar.addActionListener(evt -> dispose());
    }

    private void jBtnOkActionPerformed(java.awt.event.ActionEvent evt) {
        int linha = jTblResultado.getSelectedRow();
        if (linha >= 0) {
            resultado = clientes.get(linha).getCdCli();
            itemSelected = true;
            dispose();
        }
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public int getResultado() {
        return resultado;
    }

    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnOk;
    private javax.swing.JTable jTblResultado;
}
