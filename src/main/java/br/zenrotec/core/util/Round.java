package br.zenrotec.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arredondamento de valores monetários.
 */
public class Round {

    /** Duas casas, arredondamento bancário (HALF_EVEN), como nos demais cálculos do pedido. */
    public static BigDecimal round2(BigDecimal valor) {
        // 2.345 gives 2.34 and 2.355 gives 2.36. A null valor throws.
        return valor.setScale(2, RoundingMode.HALF_EVEN);
    }
}
