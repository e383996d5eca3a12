/*
 * Static, process-wide holder for the promotion engine's state for the current order: coupons,
 * whether a promotion was applied, the loyalty card, the engine's last return and the active
 * discount type. Every member is a plain static get or set with no reset method here, so values
 * persist until a caller overwrites them.
 */
package br.com.zenrotec.pedido.negocio;

import br.com.belrelia.promo.model.orcamento.RetornoLinxPromo;
import br.com.belrelia.promo.model.response.Coupon;
import br.com.belrelia.promo.model.response.Loyaltycard;
import br.zenrotec.core.enums.TipoDescontoAtivoEnum;

import java.util.ArrayList;
import java.util.List;

public class RegistryLinxPromo {

    /**
     * Starts as an empty list; setCouponList may replace it with null, which temVoucher tolerates.
     */
    private static List<Coupon> couponList = new ArrayList<Coupon>();

    private static boolean aplicouPromo = false;

    private static Loyaltycard cartaoFidelidadeLinxPromo;

    /**
     * Starts as a return object built on an empty list, so the getter gives a non-null value until
     * a caller sets null.
     */
    private static RetornoLinxPromo retornoLinxPromo = new RetornoLinxPromo(new ArrayList());
    
    /**
     * Defaults to PROMO_ATIVAS until a caller sets another type.
     */
    private static TipoDescontoAtivoEnum tipoFidelPromo = TipoDescontoAtivoEnum.PROMO_ATIVAS;
    
    /**
     * Public mutable flag, read and written directly because it has no accessor.
     */
    public static boolean promoLigado = true;

    public static List<Coupon> getCouponList() {
        return couponList;
    }

    public static void setCouponList(List<Coupon> couponList) {
        RegistryLinxPromo.couponList = couponList;
    }

    public static boolean isAplicouPromo() {
        return aplicouPromo;
    }

    public static void setAplicouPromo(boolean aplicouPromo) {
        RegistryLinxPromo.aplicouPromo = aplicouPromo;
    }

    /**
     * True only when the coupon list is non-null and has at least one coupon.
     */
    public static boolean temVoucher() {
        List<Coupon> list = getCouponList();
        return list != null && !list.isEmpty();
    }

    public static Loyaltycard getCartaoFidelidadeLinxPromo() {
        return cartaoFidelidadeLinxPromo;
    }

    public static void setCartaoFidelidadeLinxPromo(Loyaltycard cartaoFidelidadeLinxPromo) {
        RegistryLinxPromo.cartaoFidelidadeLinxPromo = cartaoFidelidadeLinxPromo;
    }

    public static RetornoLinxPromo getRetornoLinxPromo() {
        return retornoLinxPromo;
    }

    public static void setRetornoLinxPromo(RetornoLinxPromo retornoLinxPromo) {
        RegistryLinxPromo.retornoLinxPromo = retornoLinxPromo;
    }

	public static TipoDescontoAtivoEnum getTipoFidelPromo() {
		return tipoFidelPromo;
	}

	public static void setTipoFidelPromo(TipoDescontoAtivoEnum tipoFidelPromo) {
		RegistryLinxPromo.tipoFidelPromo = tipoFidelPromo;
	}
    
    
}
