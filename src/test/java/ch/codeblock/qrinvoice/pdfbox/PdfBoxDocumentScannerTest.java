/*
 * Tests PdfBoxDocumentScanner on a PDF built by ExemploQrInvoice. A full scan finds one Swiss QR
 * invoice, and the first-code scan over a stream returns the same lines. With a one-page limit,
 * neither scan finds it.
 */
package ch.codeblock.qrinvoice.pdfbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.codeblock.qrinvoice.ExemploQrInvoice;
import ch.codeblock.qrinvoice.model.QrInvoice;
import java.io.ByteArrayInputStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class PdfBoxDocumentScannerTest {

    private final PdfBoxDocumentScanner scanner = new PdfBoxDocumentScanner();

    @Test
    void achaAQrFaturaDaPagina2SoQuandoLidaAteEla() throws Exception {
        byte[] pdf = ExemploQrInvoice.criaPdf(ExemploQrInvoice.TEXTO_SPC);

        List<QrInvoice> todas = scanner.scanDocumentForAllSwissQrCodes(pdf);
        assertEquals(1, todas.size());
        List<String> linhas = todas.get(0).getLines();
        // The payload starts with SPC, 0200, 1 and the IBAN, and ends with EPD.
        assertEquals(List.of("SPC", "0200", "1", "CH4431999123000889012"), linhas.subList(0, 4));
        assertEquals("EPD", linhas.get(linhas.size() - 1));

        assertEquals(linhas, scanner.scanDocumentUntilFirstSwissQrCode(new ByteArrayInputStream(pdf)).get().getLines());
        assertTrue(scanner.scanDocumentForAllSwissQrCodes(pdf, 1).isEmpty());
        assertTrue(scanner.scanDocumentUntilFirstSwissQrCode(pdf, 1).isEmpty());
    }
}
