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

    /**
     * 1 quando o código é um código de barras (EAN/GTIN de 8, 12, 13 ou 14 dígitos com o dígito
     * verificador certo), 0 quando não é (um código de produto, por exemplo).
     */
    public static int validarCodigoBarras(String codigo) {
        // A null codigo throws here. Letters and other lengths return 0 before any checksum is
        // computed.
        if (!codigo.matches("\\d{8}|\\d{12,14}")) {
            return 0;
        }
        int soma = 0;
        // Weights alternate 3, 1, 3, starting from the digit next to the check digit and moving
        // left. For "12345670" the sum is 60 and the expected check digit is 0.
        for (int i = codigo.length() - 2, peso = 3; i >= 0; i--, peso = 4 - peso) {
            soma += (codigo.charAt(i) - '0') * peso;
        }
        // The outer % 10 turns a result of 10 into check digit 0.
        return (10 - soma % 10) % 10 == codigo.charAt(codigo.length() - 1) - '0' ? 1 : 0;
    }

    /**
     * Encaixa os dígitos na máscara, um por '#', copiando os outros caracteres: "12345678901" com
     * "###.###.###-##" dá "123.456.789-01". Para quando os dígitos acabam ("1234" dá "123.4").
     */
    public static String formatarString(String digitos, String mascara) {
        StringBuilder sb = new StringBuilder();
        int d = 0;
        // Stops at whichever runs out first, so digits beyond the mask's '#' slots are dropped.
        for (int m = 0; m < mascara.length() && d < digitos.length(); m++) {
            sb.append(mascara.charAt(m) == '#' ? digitos.charAt(d++) : mascara.charAt(m));
        }
        return sb.toString();
    }

    /** Se a tecla do evento é ENTER ou TAB. */
    public static boolean isKeyPressedEnterOrTab(java.awt.event.KeyEvent evt) {
        return evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || evt.getKeyCode() == java.awt.event.KeyEvent.VK_TAB;
    }

    /** "URL_LINX_PROMO" com o separador "_" dá "urlLinxPromo". */
    public static String getCamelCase(String texto, String separador) {
        StringBuilder sb = new StringBuilder();
        // Pattern.quote makes the separator literal, so "." or "|" split as plain text. Empty
        // parts from doubled separators are skipped.
        for (String parte : texto.toLowerCase().split(java.util.regex.Pattern.quote(separador))) {
            if (!parte.isEmpty()) {
                sb.append(sb.length() == 0 ? parte : Character.toUpperCase(parte.charAt(0)) + parte.substring(1));
            }
        }
        return sb.toString();
    }

    /** O setter público do campo (setX) que recebe o tipo dado. */
    public static Method getSetMetodo(String campo, Class<?> classe, Class<?> tipo) throws NoSuchMethodException {
        // "nome" looks up "setNome". The type must match the parameter exactly, so int.class and
        // Integer.class find different methods. An empty campo throws
        // StringIndexOutOfBoundsException.
        return classe.getMethod("set" + Character.toUpperCase(campo.charAt(0)) + campo.substring(1), tipo);
    }

    /** Converte o texto para o tipo dado; booleanos aceitam "1" e "true". */
    public static Object cast(Class<?> tipo, String valor) {
        // Unparsable numbers throw NumberFormatException. For booleans, any text other than "1" or
        // "true" (in any case) gives false. Other types get the text back unchanged.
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
