/*
 * Filters typed or pasted text to digits only and keeps the document within the length given to
 * the constructor.
 */
package br.zenrotec.core.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de campo numérico: aceita só dígitos, no máximo o limite dado.
 */
public class FieldDigitLimit extends PlainDocument {

    private final int limite;

    public FieldDigitLimit(int limite) {
        // A limit of zero or less makes every insert return without adding anything.
        this.limite = limite;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        String digitos = str.replaceAll("[^0-9]", "");
        int livre = limite - getLength();
        if (livre <= 0 || digitos.isEmpty()) {
            return;
        }
        // Only the digits that fit are kept: with limit 5 and "123" present, inserting "4a56"
        // keeps "456" and inserts "45".
        super.insertString(offs, digitos.length() > livre ? digitos.substring(0, livre) : digitos, a);
    }
}
