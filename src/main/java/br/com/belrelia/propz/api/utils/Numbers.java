package br.com.belrelia.propz.api.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Funções numéricas usadas com a API Propz.
 */
public class Numbers {

    /**
     * Arredonda para o número de casas dado (meio para cima).
     */
    public static Double round(double valor, int casas) {
        // valueOf uses the double's shortest decimal text, so 2.675 rounds to 2.68 rather than
        // 2.67.
        return BigDecimal.valueOf(valor).setScale(casas, RoundingMode.HALF_UP).doubleValue();
    }
}
