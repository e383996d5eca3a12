/*
 * A Swing DocumentFilter that lowercases text before it is inserted or used as a replacement;
 * deletions pass through unchanged.
 */
package br.com.belrelia.crmbonus.api.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Força o componente a manipular apenas caractres lowercase.
 */
public class LowerCaseDocumentFilter extends DocumentFilter {
    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (string != null) {
            string = string.toLowerCase();
            super.insertString(fb, offset, string, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // A null replacement is dropped entirely, so the selected range is not removed either.
        if (text != null) {
            text = text.toLowerCase();
            super.replace(fb, offset, length, text, attrs);
        }
    }
}
