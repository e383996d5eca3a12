package br.com.zenrotec.pedido.view;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryConfig;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.tablemodels.TableItensPedido;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ConsultaProdutoByCodBarra;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Janela principal do televendas: o pedido em digitação (RegistryPedido), com o cliente achado
 * pelo CPF e os itens incluídos pelo código de barras, com preço e total. As outras telas do
 * sistema entram pelo menu.
 */
public class FrmPrincipal extends javax.swing.JFrame {

    /** CPF do cliente informado na consulta PBM. */
    public String cpfClientePbm;
    /** Se a tela de orçamento PBM está aberta. */
    public boolean telaPBMAberta;

    private TableItensPedido tableItensPedido;

    @SuppressWarnings("unchecked")
    public FrmPrincipal() {
        initComponents();
        // Nos campos de CPF e de código de barras o ENTER confirma (volta o mapeamento original
        // guardado pelo App).
        Set<AWTKeyStroke> teclasOriginais = (Set<AWTKeyStroke>) RegistryGlobal.getRegistro("backup_enter_botao");
        if (teclasOriginais != null) {
            jTxtCpf.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
            jTxtCodBarra.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
        }
        Empresa empresa = (Empresa) RegistryGlobal.getRegistro(Empresa.class.getSimpleName());
        setTitle("Televendas - " + empresa.getRzEmp() + " - Filial " + RegistryGlobal.getCdFilial());
        jLblStatus.setText("Usuário: " + RegistryGlobal.getAcessoSistema().getUsuario() + "    Ramal: " + RegistryConfig.getConfig().getRamal());
        novoPedido();
        setLocationRelativeTo(null);
    }

    /** Começa um pedido vazio e o registra como o pedido atual. */
    private void novoPedido() {
        Orcamento pedido = new Orcamento();
        pedido.setCdEmp(RegistryConfig.getConfig().getCdEmp());
        pedido.setCdFilial(RegistryGlobal.getCdFilial());
        RegistryPedido.setPedido(pedido);
        tableItensPedido = new TableItensPedido(pedido.getOrcamentoItems());
        jTblItens.setModel(tableItensPedido);
        for (int i = 0; i < tableItensPedido.getColumnsSizes().length; i++) {
            jTblItens.getColumnModel().getColumn(i).setPreferredWidth(tableItensPedido.getColumnsSizes()[i]);
        }
        jTxtCpf.setText("");
        jLblCliente.setText(" ");
        atualizaTotal();
        jTxtCpf.requestFocusInWindow();
    }

    private void buscaCliente() {
        String cpf = jTxtCpf.getText().trim();
        if (cpf.isEmpty()) {
            return;
        }
        try {
            List<Cliente> clientes = RegistryGlobal.getServer().getListClientePorCPF(cpf);
            Cliente cliente = clientes == null || clientes.isEmpty() ? null : clientes.get(0);
            RegistryPedido.getPedido().setCliente(cliente);
            if (cliente == null) {
                jLblCliente.setText(" ");
                UtilMessage.owner(this).ShowMessage("Cliente não encontrado para o CPF " + cpf);
            } else {
                jLblCliente.setText(cliente.getCdCli() + " - " + cliente.getRzCli());
                jTxtCodBarra.requestFocusInWindow();
            }
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Inclui o produto do código de barras com o preço e o desconto dados pelo servidor. */
    private void incluiProduto() {
        String codBarra = jTxtCodBarra.getText().trim();
        if (codBarra.isEmpty()) {
            return;
        }
        try {
            PedidoSRVService server = RegistryGlobal.getServer();
            Orcamento pedido = RegistryPedido.getPedido();
            int qtde = (Integer) jSpnQtde.getValue();
            ConsultaProdutoByCodBarra produto = server.getProdutoByCodBarra(codBarra, RegistryGlobal.getCdFilial());
            ProdutoConsulta consulta = new ProdutoConsulta(pedido.getCdEmp(), pedido.getCdFilial(), String.valueOf(produto.getCdProd()));
            consulta.setQtdeProd(qtde);
            if (pedido.getCliente() != null) {
                consulta.setCdCli(pedido.getCliente().getCdCli());
            }
            OrcamentoProduto orcamentoProduto = server.getOrcamentoProduto(consulta);

            OrcamentoItem item = new OrcamentoItem();
            item.setCdItem(tableItensPedido.getRowCount() + 1);
            item.setOrcamentoProduto(orcamentoProduto);
            item.setQtdeItem(qtde);
            item.setPercDesc(orcamentoProduto.getPercDesc());
            item.setVlrDesc(Math.round(orcamentoProduto.getVlrTabela() * orcamentoProduto.getPercDesc()) / 100f);
            item.setVlrIt(orcamentoProduto.getVlrTabela() - item.getVlrDesc());
            item.setVlrTotIt(Math.round(item.getVlrIt() * qtde * 100) / 100.0);
            tableItensPedido.add(item);
            atualizaTotal();
            jTxtCodBarra.setText("");
            jSpnQtde.setValue(1);
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
            jTxtCodBarra.selectAll();
        }
        jTxtCodBarra.requestFocusInWindow();
    }

    /** Abre as receitas de controlados do pedido atual, se ele tem item que pede receita. */
    private void abreReceitas() {
        Orcamento pedido = RegistryPedido.getPedido();
        FrmReceitas frmReceitas = new FrmReceitas(this, pedido.getCliente(), pedido.getOrcamentoItems(), null,
                RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu(), RegistryGlobal.getCdFilial());
        if (frmReceitas.hasItemControlado()) {
            frmReceitas.setLocationRelativeTo(this);
            frmReceitas.setVisible(true);
        } else {
            frmReceitas.dispose();
            UtilMessage.owner(this).ShowMessage("O pedido não tem produto controlado.");
        }
    }

    private void atualizaTotal() {
        double total = 0;
        for (OrcamentoItem item : tableItensPedido.getAll()) {
            total += item.getVlrTotIt();
        }
        RegistryPedido.getPedido().setVlrTot(total);
        jLblTotal.setText(String.format("%.2f", total));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblCpf = new javax.swing.JLabel();
        jTxtCpf = new javax.swing.JTextField();
        jBtnBuscarCliente = new javax.swing.JButton();
        jLblCliente = new javax.swing.JLabel();
        jLblQtde = new javax.swing.JLabel();
        jSpnQtde = new javax.swing.JSpinner();
        jLblCodBarra = new javax.swing.JLabel();
        jTxtCodBarra = new javax.swing.JTextField();
        jBtnIncluir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTblItens = new javax.swing.JTable();
        jLblStatus = new javax.swing.JLabel();
        jLblTotalTitulo = new javax.swing.JLabel();
        jLblTotal = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenuPedido = new javax.swing.JMenu();
        jMniNovoPedido = new javax.swing.JMenuItem();
        jMniReceitas = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        jMniSair = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Televendas");

        jLblCpf.setText("CPF do cliente:");

        jTxtCpf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTxtCpfActionPerformed(evt);
            }
        });

        jBtnBuscarCliente.setText("Buscar");
        jBtnBuscarCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBuscarClienteActionPerformed(evt);
            }
        });

        jLblCliente.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLblCliente.setText(" ");

        jLblQtde.setText("Qtde:");

        jSpnQtde.setModel(new javax.swing.SpinnerNumberModel(1, 1, 999, 1));

        jLblCodBarra.setText("Código de barras:");

        jTxtCodBarra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTxtCodBarraActionPerformed(evt);
            }
        });

        jBtnIncluir.setText("Incluir");
        jBtnIncluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnIncluirActionPerformed(evt);
            }
        });

        jScrollPane1.setViewportView(jTblItens);

        jLblStatus.setText(" ");

        jLblTotalTitulo.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLblTotalTitulo.setText("Total:");

        jLblTotal.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLblTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLblTotal.setText("0.00");

        jMenuPedido.setText("Pedido");

        jMniNovoPedido.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0));
        jMniNovoPedido.setText("Novo pedido");
        jMniNovoPedido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniNovoPedidoActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniNovoPedido);

        jMniReceitas.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, 0));
        jMniReceitas.setText("Receitas de controlados");
        jMniReceitas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniReceitasActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniReceitas);
        jMenuPedido.add(jSeparator1);

        jMniSair.setText("Sair");
        jMniSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniSairActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniSair);

        jMenuBar1.add(jMenuPedido);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblCpf)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTxtCpf, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnBuscarCliente)
                        .addGap(18, 18, 18)
                        .addComponent(jLblCliente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblQtde)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jSpnQtde, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLblCodBarra)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTxtCodBarra, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnIncluir)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblStatus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLblTotalTitulo)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLblTotal, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblCpf)
                    .addComponent(jTxtCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtnBuscarCliente)
                    .addComponent(jLblCliente))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblQtde)
                    .addComponent(jSpnQtde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLblCodBarra)
                    .addComponent(jTxtCodBarra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtnIncluir))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblStatus)
                    .addComponent(jLblTotalTitulo)
                    .addComponent(jLblTotal))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTxtCpfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTxtCpfActionPerformed
        buscaCliente();
    }//GEN-LAST:event_jTxtCpfActionPerformed

    private void jBtnBuscarClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnBuscarClienteActionPerformed
        buscaCliente();
    }//GEN-LAST:event_jBtnBuscarClienteActionPerformed

    private void jTxtCodBarraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTxtCodBarraActionPerformed
        incluiProduto();
    }//GEN-LAST:event_jTxtCodBarraActionPerformed

    private void jBtnIncluirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnIncluirActionPerformed
        incluiProduto();
    }//GEN-LAST:event_jBtnIncluirActionPerformed

    private void jMniNovoPedidoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniNovoPedidoActionPerformed
        novoPedido();
    }//GEN-LAST:event_jMniNovoPedidoActionPerformed

    private void jMniReceitasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniReceitasActionPerformed
        abreReceitas();
    }//GEN-LAST:event_jMniReceitasActionPerformed

    private void jMniSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniSairActionPerformed
        System.exit(0);
    }//GEN-LAST:event_jMniSairActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnBuscarCliente;
    private javax.swing.JButton jBtnIncluir;
    private javax.swing.JLabel jLblCliente;
    private javax.swing.JLabel jLblCodBarra;
    private javax.swing.JLabel jLblCpf;
    private javax.swing.JLabel jLblQtde;
    private javax.swing.JLabel jLblStatus;
    private javax.swing.JLabel jLblTotal;
    private javax.swing.JLabel jLblTotalTitulo;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenu jMenuPedido;
    private javax.swing.JMenuItem jMniNovoPedido;
    private javax.swing.JMenuItem jMniReceitas;
    private javax.swing.JMenuItem jMniSair;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JSpinner jSpnQtde;
    private javax.swing.JTable jTblItens;
    private javax.swing.JTextField jTxtCodBarra;
    private javax.swing.JTextField jTxtCpf;
    // End of variables declaration//GEN-END:variables
}
