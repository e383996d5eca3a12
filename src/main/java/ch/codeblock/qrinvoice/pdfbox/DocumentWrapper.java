/*
 * Wraps a loaded PDFBox document together with a renderer for it and a page count fixed when the
 * wrapper is built. Callers render pages as grayscale images through it and release the document
 * through try-with-resources.
 */
package ch.codeblock.qrinvoice.pdfbox;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class DocumentWrapper implements AutoCloseable {
    private final PDDocument document;
    private final PDFRenderer renderer;
    private final int pageCount;

    DocumentWrapper(InputStream inputStream) throws IOException {
        this(PDDocument.load(inputStream));
    }

    DocumentWrapper(byte[] buffer) throws IOException {
        this(PDDocument.load(buffer));
    }

    DocumentWrapper(PDDocument document) {
        this(document, new PDFRenderer(document));
    }

    DocumentWrapper(PDDocument document, PDFRenderer renderer) {
        this.document = document;
        // The page count is read once here, and a null document gives 0.
        this.pageCount = document != null ? document.getNumberOfPages() : 0;
        this.renderer = renderer;
    }

    public PDDocument getDocument() {
        return document;
    }

    public int getPageCount() {
        return pageCount;
    }

    public PDFRenderer getRenderer() {
        return renderer;
    }

    /**
     * Page numbers are 1-based, so page 1 renders PDFBox index 0, at 150 DPI in grayscale.
     */
    public BufferedImage renderPage(int page) throws IOException {
        // Pdfbox uses zero number count
        return renderer.renderImageWithDPI(page - 1, 150, ImageType.GRAY);
    }

    @Override
    public void close() throws IOException {
        // This guard lets a wrapper built around a null document be closed without error.
        if (document != null) {
            document.close();
        }
    }
}
