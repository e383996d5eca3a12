/*
 * Collects the raster images that a PDF page's resources reference. It descends recursively into
 * form XObjects so that images nested inside forms are found too, and it keeps only images at
 * least as large as the given minimum width and height.
 */
package ch.codeblock.qrinvoice.pdfbox;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageExtractor {
    private final Logger logger = LoggerFactory.getLogger(ImageExtractor.class);

    public List<BufferedImage> getImagesFromPage(PDPage page, int minWidth, int minHeight) throws IOException {
        return getImagesFromResources(page.getResources(), minWidth, minHeight);
    }

    /**
     * Returns an empty list when resources are null, for example a form without its own resources.
     * XObjects that are neither forms nor images are skipped silently.
     */
    private List<BufferedImage> getImagesFromResources(PDResources resources, int minWidth, int minHeight) throws IOException {
        List<BufferedImage> images = new ArrayList<>();
        if (resources == null) {
            return images;
        }

        for (COSName xObjectName : resources.getXObjectNames()) {
            PDXObject xObject = resources.getXObject(xObjectName);
            if (xObject instanceof PDFormXObject) {
                // Images found in a nested form are added at this position, so the result follows
                // the order of the resource names.
                images.addAll(getImagesFromResources(((PDFormXObject) xObject).getResources(), minWidth, minHeight));
            } else if (xObject instanceof PDImageXObject) {
                final PDImageXObject image = ((PDImageXObject) xObject);
                // Both bounds are inclusive: with minWidth 100 and minHeight 100, a 100x99 image
                // is dropped and only logged at debug level, while a 100x100 image is kept.
                if (image.getWidth() >= minWidth && image.getHeight() >= minHeight) {
                    images.add(image.getImage());
                } else {
                    logger.debug("ignoring image as it is too small width={} height={} (minWidth={} minHeight={})", image.getWidth(), image.getHeight(), minWidth, minHeight);
                }
            }
        }
        return images;
    }
}
