package br.com.zenrotec.pedido.view;

import br.com.belrelia.promo.client.ApiPromo;
import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.CupomException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.orcamento.OrcProdutoPromo;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.response.Coupon;
import br.com.belrelia.promo.model.response.Customer;
import br.com.belrelia.promo.model.response.Loyaltycard;
import br.com.belrelia.promo.model.response.LoyaltycardStatusEnum;
import br.com.zenrotec.pedido.negocio.LinxPromoTask;
import br.com.zenrotec.pedido.negocio.RegistryLinxPromo;
import br.zenrotec.core.enums.TipoDescontoAtivoEnum;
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
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.televendas.api.PedidoSRVService;

import com.google.common.base.Strings;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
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
        OrcamentoTelevendas televendas = new OrcamentoTelevendas();
        televendas.setFilialTelevenda(RegistryConfig.getConfig().getFilialTelevendas());
        pedido.setOrcamentoTelevendas(televendas);
        RegistryPedido.setPedido(pedido);
        // o estado Linx Promo (cupons, cartão, resultado, motor ligado) vale para um pedido
        RegistryLinxPromo.setCouponList(new ArrayList<Coupon>());
        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(null);
        RegistryLinxPromo.setRetornoLinxPromo(new RetornoLinxPromo(new ArrayList<OrcProdutoPromo>()));
        RegistryLinxPromo.setTipoFidelPromo(TipoDescontoAtivoEnum.PROMO_ATIVAS);
        RegistryLinxPromo.setAplicouPromo(false);
        RegistryLinxPromo.promoLigado = true;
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
                buscaCartaoLinxPromo(cliente);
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
            linxPromo(item, true);
            atualizaTotal();
            jTxtCodBarra.setText("");
            jSpnQtde.setValue(1);
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
            jTxtCodBarra.selectAll();
        }
        jTxtCodBarra.requestFocusInWindow();
    }

    /**
     * O pedido usa o Linx Promo quando o parâmetro da filial traz a URL do motor e o operador não
     * o desligou (motor fora do ar).
     */
    private boolean usaLinxPromo() {
        ParAplicacao par = RegistryGlobal.getParamFilial();
        return par != null && !Strings.isNullOrEmpty(par.getUrlLinxPromo()) && RegistryLinxPromo.promoLigado;
    }

    /**
     * Reprecifica o pedido no Linx Promo depois de incluir ou excluir o item: as promoções do
     * motor vão para os itens (com a troca de pontos ou o catálogo escolhidos) e, na inclusão,
     * as sugestões do produto incluído são oferecidas. Falso quando o motor recusou o pedido
     * (cupom inválido ou erro), caso em que os itens ficam como estavam.
     */
    private boolean linxPromo(OrcamentoItem item, boolean isAddProduto) {
        if (!usaLinxPromo()) {
            return true;
        }
        TipoDescontoAtivoEnum tipo = RegistryLinxPromo.getTipoFidelPromo();
        try {
            LinxPromoTask task = novaLinxPromoTask();
            task.verificaLinxPromo(item, isAddProduto, TipoDescontoAtivoEnum.CATALOGO.equals(tipo));
            task.atualizaItensLinxPromo(tableItensPedido, tipo);
            if (isAddProduto && item != null) {
                task.verificaSugestaoPromo(item, false);
            }
            return true;
        } catch (CupomException | RequisicaoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
            return false;
        }
    }

    /** Com a fidelidade Linx Promo, o cartão ativo do cliente no motor vale para o pedido. */
    private void buscaCartaoLinxPromo(Cliente cliente) {
        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(null);
        ParAplicacao par = RegistryGlobal.getParamFilial();
        if (!usaLinxPromo() || !par.isLinxPromoUtilizaFidelidade()) {
            return;
        }
        try {
            ApiPromo api = new ApiPromo(par.getUrlLinxPromo(), RegistryGlobal.getParamEmpresa().getLinxPromoCompany(),
                    par.getUrlLinxPromoRestApi(), RegistryGlobal.getCdFilial(), 177);
            List<Customer> clientes = api.checkCliente(Collections.singletonList(new CustomerAdd(Integer.toString(cliente.getCdCli()))));
            for (Customer c : clientes == null ? Collections.<Customer>emptyList() : clientes) {
                for (Loyaltycard cartao : c.getLoyaltycardList()) {
                    if (LoyaltycardStatusEnum.Activa.name().equals(cartao.getStatus())) {
                        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(cartao);
                        return;
                    }
                }
            }
        } catch (RequisicaoException | ComunicacaoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    private void excluiItem() {
        int linha = jTblItens.getSelectedRow();
        if (linha < 0) {
            return;
        }
        tableItensPedido.remove(linha);
        linxPromo(null, false);
        atualizaTotal();
    }

    /** Cupom do Linx Promo: vale se o motor o aceita; se não, sai da lista e o pedido fica igual. */
    private void informaCupom() {
        String codigo = JOptionPane.showInputDialog(this, "Código do cupom:", "Cupom Linx Promo", JOptionPane.QUESTION_MESSAGE);
        if (Strings.isNullOrEmpty(codigo) || !usaLinxPromo()) {
            return;
        }
        Coupon cupom = new Coupon();
        cupom.setBarcode(codigo.trim());
        // o ApiPromo decide a validação pelo primeiro cupom da lista: o novo vai à frente
        RegistryLinxPromo.getCouponList().add(0, cupom);
        if (!linxPromo(null, false)) {
            RegistryLinxPromo.getCouponList().remove(cupom);
        }
        atualizaTotal();
    }

    private LinxPromoTask novaLinxPromoTask() {
        return new LinxPromoTask(this, "Consultando promoções no Linx Promo...", tableItensPedido.getAll());
    }

    /** Troca de pontos ou catálogo do cartão fidelidade; a escolha vale para o resto do pedido. */
    private void promosFidelidade() {
        if (!usaLinxPromo()) {
            return;
        }
        try {
            RegistryLinxPromo.setTipoFidelPromo(novaLinxPromoTask().verificaPromosFidelidade(tableItensPedido));
        } catch (Exception ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
        atualizaTotal();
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
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        jMniSair = new javax.swing.JMenuItem();
        jMniExcluirItem = new javax.swing.JMenuItem();
        jMenuLinxPromo = new javax.swing.JMenu();
        jMniCupom = new javax.swing.JMenuItem();
        jMniSugestoes = new javax.swing.JMenuItem();
        jMniBeneficios = new javax.swing.JMenuItem();
        jMniPromosFidelidade = new javax.swing.JMenuItem();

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

        jMniExcluirItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0));
        jMniExcluirItem.setText("Excluir item");
        jMniExcluirItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniExcluirItemActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniExcluirItem);
        jMenuPedido.add(jSeparator1);

        jMniSair.setText("Sair");
        jMniSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniSairActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniSair);

        jMenuBar1.add(jMenuPedido);

        jMenuLinxPromo.setText("Linx Promo");

        jMniCupom.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, 0));
        jMniCupom.setText("Cupom...");
        jMniCupom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniCupomActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniCupom);

        jMniSugestoes.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        jMniSugestoes.setText("Sugestões de promoções");
        jMniSugestoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniSugestoesActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniSugestoes);

        jMniBeneficios.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, 0));
        jMniBeneficios.setText("Benefícios (brinde, vale, pagamento)");
        jMniBeneficios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniBeneficiosActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniBeneficios);

        jMniPromosFidelidade.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        jMniPromosFidelidade.setText("Troca de pontos / catálogo");
        jMniPromosFidelidade.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniPromosFidelidadeActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniPromosFidelidade);

        jMenuBar1.add(jMenuLinxPromo);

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

    private void jMniSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniSairActionPerformed
        System.exit(0);
    }//GEN-LAST:event_jMniSairActionPerformed

    private void jMniExcluirItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniExcluirItemActionPerformed
        excluiItem();
    }//GEN-LAST:event_jMniExcluirItemActionPerformed

    private void jMniCupomActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniCupomActionPerformed
        informaCupom();
    }//GEN-LAST:event_jMniCupomActionPerformed

    private void jMniSugestoesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniSugestoesActionPerformed
        if (usaLinxPromo()) {
            novaLinxPromoTask().verificaSugestaoPromo(null, true);
        }
    }//GEN-LAST:event_jMniSugestoesActionPerformed

    private void jMniBeneficiosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniBeneficiosActionPerformed
        if (usaLinxPromo()) {
            novaLinxPromoTask().verificaBeneficios();
        }
    }//GEN-LAST:event_jMniBeneficiosActionPerformed

    private void jMniPromosFidelidadeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniPromosFidelidadeActionPerformed
        promosFidelidade();
    }//GEN-LAST:event_jMniPromosFidelidadeActionPerformed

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
    private javax.swing.JMenuItem jMniSair;
    private javax.swing.JMenuItem jMniExcluirItem;
    private javax.swing.JMenu jMenuLinxPromo;
    private javax.swing.JMenuItem jMniCupom;
    private javax.swing.JMenuItem jMniSugestoes;
    private javax.swing.JMenuItem jMniBeneficios;
    private javax.swing.JMenuItem jMniPromosFidelidade;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JSpinner jSpnQtde;
    private javax.swing.JTable jTblItens;
    private javax.swing.JTextField jTxtCodBarra;
    private javax.swing.JTextField jTxtCpf;
    // End of variables declaration//GEN-END:variables
}
