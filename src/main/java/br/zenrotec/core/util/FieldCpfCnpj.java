/*
 * Filters text typed or pasted into a CPF/CNPJ field, keeping only digits and cutting them to the
 * room left.
 */
package br.zenrotec.core.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de campo de CPF/CNPJ: aceita só dígitos, no máximo 14.
 */
public class FieldCpfCnpj extends PlainDocument {

    private static final int MAXIMO = 14;

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        String digitos = str.replaceAll("[^0-9]", "");
        int livre = MAXIMO - getLength();
        if (livre <= 0 || digitos.isEmpty()) {
            return;
        }
        // Leading digits win: with 12 characters present, pasting "12.345-6" leaves "123456", free
        // space is 2, and "12" is inserted.
        super.insertString(offs, digitos.length() > livre ? digitos.substring(0, livre) : digitos, a);
    }
}
