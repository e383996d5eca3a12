package br.com.belrelia.promo.model;

import br.com.belrelia.promo.model.response.Loyalty;
import br.com.belrelia.promo.model.response.Optional;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every scalar field below sets isAttribute = true, so it is written as an attribute of this
 * element, while the lists and the suggestions and loyalty objects become child elements.
 */
@JacksonXmlRootElement(localName = "message")
public class Message implements Serializable {

    @JacksonXmlProperty(localName = "companyId", isAttribute = true)
    private String companyId;

    /**
     * The "0001" default survives only when store is never assigned: the no-arg constructor keeps
     * it, and so does Jackson deserialization of XML with no store attribute, since Jackson builds
     * the object first and then sets only the attributes present; the five-argument constructor
     * always overwrites it, even with null.
     */
    @JacksonXmlProperty(localName = "store", isAttribute = true)
    private String store = "0001";

    /**
     * Same rule as store: 175 is kept by the no-arg constructor and by deserialization that omits
     * the attribute, and the five-argument constructor replaces it.
     */
    @JacksonXmlProperty(localName = "terminal", isAttribute = true)
    private Integer terminal = 175;

    /**
     * No format annotation is set here, so how the date appears in the attribute depends on the
     * mapper's date settings.
     */
    @JacksonXmlProperty(localName = "date-time", isAttribute = true)
    private Date dateTime;

    @JacksonXmlProperty(localName = "messageId", isAttribute = true)
    private Integer messageId;

    @JacksonXmlProperty(localName = "void-trx", isAttribute = true)
    private Boolean voidTrx;

    @JacksonXmlProperty(localName = "response", isAttribute = true)
    private Boolean response;

    @JacksonXmlProperty(localName = "init-tck", isAttribute = true)
    private Boolean initTck;

    @JacksonXmlProperty(localName = "evaluate", isAttribute = true)
    private Boolean evaluate;

    @JacksonXmlProperty(localName = "status", isAttribute = true)
    private String status;

    @JacksonXmlProperty(localName = "msg-version", isAttribute = true)
    private String msgVersion;

    /**
     * Its attribute is named "map-version" and holds an Integer; the "mapversion" String property
     * further down is a separate attribute, and both can appear on the same element.
     */
    @JacksonXmlProperty(localName = "map-version", isAttribute = true)
    private Integer mapVersion;

    @JacksonXmlProperty(localName = "suggest", isAttribute = true)
    private Boolean suggest;

    @JacksonXmlProperty(localName = "suggest-seq", isAttribute = true)
    private Integer suggestSeq;

    @JacksonXmlProperty(localName = "suggest-seq-type", isAttribute = true)
    private String suggestSeqType;

    @JacksonXmlProperty(localName = "suggest-per-type", isAttribute = true)
    private Boolean suggestPerType;

    @JacksonXmlProperty(localName = "suggest-filter-type", isAttribute = true)
    private String suggestFilterType;

    @JacksonXmlProperty(localName = "suggest-extended", isAttribute = true)
    private Boolean suggestExtended;

    @JacksonXmlProperty(localName = "offline", isAttribute = true)
    private Boolean offline;

    @JacksonXmlProperty(localName = "originalTransaction", isAttribute = true)
    private String originalTransaction;

    @JacksonXmlProperty(localName = "chosenOption", isAttribute = true)
    private Integer chosenOption;

    @JacksonXmlProperty(localName = "tenderGroupCode", isAttribute = true)
    private String tenderGroupCode;

    @JacksonXmlProperty(localName = "channel", isAttribute = true)
    private String channel;

    @JacksonXmlProperty(localName = "storeChain", isAttribute = true)
    private String storeChain;

    @JacksonXmlProperty(localName = "format", isAttribute = true)
    private String format;

    @JacksonXmlProperty(localName = "zone", isAttribute = true)
    private String zone;

    @JacksonXmlProperty(localName = "subZone", isAttribute = true)
    private String subZone;

    /**
     * With wrapping off, each list entry is written as its own element directly under message; two
     * CustomerAdd entries give two sibling customer-add elements and no enclosing container, and
     * the other lists below follow the same pattern.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "customer-add")
    private List<CustomerAdd> customerAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "customer-void")
    private List<CustomerVoid> customerVoidList;

    /**
     * Normally filled through adicionaItem, which numbers entries that have no seq; assigning it
     * with setItemAddList skips that numbering.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "item-add")
    private List<ItemAdd> itemAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "item-void")
    private List<ItemVoid> itemVoidList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "coupon-add")
    private List<CouponAdd> couponAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "coupon-void")
    private List<CouponVoid> couponVoidList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "loyaltycard-add")
    private List<LoyaltyCardAdd> loyaltyCardAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "loyaltycard-void")
    private List<LoyaltyCardVoid> loyaltyCardVoidList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "payment-add")
    private List<PaymentAdd> paymentAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "payment-void")
    private List<PaymentVoid> paymentVoidList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "event-add")
    private List<EventAdd> eventAddList;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "event-void")
    private List<EventVoid> eventVoidList;

    /**
     * This "mapversion" attribute is a String and is independent of the Integer "map-version"
     * attribute above; setting one does not change the other.
     */
    @JacksonXmlProperty(localName = "mapversion", isAttribute = true)
    private String mapversion;

    @JacksonXmlProperty(localName = "engine", isAttribute = true)
    private String engine;

    @JacksonXmlProperty(localName = "ack", isAttribute = true)
    private Integer ack;

    @JacksonXmlProperty(localName = "transaction", isAttribute = true)
    private String transaction;

    /**
     * A single suggestions element, not a list, so at most one is read or written per message.
     */
    @JacksonXmlProperty(localName = "suggestions")
    private Suggestion suggestions;

    @JacksonXmlProperty(localName = "loyalty")
    private Loyalty loyalty;

    /**
     * Optional here is the imported response type, not java.util.Optional; its entries are
     * unwrapped like the other lists, one optional element each.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "optional")
    private List<Optional> optionalList;

    /**
     * Jackson uses this constructor when reading XML; it leaves store and terminal at their
     * defaults and every other field null.
     */
    public Message() {
    }

    public Message(String companyId, String store, Integer terminal, Date dateTime, Integer messageId) {
        this.companyId = companyId;
        this.store = store;
        this.terminal = terminal;
        this.dateTime = dateTime;
        this.messageId = messageId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    /**
     * Returns the Boolean wrapper, so the result is null when the attribute was never set or read;
     * unboxing it straight into a boolean then throws NullPointerException, and the same holds for
     * the other is* methods.
     */
    public Boolean isVoidTrx() {
        return voidTrx;
    }

    public void setVoidTrx(Boolean voidTrx) {
        this.voidTrx = voidTrx;
    }

    public Boolean isResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public Boolean isInitTck() {
        return initTck;
    }

    public void setInitTck(Boolean initTck) {
        this.initTck = initTck;
    }

    public Boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Boolean evaluate) {
        this.evaluate = evaluate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsgVersion() {
        return msgVersion;
    }

    public void setMsgVersion(String msgVersion) {
        this.msgVersion = msgVersion;
    }

    public Integer getMapVersion() {
        return mapVersion;
    }

    public void setMapVersion(Integer mapVersion) {
        this.mapVersion = mapVersion;
    }

    public Boolean isSuggest() {
        return this.suggest;
    }

    public void setSuggest(Boolean suggest) {
        this.suggest = suggest;
    }

    public Integer getSuggestSeq() {
        return this.suggestSeq;
    }

    public void setSuggestSeq(Integer suggestSeq) {
        this.suggestSeq = suggestSeq;
    }

    public String getSuggestSeqType() {
        return this.suggestSeqType;
    }

    public void setSuggestSeqType(String suggestSeqType) {
        this.suggestSeqType = suggestSeqType;
    }

    public Boolean isSuggestPerType() {
        return this.suggestPerType;
    }

    public void setSuggestPerType(Boolean suggestPerType) {
        this.suggestPerType = suggestPerType;
    }

    public String getSuggestFilterType() {
        return this.suggestFilterType;
    }

    public void setSuggestFilterType(String suggestFilterType) {
        this.suggestFilterType = suggestFilterType;
    }

    public Boolean isSuggestExtended() {
        return this.suggestExtended;
    }

    public void setSuggestExtended(Boolean suggestExtended) {
        this.suggestExtended = suggestExtended;
    }

    public Boolean isOffline() {
        return this.offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public String getOriginalTransaction() {
        return this.originalTransaction;
    }

    public void setOriginalTransaction(String originalTransaction) {
        this.originalTransaction = originalTransaction;
    }

    public Integer getChosenOption() {
        return this.chosenOption;
    }

    public void setChosenOption(Integer chosenOption) {
        this.chosenOption = chosenOption;
    }

    public String getTenderGroupCode() {
        return this.tenderGroupCode;
    }

    public void setTenderGroupCode(String tenderGroupCode) {
        this.tenderGroupCode = tenderGroupCode;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStoreChain() {
        return this.storeChain;
    }

    public void setStoreChain(String storeChain) {
        this.storeChain = storeChain;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getZone() {
        return this.zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getSubZone() {
        return this.subZone;
    }

    public void setSubZone(String subZone) {
        this.subZone = subZone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the
     * message; the result is null until the first adicionaItem or setter call.
     */
    public List<ItemAdd> getItemAddList() {
        return itemAddList;
    }

    /**
     * A later adicionaItem appends to whatever list is set here and numbers from its current size;
     * passing null is allowed, and the next adicionaItem then starts a fresh list.
     */
    public void setItemAddList(List<ItemAdd> itemAddList) {
        this.itemAddList = itemAddList;
    }

    public List<ItemVoid> getItemVoidList() {
        return this.itemVoidList;
    }

    public void setItemVoidList(List<ItemVoid> itemVoidList) {
        this.itemVoidList = itemVoidList;
    }

    public List<CouponAdd> getCouponAddList() {
        return this.couponAddList;
    }

    public void setCouponAddList(List<CouponAdd> couponAddList) {
        this.couponAddList = couponAddList;
    }

    public List<CouponVoid> getCouponVoidList() {
        return this.couponVoidList;
    }

    public void setCouponVoidList(List<CouponVoid> couponVoidList) {
        this.couponVoidList = couponVoidList;
    }

    public List<LoyaltyCardAdd> getLoyaltyCardAddList() {
        return this.loyaltyCardAddList;
    }

    public void setLoyaltyCardAddList(List<LoyaltyCardAdd> loyaltyCardAddList) {
        this.loyaltyCardAddList = loyaltyCardAddList;
    }

    public List<LoyaltyCardVoid> getLoyaltyCardVoidList() {
        return this.loyaltyCardVoidList;
    }

    public void setLoyaltyCardVoidList(List<LoyaltyCardVoid> loyaltyCardVoidList) {
        this.loyaltyCardVoidList = loyaltyCardVoidList;
    }

    public List<PaymentAdd> getPaymentAddList() {
        return this.paymentAddList;
    }

    public void setPaymentAddList(List<PaymentAdd> paymentAddList) {
        this.paymentAddList = paymentAddList;
    }

    public List<PaymentVoid> getPaymentVoidList() {
        return this.paymentVoidList;
    }

    public void setPaymentVoidList(List<PaymentVoid> paymentVoidList) {
        this.paymentVoidList = paymentVoidList;
    }

    public List<EventAdd> getEventAddList() {
        return eventAddList;
    }

    public void setEventAddList(List<EventAdd> eventAddList) {
        this.eventAddList = eventAddList;
    }

    public List<EventVoid> getEventVoidList() {
        return this.eventVoidList;
    }

    public void setEventVoidList(List<EventVoid> eventVoidList) {
        this.eventVoidList = eventVoidList;
    }

    public List<CustomerAdd> getCustomerAddList() {
        return customerAddList;
    }

    public void setCustomerAddList(List<CustomerAdd> customerAddList) {
        this.customerAddList = customerAddList;
    }

    public List<CustomerVoid> getCustomerVoidList() {
        return customerVoidList;
    }

    public void setCustomerVoidList(List<CustomerVoid> customerVoidList) {
        this.customerVoidList = customerVoidList;
    }

    /**
     * Appends an item, creating the list on first use, and fills in a missing seq as the 1-based
     * position the entry will occupy.
     */
    public void adicionaItem(ItemAdd add) {
        if (itemAddList == null) {
            itemAddList = new ArrayList();
        }
        // A seq the caller already set is kept as given, so numbering matches list position only
        // when every entry arrives without one. Example: with two items already present, an item
        // with null seq gets 3. A null argument throws NullPointerException here, after the list
        // has already been created.
        if (add.getSeq() == null) {
            add.setSeq(itemAddList.size() + 1);
        }

        itemAddList.add(add);
    }

    /**
     * Only records the void in its own list: itemAddList is left untouched, duplicates are not
     * checked, and a null argument is stored as a null entry.
     */
    public void removeItem(ItemVoid iv) {
        if (itemVoidList == null) {
            itemVoidList = new ArrayList();
        }

        itemVoidList.add(iv);
    }

    /**
     * Numbering is counted within the coupon list alone; with five items and one coupon present,
     * the next coupon without a seq gets 2.
     */
    public void adicionaCoupon(CouponAdd add) {
        if (couponAddList == null) {
            couponAddList = new ArrayList();
        }
        if (add.getSeq() == null) {
            add.setSeq(couponAddList.size() + 1);
        }
        couponAddList.add(add);
    }

    /**
     * Appends to the coupon void list, creating it on first use; the matching coupon stays in
     * couponAddList.
     */
    public void removeCoupon(CouponVoid cv) {
        if (couponVoidList == null) {
            couponVoidList = new ArrayList();
        }

        couponVoidList.add(cv);
    }

    /**
     * Same numbering rule as adicionaItem, applied to the customer list: the first customer
     * without a seq gets 1.
     */
    public void adicionaCustomer(CustomerAdd add) {
        if (customerAddList == null) {
            customerAddList = new ArrayList();
        }
        if (add.getSeq() == null) {
            add.setSeq(customerAddList.size() + 1);
        }

        customerAddList.add(add);
    }

    /**
     * Records the customer void without removing anything from customerAddList or checking for
     * duplicates.
     */
    public void removeCustomer(CustomerVoid cv) {
        if (customerVoidList == null) {
            customerVoidList = new ArrayList();
        }
        customerVoidList.add(cv);
    }

    /**
     * Events get seq values from the event list's size, independent of items, coupons and the
     * other lists.
     */
    public void adicionaEvent(EventAdd add) {
        if (eventAddList == null) {
            eventAddList = new ArrayList();
        }
        if (add.getSeq() == null) {
            add.setSeq(eventAddList.size() + 1);
        }
        eventAddList.add(add);
    }

    /**
     * Appends the event void, creating the list if needed; null entries are accepted.
     */
    public void removeEvent(EventVoid ev) {
        if (eventVoidList == null) {
            eventVoidList = new ArrayList();
        }

        eventVoidList.add(ev);
    }

    /**
     * A loyalty card without a seq gets loyaltyCardAddList.size() + 1 just before being appended,
     * so the first card gets 1.
     */
    public void adicionaLoyaltyCard(LoyaltyCardAdd add) {
        if (loyaltyCardAddList == null) {
            loyaltyCardAddList = new ArrayList();
        }
        if (add.getSeq() == null) {
            add.setSeq(loyaltyCardAddList.size() + 1);
        }
        loyaltyCardAddList.add(add);
    }

    /**
     * Only appends to the loyalty card void list; the card's add entry remains.
     */
    public void removeLoyaltyCard(LoyaltyCardVoid lcv) {
        if (loyaltyCardVoidList == null) {
            loyaltyCardVoidList = new ArrayList();
        }

        loyaltyCardVoidList.add(lcv);
    }

    /**
     * Payments are numbered within their own list; after three payments, the next one without a
     * seq gets 4.
     */
    public void adicionaPayment(PaymentAdd add) {
        if (paymentAddList == null) {
            paymentAddList = new ArrayList();
        }
        if (add.getSeq() == null) {
            add.setSeq(paymentAddList.size() + 1);
        }

        paymentAddList.add(add);
    }

    /**
     * Appends the payment void and leaves paymentAddList as it is.
     */
    public void removePayment(PaymentVoid pv) {
        if (paymentVoidList == null) {
            paymentVoidList = new ArrayList();
        }

        paymentVoidList.add(pv);
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public Integer getAck() {
        return ack;
    }

    public void setAck(Integer ack) {
        this.ack = ack;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public Suggestion getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(Suggestion suggestions) {
        this.suggestions = suggestions;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public String getMapversion() {
        return mapversion;
    }

    public void setMapversion(String mapversion) {
        this.mapversion = mapversion;
    }

    /**
     * Returns the stored list directly, null until a setter assigns one; no add method exists for
     * it in this class.
     */
    public List<Optional> getOptionalList() {
        return optionalList;
    }

    public void setOptionalList(List<Optional> optionalList) {
        this.optionalList = optionalList;
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields; the item, coupon, payment, event and loyalty card
        // lists and most flags are left out. Lists that were never created print as "null", and
        // list entries print through their own toString.
        return "Message{" + "companyId=" + companyId + ", store=" + store + ", terminal=" + terminal + ", dateTime=" + dateTime + ", messageId=" + messageId + ", initTck=" + initTck + ", status=" + status + ", ack=" + ack + ", suggestions=" + suggestions + ", customerAddList=" + customerAddList + ", loyalty=" + loyalty + ", optional=" + optionalList + '}';
    }

}
