package br.zenrotec.core.util;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utilitários de formatação e de reflexão.
 */
public class Utils {

    /** Valor com duas casas, no formato brasileiro (1.234,50). */
    public static NumberFormat formatoNR = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    /** Data no formato dd/MM/yyyy. */
    public static SimpleDateFormat formatoDataSimples = new SimpleDateFormat("dd/MM/yyyy");

    /** "URL_LINX_PROMO" com o separador "_" dá "urlLinxPromo". */
    public static String getCamelCase(String texto, String separador) {
        StringBuilder sb = new StringBuilder();
        for (String parte : texto.toLowerCase().split(java.util.regex.Pattern.quote(separador))) {
            if (!parte.isEmpty()) {
                sb.append(sb.length() == 0 ? parte : Character.toUpperCase(parte.charAt(0)) + parte.substring(1));
            }
        }
        return sb.toString();
    }

    /** O setter público do campo (setX) que recebe o tipo dado. */
    public static Method getSetMetodo(String campo, Class<?> classe, Class<?> tipo) throws NoSuchMethodException {
        return classe.getMethod("set" + Character.toUpperCase(campo.charAt(0)) + campo.substring(1), tipo);
    }

    /** Converte o texto para o tipo dado; booleanos aceitam "1" e "true". */
    public static Object cast(Class<?> tipo, String valor) {
        if (tipo == Integer.class || tipo == int.class) {
            return Integer.valueOf(valor.trim());
        }
        if (tipo == Long.class || tipo == long.class) {
            return Long.valueOf(valor.trim());
        }
        if (tipo == Boolean.class || tipo == boolean.class) {
            return valor.trim().equals("1") || Boolean.parseBoolean(valor.trim());
        }
        return valor;
    }
}
