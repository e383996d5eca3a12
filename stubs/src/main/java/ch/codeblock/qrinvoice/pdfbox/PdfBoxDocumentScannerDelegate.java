/*
 * Renders pages 1 to min(maxPages, page count), decodes their QR codes with ZXing and keeps the
 * texts that start with "SPC". The library's QrInvoice is a parsed model of the payment fields,
 * but this stub returns each text only split into lines, not parsed.
 */
package ch.codeblock.qrinvoice.pdfbox;

import ch.codeblock.qrinvoice.model.QrInvoice;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in do PdfBoxDocumentScannerDelegate da biblioteca QR Invoice, escrito a partir de quem o
 * chama (PdfBoxDocumentScanner): desenha cada página com DocumentWrapper.renderPage (páginas 1 a
 * maxPages), acha os QR codes da imagem com o ZXing e devolve uma QrInvoice para cada código de
 * pagamento suíço (texto que começa com "SPC").
 */
public class PdfBoxDocumentScannerDelegate {

    private static final Map<DecodeHintType, Object> DICAS = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    public List<QrInvoice> scanDocumentForAllSwissQrCodes(DocumentWrapper doc) throws IOException {
        return scanDocumentForAllSwissQrCodes(doc, doc.getPageCount());
    }

    public List<QrInvoice> scanDocumentForAllSwissQrCodes(DocumentWrapper doc, int maxPages) throws IOException {
        List<QrInvoice> faturas = new ArrayList<>();
        for (int pagina = 1; pagina <= Math.min(maxPages, doc.getPageCount()); pagina++) {
            faturas.addAll(lePagina(doc, pagina));
        }
        return faturas;
    }

    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(DocumentWrapper doc) throws IOException {
        return scanDocumentUntilFirstSwissQrCode(doc, doc.getPageCount());
    }

    public Optional<QrInvoice> scanDocumentUntilFirstSwissQrCode(DocumentWrapper doc, int maxPages) throws IOException {
        for (int pagina = 1; pagina <= Math.min(maxPages, doc.getPageCount()); pagina++) {
            List<QrInvoice> faturas = lePagina(doc, pagina);
            if (!faturas.isEmpty()) {
                return Optional.of(faturas.get(0));
            }
        }
        return Optional.empty();
    }

    private List<QrInvoice> lePagina(DocumentWrapper doc, int pagina) throws IOException {
        BufferedImage imagem = doc.renderPage(pagina);
        int largura = imagem.getWidth();
        int altura = imagem.getHeight();
        int[] pixels = imagem.getRGB(0, 0, largura, altura, null, 0, largura);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(largura, altura, pixels)));
        Result[] codigos;
        try {
            codigos = new QRCodeMultiReader().decodeMultiple(bitmap, DICAS);
        } catch (NotFoundException e) {
            return List.of();
        }
        List<QrInvoice> faturas = new ArrayList<>();
        for (Result codigo : codigos) {
            if (codigo.getText().startsWith("SPC")) {
                faturas.add(new QrInvoice(Arrays.asList(codigo.getText().split("\r?\n", -1))));
            }
        }
        return faturas;
    }
}
