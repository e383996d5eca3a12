/*
 * Data holder for one benefit entry in a promotion response, mapped to XML by Jackson. Every field
 * except apply is an attribute of the benefit element, while apply is a nested child element.
 * Jackson fills the fields through the setters on read and reads them through the getters on
 * write. The class has no logic beyond accessors and a toString for logs.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets instances go through Java serialization, which also requires the
 * nested apply value to be serializable.
 */
public class Benefit implements Serializable{
	/**
	 * order is an Integer rather than an int, so a benefit without an order attribute keeps null
	 * instead of 0; unboxing it without a check throws NullPointerException.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "order")
	private Integer order;
	/**
	 * benefitType keeps the raw attribute text; BenefitTypeEnum.findByDesc maps it to a constant
	 * by exact match and gives null for text it does not list.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "benefitType")
	private String benefitType;
	@JacksonXmlProperty(isAttribute = true, localName = "displayMessage")
	private String displayMessage;
	@JacksonXmlProperty(isAttribute = true, localName = "printerMessage")
	private String printerMessage;
	@JacksonXmlProperty(isAttribute = true, localName = "applicationMethod")
	private String applicationMethod;
	/**
	 * Amount fields such as baseAmount, discountAmount and discountPercentage are Strings, so the
	 * text is kept exactly as received, with no numeric check on read. Any arithmetic needs an
	 * explicit parse by the caller.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "baseAmount")
	private String baseAmount;
	/**
	 * The explicit localName keeps the attribute spelled TLOGMessage on the wire, independent of
	 * how Jackson would derive a property name from the all-capitals getter.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "TLOGMessage")
	private String TLOGMessage;
	@JacksonXmlProperty(isAttribute = true, localName = "account")
	private String account;
	@JacksonXmlProperty(isAttribute = true, localName = "nro")
	private String nro;
	@JacksonXmlProperty(isAttribute = true, localName = "name")
	private String name;
	@JacksonXmlProperty(isAttribute = true, localName = "unit")
	private String unit;
	@JacksonXmlProperty(isAttribute = true, localName = "discountAmount")
	private String discountAmount;
	@JacksonXmlProperty(isAttribute = true, localName = "prorationMethod")
	private String prorationMethod;
	@JacksonXmlProperty(isAttribute = true, localName = "discountPercentage")
	private String discountPercentage;
	@JacksonXmlProperty(isAttribute = true, localName = "giftId")
	private String giftId;
	@JacksonXmlProperty(isAttribute = true, localName = "giftType")
	private String giftType;
	/**
	 * qty is a BigDecimal, so Jackson parses the attribute as a decimal on read, and non-numeric
	 * text makes deserialization fail instead of being stored. It keeps the received scale, so
	 * 2.50 stays 2.50.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "qty")
	private BigDecimal qty;
	@JacksonXmlProperty(isAttribute = true, localName = "tender")
	private String tender;
	@JacksonXmlProperty(isAttribute = true, localName = "limitAmount")
	private String limitAmount;
	@JacksonXmlProperty(isAttribute = true, localName = "planId")
	private String planId;
	@JacksonXmlProperty(isAttribute = true, localName = "type")
	private String type;
	@JacksonXmlProperty(isAttribute = true, localName = "bank")
	private String bank;
	@JacksonXmlProperty(isAttribute = true, localName = "percent")
	private String percent;
	@JacksonXmlProperty(isAttribute = true, localName = "percenttype")
	private String percenttype;
	/**
	 * installments is a String too, so a count such as 12 arrives as text and must be parsed
	 * before it is used in arithmetic.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "installments")
	private String installments;
	@JacksonXmlProperty(isAttribute = true, localName = "paymentAmount")
	private String paymentAmount;
	@JacksonXmlProperty(isAttribute = true, localName = "nominalAnnualRate")
	private String nominalAnnualRate;
	@JacksonXmlProperty(isAttribute = true, localName = "effectiveMonthlyRate")
	private String effectiveMonthlyRate;
	@JacksonXmlProperty(isAttribute = true, localName = "totalFinancialCostAssumed")
	private String totalFinancialCostAssumed;
	@JacksonXmlProperty(isAttribute = true, localName = "usedPoints")
	private String usedPoints;
	/**
	 * newPrice and factor are BigDecimal like qty, so compare them with compareTo rather than
	 * equals, since equals treats 1.0 and 1.00 as different.
	 */
	@JacksonXmlProperty(isAttribute = true, localName = "newPrice")
	private BigDecimal newPrice;
	@JacksonXmlProperty(isAttribute = true, localName = "factor")
	private BigDecimal factor;
	/**
	 * This is the only field without isAttribute, so apply is written as a nested apply element
	 * inside the benefit element rather than as an attribute.
	 */
	@JacksonXmlProperty(localName = "apply")
	private Apply apply;

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public String getPrinterMessage() {
		return printerMessage;
	}

	public void setPrinterMessage(String printerMessage) {
		this.printerMessage = printerMessage;
	}

	public String getApplicationMethod() {
		return applicationMethod;
	}

	public void setApplicationMethod(String applicationMethod) {
		this.applicationMethod = applicationMethod;
	}

	public String getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getTLOGMessage() {
		return TLOGMessage;
	}

	public void setTLOGMessage(String TLOGMessage) {
		this.TLOGMessage = TLOGMessage;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getNro() {
		return nro;
	}

	public void setNro(String nro) {
		this.nro = nro;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getProrationMethod() {
		return prorationMethod;
	}

	public void setProrationMethod(String prorationMethod) {
		this.prorationMethod = prorationMethod;
	}

	public String getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(String discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	/**
	 * getApplyList/setApplyList and getApply/setApply read and write the same apply field, so a
	 * value set through one pair is returned by the other.
	 */
	public Apply getApplyList() {
		return apply;
	}

	public void setApplyList(Apply apply) {
		this.apply = apply;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getTender() {
		return tender;
	}

	public void setTender(String tender) {
		this.tender = tender;
	}

	public String getLimitAmount() {
		return limitAmount;
	}

	public void setLimitAmount(String limitAmount) {
		this.limitAmount = limitAmount;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getPercenttype() {
		return percenttype;
	}

	public void setPercenttype(String percenttype) {
		this.percenttype = percenttype;
	}

	public String getInstallments() {
		return installments;
	}

	public void setInstallments(String installments) {
		this.installments = installments;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getNominalAnnualRate() {
		return nominalAnnualRate;
	}

	public void setNominalAnnualRate(String nominalAnnualRate) {
		this.nominalAnnualRate = nominalAnnualRate;
	}

	public String getEffectiveMonthlyRate() {
		return effectiveMonthlyRate;
	}

	public void setEffectiveMonthlyRate(String effectiveMonthlyRate) {
		this.effectiveMonthlyRate = effectiveMonthlyRate;
	}

	public String getTotalFinancialCostAssumed() {
		return totalFinancialCostAssumed;
	}

	public void setTotalFinancialCostAssumed(String totalFinancialCostAssumed) {
		this.totalFinancialCostAssumed = totalFinancialCostAssumed;
	}

	public String getUsedPoints() {
		return usedPoints;
	}

	public void setUsedPoints(String usedPoints) {
		this.usedPoints = usedPoints;
	}

	public Apply getApply() {
		return apply;
	}

	/**
	 * This writes the same field that setApplyList writes, so whichever setter runs last wins.
	 */
	public void setApply(Apply apply) {
		this.apply = apply;
	}

	public BigDecimal getNewPrice() {
		return newPrice;
	}

	public void setNewPrice(BigDecimal newPrice) {
		this.newPrice = newPrice;
	}

	public BigDecimal getFactor() {
		return factor;
	}

	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	/**
	 * Prints the fields from order through discountPercentage, plus apply under the label
	 * applyList. The fields declared from giftId to factor do not appear in the output.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Benefit{");
		// Null fields print as the word null, since StringBuilder.append renders a null reference
		// that way.
		sb.append("order=").append(order);
		sb.append(", benefitType=").append(benefitType);
		sb.append(", displayMessage=").append(displayMessage);
		sb.append(", printerMessage=").append(printerMessage);
		sb.append(", applicationMethod=").append(applicationMethod);
		sb.append(", baseAmount=").append(baseAmount);
		sb.append(", TLOGMessage=").append(TLOGMessage);
		sb.append(", account=").append(account);
		sb.append(", nro=").append(nro);
		sb.append(", name=").append(name);
		sb.append(", unit=").append(unit);
		sb.append(", discountAmount=").append(discountAmount);
		sb.append(", prorationMethod=").append(prorationMethod);
		sb.append(", discountPercentage=").append(discountPercentage);
		// apply is printed through its own toString, and a null apply prints null.
		sb.append(", applyList=").append(apply);
		sb.append('}');
		return sb.toString();
	}
}
