/*
 * Runs one-time library startup through a single shared instance. create() always returns the
 * eagerly built static instance. preInitialize prints the banner, initializes fonts, warms the
 * country-code lookup, and loads the "qrinvoice" resource bundle for each supported locale. Only
 * after all of that does it set the flag. Because the method is synchronized and checks the flag,
 * repeated or concurrent calls do the work once.
 */
package ch.codeblock.qrinvoice;

import ch.codeblock.qrinvoice.banner.Banner;
import ch.codeblock.qrinvoice.fonts.FontManager;
import ch.codeblock.qrinvoice.paymentpartreceipt.LayoutDefinitions;
import ch.codeblock.qrinvoice.util.CountryUtils;

import java.util.ResourceBundle;

public class QrInvoiceInitializer {

    private static final QrInvoiceInitializer INSTANCE = new QrInvoiceInitializer();

    private boolean initialized = false;

    public static QrInvoiceInitializer create() {
        return QrInvoiceInitializer.INSTANCE;
    }

    private QrInvoiceInitializer() {

    }

    public synchronized void preInitialize() {
        // Callers after the first successful run return here at once without repeating any startup
        // step.
        if (initialized) {
            return;
        }

        Banner.printBanner();
        FontManager.eagerInitialization();
        CountryUtils.isValidIsoCode("CH");// Initialize country code lookup early
        LayoutDefinitions.SUPPORTED_LOCALES.forEach(locale -> ResourceBundle.getBundle("qrinvoice", locale)); // Load configurations and resources

        // Set last, so if any earlier step throws, the flag stays false and the next call retries
        // every step, banner included.
        initialized = true;
    }

}
