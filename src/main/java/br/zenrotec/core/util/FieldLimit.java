package br.zenrotec.core.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de campo de texto que aceita no máximo o número de caracteres dado.
 */
public class FieldLimit extends PlainDocument {

    private final int limite;

    public FieldLimit(int limite) {
        this.limite = limite;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        // Overflowing text is cut rather than rejected. With limit 10 and 8 characters used,
        // "abcd" goes in as "ab".
        int cabe = limite - getLength();
        if (cabe > 0) {
            super.insertString(offs, str.length() > cabe ? str.substring(0, cabe) : str, a);
        }
    }
}
