/*
 * Implements the document scanner interface for PDF input. Each method loads the bytes or stream
 * into a DocumentWrapper and hands it to a delegate that does the page scanning. The wrapper is
 * opened in try-with-resources, so the document is closed once the delegate returns or throws, and
 * the delegate must finish all use of it before returning. The overloads differ only in input
 * type, in whether all codes or just the first is wanted, and in an optional maxPages limit.
 */
package ch.codeblock.qrinvoice.pdfbox;

import ch.codeblock.qrinvoice.infrastructure.IDocumentScanner;
import ch.codeblock.qrinvoice.model.QrInvoice;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

public class PdfBoxDocumentScanner implements IDocumentScanner {

    /**
     * A single delegate per scanner instance is reused across all calls.
     */
    private PdfBoxDocumentScannerDelegate delegate = new PdfBoxDocumentScannerDelegate();

    @Override
    public List<QrInvoice> scanDocumentForAllSwissQrCodes(byte[] data) throws IOException {
        // If the PDF cannot be loaded, an IOException is thrown before the delegate is reached.
        try (final DocumentWrapper doc = new DocumentWrapper(data)) {
            return delegate.scanDocumentForAllSwissQrCodes(doc);
        }
    }

    @Override
    public List<QrInvoice> scanDocumentForAllSwissQrCodes(InputStream inputStream) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(inputStream)) {
            return delegate.scanDocumentForAllSwissQrCodes(doc);
        }
    }

    @Override
    public List<QrInvoice> scanDocumentForAllSwissQrCodes(byte[] data, int maxPages) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(data)) {
            // maxPages is passed through unchecked, and its handling is left to the delegate.
            return delegate.scanDocumentForAllSwissQrCodes(doc, maxPages);
        }
    }

    @Override
    public List<QrInvoice> scanDocumentForAllSwissQrCodes(InputStream inputStream, int maxPages) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(inputStream)) {
            return delegate.scanDocumentForAllSwissQrCodes(doc, maxPages);
        }
    }

    @Override
    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(byte[] data) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(data)) {
            // Returns the delegate's Optional unchanged, which is empty when no code is found.
            return delegate.scanDocumentUntilFirstSwissQrCode(doc);
        }
    }

    @Override
    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(InputStream inputStream) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(inputStream)) {
            return delegate.scanDocumentUntilFirstSwissQrCode(doc);
        }
    }

    @Override
    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(byte[] data, int maxPages) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(data)) {
            return delegate.scanDocumentUntilFirstSwissQrCode(doc, maxPages);
        }
    }

    @Override
    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(InputStream inputStream, int maxPages) throws IOException {
        try (final DocumentWrapper doc = new DocumentWrapper(inputStream)) {
            return delegate.scanDocumentUntilFirstSwissQrCode(doc, maxPages);
        }
    }
}
