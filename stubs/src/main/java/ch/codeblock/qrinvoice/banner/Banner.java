package ch.codeblock.qrinvoice.banner;

/**
 * Stand-in do Banner da biblioteca QR Invoice (ch.codeblock.qrinvoice), que nenhum registro serve:
 * escrito a partir de quem o chama (QrInvoiceInitializer). Escreve uma linha de abertura no console.
 */
public class Banner {

    public static void printBanner() {
        System.out.println("QR Invoice (leitura de QR-fatura suíça)");
    }
}
