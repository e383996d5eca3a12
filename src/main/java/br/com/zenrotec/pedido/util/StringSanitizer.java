package br.com.zenrotec.pedido.util;

/**
 * Limpa texto digitado ou recebido antes de guardá-lo ou mostrá-lo: tira blocos de script, tags
 * HTML e os sinais que abrem marcação.
 */
public class StringSanitizer {

    public static String sanitize(String texto) {
        if (texto == null) {
            return null;
        }
        // Script blocks go first with their content; the tag step alone would leave the script
        // text.
        return texto.replaceAll("(?is)<script.*?</script>", "")
                .replaceAll("<[^>]*>", "")
                .replaceAll("[<>\"]", "")
                .trim();
    }
}
