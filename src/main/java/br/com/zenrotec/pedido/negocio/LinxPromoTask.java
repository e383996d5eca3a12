/*
 * Sends the current order's items to a promotion engine and applies its answer back to the order
 * lines and screens. Order items become promo products, which are enriched with catalog data from
 * the server and sent with customer, event, payment, coupon and loyalty-card data. The result is
 * stored in RegistryLinxPromo, and later calls read that stored result to set item discounts, show
 * suggestions and benefit windows, or offer the points/catalog chooser. The instance keeps the
 * item list and the promo product list as shared state, so criaOrcProdPromo must rebuild the promo
 * list before the enrichment and event building that read it. Engine endpoints and company are
 * read once, when the object is created.
 */
package br.com.zenrotec.pedido.negocio;

import br.com.zenrotec.pedido.view.FrmProduto;
import br.com.zenrotec.pedido.view.promo.FrmBrinde;
import br.com.zenrotec.pedido.view.promo.FrmPromocaoAtiva;
import br.com.zenrotec.pedido.view.promo.FrmReembolso;
import br.com.zenrotec.pedido.view.promo.FrmSugestoesPromo;
import br.com.zenrotec.pedido.view.promo.FrmValeVoucher;
import br.com.belrelia.promo.client.ApiPromo;
import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.EventAdd;
import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.com.belrelia.promo.model.PaymentAdd;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.CupomException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.orcamento.OrcProdutoPromo;
import br.com.belrelia.promo.model.orcamento.Produto;
import br.com.belrelia.promo.model.orcamento.PromocaoPromo;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.Brinde;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.PlanoPagamento;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ReembolsoBancario;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ValeVoucher;
import br.com.belrelia.promo.model.response.BenefitTypeEnum;
import br.com.belrelia.promo.model.response.Coupon;
import br.com.belrelia.promo.model.response.Loyaltycard;
import br.zenrotec.core.enums.TipoDescontoAtivoEnum;
import br.zenrotec.core.forms.util.WaitTask;
import br.zenrotec.core.registries.RegistryConfig;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.core.tablemodels.TableItensPedido;
import br.zenrotec.core.util.MensagemUtil;
import br.zenrotec.core.util.Round;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ClienteConvenio;
import br.zenrotec.entidades.DescontosAtivosPromo;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.Parceiro;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.entidades.ProdutoLinxPromo;
import br.zenrotec.entidades.TipoFormaPagamento;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import com.google.common.base.Strings;

import java.awt.Window;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinxPromoTask {

    /**
     * Connection settings are captured once at construction from the global registries.
     * buscaPromos rejects a null or empty engine URL or company, while the REST URL is passed on
     * unchecked.
     */
    private final String endPoint = RegistryGlobal.getParamFilial().getUrlLinxPromo();
    private final String endPointRestApi = RegistryGlobal.getParamFilial().getUrlLinxPromoRestApi();
    private final String company = RegistryGlobal.getParamEmpresa().getLinxPromoCompany();
    private final int cdFilial = RegistryGlobal.getCdFilial();
    private final int cdEmpresa = RegistryConfig.getConfig().getCdEmp();

    /**
     * Items the engine request is built from. verificaLinxPromo replaces it with a copy,
     * atualizaItensLinxPromo and verificaPromosFidelidade replace it with the table contents, and
     * getOrcamentoItem reads it.
     */
    private List<OrcamentoItem> orcItemList;
    /**
     * Request products built from orcItemList by criaOrcProdPromo. getOrcProdPromo and
     * processaEventoReceita search this list, so it reflects the last buscaPromos call.
     */
    private List<OrcProdutoPromo> listOrcProdutoPromo = new ArrayList<>();
    private final Window parent;
    private final String message;

    public LinxPromoTask(Window parent, String msg, List<OrcamentoItem> orcItemList) {
        this.parent = parent;
        this.orcItemList = orcItemList;
        this.message = msg;
    }

    /**
     * Rebuilds the request list from scratch, skipping items without a product and numbering the
     * rest 1, 2, 3 in list order; that sequence links each RECEITA event to its product. The base
     * price is the table price rounded half-even to cents, and the net price is base times (100 -
     * percent) / 100, e.g. 12.50 with 10% gives 12.50 × 0.9 = 11.250. An item already carrying the
     * engine's discount description sends the full base price as its net price.
     */
    private void criaOrcProdPromo() {
        listOrcProdutoPromo = new ArrayList<>();
        int ordem = 1;
        for (OrcamentoItem item : orcItemList) {
            OrcamentoProduto op = item.getOrcamentoProduto();
            if (op != null) {
                BigDecimal valorUnit = new BigDecimal(op.getVlrTabela()).setScale(2, RoundingMode.HALF_EVEN);
                BigDecimal cem = new BigDecimal(100);
                BigDecimal percDesc = new BigDecimal(item.getPercDesc());
                BigDecimal valorLiquido = valorUnit.multiply(cem.subtract(percDesc).divide(cem));
                OrcProdutoPromo orcProdutoPromo = new OrcProdutoPromo(new Produto(op.getCdProd(), valorUnit, item.getQtdeItem(), op.getDsProd()));
                orcProdutoPromo.setSeq(ordem++);
                orcProdutoPromo.getProduto().setFlagDescReceita(op.getFlagRequerReceit());
                orcProdutoPromo.getProduto().setValorTabela(valorUnit);
                orcProdutoPromo.getProduto().setValorLiquido(op.getDsDesconto().equals("Desconto Linx Promo") ? valorUnit : valorLiquido);
                // Items flagged CATALOGO, as verificaPromosFidelidade does temporarily, ask the
                // engine to apply catalog redemption to that product.
                if (TipoDescontoAtivoEnum.CATALOGO.equals(item.getTipoDescontoAtivoPromo())) {
                    orcProdutoPromo.getProduto().setApplyCatalogRedeem(true);
                }
                listOrcProdutoPromo.add(orcProdutoPromo);
            }
        }
    }

    /**
     * Asks the server for catalog data on every request product in one call, inside a WaitTask
     * that shows the message. Each answer is matched back by product code and copies category,
     * barcode, stock, lot, validity and similar fields onto the product. Returned codes that are
     * not in the request list are ignored.
     */
    private void buscaInfosProdutos() {
        WaitTask task = new WaitTask<Void>(parent, message) {

            @Override
            protected Void processarTarefa() throws Exception {
                List<ProdutoLinxPromo> requestProdutos = new ArrayList<>();
                for (OrcProdutoPromo op : listOrcProdutoPromo) {
                    ProdutoLinxPromo p = new ProdutoLinxPromo();
                    p.setCdProd(op.getProduto().getCdProd());
                    requestProdutos.add(p);
                }
                // An empty request list skips the server call.
                if (!requestProdutos.isEmpty()) {
                    for (ProdutoLinxPromo pLP : RegistryGlobal.getServer().getOrcamentoProdutoInfo(requestProdutos, cdEmpresa, cdFilial)) {
                        OrcProdutoPromo orcProdPromo = getOrcProdPromo(pLP.getCdProd());
                        if (orcProdPromo != null) {
                            Produto produto = orcProdPromo.getProduto();
                            // A company parameter picks the value sent as the price. Setting 1
                            // uses the offer price, but only when it is above zero; setting 2 uses
                            // the net price from criaOrcProdPromo. With any other setting, or with
                            // 1 and no offer, setValor is not called here.
                            if (RegistryGlobal.getParamEmpresa().getLinxPromoValorBase() == 1 && pLP.getVlrOferta() > 0) {//preco de oferta
                                produto.setValor(new BigDecimal(pLP.getVlrOferta()).setScale(2, RoundingMode.HALF_EVEN));
                            } else if (RegistryGlobal.getParamEmpresa().getLinxPromoValorBase() == 2) {
                                produto.setValor(produto.getValorLiquido());
                            }
                            produto.setCategoria(pLP.getCategoria());
                            produto.setCdFilial(cdFilial);
                            produto.setCodigoBarras(pLP.getCodigoBarras());
                            produto.setDepartamento(pLP.getDepartamento());
                            produto.setEstoque(pLP.getEstoque());
                            produto.setFabricante(pLP.getFabricante());
                            produto.setFamilia(pLP.getFamilia());
                            produto.setLinha(pLP.getLinha());
                            produto.setMarca(pLP.getMarca());
                            produto.setSubCategoria(pLP.getSubCategoria());
                            produto.setNrLote(pLP.getNrLote());
                            produto.setDtValid(pLP.getDtValid());
                        }
                    }
                }
                return null;
            }
        };
        task.start();
    }

    /**
     * Linear search that returns the first request product with the code, or null. With duplicate
     * codes only the first is ever found, so enrichment lands on it alone.
     */
    private OrcProdutoPromo getOrcProdPromo(int cdProd) {
        for (OrcProdutoPromo op : listOrcProdutoPromo) {
            if (op.getProduto().getCdProd() == cdProd) {
                return op;
            }
        }
        return null;
    }

    /**
     * Builds the request, checks configuration, queries the engine and records whether any product
     * came back applied. The order matters: criaOrcProdPromo must run before buscaInfosProdutos
     * and before processaEventos (through processaEventoReceita), because all of them read
     * listOrcProdutoPromo. Exceptions from ApiPromo are not caught here.
     */
    public RetornoLinxPromo buscaPromos(boolean buscarPromoFidelidade) throws RequisicaoException, CupomException, ComunicacaoException {
        criaOrcProdPromo();
        buscaInfosProdutos();
        if (Strings.isNullOrEmpty(endPoint)) {
            throw new RequisicaoException("Url do Motor do Linx Promo não está definido.");
        }
        if (Strings.isNullOrEmpty(company)) {
            throw new RequisicaoException("Company do Motor do Linx Promo não está definido.");
        }
        ApiPromo apiPromo = new ApiPromo(endPoint, company, endPointRestApi, RegistryGlobal.getCdFilial(), 177);
        List<String> listCupom = new ArrayList<>();
        // Only coupons stored in RegistryLinxPromo that have a non-null, non-empty barcode are
        // sent, as barcodes.
        for (Coupon coupon : RegistryLinxPromo.getCouponList()) {
            if (coupon.getBarcode() != null && !coupon.getBarcode().isEmpty()) {
                listCupom.add(coupon.getBarcode());
            }
        }
        // The helper arguments are evaluated left to right before the call, and each reads the
        // current order from RegistryPedido.
        RetornoLinxPromo retornoLinxPromo = apiPromo.getPromocoes(listOrcProdutoPromo, listCupom, processaCliente(), processaEventos(), processaFormaPgto(), processaCartaoFidel(), buscarPromoFidelidade);
        List<OrcProdutoPromo> orcPromoRetorno = retornoLinxPromo.getOrcProdutoPromoList();
        // The applied flag is reset and set again only when the engine returns a product list;
        // with a null list it keeps its previous value. A single product with getAplicado TRUE
        // sets it, and a null getAplicado counts as not applied.
        if (orcPromoRetorno != null) {
            RegistryLinxPromo.setAplicouPromo(false);
            for (OrcProdutoPromo op : orcPromoRetorno) {
                if (Boolean.TRUE.equals(op.getAplicado())) {
                    RegistryLinxPromo.setAplicouPromo(true);
                }
            }
        }
        return retornoLinxPromo;
    }

    /**
     * Returns null when the order has no customer. Otherwise it sends the customer code as the id,
     * the price class as the segment and the sales plan as the profile code, all as decimal
     * strings.
     */
    private CustomerAdd processaCliente() {
        CustomerAdd customer = null;
        Cliente cli = RegistryPedido.getPedido().getCliente();
        if (cli != null) {
            customer = new CustomerAdd(Integer.toString(cli.getCdCli()));
            customer.setSegment(Integer.toString(cli.getCdPrecoClasCliente()));
            customer.setProfileCode(Integer.toString(cli.getCdPlanoVenda()));
        }
        return customer;
    }

    /**
     * The event list always includes TELEENTREGA=SIM and one RECEITA event per request product.
     * CONVENIO is added only for a positive agreement code, and FIDELIDADE and CREDIARIO (SIM/NAO)
     * only when there is a customer. ANIVERSARIO needs a birth date, and PARCEIRO needs both a
     * partner discount name and a partner on the order.
     */
    private List<EventAdd> processaEventos() {
        List<EventAdd> listEventosAdd = new ArrayList<>();
        int cdConv = RegistryPedido.getPedido().getCdConv();
        if (cdConv > 0) {
            listEventosAdd.add(new EventAdd(null, "CONVENIO", Integer.toString(cdConv), null));
        }
        Cliente cli = RegistryPedido.getPedido().getCliente();
        if (cli != null) {
            String possuiFidelidade = cli.isFidelizado() ? "SIM" : "NAO";
            listEventosAdd.add(new EventAdd(null, "FIDELIDADE", possuiFidelidade, null));
            String possuiCrediario = cli.isClienteCrediario() ? "SIM" : "NAO";
            listEventosAdd.add(new EventAdd(null, "CREDIARIO", possuiCrediario, null));
            if (cli.getDtNasc() != null) {
                // Only the two-digit birth month is sent; a birth date in March gives "03".
                SimpleDateFormat sdf = new SimpleDateFormat("MM");
                listEventosAdd.add(new EventAdd(null, "ANIVERSARIO", sdf.format(cli.getDtNasc()), null));
            }
        }
        listEventosAdd.add(new EventAdd(null, "TELEENTREGA", "SIM", null));
        processaEventoReceita(listEventosAdd);

        if (RegistryPedido.getPedido().getNomeDescontoParceiro() != null && !RegistryPedido.getPedido().getNomeDescontoParceiro().isEmpty()) {
            Parceiro p = RegistryPedido.getPedido().getParceiro();
            if (p != null) {
                // The partner event carries the partner code as its first argument and the partner
                // description as its value.
                listEventosAdd.add(new EventAdd(Integer.toString(p.getCodigoParceiro()), "PARCEIRO", p.getDescricaoParceiro(), null));
            }
        }

        return listEventosAdd;
    }

    /**
     * Depends on listOrcProdutoPromo being current, and each event is tied to its product by the
     * sequence set in criaOrcProdPromo. A positive prescription flag sends SIM; zero or negative
     * sends NAO.
     */
    private void processaEventoReceita(List<EventAdd> listEventosAdd) {
        for (OrcProdutoPromo op : listOrcProdutoPromo) {
            String descReceita = op.getProduto().getFlagDescReceita() > 0 ? "SIM" : "NAO";
            EventAdd eventoRec = new EventAdd(null, "RECEITA", descReceita, null);
            eventoRec.setSeqItem(op.getSeq().toString());
            listEventosAdd.add(eventoRec);
        }
    }

    /**
     * Returns null when no payment form is chosen or the order has no payment form list. Otherwise
     * the id is the code, and the plan is the description of the first list entry with the same
     * code, or null when none matches.
     */
    private PaymentAdd processaFormaPgto() {
        int cdFrmPgto = RegistryPedido.getPedido().getCdFrmPgto();
        PaymentAdd planoPgto = null;
        if (cdFrmPgto > 0) {
            String planName = null;
            List<TipoFormaPagamento> listFormasPgto = RegistryPedido.getPedido().getFormaPagamentoList();
            if (listFormasPgto != null) {
                for (TipoFormaPagamento tfp : listFormasPgto) {
                    if (tfp.getCdFrmPgto() == cdFrmPgto) {
                        planName = tfp.getDsFrmPgto();
                        break;
                    }
                }
                planoPgto = new PaymentAdd();
                planoPgto.setId(Integer.toString(cdFrmPgto));
                planoPgto.setPlan(planName);
            }
        }

        return planoPgto;
    }

    /**
     * Sends at most one loyalty card, the one stored in RegistryLinxPromo, always with sequence 1.
     * When no card is stored the result is an empty list, not null.
     */
    private List<LoyaltyCardAdd> processaCartaoFidel() {
        List<LoyaltyCardAdd> listCartaoAdd = new ArrayList<>();
        Loyaltycard loyalty = RegistryLinxPromo.getCartaoFidelidadeLinxPromo();
        if (loyalty != null) {
            LoyaltyCardAdd loyaltyCardAdd = new LoyaltyCardAdd();
            loyaltyCardAdd.setSeq(1);
            loyaltyCardAdd.setAmount(loyalty.getAmount());
            loyaltyCardAdd.setId(loyalty.getId());
            loyaltyCardAdd.setType(loyalty.getType());
            listCartaoAdd.add(loyaltyCardAdd);
        }

        return listCartaoAdd;
    }

    /**
     * Convenience overload that runs the query without the loyalty flag.
     */
    public void verificaLinxPromo(OrcamentoItem orcamentoItem, boolean isAddProduto) throws Exception {
        verificaLinxPromo(orcamentoItem, isAddProduto, false);
    }

    /**
     * Replaces orcItemList with a copy of itself. When adding, any existing item with the same
     * product code is dropped first and the new item is appended at the end, so a product appears
     * only once in the request. With isAddProduto false or a null item, the copy is left
     * unchanged. The query runs only while the promo switch in RegistryLinxPromo is on.
     */
    public void verificaLinxPromo(OrcamentoItem orcamentoItem, boolean isAddProduto, boolean buscarPromoFidelidade) throws RequisicaoException, CupomException {
        List<OrcamentoItem> itensAux = new ArrayList<>();
        itensAux.addAll(orcItemList);
        if (isAddProduto && orcamentoItem != null) {
            if (containsCustom(itensAux, orcamentoItem)) {
                removeCustom(itensAux, orcamentoItem);
            }
            itensAux.add(orcamentoItem);
        }
        orcItemList = itensAux;
        // Retry loop: on success the result is stored and the loop ends. A communication failure
        // shows its message as a question; a yes keeps the switch on and retries, while a no turns
        // the switch off for later calls too and exits without storing a result. Coupon errors are
        // rethrown as a new CupomException that carries only the message.
        while (RegistryLinxPromo.promoLigado) {
            try {
                RetornoLinxPromo retorno = buscaPromos(buscarPromoFidelidade);
                RegistryLinxPromo.setRetornoLinxPromo(retorno);
                break;
            } catch (CupomException ex) {
                throw new CupomException(ex.getMessage());
            } catch (ComunicacaoException ce) {
                RegistryLinxPromo.promoLigado = MensagemUtil.questiona(parent, ce.getMessage());
            }
        }
    }

    /**
     * True when some item in the list has the same product code as custom. A null list, a null
     * custom or a custom without a product gives false, and list items without a product never
     * match.
     */
    private boolean containsCustom(List<OrcamentoItem> orcamentoItemList, final OrcamentoItem custom) {
        if (orcamentoItemList == null || custom == null || custom.getOrcamentoProduto() == null) {
            return false;
        }
        for (OrcamentoItem item : orcamentoItemList) {
            if (item.getOrcamentoProduto() != null && item.getOrcamentoProduto().getCdProd() == custom.getOrcamentoProduto().getCdProd()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every item with custom's product code, not just the first. It uses the iterator so
     * the list can shrink while being walked, and the same null cases return without changes.
     */
    private void removeCustom(List<OrcamentoItem> orcamentoItemList, final OrcamentoItem custom) {
        if (orcamentoItemList == null || custom == null || custom.getOrcamentoProduto() == null) {
            return;
        }
        Iterator<OrcamentoItem> iterator = orcamentoItemList.iterator();
        while (iterator.hasNext()) {
            OrcamentoItem item = iterator.next();
            if (item.getOrcamentoProduto() != null && item.getOrcamentoProduto().getCdProd() == custom.getOrcamentoProduto().getCdProd()) {
                iterator.remove();
            }
        }
    }

    /**
     * Reloads orcItemList from the table and reapplies the stored engine result to each item.
     * Items the engine still discounts get their totals recomputed by doTotalizaItem. Items with
     * type 32 (the code atualizaItemComLinxPromo gives engine discounts) that no longer get a
     * promo fall back to the server's regular price; the delivery fee item is removed instead.
     * Items with other discount types are left as they are, and the table is notified at the end.
     */
    public void atualizaItensLinxPromo(final TableItensPedido tipOrcamentoItem, final TipoDescontoAtivoEnum tipoDescontoAtivoEnum) {
        this.orcItemList = tipOrcamentoItem.getAll();
        if (orcItemList != null) {
            List<OrcamentoItem> touchList = new ArrayList<>();
            boolean refresh = false;
            for (OrcamentoItem item : orcItemList) {
                // A true result from atualizaItemComLinxPromo has already set type 32, so the
                // second test holds whenever the first does.
                if (atualizaItemComLinxPromo(item, false, tipoDescontoAtivoEnum) && item.getOrcamentoProduto().getTpDesconto() == 32) {
                    doTotalizaItem(item);
                } else {
                    if (item.getOrcamentoProduto().getTpDesconto() == 32) {
                        // The delivery fee item is matched by product code and collected instead
                        // of repriced. Removing it after the loop avoids changing the list during
                        // the for-each.
                        final OrcamentoItem taxaEntrega = RegistryPedido.getPedido().getOrcamentoTelevendas().getTaxaEntrega();
                        if (taxaEntrega != null && taxaEntrega.getOrcamentoProduto().getCdProd() == item.getOrcamentoProduto().getCdProd()) {
                            touchList.add(item);
                            refresh = true;
                            continue;
                        }
                        // Fetches the regular price in a WaitTask and waits for it with get(); the
                        // returned product data then replaces the item's product.
                        final ProdutoConsulta pc = getProdutoConsulta(item);
                        WaitTask<OrcamentoProduto> task = new WaitTask<OrcamentoProduto>(parent) {
                            @Override
                            protected OrcamentoProduto processarTarefa() throws Exception {
                                return RegistryGlobal.getServer().getOrcamentoProduto(pc);
                            }
                        };
                        task.start();
                        OrcamentoProduto prodAux = task.get();
                        // The unit discount is the table price × percent / 100, rounded half-even
                        // to cents, and the total is (rounded table price − unit discount) ×
                        // quantity. For example, table 20.00 at 15% gives 3.00 per unit and a
                        // total of 17.00 × 2 = 34.00 for two units. setVlrDesc stores the unit
                        // discount here.
                        float vlrDescUnit = (prodAux.getVlrTabela() * prodAux.getPercDesc()) / 100;
                        BigDecimal vlrDescUnitRound = new BigDecimal(vlrDescUnit).setScale(2, RoundingMode.HALF_EVEN);
                        float vlrDesc = (Round.round2(vlrDescUnitRound)).floatValue();
                        float vlrTotIt = BigDecimal.valueOf(prodAux.getVlrTabela()).setScale(2, RoundingMode.HALF_EVEN).subtract(vlrDescUnitRound).floatValue() * item.getQtdeItem();
                        item.setPercDesc(prodAux.getPercDesc());
                        item.setVlrDesc(vlrDesc);
                        item.setVlrTotIt(vlrTotIt);
                        item.setOrcamentoProduto(prodAux);

                    }
                }
            }
            // Drops the collected delivery fee items from orcItemList.
            orcItemList.removeAll(touchList);
            if (refresh) {//se tem alguma taxaentrega no meio da lista, refresh no pai.
                WaitTask<Void> t = new WaitTask<Void>(parent) {
                    @Override
                    protected Void processarTarefa() throws Exception {
                        FrmProduto frm = new FrmProduto(parent, tipOrcamentoItem);
                        frm.dispose();
                        return null;
                    }
                };
                t.start();
            }
            tipOrcamentoItem.fireTableDataChanged();
        }
    }

    /**
     * Recomputes an engine-discounted item from its stored total discount (vlrDesc) spread over
     * the quantity. The unit discount is clamped to the table price minus one cent, so the line
     * never drops to zero or below. Example: table 10.00, quantity 3 and discount 4.50 give 1.50
     * per unit, a total discount of 4.50, a percent of 4.50 × 100 / 30.00 = 15, a unit price of
     * 8.50 and a total of 25.50. Afterwards vlrDesc holds the unit discount rounded to cents, and
     * the releasing-seller code is cleared.
     */
    private void doTotalizaItem(OrcamentoItem item) {
        float vlrTabela = item.getOrcamentoProduto().getVlrTabela();
        float vlrItemTabela = (item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem());
        BigDecimal vlrDesconto = new BigDecimal(item.getVlrDesc() / item.getQtdeItem()).setScale(6, RoundingMode.HALF_EVEN);
        if (vlrDesconto.floatValue() >= vlrTabela) {
            vlrDesconto = new BigDecimal(vlrTabela - 0.01f);
        }
        float vlrTotDesc = vlrDesconto.setScale(2, RoundingMode.HALF_EVEN).floatValue() * item.getQtdeItem();
        float vlrPorcDesc = 0.0F;
        // The percent stays zero when the table total is zero or negative, which avoids a division
        // by zero.
        if (vlrItemTabela > 0.0F) {
            vlrPorcDesc = (vlrTotDesc * 100.0F / vlrItemTabela);
        }
        float vlrIt = BigDecimal.valueOf(vlrTabela).setScale(2, RoundingMode.HALF_EVEN)
                .subtract(vlrDesconto)
                .floatValue();
        BigDecimal vlrTotIt = new BigDecimal(vlrIt).setScale(2, RoundingMode.HALF_EVEN).multiply(new BigDecimal(item.getQtdeItem()));
        BigDecimal vlrDesc = Round.round2(vlrDesconto);
        item.getOrcamentoProduto().setPercDesc(vlrPorcDesc);
        item.setVlrIt(vlrIt);
        item.setPercDesc(item.getOrcamentoProduto().getPercDesc());
        item.setVlrTotIt(vlrTotIt.floatValue());
        item.setVlrDesc(vlrDesc.floatValue());
        item.setCdVendLib(0);
    }

    /**
     * Builds the regular price query for an item from the televendas branch, customer, payment
     * form, quantity and partner, and expects the order to have both a customer and televendas
     * data. The agreement code is sent only when the customer holds an agreement, the order has a
     * non-zero agreement and the selected agreement has both credit flags on; otherwise it is 0.
     * The loyalty card number is sent only for a loyal customer with a card on file.
     */
    private ProdutoConsulta getProdutoConsulta(OrcamentoItem item) throws NumberFormatException {
        Orcamento pedido = RegistryPedido.getPedido();
        Cliente cliente = RegistryPedido.getPedido().getCliente();
        FilialTelevendas filialTelevenda = pedido.getOrcamentoTelevendas().getFilialTelevenda();
        ProdutoConsulta pc = new ProdutoConsulta(filialTelevenda.getCdEmp(), filialTelevenda.getCdFilial(), String.valueOf(item.getOrcamentoProduto().getCdProd()));
        pc.setApplication(1);
        pc.setCdCli(cliente.getCdCli());
        pc.setCdConv(0);
        if (cliente.isConveniado() && pedido.getCdConv() != 0) {
            ClienteConvenio convenioSelecionado = pedido.getConvenioSelecionado();
            if (convenioSelecionado != null && convenioSelecionado.isStsCred() && convenioSelecionado.isStsCredConv()) {
                pc.setCdConv(convenioSelecionado.getCdConv());
            }
        }
        pc.setCdFrmPgto(RegistryPedido.getPedido().getCdFrmPgto());
        pc.setIdPromocao("");
        pc.setIsCdProdBarra(0);
        // The prescription flag is 1 when any prescription is attached to the item's product.
        if (item.getOrcamentoProduto().getReceita() != null) {
            pc.setIsReceita(1);
        } else {
            pc.setIsReceita(0);
        }
        if (cliente.isFidelizado() && cliente.isCartaoFidelidade() && cliente.getCartao() != null) {
            pc.setNrCartaoFidelizacao(cliente.getCartao().getNrCartao());
        }
        pc.setQtdeProd(item.getQtdeItem());
        pc.setValidaStsCred(1);
        if (pedido.getParceiro() != null) {
            pc.setCdParceiro(pedido.getParceiro().getCodigoParceiro());
        } else {
            pc.setCdParceiro(0);
        }
        return pc;
    }

    /**
     * Reads the stored engine result and finds the first product with the item's code that has any
     * promotion, catalog or points entry, then sums its values. Regular promotions count whenever
     * they are monetary. Points-exchange entries count only when the chosen type is TROCA_PONTOS
     * or CATALOGO, and catalog redemption entries only when it is CATALOGO. Returns whether
     * anything was applied; an item with no matching product returns false and is left untouched.
     */
    public boolean atualizaItemComLinxPromo(OrcamentoItem item, boolean msg, TipoDescontoAtivoEnum tipoDescontoAtivoEnum) {
        boolean isAplicouPromo = false;
        // This local list shadows the field and comes from the result stored in RegistryLinxPromo,
        // not from the last request built by this instance.
        List<OrcProdutoPromo> listOrcProdutoPromo = RegistryLinxPromo.getRetornoLinxPromo().getOrcProdutoPromoList();

        if (listOrcProdutoPromo != null) {
            for (OrcProdutoPromo op : listOrcProdutoPromo) {
                if (op.getProduto().getCdProd() == item.getOrcamentoProduto().getCdProd() && (!op.getPromocaoList().isEmpty() || !op.getPromoCatalogoList().isEmpty() || !op.getTrocaPontosList().isEmpty())) {
                    BigDecimal valorPromo = BigDecimal.ZERO;
                    Iterator<PromocaoPromo> iterPromocaoPromo = op.getPromocaoList().iterator();
                    while (iterPromocaoPromo.hasNext()) {
                        PromocaoPromo pp = iterPromocaoPromo.next();
                        String benefitType = pp.getBenefit().getBenefitType();
                        if (!Strings.isNullOrEmpty(benefitType)) {
                            BenefitTypeEnum benefitEnum = BenefitTypeEnum.findByDesc(benefitType);
                            if (benefitEnum != null) {
                                BigDecimal valorDesconto = new BigDecimal(pp.getItem().getValue());
                                // A NEW_PRICE entry with a negative value is removed from the
                                // stored result through the iterator, so later reads skip it. The
                                // warning is shown only when msg is true.
                                if (BenefitTypeEnum.NEW_PRICE.equals(benefitEnum) && valorDesconto.compareTo(BigDecimal.ZERO) < 0) {
                                    if (msg) {
                                        String mensagem = "Na validação com Linx Promo este item obteve um valor superior ao seu preço atual no Linx Itec. "
                                                + "O item seguirá com as demais validações de Descontos, porém esta promoção não será aplicada. Revise o cadastro de promoção no Linx Promo."
                                                + "\n\n"
                                                + "Promoção: " + pp.getPromo().getId();
                                        UtilMessage.owner(parent).ShowMessage(mensagem);
                                    }
                                    iterPromocaoPromo.remove();
                                } else {
                                    // Benefit types that ApiPromo does not classify as monetary
                                    // leave both the total and the flag unchanged.
                                    boolean isBeneficioMonetario = benefitType != null && ApiPromo.isBeneficioMonetario(benefitEnum);
                                    if (isBeneficioMonetario) {
                                        valorPromo = valorPromo.add(valorDesconto);
                                        isAplicouPromo = true;
                                    }
                                }
                            }
                        }
                    }
                    if (TipoDescontoAtivoEnum.TROCA_PONTOS.equals(tipoDescontoAtivoEnum) || TipoDescontoAtivoEnum.CATALOGO.equals(tipoDescontoAtivoEnum)) {
                        for (PromocaoPromo pp : op.getTrocaPontosList()) {
                            String benefitType = pp.getBenefit().getBenefitType();
                            if (!Strings.isNullOrEmpty(benefitType)) {
                                BenefitTypeEnum benefitEnum = BenefitTypeEnum.findByDesc(benefitType);
                                if (benefitEnum != null && BenefitTypeEnum.REDEEM_POINTS_BENEFIT.equals(benefitEnum)) {
                                    valorPromo = valorPromo.add(new BigDecimal(pp.getItem().getValue()));
                                    isAplicouPromo = true;
                                }
                            }
                        }
                    }
                    if (TipoDescontoAtivoEnum.CATALOGO.equals(tipoDescontoAtivoEnum)) {
                        for (PromocaoPromo pp : op.getPromoCatalogoList()) {
                            String benefitType = pp.getBenefit().getBenefitType();
                            if (!Strings.isNullOrEmpty(benefitType)) {
                                BenefitTypeEnum benefitEnum = BenefitTypeEnum.findByDesc(benefitType);
                                if (benefitEnum != null && BenefitTypeEnum.CATALOG_REDEEM_BENEFIT.equals(benefitEnum)) {
                                    valorPromo = valorPromo.add(new BigDecimal(pp.getItem().getValue()));
                                    isAplicouPromo = true;
                                }
                            }
                        }
                    }
                    // When a promo is applied, the product gets type 32 and the engine's discount
                    // description, which criaOrcProdPromo reads on the next request, and the item
                    // stores the total discount. If the engine's price is below the rounded table
                    // price, the difference times the quantity is added: table 10.00, engine price
                    // 9.00 and quantity 2 add 2.00. A higher engine price adds nothing.
                    if (isAplicouPromo) {
                        item.getOrcamentoProduto().setTpDesconto(32);
                        item.getOrcamentoProduto().setDsDesconto("Desconto Linx Promo");
                        BigDecimal valorTabela = new BigDecimal(item.getOrcamentoProduto().getVlrTabela()).setScale(2, RoundingMode.HALF_EVEN);
                        if (op.getProduto().getValor().compareTo(valorTabela) != 0) {
                            BigDecimal descontoTotal = valorTabela.subtract(op.getProduto().getValor()).multiply(new BigDecimal(op.getProduto().getQuantidade()));
                            if (descontoTotal.compareTo(BigDecimal.ZERO) > 0) {
                                valorPromo = valorPromo.add(descontoTotal);
                            }
                        }
                        item.setVlrDesc(valorPromo.floatValue());
                    }
                    // Only the first matching product is used, even if others share the code.
                    break;
                }
            }
        }
        return isAplicouPromo;
    }

    /**
     * Opens the suggestion window when there is something to show. For a single item it uses the
     * first product with the item's code and a non-empty suggestion list. With
     * isMostrarTodasSugestoes it shows the result's general suggestions followed by every
     * product's. Nothing is shown when the stored product list or the general suggestion list is
     * null, even in single-item mode.
     */
    public void verificaSugestaoPromo(OrcamentoItem orcamentoItem, boolean isMostrarTodasSugestoes) {
        RetornoLinxPromo retornoLinxPromo = RegistryLinxPromo.getRetornoLinxPromo();
        List<OrcProdutoPromo> listOrcProdutoPromo = retornoLinxPromo.getOrcProdutoPromoList();
        if (listOrcProdutoPromo != null && retornoLinxPromo.getSugestaoList() != null) {
            List listSugestaoPromo = new ArrayList<>();
            if (!isMostrarTodasSugestoes) {
                for (OrcProdutoPromo op : listOrcProdutoPromo) {
                    if (op.getProduto().getCdProd() == orcamentoItem.getOrcamentoProduto().getCdProd() && !op.getSugestaoList().isEmpty()) {
                        // Uses the product's own list object, not a copy.
                        listSugestaoPromo = op.getSugestaoList();
                        break;
                    }
                }
            } else {
                listSugestaoPromo.addAll(retornoLinxPromo.getSugestaoList());
                for (OrcProdutoPromo orcProdPromo : listOrcProdutoPromo) {
                    listSugestaoPromo.addAll(orcProdPromo.getSugestaoList());
                }
            }
            if (!listSugestaoPromo.isEmpty()) {
                FrmSugestoesPromo frmSugestoesPromo = new FrmSugestoesPromo(parent, listSugestaoPromo);
                frmSugestoesPromo.setTitle("Sugestões de Promoções Linx Promo");
                frmSugestoesPromo.setVisible(true);
                frmSugestoesPromo.requestFocusInWindow();
            }
        }
    }

    /**
     * Shows benefit windows in a fixed order: gifts, bank refunds, payment plans, then vouchers.
     * Nothing happens when the stored result has no benefit list.
     */
    public void verificaBeneficios() {
        RetornoLinxPromo retornoLinxPromo = RegistryLinxPromo.getRetornoLinxPromo();
        if (retornoLinxPromo.getBeneficioList() != null) {
            verificaBrinde(retornoLinxPromo.getBeneficioByType(Brinde.class));
            verificaReembolso(retornoLinxPromo.getBeneficioByType(ReembolsoBancario.class));
            verificaPlanoPagamento(retornoLinxPromo.getBeneficioByType(PlanoPagamento.class));
            verificaValeVoucher(retornoLinxPromo.getBeneficioByType(ValeVoucher.class));
        }
    }

    /**
     * Opens one window per gift, one after another; a null list shows nothing.
     */
    public void verificaBrinde(List<Brinde> listBrinde) {
        if (listBrinde != null) {
            for (Brinde b : listBrinde) {
                FrmBrinde frmBrinde = new FrmBrinde(parent, b);
                frmBrinde.setTitle("Vale Brinde Linx Promo");
                frmBrinde.setVisible(true);
                frmBrinde.requestFocusInWindow();
            }
        }
    }

    /**
     * Opens one window per voucher in list order; a null list shows nothing.
     */
    public void verificaValeVoucher(List<ValeVoucher> listValeVoucher) {
        if (listValeVoucher != null) {
            for (ValeVoucher vv : listValeVoucher) {
                FrmValeVoucher frmVoucher = new FrmValeVoucher(parent, vv);
                frmVoucher.setTitle("Vale Voucher Linx Promo");
                frmVoucher.setVisible(true);
                frmVoucher.requestFocusInWindow();
            }
        }
    }

    /**
     * Passes the refund as the second argument and null for the plan, opening one window per
     * refund.
     */
    public void verificaReembolso(List<ReembolsoBancario> listBeneficio) {
        if (listBeneficio != null) {
            for (ReembolsoBancario rb : listBeneficio) {
                FrmReembolso frm = new FrmReembolso(parent, rb, null);
                frm.setTitle("Reembolso Bancário Linx Promo");
                frm.setVisible(true);
                frm.requestFocusInWindow();
            }
        }
    }

    /**
     * Uses the same window as refunds, with null as the refund argument and the plan as the third
     * argument.
     */
    public void verificaPlanoPagamento(List<PlanoPagamento> listBeneficio) {
        if (listBeneficio != null) {
            for (PlanoPagamento pp : listBeneficio) {
                FrmReembolso frm = new FrmReembolso(parent, null, pp);
                frm.setTitle("Reembolso Bancário Linx Promo");
                frm.setVisible(true);
                frm.requestFocusInWindow();
            }
        }
    }

    /**
     * Offers points exchange or catalog redemption when the branch uses loyalty and a loyalty card
     * is stored. All table items are flagged CATALOGO only for the loyalty query, so
     * criaOrcProdPromo requests catalog redemption, and are then set back to PROMO_ATIVAS.
     * Positive-valued entries are grouped under one title row per type, which holds the sums of
     * points, discount and total. The window appears only if a group has entries. Returns the
     * user's choice, or PROMO_ATIVAS when nothing is offered.
     */
    public TipoDescontoAtivoEnum verificaPromosFidelidade(final TableItensPedido tipOrcamentoItem) throws Exception {
        TipoDescontoAtivoEnum tipoDescontoAtivoEnum = TipoDescontoAtivoEnum.PROMO_ATIVAS;
        if (RegistryGlobal.getParamFilial().isLinxPromoUtilizaFidelidade() && RegistryLinxPromo.getCartaoFidelidadeLinxPromo() != null) {
            this.orcItemList = tipOrcamentoItem.getAll();
            for (OrcamentoItem oi : orcItemList) {
                oi.setTipoDescontoAtivoPromo(TipoDescontoAtivoEnum.CATALOGO);
            }
            // Stores a new engine result in RegistryLinxPromo, which the next line reads. If the
            // promo switch is off, no query runs and the earlier stored result is read instead.
            verificaLinxPromo(null, false, true);
            List<OrcProdutoPromo> listOrcProdutoPromo = RegistryLinxPromo.getRetornoLinxPromo().getOrcProdutoPromoList();
            for (OrcamentoItem oi : orcItemList) {
                oi.setTipoDescontoAtivoPromo(TipoDescontoAtivoEnum.PROMO_ATIVAS);
            }
            if (listOrcProdutoPromo != null) {
                boolean possuiCatalogo = false;
                boolean possuiTrocaPontos = false;
                List<DescontosAtivosPromo> listDescontosAtivosPromoCatalogo = new ArrayList<>();
                List<DescontosAtivosPromo> listDescontosAtivosPromoTrocaPontos = new ArrayList<>();
                List<DescontosAtivosPromo> listDescontosAtivosPromoFinal = new ArrayList<>();
                // Title rows are added first so each group starts with its heading; their totals
                // are filled in after the loop.
                DescontosAtivosPromo tituloTrocaPontos = new DescontosAtivosPromo();
                tituloTrocaPontos.setIsTitulo(true);
                tituloTrocaPontos.setTitulo("TROCA DE PONTOS");
                tituloTrocaPontos.setTipo(TipoDescontoAtivoEnum.TROCA_PONTOS);
                listDescontosAtivosPromoTrocaPontos.add(tituloTrocaPontos);
                BigDecimal totalDescontoPorTipoTrocaPontos = BigDecimal.ZERO;
                BigDecimal totalPontosPorTipoTrocaPontos = BigDecimal.ZERO;
                BigDecimal totalPorTipoTrocaPontos = BigDecimal.ZERO;
                DescontosAtivosPromo tituloCatalogo = new DescontosAtivosPromo();
                tituloCatalogo.setIsTitulo(true);
                tituloCatalogo.setTitulo("CATALOGO");
                tituloCatalogo.setTipo(TipoDescontoAtivoEnum.CATALOGO);
                listDescontosAtivosPromoCatalogo.add(tituloCatalogo);
                BigDecimal totalDescontoPorTipoCatalogo = BigDecimal.ZERO;
                BigDecimal totalPontosPorTipoCatalogo = BigDecimal.ZERO;
                BigDecimal totalPorTipoCatalogo = BigDecimal.ZERO;
                for (OrcProdutoPromo orcProdutoPromo : listOrcProdutoPromo) {
                    if (!orcProdutoPromo.getTrocaPontosList().isEmpty()) {
                        for (PromocaoPromo pp : orcProdutoPromo.getTrocaPontosList()) {
                            // Entries with a zero or negative value are left out of both the
                            // window and the totals.
                            if (new BigDecimal(pp.getItem().getValue()).compareTo(BigDecimal.ZERO) > 0) {
                                possuiTrocaPontos = true;
                                DescontosAtivosPromo descontosAtivosPromo = novoDesconto(pp, TipoDescontoAtivoEnum.TROCA_PONTOS, orcProdutoPromo);
                                totalPontosPorTipoTrocaPontos = totalPontosPorTipoTrocaPontos.add(descontosAtivosPromo.getPontos());
                                totalDescontoPorTipoTrocaPontos = totalDescontoPorTipoTrocaPontos.add(descontosAtivosPromo.getDesconto());
                                totalPorTipoTrocaPontos = totalPorTipoTrocaPontos.add(descontosAtivosPromo.getTotal());
                                listDescontosAtivosPromoTrocaPontos.add(descontosAtivosPromo);
                            }
                        }
                    }
                    if (!orcProdutoPromo.getPromoCatalogoList().isEmpty()) {
                        for (PromocaoPromo pp : orcProdutoPromo.getPromoCatalogoList()) {
                            if (new BigDecimal(pp.getItem().getValue()).compareTo(BigDecimal.ZERO) > 0) {
                                possuiCatalogo = true;
                                DescontosAtivosPromo descontosAtivosPromo = novoDesconto(pp, TipoDescontoAtivoEnum.CATALOGO, orcProdutoPromo);
                                totalPontosPorTipoCatalogo = totalPontosPorTipoCatalogo.add(descontosAtivosPromo.getPontos());
                                totalDescontoPorTipoCatalogo = totalDescontoPorTipoCatalogo.add(descontosAtivosPromo.getDesconto());
                                totalPorTipoCatalogo = totalPorTipoCatalogo.add(descontosAtivosPromo.getTotal());
                                listDescontosAtivosPromoCatalogo.add(descontosAtivosPromo);
                            }
                        }
                    }
                }
                tituloTrocaPontos.setTotalPontosTipo(totalPontosPorTipoTrocaPontos);
                tituloTrocaPontos.setDescontosTipo(totalDescontoPorTipoTrocaPontos);
                tituloTrocaPontos.setTotalTipo(totalPorTipoTrocaPontos);
                tituloCatalogo.setTotalPontosTipo(totalPontosPorTipoCatalogo);
                tituloCatalogo.setDescontosTipo(totalDescontoPorTipoCatalogo);
                tituloCatalogo.setTotalTipo(totalPorTipoCatalogo);

                // The points-exchange group comes before the catalog group, and a group is added
                // only when it has at least one entry, so an empty heading is never shown.
                if (possuiTrocaPontos) {
                    listDescontosAtivosPromoFinal.addAll(listDescontosAtivosPromoTrocaPontos);
                }
                if (possuiCatalogo) {
                    listDescontosAtivosPromoFinal.addAll(listDescontosAtivosPromoCatalogo);
                }
                if (possuiCatalogo || possuiTrocaPontos) {

                    FrmPromocaoAtiva frmTrocaPontos = new FrmPromocaoAtiva(parent, listDescontosAtivosPromoFinal);
                    frmTrocaPontos.setTitle("Troca de Pontos Linx Promo");
                    frmTrocaPontos.setVisible(true);
                    frmTrocaPontos.requestFocusInWindow();
                    // Choosing CATALOGO runs the loyalty query again before the table is updated;
                    // any choice is then applied through atualizaItensLinxPromo.
                    tipoDescontoAtivoEnum = frmTrocaPontos.getEscolha();
                    boolean promoCatalogo = TipoDescontoAtivoEnum.CATALOGO.equals(tipoDescontoAtivoEnum);
                    if (promoCatalogo) {
                        verificaLinxPromo(null, false, promoCatalogo);
                    }
                    atualizaItensLinxPromo(tipOrcamentoItem, tipoDescontoAtivoEnum);
                }
            }
        }
        return tipoDescontoAtivoEnum;
    }

    /**
     * Builds one row for the chooser. The discount is the engine's value, and the total is the
     * product price minus it. Example: price 5.00, value 5.00 and quantity 2 give a discount of
     * 4.98 and a total of 0.02, while price 8.00 and value 3.00 give a discount of 3.00 and a
     * total of 5.00. Points are factor × value for points exchange and the item's own points for
     * catalog. The row is linked to the order item with the same code, or to null.
     */
    private DescontosAtivosPromo novoDesconto(final PromocaoPromo pp, TipoDescontoAtivoEnum tipoDescontoAtivoEnum, OrcProdutoPromo orcProdutoPromo) {
        Produto produto = orcProdutoPromo.getProduto();
        DescontosAtivosPromo d = new DescontosAtivosPromo();
        d.setChecked(false);
        d.setCdProd(produto.getCdProd());
        d.setDsProd(produto.getDsProd());
        d.setIsTitulo(false);
        d.setValorUnitProd(produto.getValor().setScale(2, RoundingMode.HALF_EVEN));
        BigDecimal qtdeProd = new BigDecimal(produto.getQuantidade());
        BigDecimal valorPromotion = new BigDecimal(pp.getItem().getValue());
        BigDecimal desconto = orcProdutoPromo.getProduto().getValor().subtract(valorPromotion);
        BigDecimal total = desconto;
        if (desconto.compareTo(BigDecimal.ZERO) <= 0) {//total nao pode ficar zerado ou negativo: reserva um centavo por unidade
            BigDecimal umCent = new BigDecimal("0.01");
            valorPromotion = valorPromotion.subtract(umCent.multiply(qtdeProd));
            total = umCent.multiply(qtdeProd);
        }
        d.setDesconto(valorPromotion);
        d.setNomePromo(pp.getPromo().getId());
        BigDecimal pontosPromocao = BigDecimal.ZERO;
        if (TipoDescontoAtivoEnum.TROCA_PONTOS.equals(tipoDescontoAtivoEnum)) {
            pontosPromocao = pp.getBenefit().getFactor().multiply(new BigDecimal(pp.getItem().getValue()));
        } else if (TipoDescontoAtivoEnum.CATALOGO.equals(tipoDescontoAtivoEnum)) {
            pontosPromocao = pp.getItem().getPoints();
        }
        d.setPontos(pontosPromocao);
        d.setTipo(tipoDescontoAtivoEnum);
        d.setTotal(total);
        d.setOi(getOrcamentoItem(produto.getCdProd()));
        return d;
    }

    /**
     * Returns the first item in orcItemList with the code, or null, and assumes every item has a
     * product.
     */
    private OrcamentoItem getOrcamentoItem(int cdProd) {
        for (OrcamentoItem item : orcItemList) {
            if (item.getOrcamentoProduto().getCdProd() == cdProd) {
                return item;
            }
        }
        return null;
    }

}
