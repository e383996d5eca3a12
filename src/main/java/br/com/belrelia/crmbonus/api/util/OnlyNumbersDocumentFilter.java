/*
 * Keeps a Swing text document made of the digits 0-9 only: each insert or replace is checked
 * against the whole text it would produce, and a violating edit is rejected with a beep instead of
 * being partly filtered.
 */
package br.com.belrelia.crmbonus.api.util;

import java.awt.Toolkit;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Esta classe define apenas números em campos do tipo JTextField.<br>
 */
public class OnlyNumbersDocumentFilter extends DocumentFilter {
    /**
     * Matches zero or more digits, so an empty document is valid.
     */
    private final Pattern pattern;

    public OnlyNumbersDocumentFilter() {
        // Regex para aceitar apenas dígitos
        pattern = Pattern.compile("\\d*");
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (string == null) {
            return;
        }

        // Verifica se o texto incluindo o novo texto corresponde ao padrão
        Document document = fb.getDocument();
        String currentText = document.getText(0, document.getLength());
        // Validates the full would-be text, not just the inserted string; inserting 5a at offset 1
        // of 12 yields 15a2, which fails, so nothing is inserted.
        String newText = currentText.substring(0, offset) + string + currentText.substring(offset);

        if (pattern.matcher(newText).matches()) {
            super.insertString(fb, offset, string, attr);
        } else {
            // Ignora caracteres indesejados
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        if (text == null) {
            return;
        }

        // Verifica se o texto resultante corresponde ao padrão
        Document document = fb.getDocument();
        String currentText = document.getText(0, document.getLength());
        StringBuilder currentTextBuilder = new StringBuilder(currentText);
        // Same simulation for replace: the selected range is swapped for the new text, so
        // replacing with an empty string passes whenever the rest is digits.
        currentTextBuilder.replace(offset, offset + length, text);
        String newText = currentTextBuilder.toString();

        if (pattern.matcher(newText).matches()) {
            super.replace(fb, offset, length, text, attrs);
        } else {
            // Ignora caracteres indesejados
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        // Removal needs no check, since deleting characters from a digit string leaves only
        // digits.
        super.remove(fb, offset, length);
    }
}
