/*
 * Main sales window for the order being typed, which is held in RegistryPedido. tableItensPedido
 * is the table model built from that order's item list. Every change to the items goes through
 * linxPromo for promotion-engine repricing when usaLinxPromo holds, then through atualizaTotal.
 * atualizaTotal sums item totals and reapplies points, the delivery fee and PBM rules.
 * RegistryLinxPromo holds that per-order engine state, and novoPedido resets it. Changing the
 * customer clears the delivery address, the campaign and the partner CPF. telefone,
 * setEmAtendimento and setCentralAtiva touch only volatile fields and post label changes through
 * invokeLater.
 */
package br.com.zenrotec.pedido.view;

import br.com.zenrotec.pedido.view.pbm.TelaOrcamentoPbmV2;
import br.com.belrelia.comunicador.pbm.model.ProductRequestFuncionalCard;
import br.com.zenrotec.pedido.funcionalCard.FrmPBMFuncionalCard;
import br.com.zenrotec.pedido.funcionalCard.FrmPBMFuncionalCardAutorizacao;
import br.com.belrelia.propz.api.PropzApi;
import br.com.zenrotec.pedido.fidelidade.FrmClientePropz;
import br.com.zenrotec.pedido.fidelidade.PropzAdapter;
import br.com.belrelia.crmbonus.api.models.CampaignData;
import br.com.belrelia.crmbonus.api.view.FrmCrmBonusCampanhas;
import br.com.zenrotec.pedido.negocio.ParametroOrcamento;
import br.com.zenrotec.pedido.negocio.RegistryCampanha;
import br.com.zenrotec.pedido.negocio.TaxaEntrega;
import br.com.zenrotec.pedido.negocio.ValidaClienteContinuo;
import br.com.zenrotec.pedido.negocio.ValidaPbm;
import br.zenrotec.core.enums.EOperacoesTelevendas;
import br.zenrotec.core.enums.EOutroProcedimento;
import br.com.zenrotec.centraltelefonica.api.ConfigCentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonicaListener;
import br.com.zenrotec.gerenciador.central.CentralTelefonicaFactory;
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
import br.zenrotec.core.util.LayoutFilipeta;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ConsultaProdutoByCodBarra;
import br.zenrotec.entidades.Logradouro;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.entidades.TipoFormaPagamento;
import br.zenrotec.orcamento.entidade.ClienteOrcamento;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.orcamento.entidade.CampanhaProdutoBrinde;
import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;
import br.zenrotec.orcamento.entidade.televendas.OrcPag;
import br.zenrotec.orcamento.entidade.televendas.TipoPag;
import br.zenrotec.televendas.api.PedidoSRVService;

import com.google.common.base.Strings;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.text.ParseException;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;

/**
 * Janela principal do televendas: o pedido em digitação (RegistryPedido), com o cliente achado
 * pelo CPF e os itens incluídos pelo código de barras, com preço e total. As outras telas do
 * sistema entram pelo menu.
 */
public class FrmPrincipal extends javax.swing.JFrame implements ICentralTelefonicaListener {

    /** CPF do cliente informado na consulta PBM. */
    public String cpfClientePbm;
    /** Se a tela de orçamento PBM está aberta. */
    public boolean telaPBMAberta;

    /**
     * Replaced by each novoPedido, together with the JTable's model. Totals, item numbering and
     * repricing read the items from here through getAll.
     */
    private TableItensPedido tableItensPedido;
    /** Se os descontos do novo concentrador PBM estão aplicados aos itens do pedido. */
    private boolean descontosNovoConcentradorPbm;
    /**
     * Stays null when no central is configured or the factory returns none.
     */
    private ICentralTelefonica centralTelefonica;
    /**
     * Volatile because telefone and setEmAtendimento may run on a thread other than the Swing one
     * that reads it.
     */
    private volatile boolean emAtendimento;
    /**
     * Volatile for the same reason. mostraCentral reads it inside the queued runnable, so the
     * label shows the value current at that moment.
     */
    private volatile boolean centralAtiva;

    /**
     * The registry returns Object, so the cast to Set<AWTKeyStroke> needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    public FrmPrincipal() {
        // Components must exist first, because novoPedido sets the table model and clears the
        // labels and fields.
        initComponents();
        // Nos campos de CPF e de código de barras o ENTER confirma (volta o mapeamento original
        // guardado pelo App).
        Set<AWTKeyStroke> teclasOriginais = (Set<AWTKeyStroke>) RegistryGlobal.getRegistro("backup_enter_botao");
        // Without a saved key set, both fields keep the window's current traversal keys.
        if (teclasOriginais != null) {
            jTxtCpf.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
            jTxtCodBarra.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
        }
        // The Empresa entry and the access record must be registered before this window is built.
        // A missing one throws NullPointerException here.
        Empresa empresa = (Empresa) RegistryGlobal.getRegistro(Empresa.class.getSimpleName());
        setTitle("Televendas - " + empresa.getRzEmp() + " - Filial " + RegistryGlobal.getCdFilial());
        jLblStatus.setText("Usuário: " + RegistryGlobal.getAcessoSistema().getUsuario() + "    Ramal: " + RegistryConfig.getConfig().getRamal());
        // Creates and registers the first order before the central starts, so its callbacks find a
        // ready window.
        novoPedido();
        iniciaCentralTelefonica();
        setLocationRelativeTo(null);
    }

    /** Liga a central telefônica configurada (NENHUM não liga nada), fora da thread da tela. */
    private void iniciaCentralTelefonica() {
        ConfigCentralTelefonica config = new ConfigCentralTelefonica(RegistryConfig.getConfig());
        // A null central means none is configured, and centralTelefonica stays null.
        if (config.getCentral() == null) {
            return;
        }
        centralTelefonica = CentralTelefonicaFactory.getCentraTelefonica(config.getCentral());
        if (centralTelefonica != null) {
            // iniciaConfiguracao runs on a named thread so the Swing thread is not held. This
            // window is passed as the listener that receives the later calls.
            new Thread(() -> centralTelefonica.iniciaConfiguracao(config, this), "CentralTelefonica").start();
        }
    }

    /** Ligação para o ramal: mostra o número e abre o atendimento, até o operador encerrá-lo. */
    public void telefone(String numero) {
        // The flag is set at once. The label change is queued on the Swing thread, since this may
        // be called from the central's thread.
        emAtendimento = true;
        SwingUtilities.invokeLater(() -> jLblTelefone.setText("Ligação: " + numero));
    }

    public boolean isEmAtendimento() {
        return emAtendimento;
    }

    public void setEmAtendimento(boolean atendimento) {
        emAtendimento = atendimento;
        // Only ending a call restores the central status text; starting one leaves the caller's
        // number on the label.
        if (!atendimento) {
            mostraCentral();
        }
    }

    public void setCentralAtiva(boolean central) {
        centralAtiva = central;
        mostraCentral();
    }

    private void mostraCentral() {
        // A single space keeps the label's height when nothing is shown.
        SwingUtilities.invokeLater(() -> jLblTelefone.setText(centralAtiva ? "Central telefônica ativa" : " "));
    }

    /** Começa um pedido vazio e o registra como o pedido atual. */
    private void novoPedido() {
        // On the first call there is no order yet. Otherwise, each old item's campaign counts are
        // removed, so gifts counted for it do not carry into the new order.
        if (RegistryPedido.getPedido() != null) {
            for (OrcamentoItem item : RegistryPedido.getPedido().getOrcamentoItems()) {
                removeDasCampanhas(item);
            }
        }
        // Resets the shared order parameters, which include the accumulated points shown by
        // aplicaRegrasPedido.
        ParametroOrcamento.cleanInstance();
        Orcamento pedido = new Orcamento();
        pedido.setCdEmp(RegistryConfig.getConfig().getCdEmp());
        pedido.setCdFilial(RegistryGlobal.getCdFilial());
        // A new order starts with the configured sales branch as its delivery store;
        // escolheLojaEntrega can change it.
        OrcamentoTelevendas televendas = new OrcamentoTelevendas();
        televendas.setFilialTelevenda(RegistryConfig.getConfig().getFilialTelevendas());
        pedido.setOrcamentoTelevendas(televendas);
        // Registered before the table is built, so later reads of RegistryPedido find this order.
        RegistryPedido.setPedido(pedido);
        // o estado Linx Promo (cupons, cartão, resultado, motor ligado) vale para um pedido
        RegistryLinxPromo.setCouponList(new ArrayList<Coupon>());
        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(null);
        RegistryLinxPromo.setRetornoLinxPromo(new RetornoLinxPromo(new ArrayList<OrcProdutoPromo>()));
        RegistryLinxPromo.setTipoFidelPromo(TipoDescontoAtivoEnum.PROMO_ATIVAS);
        RegistryLinxPromo.setAplicouPromo(false);
        // Switches the engine back on for each new order, even if it was switched off during the
        // previous one.
        RegistryLinxPromo.promoLigado = true;
        // New model over the new order's items. Column widths are set again because the JTable
        // rebuilds its columns when the model changes.
        tableItensPedido = new TableItensPedido(pedido.getOrcamentoItems());
        jTblItens.setModel(tableItensPedido);
        for (int i = 0; i < tableItensPedido.getColumnsSizes().length; i++) {
            jTblItens.getColumnModel().getColumn(i).setPreferredWidth(tableItensPedido.getColumnsSizes()[i]);
        }
        jTxtCpf.setText("");
        jLblCliente.setText(" ");
        // With no items, this shows 0.00 and recomputes points from an empty order.
        atualizaTotal();
        jTxtCpf.requestFocusInWindow();
    }

    private void buscaCliente() {
        String cpf = jTxtCpf.getText().trim();
        // An empty CPF field does nothing, so the current customer stays.
        if (cpf.isEmpty()) {
            return;
        }
        try {
            List<Cliente> clientes = RegistryGlobal.getServer().getListClientePorCPF(cpf);
            // The first match is used. A null or empty list means no customer.
            Cliente cliente = clientes == null || clientes.isEmpty() ? null : clientes.get(0);
            Orcamento pedido = RegistryPedido.getPedido();
            // The customer is set even when null, so a failed search also removes the previous
            // customer from the order.
            pedido.setCliente(cliente);
            // o endereço de entrega, a campanha CRM&Bônus e o vínculo Propz eram do cliente anterior
            pedido.getOrcamentoTelevendas().setLogradouro(null);
            pedido.setOrcamentoCrmBonus(null);
            pedido.setCpfDescontoParceiro(null);
            if (cliente == null) {
                // With no customer, the previous customer's loyalty card is dropped too.
                RegistryLinxPromo.setCartaoFidelidadeLinxPromo(null);
                jLblCliente.setText(" ");
                UtilMessage.owner(this).ShowMessage("Cliente não encontrado para o CPF " + cpf);
            } else {
                jLblCliente.setText(cliente.getCdCli() + " - " + cliente.getRzCli());
                // buscaCartaoLinxPromo clears the card first, so a customer without an active card
                // ends with none.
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
            // The spinner model allows 1 to 999, so qtde is at least 1.
            int qtde = (Integer) jSpnQtde.getValue();
            ConsultaProdutoByCodBarra produto = server.getProdutoByCodBarra(codBarra, RegistryGlobal.getCdFilial());
            ProdutoConsulta consulta = new ProdutoConsulta(pedido.getCdEmp(), pedido.getCdFilial(), String.valueOf(produto.getCdProd()));
            consulta.setQtdeProd(qtde);
            // The customer code goes into the query only when a customer is set, so the server can
            // price the product for that customer.
            if (pedido.getCliente() != null) {
                consulta.setCdCli(pedido.getCliente().getCdCli());
            }
            OrcamentoProduto orcamentoProduto = server.getOrcamentoProduto(consulta);

            OrcamentoItem item = new OrcamentoItem();
            item.setCdItem(proximoCdItem());
            item.setOrcamentoProduto(orcamentoProduto);
            item.setQtdeItem(qtde);
            item.setPercDesc(orcamentoProduto.getPercDesc());
            // The discount is rounded to cents. A table price of 10.00 at 15 percent gives
            // round(10.00 × 15) = 150, so the discount is 1.50.
            item.setVlrDesc(Math.round(orcamentoProduto.getVlrTabela() * orcamentoProduto.getPercDesc()) / 100f);
            // The unit price is table price minus discount, so 10.00 − 1.50 = 8.50.
            item.setVlrIt(orcamentoProduto.getVlrTabela() - item.getVlrDesc());
            // The line total is rounded to cents. With quantity 3, round(8.50 × 3 × 100) / 100.0 =
            // 25.50.
            item.setVlrTotIt(Math.round(item.getVlrIt() * qtde * 100) / 100.0);
            // Added before repricing, because novaLinxPromoTask hands the engine the table's
            // items, including this one.
            tableItensPedido.add(item);
            CampanhaProdutoBrinde brinde = new CampanhaProdutoBrinde(orcamentoProduto.getCdProd());
            // Each included product is counted in the three campaign registries;
            // removeDasCampanhas undoes exactly these three.
            RegistryCampanha.addCampanhaFamiliaQtde(brinde);
            RegistryCampanha.addCampanhaProdutoQtde(brinde);
            RegistryCampanha.addCampanhaProdutoPontuacao(brinde);
            // The repricing result is ignored here, so the item stays even when the engine refuses
            // the order.
            linxPromo(item, true);
            // Runs after repricing, so the total uses any promotion prices the engine wrote to the
            // items.
            atualizaTotal();
            jTxtCodBarra.setText("");
            jSpnQtde.setValue(1);
            // The continuous-use check runs only after the item is in the order.
            if (orcamentoProduto.isUsoContinuo()) {
                ValidaClienteContinuo.ChamaProdUsuContinuo(orcamentoProduto.getCdProd(), RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu());
            }
        } catch (RetornoException ex) {
            // On a server error, nothing is added. The code is selected so the operator can retype
            // it, and the quantity is kept.
            UtilMessage.owner(this).ShowMessage(ex);
            jTxtCodBarra.selectAll();
        }
        // Focus returns to the barcode field whether the inclusion worked or failed.
        jTxtCodBarra.requestFocusInWindow();
    }

    /** O número do próximo item: um acima do maior do pedido (a exclusão deixa lacunas). */
    private int proximoCdItem() {
        // Takes the highest number and adds one. Items 1, 2 and 4 give 5; an empty order gives 1.
        int maior = 0;
        for (OrcamentoItem item : tableItensPedido.getAll()) {
            maior = Math.max(maior, item.getCdItem());
        }
        return maior + 1;
    }

    /** Escolhe, entre as filiais do televendas, a loja que entrega o pedido. */
    private void escolheLojaEntrega() {
        try {
            Orcamento pedido = RegistryPedido.getPedido();
            List<FilialTelevendas> filiais = RegistryGlobal.getServer().getFiliaisTelevendas();
            // Offers the stores with no preselection. Cancel returns null and leaves the order's
            // store unchanged.
            Object loja = JOptionPane.showInputDialog(this, "Loja de entrega:", "Pedido", JOptionPane.QUESTION_MESSAGE, null, filiais.toArray(), null);
            if (loja != null) {
                // Creates the sales block only when the order has none.
                if (pedido.getOrcamentoTelevendas() == null) {
                    pedido.setOrcamentoTelevendas(new OrcamentoTelevendas());
                }
                pedido.getOrcamentoTelevendas().setFilialTelevenda((FilialTelevendas) loja);
            }
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /**
     * Escolhe a forma de pagamento do pedido entre as do servidor de vendas: o Linx Promo recebe
     * a forma (cdFrmPgto na lista do pedido) e a Propz o pagamento (orcPagamentos); o pedido é
     * reprecificado no Linx Promo, que devolve os benefícios da forma escolhida.
     */
    private void escolheFormaPagamento() {
        Orcamento pedido = RegistryPedido.getPedido();
        List<TipoFormaPagamento> formas = RegistryGlobal.getServer().getFormasPagamento();
        TipoFormaPagamento forma = (TipoFormaPagamento) JOptionPane.showInputDialog(this, "Forma de pagamento:", "Pedido", JOptionPane.QUESTION_MESSAGE, null, formas.toArray(), null);
        if (forma != null) {
            // Keeps the whole list of payment forms in the order, next to the chosen code.
            pedido.setFormaPagamentoList(formas);
            pedido.setCdFrmPgto(forma.getCdFrmPgto());
            OrcPag pagamento = new OrcPag();
            // A single payment numbered 1 replaces any earlier payments. precificaPropz later sets
            // its amount to the whole order total.
            pagamento.setCdOrcPag(1);
            pagamento.setTipoPag(new TipoPag());
            pagamento.getTipoPag().setDsTipoPag(forma.getDsFrmPgto());
            pedido.setOrcPagamentos(new ArrayList<>(Collections.singletonList(pagamento)));
            // Reprices with no item and no suggestions, so the engine applies the benefits of the
            // new payment form. A refusal is shown by linxPromo and the choice is still kept.
            linxPromo(null, false);
            atualizaTotal();
        }
    }

    /**
     * Autorização Funcional Card para a loja de entrega do pedido; os produtos autorizados que o
     * usuário inclui entram no pedido com o total calculado na autorização.
     */
    private void autorizacaoFuncionalCard() {
        try {
            Orcamento pedido = RegistryPedido.getPedido();
            // The delivery store is null when the order has no sales block or no store chosen.
            FilialTelevendas entrega = pedido.getOrcamentoTelevendas() == null ? null : pedido.getOrcamentoTelevendas().getFilialTelevenda();
            // The first item of the table, or null for an empty order, is handed to both
            // authorization screens.
            OrcamentoItem itemSemPbm = tableItensPedido.isEmpty() ? null : tableItensPedido.get(0);
            FrmPBMFuncionalCardAutorizacao autorizacao = new FrmPBMFuncionalCardAutorizacao(this, itemSemPbm, entrega);
            autorizacao.setVisible(true);
            // A null product list means the first screen closed without authorizing products, so
            // nothing is added.
            if (autorizacao.getJsonProdutos() == null) {
                return;
            }
            // Uses the constructor with the first item only when the order has one.
            FrmPBMFuncionalCard funcional = itemSemPbm == null ? new FrmPBMFuncionalCard(this, autorizacao.getJsonProdutos())
                    : new FrmPBMFuncionalCard(this, autorizacao.getJsonProdutos(), itemSemPbm);
            funcional.setVisible(true);
            if (funcional.getJsonFuncional() == null) {
                return;
            }
            PedidoSRVService server = RegistryGlobal.getServer();
            // Each product returned by the second screen is found by its EAN and priced by the
            // server for its quantity. The prices, though, come from the authorization.
            for (ProductRequestFuncionalCard produto : funcional.listJsonFuncional()) {
                ConsultaProdutoByCodBarra consulta = server.getProdutoByCodBarra(produto.getEan(), RegistryGlobal.getCdFilial());
                ProdutoConsulta pc = new ProdutoConsulta(pedido.getCdEmp(), pedido.getCdFilial(), String.valueOf(consulta.getCdProd()));
                pc.setQtdeProd(produto.getQuantity());
                OrcamentoProduto orcamentoProduto = server.getOrcamentoProduto(pc);

                OrcamentoItem item = new OrcamentoItem();
                item.setCdItem(proximoCdItem());
                item.setOrcamentoProduto(orcamentoProduto);
                item.setQtdeItem(produto.getQuantity());
                // Prices come from the authorization total. For example, total "25.50" for 3 units
                // gives a line total of 25.50 and a unit price of 8.50.
                item.setVlrTotIt(Math.round(Double.parseDouble(produto.getTotal()) * 100) / 100.0);
                item.setVlrIt((float) (item.getVlrTotIt() / produto.getQuantity()));
                // Against a table price of 10.00, the discount is 10.00 − 8.50 = 1.50.
                item.setVlrDesc(Math.round((orcamentoProduto.getVlrTabela() - item.getVlrIt()) * 100) / 100f);
                // The percent is kept with two decimals: round(1.50 × 10000 / 10.00) / 100 =
                // 15.00.
                item.setPercDesc(Math.round(item.getVlrDesc() * 10000 / orcamentoProduto.getVlrTabela()) / 100f);
                tableItensPedido.add(item);
            }
            atualizaTotal();
        } catch (Exception ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /**
     * O pedido usa o Linx Promo quando o parâmetro da filial traz a URL do motor e o operador não
     * o desligou (motor fora do ar).
     */
    private boolean usaLinxPromo() {
        ParAplicacao par = RegistryGlobal.getParamFilial();
        // All three conditions must hold. A null branch parameter or an empty engine URL turns the
        // engine off for the order.
        return par != null && !Strings.isNullOrEmpty(par.getUrlLinxPromo()) && RegistryLinxPromo.promoLigado;
    }

    /**
     * Reprecifica o pedido no Linx Promo depois de incluir ou excluir o item: as promoções do
     * motor vão para os itens (com a troca de pontos ou o catálogo escolhidos) e, na inclusão,
     * as sugestões do produto incluído são oferecidas. Falso quando o motor recusou o pedido
     * (cupom inválido ou erro), caso em que os itens ficam como estavam.
     */
    private boolean linxPromo(OrcamentoItem item, boolean isAddProduto) {
        // When the engine is not used, the order counts as accepted and the items are left as they
        // are.
        if (!usaLinxPromo()) {
            return true;
        }
        // Read once. The catalogue choice goes to verificaLinxPromo as its third argument.
        TipoDescontoAtivoEnum tipo = RegistryLinxPromo.getTipoFidelPromo();
        try {
            LinxPromoTask task = novaLinxPromoTask();
            // The order is sent to the engine first, then atualizaItensLinxPromo writes the result
            // into the table's items for the chosen discount type.
            task.verificaLinxPromo(item, isAddProduto, TipoDescontoAtivoEnum.CATALOGO.equals(tipo));
            task.atualizaItensLinxPromo(tableItensPedido, tipo);
            // Suggestions are offered only when an item was just added; exclusions, coupons and
            // payment changes skip them.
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
        // Cleared before any check, so no card from the previous customer survives.
        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(null);
        ParAplicacao par = RegistryGlobal.getParamFilial();
        // usaLinxPromo already proves par is not null before isLinxPromoUtilizaFidelidade is
        // called on it.
        if (!usaLinxPromo() || !par.isLinxPromoUtilizaFidelidade()) {
            return;
        }
        try {
            ApiPromo api = new ApiPromo(par.getUrlLinxPromo(), RegistryGlobal.getParamEmpresa().getLinxPromoCompany(),
                    par.getUrlLinxPromoRestApi(), RegistryGlobal.getCdFilial(), 177);
            // The customer is identified by the customer code as a string, not by CPF.
            List<Customer> clientes = api.checkCliente(Collections.singletonList(new CustomerAdd(Integer.toString(cliente.getCdCli()))));
            // A null reply is treated as an empty list.
            for (Customer c : clientes == null ? Collections.<Customer>emptyList() : clientes) {
                for (Loyaltycard cartao : c.getLoyaltycardList()) {
                    // The first card whose status equals the name of Activa wins, looking through
                    // customers and cards in reply order. The return stops the search.
                    if (LoyaltycardStatusEnum.Activa.name().equals(cartao.getStatus())) {
                        RegistryLinxPromo.setCartaoFidelidadeLinxPromo(cartao);
                        return;
                    }
                }
            }
        } catch (RequisicaoException | ComunicacaoException ex) {
            // On an engine error, the message is shown and the order keeps no card.
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Cupom do Linx Promo: vale se o motor o aceita; se não, sai da lista e o pedido fica igual. */
    private void informaCupom() {
        String codigo = JOptionPane.showInputDialog(this, "Código do cupom:", "Cupom Linx Promo", JOptionPane.QUESTION_MESSAGE);
        // Cancel or an empty code does nothing. With the engine off, a typed code is ignored.
        if (Strings.isNullOrEmpty(codigo) || !usaLinxPromo()) {
            return;
        }
        Coupon cupom = new Coupon();
        cupom.setBarcode(codigo.trim());
        // Put at the front of the coupon list before repricing, so the engine sees it in this
        // call.
        RegistryLinxPromo.getCouponList().add(0, cupom);
        if (!linxPromo(null, false)) {
            // Removed only when the engine refuses the order, so the list keeps only coupons that
            // were accepted.
            RegistryLinxPromo.getCouponList().remove(cupom);
        }
        // Runs whether the coupon was kept or dropped.
        atualizaTotal();
    }

    private LinxPromoTask novaLinxPromoTask() {
        // A new task for each use, always built with the current items of the table.
        return new LinxPromoTask(this, "Consultando promoções no Linx Promo...", tableItensPedido.getAll());
    }

    /** Troca de pontos ou catálogo do cartão fidelidade; a escolha vale para o resto do pedido. */
    private void promosFidelidade() {
        if (!usaLinxPromo()) {
            return;
        }
        try {
            // The type returned becomes the one read by every later linxPromo call. On an
            // exception, the previous type stays and only the error is shown.
            RegistryLinxPromo.setTipoFidelPromo(novaLinxPromoTask().verificaPromosFidelidade(tableItensPedido));
        } catch (Exception ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
        atualizaTotal();
    }

    /** Abre as receitas de controlados do pedido atual, se ele tem item que pede receita. */
    private void abreReceitas() {
        Orcamento pedido = RegistryPedido.getPedido();
        // Built first only so hasItemControlado can be asked about the order's items.
        FrmReceitas frmReceitas = new FrmReceitas(this, pedido.getCliente(), pedido.getOrcamentoItems(), null,
                RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu(), RegistryGlobal.getCdFilial());
        if (frmReceitas.hasItemControlado()) {
            frmReceitas.setLocationRelativeTo(this);
            frmReceitas.setVisible(true);
        } else {
            // Disposed when the order has no controlled item, since it is never shown.
            frmReceitas.dispose();
            UtilMessage.owner(this).ShowMessage("O pedido não tem produto controlado.");
        }
    }

    private void atualizaTotal() {
        // Sums each item's line total. For example, 25.50 + 10.00 is shown as 35.50, with two
        // decimals in the default locale.
        double total = 0;
        for (OrcamentoItem item : tableItensPedido.getAll()) {
            total += item.getVlrTotIt();
        }
        // The order's total is set before the rules run, because they work on the registered
        // order.
        RegistryPedido.getPedido().setVlrTot(total);
        jLblTotal.setText(String.format("%.2f", total));
        aplicaRegrasPedido();
    }

    /** Pontos de fidelidade do pedido, taxa de entrega se há endereço de entrega e PBM se há. */
    private void aplicaRegrasPedido() {
        Orcamento pedido = RegistryPedido.getPedido();
        // Points are recalculated from every item on each total update, so they follow exclusions
        // too.
        ParametroOrcamento.getInstance().calculaPontos(pedido.getOrcamentoItems());
        jLblPontos.setText(String.format("Pontos: %.0f", ParametroOrcamento.getInstance().getVlrPontoAcumuladoVenda()));
        // The delivery fee applies only once a delivery address is set, for example after
        // vinculaRota loads one.
        if (pedido.getOrcamentoTelevendas() != null && pedido.getOrcamentoTelevendas().getLogradouro() != null) {
            TaxaEntrega.addTaxaEntrega();
        }
        // PBM checks run only for orders that carry a PBM block.
        if (pedido.getOrcamentoPBM() != null) {
            new ValidaPbm(pedido);
            ValidaPbm.doChamarPBM();
        }
    }

    private void removeDasCampanhas(OrcamentoItem item) {
        // Keyed by product code, mirroring the three additions made when a product is included.
        CampanhaProdutoBrinde brinde = new CampanhaProdutoBrinde(item.getOrcamentoProduto().getCdProd());
        RegistryCampanha.removeCampanhaFamiliaQtde(brinde);
        RegistryCampanha.removeCampanhaProdutoQtde(brinde);
        RegistryCampanha.removeCampanhaProdutoPontuacao(brinde);
    }

    /** Exclui o item selecionado com a autorização de um supervisor. */
    private void excluiItem() {
        int linha = jTblItens.getSelectedRow();
        // With no row selected, nothing happens and no authorization is asked for.
        if (linha < 0) {
            UtilMessage.owner(this).ShowMessage("Selecione o item a excluir");
            return;
        }
        FrmValidaUsuarioOperacao frm = new FrmValidaUsuarioOperacao(this, EOperacoesTelevendas.EXCLUIR_ITEM_PEDIDO);
        frm.setVisible(true);
        // A null user means the authorization was not given, so the item stays.
        if (frm.getUsuario() != null) {
            // The item is read before removal so its campaign counts can be undone afterwards.
            OrcamentoItem item = tableItensPedido.get(linha);
            tableItensPedido.remove(linha);
            removeDasCampanhas(item);
            // The engine reprices the remaining items before the total is recomputed.
            linxPromo(null, false);
            atualizaTotal();
        }
    }

    /** Descarta o pedido em digitação, se o usuário que autoriza pode fazê-lo nesta filial. */
    private void cancelaPedido() {
        FrmValidaUsuarioOutroProcedimento frm = new FrmValidaUsuarioOutroProcedimento(this, EOutroProcedimento.CANCELAR_PEDIDO);
        frm.setVisible(true);
        // novoPedido also takes every item out of the campaign counts before discarding the order.
        if (frm.getUsuario() != null) {
            novoPedido();
        }
    }

    /** Vincula a rota de entrega do logradouro de entrega do pedido (o do cliente, no servidor). */
    private void vinculaRota() {
        Orcamento pedido = RegistryPedido.getPedido();
        // A customer is needed, because the address is looked up by customer code.
        if (pedido.getCliente() == null) {
            UtilMessage.owner(this).ShowMessage("Informe o cliente do pedido");
            return;
        }
        try {
            // Creates the sales block only when the order has none.
            if (pedido.getOrcamentoTelevendas() == null) {
                pedido.setOrcamentoTelevendas(new OrcamentoTelevendas());
            }
            // The address is loaded from the server only once per order. An address already set is
            // reused.
            if (pedido.getOrcamentoTelevendas().getLogradouro() == null) {
                Logradouro logradouro = RegistryGlobal.getServer().getLogradouroEntrega(pedido.getCliente().getCdCli());
                pedido.getOrcamentoTelevendas().setLogradouro(logradouro);
                // Recomputes the total now, because a set address makes aplicaRegrasPedido add the
                // delivery fee.
                atualizaTotal();
            }
            // Opens the route screen with the order's current delivery address.
            new FrmVincRota(this, pedido.getOrcamentoTelevendas().getLogradouro()).setVisible(true);
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Escolhe a campanha CRM&Bônus do cliente do pedido e a guarda no pedido. */
    private void escolheCampanhaCrmBonus() {
        Orcamento pedido = RegistryPedido.getPedido();
        Cliente cliente = pedido.getCliente();
        if (cliente == null) {
            UtilMessage.owner(this).ShowMessage("Informe o cliente do pedido");
            return;
        }
        // Campaigns are looked up by the customer's CPF/CNPJ.
        List<CampaignData> campanhas = RegistryGlobal.getServer().getCampanhasCrmBonus(cliente.getCgcCpf());
        // sem campanha que vire cartão a tela não teria como ser fechada
        if (campanhas == null || campanhas.stream().allMatch(c -> c.getId() == null || c.getId() == 0)) {
            UtilMessage.owner(this).ShowMessage("Cliente sem campanhas CRM&Bônus");
            return;
        }
        FrmCrmBonusCampanhas frm = new FrmCrmBonusCampanhas(this, campanhas);
        frm.setVisible(true);
        // Reuses the order's existing block so its other fields are kept. The campaign id is
        // overwritten with whatever the screen returns.
        OrcamentoCrmBonus crmBonus = pedido.getOrcamentoCrmBonus() != null ? pedido.getOrcamentoCrmBonus() : new OrcamentoCrmBonus();
        crmBonus.setCgcCpf(cliente.getCgcCpf());
        crmBonus.setNomeCliente(cliente.getRzCli());
        crmBonus.setIdCampanha(frm.getIdCampanha());
        pedido.setOrcamentoCrmBonus(crmBonus);
    }

    /** A API Propz com o endereço e o programa dos parâmetros da filial; null se a filial não a usa. */
    private PropzApi getPropzApi() {
        ParAplicacao par = RegistryGlobal.getParamFilial();
        // A null parameter, or a null or empty URL, shows the message. Every caller stops on the
        // null it returns.
        if (par == null || par.getUrlPropz() == null || par.getUrlPropz().isEmpty()) {
            UtilMessage.owner(this).ShowMessage("Programa de fidelidade Propz não configurado para a filial");
            return null;
        }
        return new PropzApi(par.getUrlPropz(), par.getNomeProgramaPropz(), par.getSmsSenderProfilePropz(),
                par.getSmsCampaignUuidPropz(), par.getSmsTemplateUuidPropz());
    }

    /** CPF/CNPJ do cliente do pedido, ou o digitado se nenhum cliente foi achado. */
    private String getCpfPedido() {
        Cliente cliente = RegistryPedido.getPedido().getCliente();
        // Keeps only digits. For example, "123.456.789-09" becomes "12345678909". With no customer
        // found, the typed CPF is used.
        return (cliente != null ? cliente.getCgcCpf() : jTxtCpf.getText()).replaceAll("[^0-9]", "");
    }

    /** Vincula o cliente do pedido ao programa Propz (telefone, SMS da campanha). */
    private void vinculaClientePropz() {
        PropzApi api = getPropzApi();
        if (api == null) {
            return;
        }
        Map<String, String> valores = new HashMap<>();
        // Store and employee codes go to the dialog as strings.
        valores.put("registrationStoreId", String.valueOf(RegistryGlobal.getCdFilial()));
        valores.put("registrationEmployeeId", String.valueOf(RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu()));
        String cpf = getCpfPedido();
        FrmClientePropz frm = new FrmClientePropz(this, api, valores);
        frm.setCpfCnpj(cpf);
        // The customer is looked up before the dialog is shown, so it opens with the result.
        frm.encapsulaFindCustomer(cpf);
        frm.setVisible(true);
        // Only a customer found or linked sets the partner CPF, and precificaPropz requires that
        // CPF. The program name is then added to the customer label.
        if (frm.getCustomer() != null) {
            RegistryPedido.getPedido().setCpfDescontoParceiro(cpf);
            jLblCliente.setText(jLblCliente.getText().trim() + "  [" + api.getNomePrograma() + "]");
        }
    }

    /** Preços do pedido com as promoções Propz do cliente vinculado (fica o maior desconto). */
    private void precificaPropz() {
        Orcamento pedido = RegistryPedido.getPedido();
        // Requires an earlier link through vinculaClientePropz.
        if (pedido.getCpfDescontoParceiro() == null) {
            UtilMessage.owner(this).ShowMessage("Vincule o cliente ao programa de fidelidade (F7) antes de buscar as promoções");
            return;
        }
        PropzApi api = getPropzApi();
        // Without a PropzApi or with no items, nothing is sent.
        if (api == null || pedido.getOrcamentoItems().isEmpty()) {
            return;
        }
        // The current total goes into the product value before the promotions are requested.
        pedido.setVlrProd(pedido.getVlrTot());
        if (pedido.getOrcPagamentos() != null) {
            // a forma de pagamento escolhida paga o pedido todo
            pedido.getOrcPagamentos().get(0).setVlrPag((float) pedido.getVlrTot());
        }
        // The logged-in user's code is recorded as the releasing seller.
        pedido.setCdVendLib(String.valueOf(RegistryGlobal.getAcessoSistema().getUsuario().getCdUsu()));
        try {
            // On a timeout or runtime error, the message is shown. The prices below are still
            // rebuilt from each item's current discount.
            PropzAdapter.carregaPromocao(api, pedido);
        } catch (TimeoutException | RuntimeException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
        for (OrcamentoItem item : pedido.getOrcamentoItems()) {
            // The unit price is rebuilt as table price minus the item's discount. For example,
            // 10.00 − 2.00 = 8.00.
            item.setVlrIt(item.getOrcamentoProduto().getVlrTabela() - item.getVlrDesc());
        }
        // Redraws every row, since any item may have changed.
        tableItensPedido.fireTableDataChanged();
        atualizaTotal();
    }

    /** Filipeta das promoções Propz do cliente, com os textos dos parâmetros da filial. */
    private void imprimeFilipeta() {
        PropzApi api = getPropzApi();
        if (api == null) {
            return;
        }
        ParAplicacao par = RegistryGlobal.getParamFilial();
        Empresa empresa = (Empresa) RegistryGlobal.getRegistro(Empresa.class.getSimpleName());
        Usuario usuario = RegistryGlobal.getAcessoSistema().getUsuario();
        // The receipt layout combines the company name, the program name, the user, the branch and
        // the branch's receipt texts.
        LayoutFilipeta lf = new LayoutFilipeta(empresa.getRzEmp(), api.getNomePrograma(), usuario.getNome(), "Filial " + RegistryGlobal.getCdFilial(),
                par.getUrlAcessoFilipeta(), par.getCabecalhoFilipeta(), par.getRodapeFilipeta(), par.getMsgMkFilipeta());
        Cliente cliente = RegistryPedido.getPedido().getCliente();
        // The customer name is empty when the order has no customer. The directory passed is the
        // parent of the "pedido" configuration file.
        new TelaImprimeFilipeta(getCpfPedido(), cliente != null ? cliente.getRzCli() : "", empresa.getRzEmp(), this,
                ArquivoInicializacao.getConfigFile("pedido").getParent(), lf, api, 1, RegistryGlobal.getCdFilial()).setVisible(true);
    }

    /**
     * Autorização PBM (novo concentrador, endereço nos parâmetros da filial) dos itens do pedido;
     * a tela muda os itens e, ao continuar, chama setDescontosNovoConcentradorPbm.
     */
    private void abreAutorizacaoPbm() {
        Orcamento pedido = RegistryPedido.getPedido();
        // Does nothing while the PBM screen is already open or when the order has no items.
        if (telaPBMAberta || pedido.getOrcamentoItems().isEmpty()) {
            return;
        }
        // The flag is set before the screen is shown and cleared once setVisible returns.
        telaPBMAberta = true;
        // Uses the concentrator URL from the branch parameters. A missing PBM CPF is passed as an
        // empty string.
        TelaOrcamentoPbmV2 tela = new TelaOrcamentoPbmV2(RegistryGlobal.getParamFilial().getUrlConcentradorPbm(), this,
                pedido.getOrcamentoItems(), pedido.getCliente(), pedido.getCdOrc(), cpfClientePbm == null ? "" : cpfClientePbm, false);
        tela.setVisible(true);
        telaPBMAberta = false;
    }

    /** Cliente premium: CPF, vínculo com o CRM da filial e telefone para o SMS de cadastro. */
    private void abreClientePremium() {
        try {
            // Opens with the typed CPF. A ParseException from building the screen is shown and
            // nothing changes.
            FrmInformaCRM frmInformaCRM = new FrmInformaCRM(this, jTxtCpf.getText().trim(), "online");
            frmInformaCRM.setVisible(true);
            // A non-empty result is a customer code. It is put into the order with an empty card.
            if (!frmInformaCRM.getResultado().isEmpty()) {
                doPreencheInfClientePbm(frmInformaCRM.getResultado(), "");
            }
        } catch (ParseException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Identifica o cliente do pedido pelo CPF, como a busca da janela. */
    public void doCadastrarCliente() {
        // Prefilled with the PBM CPF when there is one. Cancel returns null and leaves the order
        // unchanged.
        String cpf = javax.swing.JOptionPane.showInputDialog(this, "CPF do cliente:", cpfClientePbm == null ? "" : cpfClientePbm);
        if (cpf != null) {
            jTxtCpf.setText(cpf);
            buscaCliente();
        }
    }

    /** Põe no pedido o cliente do código dado (o cartão não muda o cliente). */
    public void doPreencheInfClientePbm(String cdCli, String cartao) {
        try {
            // The customer is looked up by code for the configured company. An empty list leaves
            // the order unchanged.
            List<ClienteOrcamento> clientes = RegistryGlobal.getServer().getClienteOrcamento(RegistryConfig.getConfig().getCdEmp(), cdCli, false);
            if (!clientes.isEmpty()) {
                Cliente cliente = new Cliente();
                // The code arrives as a string and is parsed to int. A non-numeric code throws
                // NumberFormatException, which is not caught here.
                cliente.setCdCli(Integer.parseInt(clientes.get(0).getCdCli()));
                cliente.setCdEmp(RegistryConfig.getConfig().getCdEmp());
                cliente.setRzCli(clientes.get(0).getRzCli());
                cliente.setCgcCpf(clientes.get(0).getCgcCpf());
                Cliente anterior = RegistryPedido.getPedido().getCliente();
                RegistryPedido.getPedido().setCliente(cliente);
                // Customer-bound data is cleared only when the code changes. Setting the same
                // customer again keeps the address, campaign and partner CPF.
                if (anterior == null || anterior.getCdCli() != cliente.getCdCli()) {
                    // o endereço de entrega, a campanha CRM&Bônus e o vínculo Propz eram do cliente anterior
                    RegistryPedido.getPedido().getOrcamentoTelevendas().setLogradouro(null);
                    RegistryPedido.getPedido().setOrcamentoCrmBonus(null);
                    RegistryPedido.getPedido().setCpfDescontoParceiro(null);
                }
                // Keeps the CPF field and the label in step with the order's customer.
                jTxtCpf.setText(cliente.getCgcCpf());
                jLblCliente.setText(cliente.getCdCli() + " - " + cliente.getRzCli());
            }
        } catch (RetornoException ex) {
            UtilMessage.owner(this).ShowMessage(ex);
        }
    }

    /** Os itens voltaram da autorização PBM com ou sem os descontos: mostra-os e refaz o total. */
    public void setDescontosNovoConcentradorPbm(boolean aplicados) {
        // The flag is stored. The items are redrawn and the total is rebuilt, because the PBM
        // screen may have changed their prices.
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
        jLblTelefone = new javax.swing.JLabel();
        jLblTotalTitulo = new javax.swing.JLabel();
        jLblTotal = new javax.swing.JLabel();
        jLblPontos = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenuPedido = new javax.swing.JMenu();
        jMniNovoPedido = new javax.swing.JMenuItem();
        jMniAutorizacaoPbm = new javax.swing.JMenuItem();
        jMniClientePremium = new javax.swing.JMenuItem();
        jMniEncerrarAtendimento = new javax.swing.JMenuItem();
        jMniReceitas = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        jMniSair = new javax.swing.JMenuItem();
        jMniLojaEntrega = new javax.swing.JMenuItem();
        jMniFormaPagamento = new javax.swing.JMenuItem();
        jMniFuncionalCard = new javax.swing.JMenuItem();
        jMenuFidelidade = new javax.swing.JMenu();
        jMniClientePropz = new javax.swing.JMenuItem();
        jMniPrecoPropz = new javax.swing.JMenuItem();
        jMniFilipetaPropz = new javax.swing.JMenuItem();
        jMniFidelidadePromo = new javax.swing.JMenuItem();
        jMenuOperacoes = new javax.swing.JMenu();
        jMniExcluirItem = new javax.swing.JMenuItem();
        jMniCancelarPedido = new javax.swing.JMenuItem();
        jMniVincularRota = new javax.swing.JMenuItem();
        jMniCampanhasCrmBonus = new javax.swing.JMenuItem();
        jMenuLinxPromo = new javax.swing.JMenu();
        jMniCupom = new javax.swing.JMenuItem();
        jMniSugestoes = new javax.swing.JMenuItem();
        jMniBeneficios = new javax.swing.JMenuItem();
        jMniPromosFidelidade = new javax.swing.JMenuItem();

        // Closing the main window ends the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Televendas");

        jLblCpf.setText("CPF do cliente:");

        // A text field fires its action on ENTER, so ENTER in the CPF field runs the customer
        // search.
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

        // Quantity starts at 1 and is limited to 1–999 in steps of 1.
        jSpnQtde.setModel(new javax.swing.SpinnerNumberModel(1, 1, 999, 1));

        jLblCodBarra.setText("Código de barras:");

        // ENTER in the barcode field includes the product, the same as the Incluir button.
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

        jLblTelefone.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLblTelefone.setText(" ");

        jLblTotalTitulo.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLblTotalTitulo.setText("Total:");

        jLblTotal.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLblTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLblTotal.setText("0.00");

        jLblPontos.setText("Pontos: 0");

        jMenuPedido.setText("Pedido");

        // F5 starts a new order without asking for any authorization.
        jMniNovoPedido.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0));
        jMniNovoPedido.setText("Novo pedido");
        jMniNovoPedido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniNovoPedidoActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniNovoPedido);

        // CTRL+F8 opens PBM authorization. Plain F8 belongs to the Propz prices item.
        jMniAutorizacaoPbm.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, java.awt.event.InputEvent.CTRL_DOWN_MASK));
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
        jMniLojaEntrega.setText("Loja de entrega...");
        jMniLojaEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniLojaEntregaActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniLojaEntrega);

        jMniFormaPagamento.setText("Forma de pagamento...");
        jMniFormaPagamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniFormaPagamentoActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniFormaPagamento);

        // F11 starts the Funcional Card authorization.
        jMniFuncionalCard.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F11, 0));
        jMniFuncionalCard.setText("Autorização Funcional Card");
        jMniFuncionalCard.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniFuncionalCardActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniFuncionalCard);

        jMniEncerrarAtendimento.setText("Encerrar atendimento");
        jMniEncerrarAtendimento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniEncerrarAtendimentoActionPerformed(evt);
            }
        });
        jMenuPedido.add(jMniEncerrarAtendimento);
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

        jMenuFidelidade.setText("Fidelidade");

        // F7 links the customer to the Propz program. CTRL+F7 opens the loyalty card screen.
        jMniClientePropz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        jMniClientePropz.setText("Cliente Premium (Propz)");
        jMniClientePropz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniClientePropzActionPerformed(evt);
            }
        });
        jMenuFidelidade.add(jMniClientePropz);

        jMniPrecoPropz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, 0));
        jMniPrecoPropz.setText("Promoções Propz no pedido");
        jMniPrecoPropz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniPrecoPropzActionPerformed(evt);
            }
        });
        jMenuFidelidade.add(jMniPrecoPropz);

        jMniFilipetaPropz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        jMniFilipetaPropz.setText("Imprimir filipeta Propz");
        jMniFilipetaPropz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniFilipetaPropzActionPerformed(evt);
            }
        });
        jMenuFidelidade.add(jMniFilipetaPropz);

        jMniFidelidadePromo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        jMniFidelidadePromo.setText("Cartão fidelidade Linx Promo");
        jMniFidelidadePromo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniFidelidadePromoActionPerformed(evt);
            }
        });
        jMenuFidelidade.add(jMniFidelidadePromo);

        jMenuBar1.add(jMenuFidelidade);

        jMenuOperacoes.setText("Operações");

        // The DELETE key removes the selected item after authorization.
        jMniExcluirItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0));
        jMniExcluirItem.setText("Excluir item");
        jMniExcluirItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniExcluirItemActionPerformed(evt);
            }
        });
        jMenuOperacoes.add(jMniExcluirItem);

        jMniCancelarPedido.setText("Cancelar pedido");
        jMniCancelarPedido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniCancelarPedidoActionPerformed(evt);
            }
        });
        jMenuOperacoes.add(jMniCancelarPedido);

        jMniVincularRota.setText("Vincular rota de entrega");
        jMniVincularRota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniVincularRotaActionPerformed(evt);
            }
        });
        jMenuOperacoes.add(jMniVincularRota);

        jMniCampanhasCrmBonus.setText("Campanhas CRM&Bônus");
        jMniCampanhasCrmBonus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniCampanhasCrmBonusActionPerformed(evt);
            }
        });
        jMenuOperacoes.add(jMniCampanhasCrmBonus);

        jMenuBar1.add(jMenuOperacoes);

        jMenuLinxPromo.setText("Linx Promo");

        // F2 to F4 and F12 are the promotion-engine items.
        jMniCupom.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, 0));
        jMniCupom.setText("Cupom...");
        jMniCupom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniCupomActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniCupom);

        jMniSugestoes.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        jMniSugestoes.setText("Sugestões de promoções");
        jMniSugestoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniSugestoesActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniSugestoes);

        jMniBeneficios.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, 0));
        jMniBeneficios.setText("Benefícios (brinde, vale, pagamento)");
        jMniBeneficios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMniBeneficiosActionPerformed(evt);
            }
        });
        jMenuLinxPromo.add(jMniBeneficios);

        jMniPromosFidelidade.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, 0));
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
        // The item table takes all extra width. The CPF, product and status rows keep their
        // preferred widths.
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
                        .addComponent(jLblPontos)
                        .addGap(18, 18, 18)
                        .addComponent(jLblTelefone)
                        .addGap(18, 18, 18)
                        .addComponent(jLblTotalTitulo)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLblTotal, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The table takes all extra height between the input rows and the status row.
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
                    .addComponent(jLblPontos)
                    .addComponent(jLblTelefone)
                    .addComponent(jLblTotalTitulo)
                    .addComponent(jLblTotal))
                .addContainerGap())
        );

        // Sizes the window to the layout's preferred sizes before the constructor centres it.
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

    private void jMniEncerrarAtendimentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniEncerrarAtendimentoActionPerformed
        // Ends the call and restores the central status label.
        setEmAtendimento(false);
    }//GEN-LAST:event_jMniEncerrarAtendimentoActionPerformed

    private void jMniReceitasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniReceitasActionPerformed
        abreReceitas();
    }//GEN-LAST:event_jMniReceitasActionPerformed

    private void jMniSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniSairActionPerformed
        // Exits at once, with no check on the order being typed.
        System.exit(0);
    }//GEN-LAST:event_jMniSairActionPerformed

    private void jMniLojaEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniLojaEntregaActionPerformed
        escolheLojaEntrega();
    }//GEN-LAST:event_jMniLojaEntregaActionPerformed

    private void jMniFormaPagamentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniFormaPagamentoActionPerformed
        escolheFormaPagamento();
    }//GEN-LAST:event_jMniFormaPagamentoActionPerformed

    private void jMniFuncionalCardActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniFuncionalCardActionPerformed
        autorizacaoFuncionalCard();
    }//GEN-LAST:event_jMniFuncionalCardActionPerformed

    private void jMniFidelidadePromoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniFidelidadePromoActionPerformed
        // Opens the loyalty card screen owned by this window.
        new br.com.zenrotec.pedido.view.promo.FrmFidelidadePromo(this).setVisible(true);
    }//GEN-LAST:event_jMniFidelidadePromoActionPerformed

    private void jMniClientePropzActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniClientePropzActionPerformed
        vinculaClientePropz();
    }//GEN-LAST:event_jMniClientePropzActionPerformed

    private void jMniPrecoPropzActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniPrecoPropzActionPerformed
        precificaPropz();
    }//GEN-LAST:event_jMniPrecoPropzActionPerformed

    private void jMniFilipetaPropzActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniFilipetaPropzActionPerformed
        imprimeFilipeta();
    }//GEN-LAST:event_jMniFilipetaPropzActionPerformed

    private void jMniExcluirItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniExcluirItemActionPerformed
        excluiItem();
    }//GEN-LAST:event_jMniExcluirItemActionPerformed

    private void jMniCancelarPedidoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniCancelarPedidoActionPerformed
        cancelaPedido();
    }//GEN-LAST:event_jMniCancelarPedidoActionPerformed

    private void jMniVincularRotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniVincularRotaActionPerformed
        vinculaRota();
    }//GEN-LAST:event_jMniVincularRotaActionPerformed

    private void jMniCampanhasCrmBonusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniCampanhasCrmBonusActionPerformed
        escolheCampanhaCrmBonus();
    }//GEN-LAST:event_jMniCampanhasCrmBonusActionPerformed

    private void jMniCupomActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniCupomActionPerformed
        informaCupom();
    }//GEN-LAST:event_jMniCupomActionPerformed

    private void jMniSugestoesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniSugestoesActionPerformed
        if (usaLinxPromo()) {
            // Suggestions for the whole order (no item) are requested only when the engine is in
            // use.
            novaLinxPromoTask().verificaSugestaoPromo(null, true);
        }
    }//GEN-LAST:event_jMniSugestoesActionPerformed

    private void jMniBeneficiosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMniBeneficiosActionPerformed
        if (usaLinxPromo()) {
            // Benefits such as gifts, vouchers and payment are looked up only when the engine is
            // in use.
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
    private javax.swing.JLabel jLblPontos;
    private javax.swing.JLabel jLblQtde;
    private javax.swing.JLabel jLblStatus;
    private javax.swing.JLabel jLblTelefone;
    private javax.swing.JLabel jLblTotal;
    private javax.swing.JLabel jLblTotalTitulo;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenu jMenuFidelidade;
    private javax.swing.JMenu jMenuPedido;
    private javax.swing.JMenuItem jMniClientePropz;
    private javax.swing.JMenuItem jMniFidelidadePromo;
    private javax.swing.JMenuItem jMniFilipetaPropz;
    private javax.swing.JMenuItem jMniEncerrarAtendimento;
    private javax.swing.JMenuItem jMniNovoPedido;
    private javax.swing.JMenuItem jMniAutorizacaoPbm;
    private javax.swing.JMenuItem jMniClientePremium;
    private javax.swing.JMenuItem jMniPrecoPropz;
    private javax.swing.JMenuItem jMniReceitas;
    private javax.swing.JMenuItem jMniSair;
    private javax.swing.JMenuItem jMniLojaEntrega;
    private javax.swing.JMenuItem jMniFormaPagamento;
    private javax.swing.JMenuItem jMniFuncionalCard;
    private javax.swing.JMenu jMenuOperacoes;
    private javax.swing.JMenuItem jMniExcluirItem;
    private javax.swing.JMenuItem jMniCancelarPedido;
    private javax.swing.JMenuItem jMniVincularRota;
    private javax.swing.JMenuItem jMniCampanhasCrmBonus;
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
