package br.com.belrelia.crmbonus.api.util;

import java.awt.Toolkit;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Esta classe converte o texto da JTextField em uppercase.
 */
public class OnlyLettersUppercaseDocumentFilter extends DocumentFilter {
    /**
     * Matches any text, so in practice this filter only converts to uppercase and never beeps.
     */
    private final Pattern pattern;

    public OnlyLettersUppercaseDocumentFilter() {
        // Regex que aceita qualquer texto
        pattern = Pattern.compile(".*");
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (string == null) {
            return;
        }

        // Converte a string para uppercase
        String upperCaseString = string.toUpperCase();

        // Verifica se o texto resultante corresponde ao padrão
        Document document = fb.getDocument();
        String currentText = document.getText(0, document.getLength());
        // The check runs on the document as it would look after the edit, not on the inserted
        // piece alone.
        String newText = currentText.substring(0, offset) + upperCaseString + currentText.substring(offset);

        if (pattern.matcher(newText).matches()) {
            super.insertString(fb, offset, upperCaseString, attr);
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

        // Converte a string para uppercase
        String upperCaseText = text.toUpperCase();

        // Verifica se o texto resultante corresponde ao padrão
        Document document = fb.getDocument();
        String currentText = document.getText(0, document.getLength());
        StringBuilder newText = new StringBuilder(currentText);
        newText.replace(offset, offset + length, upperCaseText);

        if (pattern.matcher(newText.toString()).matches()) {
            super.replace(fb, offset, length, upperCaseText, attrs);
        } else {
            // Ignora caracteres indesejados
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        super.remove(fb, offset, length);
    }
}
