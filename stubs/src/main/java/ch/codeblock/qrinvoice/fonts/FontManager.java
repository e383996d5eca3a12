package ch.codeblock.qrinvoice.fonts;

import java.awt.Font;

/**
 * Stand-in do FontManager da biblioteca QR Invoice, escrito a partir de quem o chama
 * (QrInvoiceInitializer): carrega de antemão a fonte sem serifa da plataforma.
 */
public class FontManager {

    private static Font fonte;

    public static synchronized void eagerInitialization() {
        if (fonte == null) {
            fonte = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
            fonte.getFamily();
        }
    }
}
