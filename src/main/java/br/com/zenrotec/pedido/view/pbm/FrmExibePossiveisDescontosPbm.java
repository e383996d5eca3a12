/*
 * Lists discount descriptions for one product; the constructor itself makes the dialog modal,
 * packs, centers and shows it, so constructing it blocks until Fechar or the window close disposes
 * it.
 */
package br.com.zenrotec.pedido.view.pbm;

import br.zenrotec.entidades.OrcamentoProduto;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

/**
 * Mostra, numa janela modal que se abre sozinha, os descontos possíveis que o concentrador PBM
 * devolveu para o produto (F7 na tela de autorização PBM).
 */
public class FrmExibePossiveisDescontosPbm extends javax.swing.JDialog {

    public FrmExibePossiveisDescontosPbm(Window owner, List<String> possiveisDescontos, OrcamentoProduto produto) {
        // produto must not be null, since the title reads its code and description before anything
        // else.
        super(owner, "Descontos possíveis - " + produto.getCdProd() + " " + produto.getDsProd());
        initComponents(possiveisDescontos);
        setModal(true);
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    private void initComponents(List<String> possiveisDescontos) {
        // The strings are copied into an array here, so later changes to possiveisDescontos are
        // not shown; an empty list gives an empty box.
        jLstDescontos = new javax.swing.JList<>(possiveisDescontos.toArray(new String[0]));
        jBtnFechar = new javax.swing.JButton("Fechar");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane(jLstDescontos);
        // This fixed preferred size, not the number of entries, sets the dialog size on pack.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(420, 120));
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnFechar);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);
        jBtnFechar.addActionListener(evt -> dispose());
    }

    private javax.swing.JButton jBtnFechar;
    private javax.swing.JList<String> jLstDescontos;
}
