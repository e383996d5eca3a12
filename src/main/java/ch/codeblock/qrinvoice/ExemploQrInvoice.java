/*
 * Builds or loads a PDF, runs the Swiss QR-bill scanner over it in three ways, and then lists the
 * images PDFBox finds on each page. main initializes the library first. It takes the PDF bytes
 * from the file in args[0] or from criaPdf, and passes the same byte array to every scan and to
 * PDDocument.load. criaPdf encodes the text with ZXing, copies the module matrix into a grayscale
 * image, and draws it on the second of two A4 pages.
 */
package ch.codeblock.qrinvoice;

import ch.codeblock.qrinvoice.model.QrInvoice;
import ch.codeblock.qrinvoice.pdfbox.ImageExtractor;
import ch.codeblock.qrinvoice.pdfbox.PdfBoxDocumentScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Exemplo da leitura de QR-fatura suíça: inicializa a biblioteca, lê o PDF dado em args[0] (ou
 * monta um de duas páginas com o QR code de um texto SPC na página 2), procura os QR codes suíços
 * em todas as páginas, até o primeiro e só na página 1, e lista as imagens de cada página.
 */
public class ExemploQrInvoice {

    /**
     * Each field is joined with CRLF onto its own line, and the empty entries still produce their
     * own lines, so the line count does not depend on which fields are filled.
     */
    public static final String TEXTO_SPC = String.join("\r\n", "SPC", "0200", "1", "CH4431999123000889012", "S",
            "Muster AG", "Bahnhofstrasse", "1", "8001", "Zürich", "CH", "", "", "", "", "", "", "",
            "1949.75", "CHF", "S", "Hans Beispiel", "Seeweg", "5", "3000", "Bern", "CH",
            "QRR", "210000000003139471430009017", "Rechnung 15", "EPD");

    public static void main(String[] args) throws IOException, WriterException {
        QrInvoiceInitializer.create().preInitialize();
        byte[] pdf = args.length > 0 ? Files.readAllBytes(Paths.get(args[0])) : criaPdf(TEXTO_SPC);

        PdfBoxDocumentScanner scanner = new PdfBoxDocumentScanner();
        for (QrInvoice fatura : scanner.scanDocumentForAllSwissQrCodes(pdf)) {
            System.out.println("QR-fatura: " + fatura.getLines());
        }
        // This scan stops at the first hit, and isPresent only reports whether any hit was found.
        System.out.println("primeira: " + scanner.scanDocumentUntilFirstSwissQrCode(pdf).isPresent());
        // This scan is limited to page 1; in the PDF from criaPdf that page is blank, because the
        // QR code is drawn on page 2.
        System.out.println("só na página 1: " + scanner.scanDocumentForAllSwissQrCodes(pdf, 1).size());

        // try-with-resources closes the loaded document after listing; pagina is counted by hand
        // because getPages yields pages, not indexes.
        try (PDDocument doc = PDDocument.load(pdf)) {
            int pagina = 1;
            for (PDPage page : doc.getPages()) {
                for (BufferedImage imagem : new ImageExtractor().getImagesFromPage(page, 100, 100)) {
                    System.out.println("página " + pagina + ": imagem " + imagem.getWidth() + "x" + imagem.getHeight());
                }
                pagina++;
            }
        }
    }

    /** PDF A4 de duas páginas: a 1 em branco, a 2 com o QR code do texto (46 mm, como na QR-fatura). */
    public static byte[] criaPdf(String texto) throws IOException, WriterException {
        // The matrix is 400 by 400 pixels at error correction M, and the text is encoded as UTF-8
        // so non-ASCII characters such as the ü in TEXTO_SPC survive.
        BitMatrix matriz = new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, 400, 400,
                Map.of(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M, EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage imagem = new BufferedImage(matriz.getWidth(), matriz.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < matriz.getHeight(); y++) {
            for (int x = 0; x < matriz.getWidth(); x++) {
                // Set modules become black and unset ones white; setRGB on a TYPE_BYTE_GRAY image
                // converts each colour to a gray level.
                imagem.setRGB(x, y, matriz.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream saida = new ByteArrayOutputStream()) {
            // The blank page is added first so that the QR code lands on page 2.
            doc.addPage(new PDPage(PDRectangle.A4));
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            PDImageXObject qr = LosslessFactory.createFromImage(doc, imagem);
            try (PDPageContentStream conteudo = new PDPageContentStream(doc, page)) {
                // Converts 46 mm to PDF points: 46 / 25.4 = 1.811 inches, times 72 = about 130.4
                // points per side, so the 400-pixel image is scaled down to that size.
                float lado = 46 / 25.4f * 72;
                // The image's lower-left corner sits 200 and 100 points from the page's
                // bottom-left corner, which is the PDF origin.
                conteudo.drawImage(qr, 200, 100, lado, lado);
            }
            // The document is saved while it is still open, and the bytes are read from the stream
            // before both resources close.
            doc.save(saida);
            return saida.toByteArray();
        }
    }
}
