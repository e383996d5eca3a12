/*
 * Applies promotion results from a PropzApi call to quote items, rewriting each item's unit
 * discount, discount percentage and line total in place. Each carregaPromocao builds a Purchase
 * with the matching createPurchase and sends it through verifyPurchase. It then reads the returned
 * ticket in fixed steps: first the product's table discount, then any per-item promotion that
 * beats it, and, for the Orcamento overload only, a ticket coupon spread across the items. Later
 * steps read the values that earlier steps wrote into each item, so their order matters. Items are
 * matched to ticket entries by their item code passed through Strings.of.
 */
package br.com.zenrotec.pedido.fidelidade;

import br.com.belrelia.propz.api.PropzApi;
import br.com.belrelia.propz.api.model.PaymentDetail;
import br.com.belrelia.propz.api.model.Purchase;
import br.com.belrelia.propz.api.model.TicketDiscount;
import br.com.belrelia.propz.api.model.TicketItem;
import br.com.belrelia.propz.api.model.TicketItemDiscount;
import br.com.belrelia.propz.api.utils.Numbers;
import br.com.belrelia.propz.api.utils.Strings;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.orcamento.entidade.televendas.OrcPag;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class PropzAdapter {

    /**
     * Mutates the items of orc. A TimeoutException from verifyPurchase reaches the caller before
     * any step has run, so the items are left as they were.
     */
    public static void carregaPromocao(PropzApi propzApi, Orcamento orc) throws TimeoutException {

        try {
            Purchase purchase = createPurchase(orc);
            // The returned Purchase replaces the one sent, and its ticket is what the per-item and
            // coupon steps look up.
            purchase = propzApi.verifyPurchase(purchase);

            /**
             * Passo 1 Calcular o Desconto de Tabela, se houver
             */
            for (OrcamentoItem item : orc.getOrcamentoItems()) {
                double VLRTABELA = Numbers.round((double) item.getOrcamentoProduto().getVlrTabela(), 2);
                double PRECOTOTAL = (double) item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem();
                PRECOTOTAL = Numbers.round(PRECOTOTAL, 2);
                // The unit discount is the product's percentage of the table price. Example: table
                // price 10.00, percDesc 5 and quantity 3 give VLRDESC 0.5, PRECOTOTAL 30.00,
                // PERCDESC 5.0 and a line total of 30.00 - 1.50 = 28.50.
                double VLRDESC = (VLRTABELA / 100) * item.getOrcamentoProduto().getPercDesc();
                VLRDESC = Numbers.round(VLRDESC, 4);
                Double PERCDESC = 0.0;

                // A zero or negative line total leaves the percentage at 0.0.
                if (PRECOTOTAL > 0) {
                    PERCDESC = Numbers.round(((VLRDESC / VLRTABELA) * 100), 4);
                }

                item.setVlrDesc((float) VLRDESC);
                item.setVlrTotIt(PRECOTOTAL - Numbers.round((VLRDESC * item.getQtdeItem()), 2));
                item.setPercDesc(PERCDESC.floatValue());
            }

            /**
             * Passo 2 Calcular o Desconto por Item, se houver
             */
            for (OrcamentoItem item : orc.getOrcamentoItems()) {
                TicketItem itemPromo = purchase.getTicket().getItemById(Strings.of(item.getCdItem()));
                if (itemPromo != null) {
                    TicketItemDiscount desconto = itemPromo.getDiscount();
                    if (desconto != null) {

                        double QTD_PROMO = 0.0;
                        double VLR_PROMO = desconto.getUnitDiscount();
                        double QTD_REGULAR = 0.0;
                        // At this point getVlrDesc holds the per-unit discount from step 1.
                        double VLR_REGULAR = Numbers.round((double) item.getVlrDesc(), 4);

                        // The promotion is used only when its unit discount is strictly larger
                        // than the table discount. Otherwise every unit keeps the table discount
                        // and the results match step 1.
                        boolean DescontoAplicado = VLR_PROMO > VLR_REGULAR;

                        if (DescontoAplicado) {
                            // Only the promoted quantity gets the promotion's unit discount, and
                            // the remaining units keep the table discount. Example: quantity 3,
                            // table discount 0.5 and a promotion of 2.00 on 2 units give
                            // VLRDESCTOT 4.00 + 0.50 = 4.50, unit discount 1.50, percentage 15.0
                            // and line total 25.50.
                            QTD_PROMO = desconto.getQuantity();
                            QTD_REGULAR = item.getQtdeItem() - QTD_PROMO;
                        } else {
                            QTD_REGULAR = item.getQtdeItem();
                        }

                        double VLRDESCTOT = (Numbers.round(QTD_PROMO * VLR_PROMO, 4))
                                + (Numbers.round(QTD_REGULAR * VLR_REGULAR, 4));

                        double PRECOTOTAL = Numbers.round((double) item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem(), 2);
                        Double PERCDESC = 0.0;

                        if (PRECOTOTAL > 0) {
                            PERCDESC = Numbers.round(((VLRDESCTOT / PRECOTOTAL) * 100), 4);
                        }

                        // The stored unit discount is an average over all units, which step 3
                        // multiplies back by the quantity.
                        item.setVlrDesc(Numbers.round(VLRDESCTOT / item.getQtdeItem(), 4).floatValue());
                        item.setVlrTotIt(PRECOTOTAL - VLRDESCTOT);
                        item.setPercDesc(PERCDESC.floatValue());

                    }
                }

            }

            /**
             * Passo 3 Calcular o Cupom de Desconto
             */
            TicketDiscount descontoCupom = purchase.getTicket().getTicketDiscount();
            if (descontoCupom != null) {
                // quando tem um cupom de desconto, ele deve ser rateado pelo valor de cada item
                double totalTicket = orc.getVlrTot();
                double valorRateadoAcumulado = 0;
                double valorRateio = 0;
                int i = 0;
                for (OrcamentoItem item : orc.getOrcamentoItems()) {

                    i++;
                    // Each share is proportional to the item's line total as left by steps 1 and
                    // 2, measured against orc.getVlrTot(), which is read once before the loop.
                    double ratioValue = item.getVlrTotIt() / totalTicket;
                    valorRateio = descontoCupom.getTicketDiscount() * ratioValue;

                    // No ultimo item alocamos todo o desconto restante
                    if (i == orc.getOrcamentoItems().size()) {
                        // This keeps the rounded shares adding up exactly to the coupon. Example:
                        // a coupon of 10.00 over line totals 25.50 and 74.50 with vlrTot 100.00
                        // gives 2.55 to the first item and 10.00 - 2.55 = 7.45 to the last.
                        valorRateio = descontoCupom.getTicketDiscount() - valorRateadoAcumulado;
                    }

                    //Primeiro arredondamos o desconto para 2 casas decimais
                    valorRateio = Numbers.round(valorRateio, 2);

                    //Acumulamos o valor o desconto no ticket total
                    valorRateadoAcumulado = valorRateadoAcumulado + valorRateio;
                    // The coupon share is added to the item's discount so far. The unit discount,
                    // percentage and line total are then recomputed from table price times
                    // quantity, as in step 2.
                    double VLRDESCTOT = (item.getVlrDesc() * item.getQtdeItem()) + valorRateio;
                    double PRECOTOTAL = Numbers.round((double) item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem(), 2);
                    Double PERCDESC = 0.0;

                    if (PRECOTOTAL > 0) {
                        PERCDESC = Numbers.round(((VLRDESCTOT / PRECOTOTAL) * 100), 4);
                    }

                    item.setVlrDesc(Numbers.round(VLRDESCTOT / item.getQtdeItem(), 4).floatValue());
                    item.setVlrTotIt(PRECOTOTAL - VLRDESCTOT);
                    item.setPercDesc(PERCDESC.floatValue());
                }
            }

        } catch (TimeoutException ex) {
            throw ex;
        }

    }

    /**
     * Runs the same table and per-item steps for a loose item list, with customer, branch and
     * seller passed in directly. There is no coupon step here, so a ticket discount in the
     * response is not applied to the items.
     */
    public static void carregaPromocao(PropzApi propzApi, List<OrcamentoItem> orcItems,String cpf, int cdFilial, int cdVend) throws TimeoutException  {
        
         try {
             // The ticket amount is summed from each item's vlrTotIt at this point, before step 1
             // overwrites it, so it reflects the totals on entry.
             Purchase purchase = createPurchase(orcItems, cpf,cdFilial, cdVend);
             purchase = propzApi.verifyPurchase(purchase);

            /**
             * Passo 1 Calcular o Desconto de Tabela, se houver
             */
            for (OrcamentoItem item : orcItems) {
                double VLRTABELA = Numbers.round((double) item.getOrcamentoProduto().getVlrTabela(), 2);
                double PRECOTOTAL = (double) item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem();
                PRECOTOTAL = Numbers.round(PRECOTOTAL, 2);
                double VLRDESC = (VLRTABELA / 100) * item.getOrcamentoProduto().getPercDesc();
                VLRDESC = Numbers.round(VLRDESC, 4);
                Double PERCDESC = 0.0;

                if (PRECOTOTAL > 0) {
                    PERCDESC = Numbers.round(((VLRDESC / VLRTABELA) * 100), 4);
                }

                item.setVlrDesc((float) VLRDESC);
                item.setVlrTotIt(PRECOTOTAL - Numbers.round((VLRDESC * item.getQtdeItem()), 2));
                item.setPercDesc(PERCDESC.floatValue());
            }

            /**
             * Passo 2 Calcular o Desconto por Item, se houver
             */
            for (OrcamentoItem item : orcItems) {
                TicketItem itemPromo = purchase.getTicket().getItemById(Strings.of(item.getCdItem()));
                if (itemPromo != null) {
                    TicketItemDiscount desconto = itemPromo.getDiscount();
                    if (desconto != null) {

                        double QTD_PROMO = 0.0;
                        double VLR_PROMO = desconto.getUnitDiscount();
                        double QTD_REGULAR = 0.0;
                        double VLR_REGULAR = Numbers.round((double) item.getVlrDesc(), 4);

                        boolean DescontoAplicado = VLR_PROMO > VLR_REGULAR;

                        if (DescontoAplicado) {
                            QTD_PROMO = desconto.getQuantity();
                            QTD_REGULAR = item.getQtdeItem() - QTD_PROMO;
                        } else {
                            QTD_REGULAR = item.getQtdeItem();
                        }

                        double VLRDESCTOT = (Numbers.round(QTD_PROMO * VLR_PROMO, 4))
                                + (Numbers.round(QTD_REGULAR * VLR_REGULAR, 4));

                        double PRECOTOTAL = Numbers.round((double) item.getOrcamentoProduto().getVlrTabela() * item.getQtdeItem(), 2);
                        Double PERCDESC = 0.0;

                        if (PRECOTOTAL > 0) {
                            PERCDESC = Numbers.round(((VLRDESCTOT / PRECOTOTAL) * 100), 4);
                        }

                        item.setVlrDesc(Numbers.round(VLRDESCTOT / item.getQtdeItem(), 4).floatValue());
                        item.setVlrTotIt(PRECOTOTAL - VLRDESCTOT);
                        item.setPercDesc(PERCDESC.floatValue());

                    }
                }

            }

        } catch (TimeoutException ex) {
            throw ex;
        }
         
        
    }

    /**
     * The request's item ids are the same Strings.of(getCdItem()) values that step 2 uses to find
     * ticket entries. Each call gets a fresh random UUID as its session id, and the date falls
     * back to the current time when the quote has no emission date.
     */
    public static Purchase createPurchase(Orcamento orc) {

        Purchase purchase = new Purchase();
        purchase.setSessionId(UUID.randomUUID().toString());

        purchase.getCustomer().setCustomerId(orc.getCpfDescontoParceiro());

        purchase.getTicket().setTicketId(Strings.of(orc.getCdOrc()));
        purchase.getTicket().setStoreId(Strings.of(orc.getCdFilial()));
        purchase.getTicket().setPosId("");
        purchase.getTicket().setEmployeeId(orc.getCdVendLib());
        purchase.getTicket().setAmount(orc.getVlrProd());
        purchase.getTicket().setDate(orc.getDtEmi() != null ? orc.getDtEmi() : new Date());

        for (OrcamentoItem item : orc.getOrcamentoItems()) {
            TicketItem i = purchase.getTicket().addItem();
            i.setItemId(Strings.of(item.getCdItem()));
            i.setEan(Strings.of(item.getOrcamentoProduto().getCdProd()));
            i.setUnitPrice(item.getOrcamentoProduto().getVlrTabela());
            i.setUnitSize("Unit");
            i.setQuantity(item.getQtdeItem());
        }

        // A null payment list sends a ticket without payment details, and a payment without a card
        // document gets no BIN.
        if (orc.getOrcPagamentos() != null) {

            for (OrcPag pagto : orc.getOrcPagamentos()) {

                PaymentDetail pd = purchase.getTicket().addPaymentDetail();
                pd.setPaymentId(Strings.of(pagto.getCdOrcPag()));
                pd.setAmount(pagto.getVlrPag());
                pd.setMethod(pagto.getTipoPag().getDsTipoPag());

                if (pagto.getDocumentoCartao() != null) {
                    pd.setBin(Strings.rtrunc(pagto.getDocumentoCartao().getNrCartao(), 6));
                }

            }

        }
        
        

        return purchase;
    }
    
     /**
      * Unlike the quote overload, this one leaves items flagged as delivery fee out of both the
      * amount and the item list. The date is always the current time, and no payment details are
      * added.
      */
     public static Purchase createPurchase(List<OrcamentoItem> orcItems, String cpf,int cdFilial,int cdVend) {

        Purchase purchase = new Purchase();
        purchase.setSessionId(UUID.randomUUID().toString());

        purchase.getCustomer().setCustomerId(cpf);

        purchase.getTicket().setTicketId("SEARCHTEST123 - Televendas");
        purchase.getTicket().setStoreId(Strings.of(cdFilial));
        purchase.getTicket().setPosId("");
        purchase.getTicket().setEmployeeId(cdVend+"");
        
        BigDecimal vlrProd = BigDecimal.ZERO;
        
        //Removendo taxa entrega da base de pontuação
        for (OrcamentoItem item : orcItems) {
            // BigDecimal.valueOf goes through the double's decimal string, so the sum avoids
            // binary drift before the single rounding below.
            if(!item.getOrcamentoProduto().isFlagProdTxEntrega())   vlrProd = vlrProd.add(BigDecimal.valueOf(item.getVlrTotIt()));
        }
        
        // HALF_EVEN rounds a tie to the even cent, so 28.505 becomes 28.50 while 28.515 becomes
        // 28.52.
        vlrProd = vlrProd.setScale(2,RoundingMode.HALF_EVEN);
         
        purchase.getTicket().setAmount(vlrProd.doubleValue());
        purchase.getTicket().setDate(new Date());

        for (OrcamentoItem item : orcItems) {
            
            if(item.getOrcamentoProduto().isFlagProdTxEntrega()) continue;
            
            TicketItem i = purchase.getTicket().addItem();
            i.setItemId(Strings.of(item.getCdItem()));
            i.setEan(Strings.of(item.getOrcamentoProduto().getCdProd()));
            i.setUnitPrice(item.getOrcamentoProduto().getVlrTabela());
            i.setUnitSize("Unit");
            i.setQuantity(item.getQtdeItem());
        }
        
        return purchase;
    }

}
