package br.com.belrelia.promo.client;

import br.com.belrelia.promo.model.CouponAdd;
import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.EventAdd;
import br.com.belrelia.promo.model.ItemAdd;
import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.com.belrelia.promo.model.Message;
import br.com.belrelia.promo.model.PaymentAdd;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.CupomException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.orcamento.OrcProdutoPromo;
import br.com.belrelia.promo.model.orcamento.Produto;
import br.com.belrelia.promo.model.orcamento.PromocaoPromo;
import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.orcamento.SugestaoCartao;
import br.com.belrelia.promo.model.orcamento.SugestaoCliente;
import br.com.belrelia.promo.model.orcamento.SugestaoEvento;
import br.com.belrelia.promo.model.orcamento.SugestaoFormaPagamento;
import br.com.belrelia.promo.model.orcamento.SugestaoItem;
import br.com.belrelia.promo.model.orcamento.SugestaoVoucher;
import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.Brinde;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.PlanoPagamento;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ReembolsoBancario;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ValeVoucher;
import br.com.belrelia.promo.model.response.AckCodes;
import br.com.belrelia.promo.model.response.Benefit;
import br.com.belrelia.promo.model.response.BenefitTypeEnum;
import br.com.belrelia.promo.model.response.Coupon;
import br.com.belrelia.promo.model.response.Customer;
import br.com.belrelia.promo.model.response.Item;
import br.com.belrelia.promo.model.response.Optional;
import br.com.belrelia.promo.model.response.Promo;
import br.com.belrelia.promo.model.rest.Auth;
import br.com.belrelia.promo.model.rest.PromoCoreResponse;
import br.com.belrelia.promo.service.PromoRestApiService;
import br.com.belrelia.promo.service.PromoService;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Client for the Linx Promo service. Each public operation builds one or more Message requests for
 * the store and terminal given at construction, sends them through PromoService, and turns any
 * non-'A' ack into a RequisicaoException. Instances keep no per-transaction state between calls.
 */
public class ApiPromo {

	private final PromoService service;
	private final PromoRestApiService serviceRest;
	private final String linxPromoCompany;

	private int loja;
	private int terminal;

	public ApiPromo(String service,
					String linxPromoCompany,
					String serviceRest,
					int loja,
					int terminal) {
		this.service = new PromoService(service);
		this.serviceRest = new PromoRestApiService(serviceRest);
		this.linxPromoCompany = linxPromoCompany;
		this.loja = loja;
		this.terminal = terminal;
	}

	/**
	 * Verifica se o tipo de benefício é monetário.
	 * 
	 * @param bte
	 *            BenefitTypeEnum
	 */
	public static boolean isBeneficioMonetario(BenefitTypeEnum bte) {

		// A null argument throws NullPointerException from the switch. Any type not listed here,
		// including ones added to BenefitTypeEnum later, counts as non-monetary.
		switch (bte) {

		case FIXED_DISCOUNT:
		case PERCENTAGE_DISCOUNT:
		case NEW_PRICE:
		case TENDER_DICOUNT_BENEFIT:
		case REDEEM_POINTS_BENEFIT:
		case CALCULATED_COUPON_APPLICATION_BENEFIT:
		case CATALOG_REDEEM_BENEFIT:
		case CONTRACT_PERCENTAGE_DISCOUNT_BENEFIT:
		case CONTRACT_PERCENTAGE_DISCOUNT:
			return true;
		default:
			return false;

		}

	}

	/**
	 * Faz o estorno de pontos ganhos de um determinado cartão de fidelidade. Irá ser
	 * referenciado na transação que o cartão foi utilizado.
	 * 
	 * @param loyaltyCard
	 *            Deve-se informar o cartão utilizado na transação e o valor em pontos que foi
	 *            estornado.
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public void estornaPontosCartao(LoyaltyCardAdd loyaltyCard) throws RequisicaoException, ComunicacaoException {
		if (loyaltyCard == null) {
			throw new RequisicaoException("Nenhum cartão informado.");
		}

		if (loyaltyCard.getType() == null) {
			throw new RequisicaoException("Nenhum tipo de cartão foi informado.");
		}

		Message mensagem = iniciaMessage(true, loja, terminal);
		mensagem.setStatus("finish");

		// Defaults the card to sequence 1. This changes the caller's object.
		if (loyaltyCard.getSeq() == null) {
			loyaltyCard.setSeq(1);
		}

		mensagem.adicionaLoyaltyCard(loyaltyCard);

		Message resp = service.sendRequest(mensagem);
		checkError(resp.getAck());

		// A request can be acked 'A' overall and still carry a loyalty error. Only the first error
		// in the list is checked.
		if (resp.getLoyalty() != null && resp.getLoyalty().getErrors() != null
				&& resp.getLoyalty().getErrors().getErrorList() != null && !resp.getLoyalty().getErrors().getErrorList().isEmpty()) {

			br.com.belrelia.promo.model.response.Error erro = resp.getLoyalty().getErrors().getErrorList().get(0);
			checkError(erro.getAck());
		}

		// The reversal is kept only after this commit. commit opens no new ticket (initTck false).
		commit();

	}

	/**
	 * Faz a busca de um próximo número de cartão para o identificador informado.
	 * 
	 * @param identifier
	 *            Identificador do cartão do cliente que se deseja buscar o próximo número.
	 * @return O número do próximo cartão relacionado ao identificador do cliente.
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public PromoCoreResponse getNextCardNumber(String identifier) throws RequisicaoException, ComunicacaoException {

		// A new token is fetched on every call.
		Auth token =serviceRest.getToken();
		String path="nextCardNumber?companyId="+linxPromoCompany;
		PromoCoreResponse resultadoReq = serviceRest.getNextCardNumber(path,identifier,token);
		checkError(resultadoReq.getAck());

		return resultadoReq;

	}
	
	/**
	 * Faz a validção de um cupom.
	 * 
	 * @param coupon
	 *            Código do cupom a ser consultado
	 * @return O dados do cupom
	 * @throws CupomException
	 *             - Exceção retornando algum erro nos cupons
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public List<Coupon> getVoucher(String coupon)
			throws CupomException, RequisicaoException, ComunicacaoException {
		
		return getVoucher(coupon, null);
		
	}
	
	/**
	 * Faz a validção de um cupom.
	 * 
	 * @param coupon
	 *            Código do cupom a ser consultado
	 * @param customer
	 *            Cliente contendo o documento do cliente para ser feita a validação do cupom
	 * @return O dados do cupom
	 * @throws CupomException
	 *             - Exceção retornando algum erro nos cupons
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public List<Coupon> getVoucher(String coupon, CustomerAdd customer)
			throws CupomException, RequisicaoException, ComunicacaoException {

		// A null code throws NullPointerException.
		coupon = coupon.trim();

		CouponAdd couponAdd = new CouponAdd(
				1,
				null,
				null,
				1,
				coupon);

		Message msgValidaCupom = validaCupom(Arrays.asList(couponAdd), customer, new Date());

		// Only the first coupon of the response is returned.
		Coupon coup = msgValidaCupom.getLoyalty().getCoupons().getCouponList().get(0);

		return Arrays.asList(coup);
	}
	
	/**
	 * Busca as promoções aplicáveis ao orçamento, validando os cupons informados.
	 * 
	 * @param produtos
	 *            Itens do orçamento que será enviado para consulta na Linx Promo.
	 * @return Objeto <code>RetornoLinxPromo</code> com o orçamento e os benefícios e sugestões
	 *         retornados pela Linx Promo.
	 * @throws CupomException
	 *             - Exceção retornando algum erro nos cupons
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public RetornoLinxPromo getPromocoes(List<OrcProdutoPromo> produtos,
			List<String> couponCodeList,
			CustomerAdd customer,
			List<EventAdd> eventList,
			PaymentAdd payment,
			List<LoyaltyCardAdd> loyaltyCardList,
			boolean applyCatalog)
					throws CupomException, RequisicaoException, ComunicacaoException {

		if (couponCodeList == null)
			couponCodeList = new ArrayList<>();

		if (produtos == null)
			produtos = new ArrayList<>();

		List<CouponAdd> couponListAdd = new ArrayList<CouponAdd>();

		for (int i = 0; i < couponCodeList.size(); i++) {

			String codCupom = couponCodeList.get(i).trim();

			CouponAdd couponAdd = new CouponAdd(
					i + 1,
					null,
					null,
					1,
					codCupom.trim());

			couponListAdd.add(couponAdd);
		}

		// One shared timestamp is used so the validation request and the promotion request carry
		// the same date.
		Date new_date = new Date();

		List<Coupon> validCouponList = new ArrayList<Coupon>();

		// Coupons are validated in a separate request first. Any invalid coupon throws
		// CupomException before the promotion request is built. Valid coupons are re-added with
		// the amount and id the server returned.
		if (!couponListAdd.isEmpty()) {
			
			Message mensagemValidaCupom = validaCupom(couponListAdd, customer, new_date);
			validCouponList = mensagemValidaCupom.getLoyalty().getCoupons().getCouponList();
		}

		Message message = iniciaMessage(true, new_date, loja, terminal);
		for (int i = 0; i < validCouponList.size(); i++) {
			Coupon coup = validCouponList.get(i);
			message.adicionaCoupon(new CouponAdd(
					i + 1,
					coup.getAmount(),
					coup.getCouponId(),
					1,
					coup.getBarcode()));
		}

		List<ItemAdd> items = geraItens(produtos, applyCatalog);
		for (ItemAdd itemAdd : items) {
			message.adicionaItem(itemAdd);
		}

		if (customer != null)
			message.adicionaCustomer(customer);

		if (eventList != null) {
			for (EventAdd event : eventList) {
				message.adicionaEvent(event);
			}
		}

		if (payment != null) {
			message.adicionaPayment(payment);
		}

		if (loyaltyCardList != null) {

			for (LoyaltyCardAdd loyaltyCard : loyaltyCardList) {
				message.adicionaLoyaltyCard(loyaltyCard);
			}

			// Catalog validation runs only when a loyalty card and at least one item are present.
			// ativarCatalogo sends this same message as "catalogRedeemValidation" and clears the
			// catalog flags on its items. The message is then reset to status "init" without
			// starting a new ticket and reused for the main request.
			if (applyCatalog && !loyaltyCardList.isEmpty() && message.getItemAddList() != null
					&& !message.getItemAddList().isEmpty()) {

				ativarCatalogo(message);
				message.setInitTck(false);
				message.setStatus("init");
			}
		}

		// The ack of this response is not checked. Benefits and suggestions are read from whatever
		// comes back.
		Message resp = service.sendRequest(message);

		RetornoLinxPromo resposta = new RetornoLinxPromo(produtos);

		processaBeneficios(resp, resposta);
		processaSugestoes(resp, resposta, eventList);

		return resposta;
	}

	/**
	 * Processa os benefícios do orçamento e coloca em <code>resposta</code>.
	 * 
	 * @param resp
	 *            Objeto Message de resposta.
	 * @param resposta
	 *            Objeto para adicionar os benefícios.
	 */
	private void processaBeneficios(Message resp, RetornoLinxPromo resposta) {

		if (resp == null || resp.getOptionalList() == null || resp.getOptionalList().isEmpty())
			return;

		// Only the first optional block in the response is read.
		Optional optional = resp.getOptionalList().get(0);

		if (optional.getPromoList() == null)
			return;

		for (Promo resPromo : optional.getPromoList()) {

			if (resPromo.getBenefitList() == null)
				continue;

			// percorre os benefícios
			for (Benefit rb : resPromo.getBenefitList()) {

				// cria o objeto Beneficio com o Benefit para
				// caso seja não monetário
				Beneficio beneficio = getBeneficioNaoMonetario(resPromo, rb);

				// A benefit with no apply list belongs to the whole quote. It may be null here
				// when the type is monetary or unknown.
				if (rb.getApplyList() == null || rb.getApplyList().getItemList() == null) {
					resposta.adicionaBeneficio(beneficio);
				} else {

					// percorre os itens
					for (Item item : rb.getApplyList().getItemList()) {

						// Items whose sequence matches no quoted product are skipped. A null item
						// sequence throws NullPointerException inside findOrcProdPromo.
						OrcProdutoPromo opp = findOrcProdPromo(item.getSeq(),
								resposta.getOrcProdutoPromoList());

						if (opp == null)
							continue;

						BenefitTypeEnum bte = BenefitTypeEnum
								.findByDesc(rb.getBenefitType());

						// Monetary benefits become promotions on the item, sorted by type.
						// Non-monetary ones are attached to the item as a Beneficio, which is only
						// done when the type is known.
						boolean aplicado = bte != null
								&& isBeneficioMonetario(bte);

						PromocaoPromo promocao = new PromocaoPromo(
								item, rb, resPromo);

						// adiciona como promoção se for monetário senão adiciona como benefício
						if (aplicado) {

							// seta produto como aplicado
							opp.setAplicado(true);

							// coloca os benefícios monetários
							// de acordo com o tipo
							if (bte != null) {
								switch (bte) {

								case REDEEM_POINTS_BENEFIT:
									opp.adicionaTrocaPontos(promocao);
									break;

								case CATALOG_REDEEM_BENEFIT:
									opp.adicionaPromoCatalogo(promocao);
									break;

								default:
									opp.adicionaPromocao(promocao);
									break;
								}
							}

						} else {
							if (bte != null)
								opp.adicionaBeneficio(beneficio);
						}

					}

				}

			}
		}
	}

	/**
	 * Retorna o benefício não monetário com base no tipo do Benefit.
	 * 
	 * @param resPromo
	 *            Promoção
	 * @param rb
	 *            Benefício retornado
	 * @return O benefício não monetário ou <code>null</code>
	 */
	private Beneficio getBeneficioNaoMonetario(Promo resPromo, Benefit rb) {
		BenefitTypeEnum bte = BenefitTypeEnum.findByDesc(rb.getBenefitType());

		Beneficio benn = null;

		if (bte == null)
			return benn;

		switch (bte) {

		case COUPON_BENEFIT:
			// rb.getQty() must not be null for coupon benefits, or intValue throws
			// NullPointerException.
			benn = new ValeVoucher(resPromo.getId(), false, rb.getQty().intValue());
			break;

		case CALCULATED_COUPON_BENEFIT:
			benn = new ValeVoucher(resPromo.getId(), true, rb.getQty().intValue());
			break;

		case GIFT_BENEFIT:
			benn = new Brinde(rb.getGiftType(), resPromo.getId());
			break;

		case PAYMENT_BANK_REFUND_BENEFIT:
			ReembolsoBancario reem = new ReembolsoBancario(resPromo.getId());

			reem.banco = rb.getBank();
			reem.displayMessage = rb.getDisplayMessage();
			reem.parcelas = rb.getInstallments();
			reem.porcentagem = rb.getPercent();
			reem.valorBase = rb.getBaseAmount();
			benn = reem;
			break;

		case PAYMENT_PLAN_BENEFIT:
			PlanoPagamento plano = new PlanoPagamento(resPromo.getId());

			plano.displayMessage = rb.getDisplayMessage();
			plano.meioPagamento = rb.getTender();
			plano.parcelas = rb.getInstallments();
			plano.planoPagamento = rb.getPlanId();
			plano.tipoPagamento = rb.getType();

			benn = plano;
			break;
		default:
			break;
		}
		return benn;
	}

	/**
	 * Processa as sugestões em <code>Message</code > e adiciona em <code>resposta</code>.
	 * 
	 * @param resp
	 *            MEnsagem retornada
	 * @param resposta
	 *            Objeto de transação.
	 * @param eventList
	 *            Lista de eventos da transação
	 */
	private void processaSugestoes(Message resp, RetornoLinxPromo resposta, List<EventAdd> eventList) {

		if (resp == null || resp.getSuggestions() == null || resp.getSuggestions().getPromoList() == null)
			return;

		// pega a resposta das sugestões
		for (Promo p : resp.getSuggestions().getPromoList()) {

			if (p != null) {

				// se tiver sugestão para algum item
				// o mesmo irá retornar em p.getItemSeq().
				if (p.getItemSeq() != null && !p.getItemSeq().isEmpty()) {
					adicionaSugestaoProdutos(p, resposta.getOrcProdutoPromoList());
				}

				// se tiver sugestão de forma de pagamento
				if (p.getPaymentSeq() != null && !p.getPaymentSeq().isEmpty()) {
					resposta.adicionaSugestao(new SugestaoFormaPagamento(p));
				}

				// se tiver alguma sugstão de cliente para ser preenchido
				if (p.getCustomerSeq() != null && !p.getCustomerSeq().isEmpty()) {
					resposta.adicionaSugestao(new SugestaoCliente(p));
				}

				// se tiver sugestão de cupom
				if (p.getCouponSeq() != null && !p.getCouponSeq().isEmpty()) {
					resposta.adicionaSugestao(new SugestaoVoucher(p));
				}

				// se tiver algum evento
				if (p.getEventSeq() != null && !p.getEventSeq().isEmpty()) {
					resposta.adicionaSugestaoEventos(
							getEventos(p.getEventSeq(), eventList, p));
				}

				// se tiver alguma sugestão para cartão de fidelidade
				if (p.getLoyaltycardSeq() != null && !p.getLoyaltycardSeq().isEmpty()) {
					resposta.adicionaSugestao(new SugestaoCartao(p));
				}

			}

		}
	}

	/**
	 * Retorna a lista de sugestões para os eventos cujos sequenciais foram informados.
	 * 
	 * @param sequenciais
	 *            Sequenciais dos eventos separados por vírgula
	 * @param eventList
	 *            Lista de eventos da transação
	 * @param resPromo
	 *            Promoção sugerida
	 * @return <code>SugestaoEventos></code>
	 */
	private List<SugestaoEvento> getEventos(String sequenciais, List<EventAdd> eventList,
			Promo resPromo) {

		List<SugestaoEvento> eventos = new ArrayList<SugestaoEvento>();

		if (eventList != null && sequenciais != null) {

			// The sequences are compared as text after splitting on commas, so a value with
			// spaces, such as "1, 2", does not match event 2. Each event's sequence must be
			// non-null.
			String[] eveArray = sequenciais.trim().split(",");

			for (String str : eveArray) {

				for (EventAdd evento : eventList) {

					if (str.equals(evento.getSeq().toString())) {
						eventos.add(new SugestaoEvento(evento.getId(), resPromo));
					}
				}
			}
		}

		return eventos;
	}

	/**
	 * Verifica se os clientes informados estão cadastrados.
	 * 
	 * @param customerList
	 *            Lista de <code>CustomerAdd</code> para ser consultados.
	 * @return Lista de clientes retornados ou <code>null</code>
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public List<Customer> checkCliente(List<CustomerAdd> customerList) throws RequisicaoException, ComunicacaoException {

		Message mensagem = iniciaMessage(true, loja, terminal);
		mensagem.setStatus("loyaltyValidation");

		int seqCliente = 1;

		// Customers without a sequence get 1, 2, … in list order. A null list throws
		// NullPointerException.
		for (CustomerAdd customer : customerList) {
			if (customer.getSeq() == null) {
				customer.setSeq(seqCliente++);
			}

			mensagem.adicionaCustomer(customer);

		}

		Message resp = service.sendRequest(mensagem);

		checkError(resp.getAck());

		if (resp.getLoyalty() != null && resp.getLoyalty().getCustomers() != null) {
			return resp.getLoyalty().getCustomers().getCustomerList();
		}

		// Returns null, not an empty list, when the response holds no customers.
		return null;
	}

	/**
	 * Cria o cartão da fidelidade e, caso seja necessário, já vincula ao cliente.
	 * 
	 * @param loyalty
	 *            Objeto com os dados do cartão a ser criado.
	 * @param customer
	 *            Cliente do qual o documento será usado para vincular o cartão
	 * @param vincular
	 *            Caso seja necessário vincular o cartão com o cliente informado
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	public void criaCartaoEVincula(LoyaltyCardAdd loyalty, CustomerAdd customer, boolean vincular)
			throws RequisicaoException, ComunicacaoException {

		if (loyalty == null) {
			throw new RequisicaoException("Nenhum cartão informado.");
		}

		if (customer == null) {
			throw new RequisicaoException("Nenhum cliente informado.");
		}

		if (loyalty.getType() == null) {
			throw new RequisicaoException("Nenhum tipo informado na criação do cartão de fidalidade.");
		}

		// precisa confirmar se já existe o cartão ou se está disponível,
		// caso não esteja para nenhum dos dois status irá ser lançado
		// uma exceção e não será possível prosseguir.
		checaNovoCartao(loyalty, vincular);

		// ativa o cartão
		Message msg = iniciaMessage(true, loja, terminal);
		msg.setStatus("loyaltyActivation");

		// Default sequences are card 1 and customer 2, so the two never collide inside one
		// message.
		if (loyalty.getSeq() == null) {
			loyalty.setSeq(1);
		}

		if (customer.getSeq() == null) {
			customer.setSeq(2);
		}

		// When only creating, the customer travels with the activation request and the status
		// defaults to CREATE. When linking, the customer is sent only in the later assign request.
		if (!vincular) {

			if (loyalty.getStatus() == null) {
				loyalty.setStatus("CREATE");// status para gerar cartão novo e
											// ativá-lo
			}

			msg.adicionaCustomer(customer);
		}

		msg.adicionaLoyaltyCard(loyalty);

		// cria o cartão
		Message resp = service.sendRequest(msg);

		checkError(resp.getAck());

		if (resp.getLoyalty() != null && resp.getLoyalty().getErrors() != null
				&& resp.getLoyalty().getErrors().getErrorList() != null
				&& !resp.getLoyalty().getErrors().getErrorList().isEmpty()) {

			br.com.belrelia.promo.model.response.Error erro = resp.getLoyalty().getErrors().getErrorList().get(0);
			checkError(erro.getAck());
		}

		if (!vincular) {
			return;
		}

		// desfaz a transação aberta
		rollback();

		// vincula o cartão ao cliente
		Message m = iniciaMessage(true, loja, terminal);
		m.setStatus("loyaltyAssign");

		m.adicionaLoyaltyCard(loyalty);
		m.adicionaCustomer(customer);

		resp = service.sendRequest(m);

		checkError(resp.getAck());

		if (resp.getLoyalty() != null && resp.getLoyalty().getErrors() != null
				&& resp.getLoyalty().getErrors().getErrorList() != null
				&& !resp.getLoyalty().getErrors().getErrorList().isEmpty()) {

			br.com.belrelia.promo.model.response.Error erro = resp.getLoyalty().getErrors().getErrorList().get(0);
			checkError(erro.getAck());

		}

		commit();
	}

	/**
	 * Verifica se o cartão informado já existe, está bloqueado ou está disponível.
	 * 
	 * @param loyalty
	 * @param vincular
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private void checaNovoCartao(LoyaltyCardAdd loyalty, boolean vincular) throws RequisicaoException, ComunicacaoException {
		Message m = iniciaMessage(true, loja, terminal);
		m.setStatus("loyaltyValidation");

		if (loyalty.getSeq() == null) {
			loyalty.setSeq(1);
		}

		m.adicionaLoyaltyCard(loyalty);

		Message resp = service.sendRequest(m);

		checkError(resp.getAck());

		if (resp.getLoyalty() == null || resp.getLoyalty().getErrors() == null
				|| resp.getLoyalty().getErrors().getErrorList() == null || resp.getLoyalty().getErrors().getErrorList().isEmpty()) {
			return;
		}

		br.com.belrelia.promo.model.response.Error error = resp.getLoyalty().getErrors().getErrorList().get(0);
		AckCodes ack = AckCodes.findByCode(error.getAck());

		if (!vincular) {
			// When only creating a card, the validation error must be 'A' or 'AG' to go on. When
			// linking, it must be 'A' or 'AH'. Any other ack aborts before the activation request
			// is sent.
			if (!AckCodes.A.equals(ack) && !AckCodes.AG.equals(ack)) {
				throw new RequisicaoException(ack.desc);
			}
		} else {
			if (!AckCodes.A.equals(ack) && !AckCodes.AH.equals(ack)) {
				throw new RequisicaoException(ack.desc);
			}
		}

	}

	/**
	 * Rola de volta a transação feita dado uma transação aberta.
	 * 
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private Message rollback() throws RequisicaoException, ComunicacaoException {

		Message mensagem = iniciaMessage(true, loja, terminal);
		mensagem.setStatus("rollback");

		Message message = service.sendRequest(mensagem);

		AckCodes ack = AckCodes.findByCode(message.getAck());

		// Unlike checkError, 'P' is accepted here as well as 'A'. rollback must not call
		// checkError, since checkError itself calls rollback.
		if (!AckCodes.A.equals(ack) && !AckCodes.P.equals(ack)) {
			throw new RequisicaoException(ack.desc);
		}

		return message;
	}
	/**
	 * Fecha a transacao ativa na linx promo
	 * 
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private Message commit() throws RequisicaoException, ComunicacaoException {

		Message msgCommit = iniciaMessage(false, loja, terminal);
		msgCommit.setStatus("commit");

		Message message = service.sendRequest(msgCommit);

		checkError(message.getAck());

		return message;
	}

	/**
	 * Envia os itens para validação do resgate por catálogo e limpa a marcação dos itens.
	 * 
	 * @param msgItens
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private void ativarCatalogo(Message msgItens)
			throws RequisicaoException, ComunicacaoException {

		msgItens.setStatus("catalogRedeemValidation");

		List<ItemAdd> itemAddList = msgItens.getItemAddList();

		Message response = service.sendRequest(msgItens);

		checkError(response.getAck());

		if (itemAddList != null) {
			for (ItemAdd itemAdd : itemAddList) {
				// The catalog flags are cleared after validation so the follow-up request does not
				// ask for catalog redemption again.
				itemAdd.setApplyCatalogRedeem(null);
			}
		}

	}

	/**
	 * Verifica se o Ack retornado é 'A'; caso contrário desfaz a transação e lança exceção
	 * 
	 * @param ack
	 * @return sempre <code>false</code>
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private boolean checkError(Integer ack)
			throws RequisicaoException, ComunicacaoException {

		AckCodes ackCode = AckCodes.findByCode(ack);
		if (!AckCodes.A.equals(ackCode)) {
			// Every non-'A' ack first sends a rollback and only then throws. A failure inside that
			// rollback replaces the original error, because rollback throws its own
			// RequisicaoException.
			rollback();
			// findByCode may return null for an unknown or null code. In that case this line
			// throws NullPointerException, not RequisicaoException.
			throw new RequisicaoException(ackCode.desc);
		}

		// The return value is meaningless. The method either returns false or throws.
		return false;

	}

	/**
	 * Procura na lista de produtos o produto com o sequencial informado
	 * 
	 * @param seq
	 *            código sequencial do item
	 * @param produtos
	 *            lista de produtos
	 * @return <code>OrcProdutoPromo</code> ou <code>null</code>
	 */
	private OrcProdutoPromo findOrcProdPromo(Integer seq, List<OrcProdutoPromo> produtos) {

		for (OrcProdutoPromo po : produtos) {
			if (seq.equals(po.getSeq()))
				return po;

		}

		return null;

	}

	/**
	 * Adiciona a sugestão aos produtos cujos sequenciais estão na promoção
	 * 
	 * @param p
	 *            promoção que pode ter sugestão para item
	 * @param produtos
	 *            Lista de produtos sendo aplicados promoção
	 */
	private void adicionaSugestaoProdutos(Promo p, List<OrcProdutoPromo> produtos) {

		if (p == null || p.getItemSeq() == null || p.getItemSeq().isEmpty())
			return;

		// Here each piece is trimmed and parsed as an integer. Pieces that are not numbers are
		// ignored.
		String[] itensSeqStr = p.getItemSeq().trim().split(",");

		for (String s : itensSeqStr) {

			try {

				Integer seq = Integer.valueOf(s.trim());

				for (OrcProdutoPromo po : produtos) {

					if (seq.equals(po.getSeq())) {
						po.adicionaSugestao(new SugestaoItem(p, po));
					}
				}

			} catch (NumberFormatException e) {
			}
		}
	}

	/**
	 * Inicia o objeto <code>Message</code> da transação
	 * 
	 * @param initTck
	 *            Se inicia a transação ou não
	 * @return <code>Message</code>
	 */
	private Message iniciaMessage(boolean initTck, int loja, int terminal) {

		return iniciaMessage(initTck, new Date(), loja, terminal);

	}

	/**
	 * Inicia o objeto <code>Message</code> da transação
	 * 
	 * @param initTck
	 *            Se inicia a transação ou não
	 * @param data
	 *            Data da transação
	 * @return <code>Message</code>
	 */
	private Message iniciaMessage(boolean initTck, Date data, int loja, int terminal) {

		// Every request carries the company id, the store number as text, the terminal and the
		// date. The defaults are a non-void transaction, evaluation and suggestions turned on,
		// online mode, and status "init". Callers override the status afterwards.
		Message message = new Message(
				linxPromoCompany,
				Integer.toString(loja),
				terminal,
				data,
				2);

		message.setVoidTrx(false);
		message.setResponse(true);
		message.setInitTck(initTck);
		message.setEvaluate(true);
		message.setStatus("init");
		message.setOffline(false);
		message.setSuggest(true);

		return message;
	}

	/**
	 * Verifica se os cupons passados são válidos ou não
	 * 
	 * @param coupons
	 * @return
	 * @throws CupomException
	 *             - Caso o cupom não seja válido
	 * @throws RequisicaoException
	 *             - Exceção lançada qndo a Linx Promo retornou alguma inconsitência com os dados
	 *             informados.
	 * @throws ComunicacaoException
	 *             - Exceção lançada qndo houve erro de comunicação com a Linx Promo
	 */
	private Message validaCupom(List<CouponAdd> coupons, CustomerAdd customer, Date new_date)
			throws CupomException, RequisicaoException, ComunicacaoException {

		Message msgValidaCupom = iniciaMessage(true, new_date, loja, terminal);
		msgValidaCupom.setStatus("loyaltyValidation");

		for (CouponAdd coupon : coupons) {
			msgValidaCupom.adicionaCoupon(coupon);
		}

		if (customer != null)
			msgValidaCupom.adicionaCustomer(customer);

		Message resp = service.sendRequest(msgValidaCupom);

		if (resp.getLoyalty() != null && resp.getLoyalty().getCoupons() != null
				&& resp.getLoyalty().getCoupons().getCouponList() != null) {

			// Every coupon's ack is checked. If any coupon is rejected this way,
			// the whole validation fails with that coupon's message.
			for (Coupon coup : resp.getLoyalty().getCoupons().getCouponList()) {

				AckCodes ack = AckCodes.findByCode(coup.getAck());

				if (!AckCodes.A.equals(ack))
					throw new CupomException(ack.desc);
			}

			return resp;
		} else if (resp.getLoyalty() != null && resp.getLoyalty().getErrors() != null
				&& resp.getLoyalty().getErrors().getErrorList() != null) {

			br.com.belrelia.promo.model.response.Error error = resp.getLoyalty().getErrors().getErrorList().get(0);
			AckCodes ack = AckCodes.findByCode(error.getAck());

			// An unknown error code falls back to a generic message instead of failing on null.
			if (ack != null) {
				throw new CupomException(ack.desc);
			} else {
				throw new CupomException("Houve algum erro com a validação do Cupom.");
			}
		}

		// Reached when the response has neither a coupon list nor an error list.
		throw new CupomException("Houve algum erro com a validação do Cupom.");
	}

	/**
	 * Gera o array de itens a ser inserido na transação
	 * 
	 * @param produtos
	 * @return lista de itens
	 */
	private List<ItemAdd> geraItens(List<OrcProdutoPromo> produtos, boolean applyCatalogRedeem) {

		List<ItemAdd> itens = new ArrayList<>();

		for (int i = 0; i < produtos.size(); i++) {

			OrcProdutoPromo op = produtos.get(i);

			if (op.getSeq() == null)
				op.setSeq(i + 1);

			Produto pr = op.getProduto();

			// Entries without a product are skipped, but they still take up their sequence number.
			if (pr == null)
				continue;

			// The line total is unit price times quantity, so a price of 10.50 and a quantity of 3
			// give 31.50. A null price throws NullPointerException.
			BigDecimal valorTotal = pr.getValor().multiply(new BigDecimal(pr.getQuantidade()));

			ItemAdd item = new ItemAdd(
					op.getSeq(),
					pr.getValor(),
					valorTotal,
					pr.getQuantidade());

			// Empty descriptive fields are sent as "NÃO DEFINIDO" instead of being left blank.
			String undefined = "NÃO DEFINIDO";
			String brand = Strings.isNullOrEmpty(pr.getMarca()) ? undefined : pr.getMarca();
			String code = Strings.isNullOrEmpty(pr.getCodigoBarras()) ? undefined : pr.getCodigoBarras();
			String supplier = Strings.isNullOrEmpty(pr.getFabricante()) ? undefined : pr.getFabricante();
			String level1 = Strings.isNullOrEmpty(pr.getDepartamento()) ? undefined : pr.getDepartamento();
			String level2 = Strings.isNullOrEmpty(pr.getFamilia()) ? undefined : pr.getFamilia();
			String level3 = Strings.isNullOrEmpty(pr.getLinha()) ? undefined : pr.getLinha();
			String level6 = Strings.isNullOrEmpty(pr.getCategoria()) ? undefined : pr.getCategoria();
			String level7 = Strings.isNullOrEmpty(pr.getSubCategoria()) ? undefined : pr.getSubCategoria();
			// String.valueOf never returns an empty string or null, so this fallback never
			// applies. A null code becomes the text "null".
			String codeSmall = Strings.isNullOrEmpty(String.valueOf(pr.getCdProd())) ? undefined : String.valueOf(pr.getCdProd());

			item.setBrand(brand);
			item.setCode(code);
			item.setSupplier(supplier);
			item.setLevel1(level1);
			item.setLevel2(level2);
			item.setLevel3(level3);
			item.setLevel6(level6);
			item.setLevel7(level7);
			item.setStock(pr.getEstoque());
			item.setCodeSmall(codeSmall);

			if (applyCatalogRedeem)
				item.setApplyCatalogRedeem(pr.isApplyCatalogRedeem());

			// The expiration date is sent only together with a batch number, formatted month/year,
			// for example "03/2025".
			if (!Strings.isNullOrEmpty(pr.getNrLote())) {
				item.setBatchNumber(pr.getNrLote());

				if (pr.getDtValid() != null) {
					item.setExpirationDate(new SimpleDateFormat("MM/yyyy").format(pr.getDtValid()));
				}
			}

			itens.add(item);
		}

		return itens;
	}

}
