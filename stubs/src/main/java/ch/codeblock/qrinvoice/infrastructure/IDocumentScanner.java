package ch.codeblock.qrinvoice.infrastructure;

import ch.codeblock.qrinvoice.model.QrInvoice;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in da interface IDocumentScanner da biblioteca QR Invoice: os oito métodos que
 * PdfBoxDocumentScanner implementa.
 */
public interface IDocumentScanner {

    List<QrInvoice> scanDocumentForAllSwissQrCodes(byte[] data) throws IOException;

    List<QrInvoice> scanDocumentForAllSwissQrCodes(InputStream inputStream) throws IOException;

    List<QrInvoice> scanDocumentForAllSwissQrCodes(byte[] data, int maxPages) throws IOException;

    List<QrInvoice> scanDocumentForAllSwissQrCodes(InputStream inputStream, int maxPages) throws IOException;

    Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(byte[] data) throws IOException;

    Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(InputStream inputStream) throws IOException;

    Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(byte[] data, int maxPages) throws IOException;

    Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(InputStream inputStream, int maxPages) throws IOException;
}
