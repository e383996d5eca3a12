package ch.codeblock.qrinvoice.paymentpartreceipt;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in do LayoutDefinitions da biblioteca QR Invoice, escrito a partir de quem o chama
 * (QrInvoiceInitializer): as línguas da QR-fatura suíça, cada uma com o seu resource bundle
 * "qrinvoice" (stubs/src/main/resources/qrinvoice_*.properties).
 */
public class LayoutDefinitions {

    public static final List<Locale> SUPPORTED_LOCALES = List.of(Locale.GERMAN, Locale.FRENCH, Locale.ITALIAN, Locale.ENGLISH);
}
