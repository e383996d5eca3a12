/*
 * Converts a televendas quote into a pre-invoice sale order ready for billing. Header and
 * delivery-address data are copied first. Each payment is then translated by currency type into
 * OrcPagPreFatura entries. The branch's delivery-fee product is looked up so that quote lines for
 * that product become order freight instead of items. The remaining lines are merged by product
 * into order items, the totals are summed, and freight is apportioned across items in proportion
 * to their net value. A branch parameter and the default payment condition are read through
 * CadastraParAplicacao and EmpresaDAO, which share this object's connection.
 */
package br.zenrotec.gestao.persistencia.servicos;

import br.zenrotec.core.enums.EMoeda;
import br.zenrotec.core.enums.ETipoOrigem;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.core.util.Utils;
import br.zenrotec.entidades.Logradouro;
import br.zenrotec.entidades.Orcamento;
import br.zenrotec.entidades.OrcamentoItem;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.OrcamentoTelevendas;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.entidades.estoque.OrcPagPreFatura;
import br.zenrotec.entidades.estoque.PedidoVenda;
import br.zenrotec.entidades.estoque.PedidoVendaItem;
import br.zenrotec.gestao.persistencia.orcamento.CadastraOrcamentoProduto;
import br.zenrotec.gestao.persistencia.orcamento.CadastraParAplicacao;
import br.zenrotec.gestao.persistencia.televendas.EmpresaDAO;
import br.zenrotec.orcamento.entidade.televendas.OrcPag;
import br.zenrotec.orcamento.entidade.televendas.OrcPagConvenio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessaPreFatura extends ObjetoDAO {

    public ProcessaPreFatura(IConexao conexao) throws RetornoException {
        super(conexao);
    }

    /**
     * Convenience form with billing enabled and popup messages shown.
     */
    public PedidoVenda parsePreFatura(Orcamento o, Usuario usuario) throws RetornoException {
        boolean faturar = true;
        boolean exibirPopUpMensagem = true;
        return parsePreFatura(o, usuario, faturar, exibirPopUpMensagem);
    }

    /**
     * Convenience form where the caller decides billing, with popup messages still shown.
     */
    public PedidoVenda parsePreFatura(Orcamento o, Usuario usuario, boolean faturar) throws RetornoException {
        boolean exibirPopUpMensagem = true;
        return parsePreFatura(o, usuario, faturar, exibirPopUpMensagem);
    }

    /**
     * Builds a new PedidoVenda on each call. The faturar flag is copied to the order. Together
     * with exibirPopUpMensagem it decides whether a failed delivery-fee lookup is shown in a popup
     * or only logged.
     */
    public PedidoVenda parsePreFatura(Orcamento o, Usuario usuario, boolean faturar, boolean exibirPopUpMensagem) throws RetornoException {
        CadastraParAplicacao cadParAplicacao = new CadastraParAplicacao(conexao);
        EmpresaDAO empDAO = new EmpresaDAO(conexao);

        // A value of exactly "1" lets duplicata payments that have a document set the order's
        // payment condition from that document instead of the company default.
        String alteraFluxoFinanceiro = cadParAplicacao.getParamFilial(o.getCdEmp(), o.getCdFilial(), "ALTERA_FLUXO_NFE_GERAR_FINANCEIRO");

        OrcamentoTelevendas ot = o.getOrcamentoTelevendas();

        PedidoVenda pv = new PedidoVenda();

        List<OrcamentoItem> orcamentoItems = o.getOrcamentoItems();

        //Copia os dados do orçamento para preFatura
        pv.setXpedNotaFiscal(ot.getXpedNotaFiscal());
        pv.setCdOrc(o.getCdOrc());
        pv.setBloqFaturamento(0);
        pv.setCdCli(o.getCliente().getCdCli());
        pv.setCdEmp(ot.getFilialTelevenda().getCdEmp());
        pv.setCdFilial(ot.getFilialTelevenda().getCdFilial());
        // For e-commerce and IQVIA orders the order user is the logged-in user passed in.
        // Otherwise it is the quote's user. The seller is always the quote's user.
        if (o.getOrcamentoTelevendas().getOrgPedido() == ETipoOrigem.ECOMMERCE.getCodigo() || o.getOrcamentoTelevendas().getOrgPedido() == ETipoOrigem.PEDIDO_IQVIA.getCodigo()) {
            pv.setCdUsu(usuario.getCdUsu());
        } else {
            pv.setCdUsu(o.getUsuario().getCdUsu());
        }
        pv.setCdVend(o.getUsuario().getCdUsu());
        pv.setNmComprador(o.getCliente().getRzCli());
        // new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes
        // 0.1000000000000000055511151231257827 rather than 0.1.
        pv.setVlrDesc(new BigDecimal(o.getVlrDescGeral()));
        pv.setFrete(o.getFrete());
        pv.setFlagRealizarFat(faturar);
        pv.setEcommerce(o.getOrcamentoTelevendas().getOrgPedido() == ETipoOrigem.ECOMMERCE.getCodigo());
        Logradouro l = ot.getLogradouro();
        // Complement and reference point are joined with a space and cut to 60 characters; with
        // only one present (a null one counts as empty) the trim drops the spare space.
        String comp = String.format("%s %s", Objects.toString(l.getComplemento(), ""), Objects.toString(l.getPontoReferencia(), "")).trim();
        pv.setDestinatarioEnd(l.toEnderecoReduzido());
        pv.setDestinatarioBairro(l.getBairro());
        // Keeps at most the first 60 characters of the combined complement.
        pv.setDestinatarioComplPontoRef(comp.substring(0, comp.length() > 60 ? 60 : comp.length()));
        pv.setDestinatarioCep(l.getCep());
        pv.setDestinatarioCidade(l.getDsCid());
        pv.setDestinatarioUf(l.getUf());
        pv.setDestinatarioCdCid(l.getCdCid());
        pv.setDestinatarioNrEnd(l.getNumero());

        //versao que veio do orcamento
        pv.setAplicativo("TELEVENDAS-LOGISTICA");
        pv.setAplicativoVersao(o.getVersaoTele());

        pv.setDestCpfCnpjEntrega(l.getDestCpfCnpjEntrega());

        pv.setValorTotalSubsidioRessarcimento(ot.getValorTotalSubsidioRessarcimento());

        //Carrega a mensagem do orçamento
        if (o.getMensagem() != null && !o.getMensagem().trim().isEmpty()) {
            // The trimmed quote message goes to the first invoice note. A convenio payment below
            // can overwrite it with its authorisation text.
            pv.setObsNf1(o.getMensagem().trim());
        }
        pv.setObsNf9(o.getUsuario().toString());

        //Carrega os pagamentos do Orçamento
        List<OrcPag> orcPagamentos = o.getOrcPagamentos();

        // Each payment adds at most one entry, and currency types not tested below add nothing.
        // The payment condition is overwritten on every iteration, so the last payment decides the
        // order's condition.
        for (OrcPag orcPagamento : orcPagamentos) {
            // With the parameter on, a duplicata with a document takes its own payment condition
            // and skips the default-condition lookup.
            if (alteraFluxoFinanceiro != null && alteraFluxoFinanceiro.equals("1") && orcPagamento.getTipoPag().getMoeda().equals(EMoeda.DUPLICATA) && orcPagamento.getDocumentoDuplicata() != null) {
                pv.setCdCondPgto(orcPagamento.getDocumentoDuplicata().getCdCondPgto());
                pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                continue;
            }

            // Fetches the company's default condition again for each payment that did not take the
            // branch above.
            pv.setCdCondPgto(empDAO.getCondicaoPgtoPadrao());

            // Duplicata, card, crediário, convenio, PIX, transfer and deposit are added only when
            // their document object is present. NCC, cash, voucher and PBM are added
            // unconditionally.
            if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.DUPLICATA) && orcPagamento.getDocumentoDuplicata() != null) {
                pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.CARTAO)) {
                if (orcPagamento.getDocumentoCartao() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                }
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.CREDIARIO)) {
                if (orcPagamento.getDocumentoCrediario() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                }
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.CONVENIO)) {
                if (orcPagamento.getDocumentoConvenio() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));

                    //Carregando mensagem dos convenios
                    StringBuilder sb = new StringBuilder();
                    sb.append("Autorizo o convenio : ").append(o.getConvenioSelecionado().getDsConv()).append("\n");
                    sb.append("o desconto em folha de pagamento as Parcelas").append("\n");

                    OrcPagConvenio opc = orcPagamento.getDocumentoConvenio();
                    //o resto da divisão entra na primeira parcela
                    long centavos = Math.round(orcPagamento.getVlrPag() * 100);
                    float vlrParc = (centavos / opc.getQtdeParc()) / 100f;
                    float resto = (centavos % opc.getQtdeParc()) / 100f;
                    if (resto > 0) {
                        sb.append("1x-R$").append(Utils.formatoNR.format(vlrParc + resto)).append("/ ");
                        if (opc.getQtdeParc() > 1) {
                            sb.append(opc.getQtdeParc() - 1).append("x-R$").append(Utils.formatoNR.format(new BigDecimal(vlrParc).setScale(2, RoundingMode.HALF_EVEN))).append("/ ");
                        }
                    } else {
                        // With no remainder a single group is written, so 90.00 in 3 parcels gives
                        // "3x-R$30.00/ ".
                        sb.append(opc.getQtdeParc()).append("x-R$").append(Utils.formatoNR.format(new BigDecimal(vlrParc).setScale(2, RoundingMode.HALF_EVEN))).append("/ ");
                    }

                    // The authorisation text is split over two 200-character note fields, and
                    // anything past 400 characters is dropped. With several convenio payments, the
                    // last one's text remains.
                    if (sb.length() > 200) {
                        pv.setObsNf1(sb.toString().substring(0, 200));
                        pv.setObsNf2(sb.toString().substring(200, sb.length() > 400 ? 400 : sb.length()));
                    } else {
                        pv.setObsNf1(sb.toString());
                    }
                }
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.NCC)) {
                pv.addPagamento(new OrcPagPreFatura(orcPagamento));
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.DINHEIRO)) {
                pv.addPagamento(new OrcPagPreFatura(orcPagamento));
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.VALE_COMPRA)) {
                pv.addPagamento(new OrcPagPreFatura(orcPagamento));
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.PBM)) {
                pv.addPagamento(new OrcPagPreFatura(orcPagamento));
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.PIX)) {
                if (orcPagamento.getDocumentoPix() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                }
                continue;
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.TRANSFER)) {
                if (orcPagamento.getDocumentoTransferencia() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                }
            } else if (orcPagamento.getTipoPag().getMoeda().equals(EMoeda.DEPOSIT)) {
                if (orcPagamento.getDocumentoDeposito() != null) {
                    pv.getPagamentos().add(new OrcPagPreFatura(orcPagamento));
                }
            }
        }

        // Stays null when no fee product is configured or the lookup fails. In that case no quote
        // line is diverted to freight and every line is treated as an item.
        OrcamentoProduto taxaEntrega = null;

        // Lookup failures are not propagated. The message is shown in a popup only when billing
        // with popups enabled, and is otherwise logged as a warning. The conversion then
        // continues.
        try {
            CadastraOrcamentoProduto cadProduto = new CadastraOrcamentoProduto(conexao);

            int produtoTaxa = cadProduto.getProdutoTaxa(o.getCdFilial());
            // A product code of zero or less means the branch has no delivery-fee product.
            if (produtoTaxa > 0) {
                ProdutoConsulta produtoConsulta = new ProdutoConsulta(pv.getCdEmp(), o.getCdFilial().intValue(), String.valueOf(produtoTaxa));
                taxaEntrega = cadProduto.getProdutoById(produtoConsulta);
            }
        } catch (RetornoException e) {
            StringBuilder sb = new StringBuilder("Não foi possível consultar produto taxa de entrega");
            sb.append("\n").append("TAXA DE ENTREGA NÃO SERÁ LANÇADA COMO FRETE, E SAIR COMO ITEM DE REVENDA");
            sb.append("\n\n").append("MOTIVO : ").append(e.getMessage());
            sb.append("\n\n").append("FECHE A JANELA PARA PROCEGUIR COM O CHECK-OUT");
            if (faturar && exibirPopUpMensagem) {
                UtilMessage.owner().ShowMessage("TAXA DE ENTREGA", sb.toString());
            } else {
                Logger.getLogger(ProcessaPreFatura.class.getName()).log(Level.WARNING, String.format("TAXA DE ENTREGA: %s", sb.toString()));
            }
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder("Não foi possível consultar produto taxa de entrega");
            sb.append("\n").append("TAXA DE ENTREGA NÃO SERÁ LANÇADA COMO FRETE, E SAIR COMO ITEM DE REVENDA");
            sb.append("\n\n").append("MOTIVO : ").append(ex.getMessage());
            sb.append("\n\n").append("FECHE A JANELA PARA PROCEGUIR COM O CHECK-OUT");
            if (faturar && exibirPopUpMensagem) {
                UtilMessage.owner().ShowMessage("TAXA DE ENTREGA", sb.toString());
            } else {
                Logger.getLogger(ProcessaPreFatura.class.getName()).log(Level.WARNING, String.format("TAXA DE ENTREGA: %s", sb.toString()));
            }
        }

        for (OrcamentoItem oi : orcamentoItems) {
            // Lines whose product equals the fee product become freight instead of order items.
            if (!oi.getOrcamentoProduto().equals(taxaEntrega)) {
                PedidoVendaItem pvi = new PedidoVendaItem();
                pvi.setCdEmp(pv.getCdEmp());
                pvi.setCdFilial(pv.getCdFilial());
                pvi.setCdProd(oi.getOrcamentoProduto().getCdProd());
                pvi.setXpedItem(oi.getXpedItem());

                // A product already in the order is merged into the existing item unless either
                // that item's total or this quote line's total is zero. In that case it is added
                // as a separate item.
                if (pv.containsItem(pvi) && !(isValidaProdutoBonificado(pv.getPedidoItens(), oi))) {
                    PedidoVendaItem pviAdded = pv.getItem(pvi);

                    //desconto total do item que vem do orçamento
                    BigDecimal descTotIt = new BigDecimal(oi.getVlrDesc()).multiply(new BigDecimal(oi.getQtdeItem()));
                    //incrementa a quantidade de produtos do orcItem
                    BigDecimal qtit = new BigDecimal(oi.getQtdeItem());
                    //utiliza do valor do produto no orcamento
                    BigDecimal vlrTabela = new BigDecimal(oi.getOrcamentoProduto().getVlrTabela());
                    //preço total do item
                    BigDecimal vlrTabelaTotalItem = vlrTabela.multiply(qtit);

                    pviAdded.setQtIt(pviAdded.getQtIt().add(qtit));
                    pviAdded.setVlrDesc(pviAdded.getVlrDesc().add(descTotIt));
                    // The merged unit price is a quantity-weighted average at 4 decimals. Example:
                    // an existing 2 at 10.00 (20.00) plus 3 at 15.00 (45.00) gives a quantity of
                    // 5, a unit price of 65/5 = 13.0000 and a total of 65.0000.
                    vlrTabela = pviAdded.getVlrTotIt().add(vlrTabelaTotalItem).divide(pviAdded.getQtIt(), 4, RoundingMode.HALF_EVEN);
                    pviAdded.setVlrIt(vlrTabela);
                    pviAdded.setVlrProdPed(vlrTabela);
                    pviAdded.setVlrTotIt(vlrTabela.multiply(pviAdded.getQtIt()));
                    if (pviAdded.getVlrIt().compareTo(BigDecimal.ZERO) > 0 && pviAdded.getVlrDesc().compareTo(BigDecimal.ZERO) > 0) {
                        // The percentage is the total discount over the line total. Example: 6.50
                        // / 65.00 = 0.1000, which times 100 gives 10.0000. It is skipped when the
                        // price or discount is zero.
                        pviAdded.setPercDesc(pviAdded.getVlrDesc().divide(pviAdded.getVlrTotIt(), 4, RoundingMode.HALF_EVEN).multiply(BigDecimal.valueOf(100)));
                    }
                } else {
                    // Recording order is 1-based, taken from the item count before this item is
                    // added.
                    pvi.setOrdGrava(pv.getPedidoItens().size() + 1);
                    pvi.setPercDesc(new BigDecimal(oi.getPercDesc()));
                    pvi.setQtEstAnt(new BigDecimal(oi.getOrcamentoProduto().getQuantidadeEstoque()));
                    pvi.setQtIt(new BigDecimal(oi.getQtdeItem()));
                    // Stored as the whole line's discount, so a unit discount of 1.50 on 4 units
                    // gives 6.00.
                    pvi.setVlrDesc(new BigDecimal(oi.getVlrDesc()).multiply(pvi.getQtIt()));
                    pvi.setVlrIt(new BigDecimal(oi.getOrcamentoProduto().getVlrTabela()));
                    pvi.setVlrProdPed(new BigDecimal(oi.getOrcamentoProduto().getVlrTabela()));
                    pvi.setVlrTotIt(pvi.getVlrIt().multiply(pvi.getQtIt()));
                    pvi.setLotes(oi.getLotes());
                    pvi.setReceita(oi.getOrcamentoProduto().getReceita());
                    if (pvi.getCdProd() > 0) { // só adiciono se o código do produto for maior que zero
                        pv.addItem(pvi);
                    }
                }
            } else {
                // The fee line's total becomes the order freight. If several lines match the fee
                // product, the last one overwrites the others.
                pv.setVlrFrete(new BigDecimal(oi.getVlrTotIt()));
            }
        }

        // The net value is the sum over items of line total minus line discount, and it is the
        // base for the freight split below.
        BigDecimal vlrLiquido = BigDecimal.ZERO;
        for (PedidoVendaItem pvi : pv.getPedidoItens()) {
            pv.setVlrTotPed(pv.getVlrTotPed().add(pvi.getVlrTotIt()));
            pv.setVlrTotProd(pv.getVlrTotProd().add(pvi.getVlrTotIt()));
            vlrLiquido = vlrLiquido.add(pvi.getVlrTotIt().subtract(pvi.getVlrDesc()));
        }

        // Freight is spread in proportion to each line's net value; skipped when the net total is
        // not positive, which avoids dividing by zero.
        if (vlrLiquido.compareTo(BigDecimal.ZERO) > 0) {
            // Example: freight 10.00 over a net total of 200.00 gives a ratio of 0.05, so a line
            // net of 50.00 gets 2.50.
            BigDecimal fatorFrete = pv.getVlrFrete().divide(vlrLiquido, 10, RoundingMode.HALF_EVEN);
            BigDecimal vlrFreteTotal = BigDecimal.ZERO;
            // Counts down so the last item can be recognised and absorb the rounding difference.
            int i = pv.getPedidoItens().size();
            for (PedidoVendaItem pvi : pv.getPedidoItens()) {
                // Each share is rounded to 2 decimals, so the shares can miss the freight total by
                // a few cents.
                pvi.setVlrProdFrete(pvi.getVlrIt().multiply(pvi.getQtIt()).subtract(pvi.getVlrDesc()).multiply(fatorFrete).setScale(2, RoundingMode.HALF_EVEN));
                vlrFreteTotal = vlrFreteTotal.add(pvi.getVlrProdFrete());
                if (--i == 0) {
                    // Example: freight 10.00 over three equal lines gives 3.33 each, which sums to
                    // 9.99. The last line gets 3.33 - (9.99 - 10.00) = 3.34, making the shares add
                    // up to the freight exactly.
                    if (pv.getVlrFrete().compareTo(vlrFreteTotal) != 0) {
                        pvi.setVlrProdFrete(pvi.getVlrProdFrete().subtract(vlrFreteTotal.subtract(pv.getVlrFrete())));
                    }
                }
            }
        }

        pv.setVlrOutrosIt(new BigDecimal(o.getOutrasTaxas()));

        return pv;
    }

    /**
     * Returns true when the first order item with the quote line's product code has a zero total,
     * or when the quote line's total is zero. Returns false when no order item has that product.
     */
    private boolean isValidaProdutoBonificado(List<PedidoVendaItem> itens, OrcamentoItem oi) {
        for (PedidoVendaItem pvi : itens) {
            if (pvi.getCdProd() == oi.getOrcamentoProduto().getCdProd()) {
                return pvi.getVlrTotIt().compareTo(BigDecimal.ZERO) == 0 || new BigDecimal(oi.getVlrTotIt()).compareTo(BigDecimal.ZERO) == 0;
            }
        }
        return Boolean.FALSE;
    }

}
