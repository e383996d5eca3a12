/*
 * Stand-in do motor Linx Promo (troca de Message em XML por POST em /promo) e da sua API REST
 * (/rest/token e /rest/nextCardNumber, JSON). Responde cada Message pelo status a partir da
 * tabela promo/promocoes.txt: preços e percentuais por produto, sugestões, brindes e vales,
 * benefícios por forma de pagamento, cupons, cartões fidelidade com saldo de pontos, troca de
 * pontos e catálogo, calculados sobre os itens, cupons, cartões e a forma de pagamento enviados. Cupom desconhecido
 * volta com ack 9101, cartão desconhecido com 9500; rollback e commit com ack 0.
 *
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.promo.MotorLinxPromo [porta=8095]
 * (motor em http://localhost:porta/promo, API REST em http://localhost:porta/rest/).
 */
package stubs.promo;

import br.com.belrelia.promo.model.CouponAdd;
import br.com.belrelia.promo.model.CustomerAdd;
import br.com.belrelia.promo.model.ItemAdd;
import br.com.belrelia.promo.model.LoyaltyCardAdd;
import br.com.belrelia.promo.model.Message;
import br.com.belrelia.promo.model.PaymentAdd;
import br.com.belrelia.promo.model.Suggestion;
import br.com.belrelia.promo.model.response.Apply;
import br.com.belrelia.promo.model.response.Benefit;
import br.com.belrelia.promo.model.response.Coupon;
import br.com.belrelia.promo.model.response.Coupons;
import br.com.belrelia.promo.model.response.Customer;
import br.com.belrelia.promo.model.response.Customers;
import br.com.belrelia.promo.model.response.Error;
import br.com.belrelia.promo.model.response.Errors;
import br.com.belrelia.promo.model.response.Item;
import br.com.belrelia.promo.model.response.Loyalty;
import br.com.belrelia.promo.model.response.Loyaltycard;
import br.com.belrelia.promo.model.response.Optional;
import br.com.belrelia.promo.model.response.Promo;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotorLinxPromo {

    private static final XmlMapper XML = new XmlMapper();
    private static final ObjectMapper JSON = new ObjectMapper();

    static {
        XML.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        XML.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        XML.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        // só os campos anotados: Benefit tem getApply e getApplyList para o mesmo campo
        XML.setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE);
    }

    private final Map<String, List<String[]>> regras = new HashMap<>();
    private final Map<String, String[]> cartoes = new LinkedHashMap<>();
    /** Produtos marcados para catálogo no ticket aberto de cada loja/terminal. */
    private final Map<String, Set<String>> catalogo = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    /** Status das mensagens recebidas, em ordem. */
    public final List<String> recebidos = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public MotorLinxPromo() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                MotorLinxPromo.class.getResourceAsStream("/promo/promocoes.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                if (linha.isBlank() || linha.startsWith("#")) {
                    continue;
                }
                String[] c = linha.split("\\|");
                if (c[0].equals("CARTAO")) {
                    cartoes.put(c[1], c);
                } else {
                    regras.computeIfAbsent(c[0], k -> new ArrayList<>()).add(c);
                }
            }
        }
    }

    /** Sobe o servidor na porta dada (0 = uma porta livre) e devolve a porta. */
    public int iniciar(int porta) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        server.createContext("/promo", ex -> {
            Message resp = responde(XML.readValue(ex.getRequestBody(), Message.class));
            envia(ex, 200, "application/xml", XML.writeValueAsBytes(resp));
        });
        server.createContext("/rest/", this::rest);
        server.start();
        return server.getAddress().getPort();
    }

    public void parar() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int porta = new MotorLinxPromo().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Motor Linx Promo (stand-in) em http://localhost:" + porta + "/promo e /rest/");
    }

    private static void envia(HttpExchange ex, int status, String tipo, byte[] corpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(corpo);
        }
    }

    Message responde(Message req) {
        recebidos.add(String.valueOf(req.getStatus()));
        Message r = new Message(req.getCompanyId(), req.getStore(), req.getTerminal(), req.getDateTime(), req.getMessageId());
        r.setStatus(req.getStatus());
        r.setAck(0);
        if (req.getCompanyId() == null || req.getCompanyId().isEmpty()) {
            r.setAck(9007);
            return r;
        }
        String ticket = req.getStore() + "/" + req.getTerminal();
        if (Boolean.TRUE.equals(req.isInitTck())) {
            catalogo.remove(ticket);
        }
        LoyaltyCardAdd cartao = lista(req.getLoyaltyCardAddList()).isEmpty() ? null : req.getLoyaltyCardAddList().get(0);
        switch (String.valueOf(req.getStatus())) {
            case "loyaltyValidation":
                validaFidelidade(req, r);
                break;
            case "catalogRedeemValidation":
                if (cartao == null || !cartoes.containsKey(cartao.getId())) {
                    r.setAck(9500);
                } else {
                    Set<String> marcados = new HashSet<>();
                    for (ItemAdd i : lista(req.getItemAddList())) {
                        if (Boolean.TRUE.equals(i.getApplyCatalogRedeem())) {
                            marcados.add(i.getCodeSmall());
                        }
                    }
                    catalogo.put(ticket, marcados);
                }
                break;
            case "init":
                avalia(req, r, cartao == null ? null : cartoes.get(cartao.getId()), catalogo.getOrDefault(ticket, Set.of()));
                break;
            case "loyaltyActivation":
                String cliente = lista(req.getCustomerAddList()).isEmpty() ? "" : req.getCustomerAddList().get(0).getId();
                cartoes.putIfAbsent(cartao.getId(), new String[]{"CARTAO", cartao.getId(), cartao.getType(), "Activa",
                    cartao.getAmount() == null ? "0" : cartao.getAmount().toPlainString(), cliente});
                break;
            case "loyaltyAssign":
                String[] c = cartoes.get(cartao.getId());
                String cli = req.getCustomerAddList().get(0).getId();
                erroFidelidade(r, c == null ? 9500 : !c[5].isEmpty() && !c[5].equals(cli) ? 9506 : 0);
                if (c != null && c[5].isEmpty()) {
                    c[5] = cli;
                }
                break;
            case "finish":
                String[] estorno = cartoes.get(cartao.getId());
                erroFidelidade(r, estorno == null ? 9500 : 0);
                if (estorno != null && cartao.getAmount() != null) {
                    estorno[4] = new BigDecimal(estorno[4]).subtract(cartao.getAmount()).toPlainString();
                }
                break;
            case "commit":
            case "rollback":
                break;
            default:
                r.setAck(3);
        }
        return r;
    }

    private static <T> List<T> lista(List<T> l) {
        return l == null ? List.of() : l;
    }

    private static void erroFidelidade(Message r, int ack) {
        if (ack != 0) {
            Error e = new Error();
            e.setAck(ack);
            Errors erros = new Errors();
            erros.setErrorList(List.of(e));
            Loyalty l = new Loyalty();
            l.setErrors(erros);
            r.setLoyalty(l);
        }
    }

    private void validaFidelidade(Message req, Message r) {
        Loyalty l = new Loyalty();
        if (!lista(req.getCouponAddList()).isEmpty()) {
            List<Coupon> lista = new ArrayList<>();
            for (CouponAdd ca : req.getCouponAddList()) {
                Coupon cp = new Coupon();
                cp.setBarcode(ca.getBarcode());
                String[] regra = regra("CUPOM", ca.getBarcode());
                cp.setAck(regra == null ? 9101 : 0);
                if (regra != null) {
                    cp.setAmount(new BigDecimal(regra[2]));
                    cp.setCouponId(regra[3]);
                }
                lista.add(cp);
            }
            l.setCoupons(new Coupons());
            l.getCoupons().setCouponList(lista);
        }
        if (!lista(req.getCustomerAddList()).isEmpty() && lista(req.getCouponAddList()).isEmpty()) {
            List<Customer> clientes = new ArrayList<>();
            for (CustomerAdd ca : req.getCustomerAddList()) {
                List<Loyaltycard> doCliente = new ArrayList<>();
                for (String[] c : cartoes.values()) {
                    if (c[5].equals(ca.getId())) {
                        doCliente.add(cartao(c));
                    }
                }
                if (!doCliente.isEmpty()) {
                    Customer cu = new Customer();
                    cu.setLoyaltycardList(doCliente);
                    clientes.add(cu);
                }
            }
            l.setCustomers(new Customers());
            l.getCustomers().setCustomerList(clientes);
        }
        r.setLoyalty(l);
        for (LoyaltyCardAdd lc : lista(req.getLoyaltyCardAddList())) {
            String[] c = cartoes.get(lc.getId());
            erroFidelidade(r, c == null ? 9500 : c[3].equals("Inactiva") ? 9501 : 0);
        }
    }

    private static Loyaltycard cartao(String[] c) {
        Loyaltycard lc = new Loyaltycard();
        lc.setId(c[1]);
        lc.setType(c[2]);
        lc.setStatus(c[3]);
        lc.setAmount(new BigDecimal(c[4]));
        return lc;
    }

    private String[] regra(String tipo, String chave) {
        for (String[] r : regras.getOrDefault(tipo, List.of())) {
            if (r[1].equals(chave)) {
                return r;
            }
        }
        return null;
    }

    /** Promoções (optional) e sugestões do orçamento enviado. */
    private void avalia(Message req, Message r, String[] cartao, Set<String> marcadosCatalogo) {
        List<Promo> promos = new ArrayList<>();
        List<Promo> sugestoes = new ArrayList<>();
        List<ItemAdd> itens = lista(req.getItemAddList());
        Set<String> codigos = new HashSet<>();
        itens.forEach(i -> codigos.add(i.getCodeSmall()));
        // troca de pontos e catálogo são alternativas: cada uma gasta o saldo à parte
        BigDecimal saldo = cartao == null || !cartao[3].equals("Activa") ? null : new BigDecimal(cartao[4]);
        BigDecimal saldoCatalogo = saldo;
        for (ItemAdd i : itens) {
            BigDecimal qtde = new BigDecimal(i.getQty());
            for (String[] p : regras.getOrDefault("PRECO", List.of())) {
                if (p[1].equals(i.getCodeSmall())) {
                    Benefit b = beneficio("NewPrice");
                    b.setNewPrice(new BigDecimal(p[2]));
                    promos.add(promo(p[3], b, item(i.getSeq(), i.getUnitValue().subtract(b.getNewPrice()).multiply(qtde))));
                }
            }
            for (String[] p : regras.getOrDefault("PERCENTUAL", List.of())) {
                if (p[1].equals(i.getCodeSmall())) {
                    Benefit b = beneficio("PercentageDiscount");
                    b.setDiscountPercentage(p[2]);
                    BigDecimal valor = i.getTotalValue().multiply(new BigDecimal(p[2])).divide(new BigDecimal(100));
                    promos.add(promo(p[3], b, item(i.getSeq(), valor)));
                }
            }
            for (String[] p : regras.getOrDefault("SUGESTAO", List.of())) {
                if (p[1].equals(i.getCodeSmall()) && !codigos.contains(p[2])) {
                    Promo s = new Promo();
                    s.setId(p[3]);
                    s.setItemSeq(String.valueOf(i.getSeq()));
                    sugestoes.add(s);
                }
            }
            for (String[] p : regras.getOrDefault("BRINDE", List.of())) {
                if (p[1].equals(i.getCodeSmall())) {
                    Benefit b = beneficio("GiftBenefit");
                    b.setGiftType(p[2]);
                    promos.add(promo(p[3], b, null));
                }
            }
            for (String[] p : regras.getOrDefault("VOUCHER", List.of())) {
                if (p[1].equals(i.getCodeSmall())) {
                    Benefit b = beneficio("CouponBenefit");
                    b.setQty(new BigDecimal(p[2]));
                    promos.add(promo(p[3], b, null));
                }
            }
            String[] pontos = regra("PONTOS", i.getCodeSmall());
            if (saldo != null && pontos != null) {
                // desconto em reais que o saldo paga, até o valor da linha
                BigDecimal fator = new BigDecimal(pontos[2]);
                BigDecimal valor = saldo.divide(fator, 2, RoundingMode.DOWN).min(i.getTotalValue());
                saldo = saldo.subtract(valor.multiply(fator));
                Benefit b = beneficio("RedeemPointsBenefit");
                b.setFactor(fator);
                promos.add(promo(pontos[3], b, item(i.getSeq(), valor)));
            }
            String[] cat = regra("CATALOGO", i.getCodeSmall());
            if (saldo != null && cat != null && marcadosCatalogo.contains(i.getCodeSmall())) {
                BigDecimal custo = new BigDecimal(cat[2]).multiply(qtde);
                if (saldoCatalogo.compareTo(custo) >= 0) {
                    saldoCatalogo = saldoCatalogo.subtract(custo);
                    Item it = item(i.getSeq(), new BigDecimal(cat[3]).multiply(qtde));
                    it.setPoints(custo);
                    promos.add(promo(cat[4], beneficio("CatalogRedeemBenefit"), it));
                }
            }
        }
        for (CouponAdd ca : lista(req.getCouponAddList())) {
            String[] cupom = regra("CUPOM", ca.getBarcode());
            if (cupom != null && !itens.isEmpty()) {
                promos.add(rateia(cupom, itens));
            }
        }
        for (PaymentAdd pa : lista(req.getPaymentAddList())) {
            for (String[] p : regras.getOrDefault("REEMBOLSO", List.of())) {
                if (p[1].equals(pa.getId())) {
                    Benefit b = beneficio("PaymentBankRefundBenefit");
                    b.setBank(p[2]);
                    b.setPercent(p[3]);
                    b.setInstallments(p[4]);
                    b.setDisplayMessage(p[5]);
                    promos.add(promo(p[5], b, null));
                }
            }
            for (String[] p : regras.getOrDefault("PLANO", List.of())) {
                if (p[1].equals(pa.getId())) {
                    Benefit b = beneficio("PaymentPlanBenefit");
                    b.setPlanId(p[2]);
                    b.setTender(p[3]);
                    b.setInstallments(p[4]);
                    b.setType(pa.getPlan());
                    b.setDisplayMessage(p[5]);
                    promos.add(promo(p[5], b, null));
                }
            }
        }
        Optional o = new Optional();
        o.setPromoList(promos);
        r.setOptionalList(List.of(o));
        Suggestion s = new Suggestion();
        s.setPromoList(sugestoes);
        r.setSuggestions(s);
    }

    /** Cupom como FixedDiscount rateado pelo valor das linhas; a última leva a diferença. */
    private static Promo rateia(String[] cupom, List<ItemAdd> itens) {
        BigDecimal valor = new BigDecimal(cupom[2]);
        BigDecimal total = BigDecimal.ZERO;
        for (ItemAdd i : itens) {
            total = total.add(i.getTotalValue());
        }
        valor = valor.min(total);
        Benefit b = beneficio("FixedDiscount");
        b.setDiscountAmount(valor.toPlainString());
        b.setApply(new Apply());
        b.getApply().setItemList(new ArrayList<>());
        BigDecimal resto = valor;
        for (int n = 0; n < itens.size(); n++) {
            ItemAdd i = itens.get(n);
            BigDecimal parte = n == itens.size() - 1 ? resto
                    : valor.multiply(i.getTotalValue()).divide(total, 2, RoundingMode.HALF_EVEN);
            resto = resto.subtract(parte);
            b.getApply().getItemList().add(item(i.getSeq(), parte));
        }
        Promo p = new Promo();
        p.setId(cupom[3]);
        p.setBenefitList(List.of(b));
        return p;
    }

    private static Benefit beneficio(String tipo) {
        Benefit b = new Benefit();
        b.setBenefitType(tipo);
        return b;
    }

    private static Item item(Integer seq, BigDecimal valor) {
        Item i = new Item();
        i.setSeq(seq);
        i.setValue(valor.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        return i;
    }

    private static Promo promo(String id, Benefit b, Item item) {
        if (item != null) {
            b.setApply(new Apply());
            b.getApply().setItemList(List.of(item));
        }
        Promo p = new Promo();
        p.setId(id);
        p.setBenefitList(List.of(b));
        return p;
    }

    /** POST /rest/token; GET /rest/nextCardNumber?companyId=..&identifier=.. com o token. */
    private void rest(HttpExchange ex) throws IOException {
        String caminho = ex.getRequestURI().getPath();
        Map<String, Object> resp = new LinkedHashMap<>();
        if (caminho.endsWith("/token") && ex.getRequestMethod().equals("POST")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            resp.put("token", token);
        } else if (caminho.endsWith("/nextCardNumber")
                && tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""))) {
            Map<String, String> q = new HashMap<>();
            for (String par : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = par.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String prefixo = q.getOrDefault("identifier", "");
            int n = 1;
            while (cartoes.containsKey(prefixo + n)) {
                n++;
            }
            resp.put("ack", q.getOrDefault("companyId", "").isEmpty() ? 9007 : 0);
            resp.put("message", Map.of("id", prefixo + n));
        } else {
            envia(ex, 401, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        envia(ex, 200, "application/json", JSON.writeValueAsBytes(resp));
    }
}
