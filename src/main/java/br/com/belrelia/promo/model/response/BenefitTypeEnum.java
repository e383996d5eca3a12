/*
 * Maps each benefit type constant to the text label used for it in XML, and findByDesc converts a
 * label back to its constant.
 */
package br.com.belrelia.promo.model.response;

public enum BenefitTypeEnum {
	FIXED_DISCOUNT("FixedDiscount"),
	PERCENTAGE_DISCOUNT("PercentageDiscount"),
	NEW_PRICE("NewPrice"),
	TENDER_DICOUNT_BENEFIT("TenderDiscountBenefit"),
	REDEEM_POINTS_BENEFIT("RedeemPointsBenefit"),
	CALCULATED_COUPON_APPLICATION_BENEFIT("CalculatedCouponApplicationBenefit"),
	CATALOG_REDEEM_BENEFIT("CatalogRedeemBenefit"),
	CONTRACT_PERCENTAGE_DISCOUNT_BENEFIT("ContractPercentageDiscountBenefit"),
	CONTRACT_PERCENTAGE_DISCOUNT("ContractPercentageDiscount"),
	PAYMENT_PLAN_BENEFIT("PaymentPlanBenefit"),
	PAYMENT_BANK_REFUND_BENEFIT("PaymentBankRefundBenefit"),
	COUPON_BENEFIT("CouponBenefit"),
	GIFT_BENEFIT("GiftBenefit"),
	LOYALTY_BENEFIT("LoyaltyBenefit"),
	FACTOR_LOYALTY_BENEFIT("FactorLoyaltyBenefit"),
	PERCENT_LOYALTY_BENEFIT("PercentLoyaltyBenefit"),
	CALCULATED_COUPON_BENEFIT("CalculatedCouponBenefit"),
	GENERAL_BENEFIT("GeneralBenefit");

	public final String desc;

	BenefitTypeEnum(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Case-sensitive exact match over every constant; every desc is distinct, so at most one can
	 * match. A label it does not list, a differently cased label, or null gives null, e.g.
	 * findByDesc("NewPrice") returns NEW_PRICE.
	 */
	public static BenefitTypeEnum findByDesc(String desc) {
		for (BenefitTypeEnum bte : BenefitTypeEnum.values()) {
			if (bte.desc.equals(desc))
				return bte;
		}
		return null;
	}
}
