package br.com.zenrotec.pedido.view;

import br.com.zenrotec.pedido.view.pbm.TelaOrcamentoPbmV2;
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
import br.zenrotec.orcamento.entidade.ClienteOrcamento;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.text.ParseException;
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
    /** Se os descontos do novo concentrador PBM estão aplicados aos itens do pedido. */
    private boolean descontosNovoConcentradorPbm;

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

    private void atualizaTotal() {
        double total = 0;
        for (OrcamentoItem item : tableItensPedido.getAll()) {
            total += item.getVlrTotIt();
        }
        RegistryPedido.getPedido().setVlrTot(total);
        jLblTotal.setText(String.format("%.2f", total));
    }

    /**
     * Autorização PBM (novo concentrador, endereço nos parâmetros da filial) dos itens do pedido;
     * a tela muda os itens e, ao continuar, chama setDescontosNovoConcentradorPbm.
     */
    private void abreAutorizacaoPbm() {
        Orcamento pedido = RegistryPedido.getPedido();
        if (telaPBMAberta || pedido.getOrcamentoItems().isEmpty()) {
            return;
        }
        telaPBMAberta = true;
        TelaOrcamentoPbmV2 tela = new TelaOrcamentoPbmV2(RegistryGlobal.getParamFilial().getUrlConcentradorPbm(), this,
                pedido.getOrcamentoItems(), pedido.getCliente(), pedido.getCdOrc(), cpfClientePbm == null ? "" : cpfClientePbm, false);
        tela.setVisible(true);
        telaPBMAberta = false;
    }

    /** Cliente premium: CPF, vínculo com o CRM da filial e telefone para o SMS de cadastro. */
    private void abreClientePremium() {
        try {
            FrmInformaCRM frmInformaCRM = new FrmInformaCRM(this, jTxtCpf.getText().trim(), "online");
            frmInformaCRM.setVisible(true);
            if (!frmInformaCRM.getResultado().isEmpty()) {
                doPreencheInfClientePbm(frmInformaCRM.getResultado(), "");
            }
        } catch (ParseException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Identifica o cliente do pedido pelo CPF, como a busca da janela. */
    public void doCadastrarCliente() {
        String cpf = javax.swing.JOptionPane.showInputDialog(this, "CPF do cliente:", cpfClientePbm == null ? "" : cpfClientePbm);
        if (cpf != null) {
            jTxtCpf.setText(cpf);
            buscaCliente();
        }
    }

    /** Põe no pedido o cliente do código dado (o cartão não muda o cliente). */
    public void doPreencheInfClientePbm(String cdCli, String cartao) {
        try {
            List<ClienteOrcamento> clientes = RegistryGlobal.getServer().getClienteOrcamento(RegistryConfig.getConfig().getCdEmp(), cdCli, false);
            if (!clientes.isEmpty()) {
                Cliente cliente = new Cliente();
                cliente.setCdCli(Integer.parseInt(clientes.get(0).getCdCli()));
                cliente.setCdEmp(RegistryConfig.getConfig().getCdEmp());
                cliente.setRzCli(clientes.get(0).getRzCli());
                cliente.setCgcCpf(clientes.get(0).getCgcCpf());
                RegistryPedido.getPedido().setCliente(cliente);
                jTxtCpf.setText(cliente.getCgcCpf());
                jLblCliente.setText(cliente.getCdCli() + " - " + cliente.getRzCli());
            }
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Os itens voltaram da autorização PBM com ou sem os descontos: mostra-os e refaz o total. */
    public void setDescontosNovoConcentradorPbm(boolean aplicados) {
        descontosNovoConcentradorPbm = aplicados;
        tableItensPedido.fireTableDataChanged();
        atualizaTotal();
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
        jMniAutorizacaoPbm = new javax.swing.JMenuItem();
        jMniClientePremium = new javax.swing.JMenuItem();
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

        jMniAutorizacaoPbm.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, 0));
        jMniAutorizacaoPbm.setText("Autorização PBM");
        jMniAutorizacaoPbm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniAutorizacaoPbmActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniAutorizacaoPbm);

        jMniClientePremium.setText("Cliente premium (CRM)");
        jMniClientePremium.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniClientePremiumActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniClientePremium);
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

    private void jMniAutorizacaoPbmActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniAutorizacaoPbmActionPerformed
        abreAutorizacaoPbm();
    }//GEN-LAST:event_jMniAutorizacaoPbmActionPerformed

    private void jMniClientePremiumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniClientePremiumActionPerformed
        abreClientePremium();
    }//GEN-LAST:event_jMniClientePremiumActionPerformed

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
    private javax.swing.JMenuItem jMniAutorizacaoPbm;
    private javax.swing.JMenuItem jMniClientePremium;
    private javax.swing.JMenuItem jMniSair;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JSpinner jSpnQtde;
    private javax.swing.JTable jTblItens;
    private javax.swing.JTextField jTxtCodBarra;
    private javax.swing.JTextField jTxtCpf;
    // End of variables declaration//GEN-END:variables
}
