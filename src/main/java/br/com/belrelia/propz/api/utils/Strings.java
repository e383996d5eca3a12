package br.com.belrelia.propz.api.utils;

/**
 * Funções de texto usadas com a API Propz (não é o Strings do Guava).
 */
public class Strings {

    /**
     * Keeps null as null, whereas String.valueOf would give the text "null".
     */
    public static String of(Object valor) {
        return valor == null ? null : String.valueOf(valor);
    }

    /**
     * This overload is chosen for int arguments and never returns null.
     */
    public static String of(int valor) {
        return String.valueOf(valor);
    }

    /**
     * Corta o texto à direita, deixando no máximo os primeiros tamanho caracteres.
     */
    public static String rtrunc(String texto, int tamanho) {
        // A negative tamanho makes substring throw.
        if (texto == null || texto.length() <= tamanho) {
            return texto;
        }
        return texto.substring(0, tamanho);
    }

    public static String onlyNumbers(String texto) {
        // null gives empty text, not null. For example, "a1-b2" gives "12".
        return texto == null ? "" : texto.replaceAll("[^0-9]", "");
    }

    public static boolean isEmpty(String texto) {
        // Whitespace-only text counts as empty.
        return texto == null || texto.trim().isEmpty();
    }

    public static boolean isNonEmpty(String texto) {
        return !isEmpty(texto);
    }

    /**
     * An empty argument list returns true.
     */
    public static boolean isAllNonEmpty(String... textos) {
        for (String texto : textos) {
            if (isEmpty(texto)) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean diff(String a, String b) {
        return !equals(a, b);
    }
}
