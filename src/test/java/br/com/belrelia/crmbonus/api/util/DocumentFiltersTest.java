/*
 * Checks the Swing document filters by attaching each one to a fresh PlainDocument, inserting or
 * replacing text through it, and reading the whole content back. The filter decides what lands in
 * the document, so each assertion shows what it kept, dropped or reformatted.
 */
package br.com.belrelia.crmbonus.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;

import br.com.belrelia.crmbonus.api.util.FormattedDocumentFilter.TipoFormato;

/**
 * Os filtros dos campos de texto da tela de campanhas CRM&Bônus.
 */
class DocumentFiltersTest {

    /**
     * A new document for each use keeps filters and text from mixing between cases.
     */
    private static PlainDocument documento(DocumentFilter filtro) {
        PlainDocument doc = new PlainDocument();
        doc.setDocumentFilter(filtro);
        return doc;
    }

    private static String texto(PlainDocument doc) throws BadLocationException {
        // Reads from offset 0 to the current length, so it returns the entire content.
        return doc.getText(0, doc.getLength());
    }

    @Test
    void mascaraCpfViraCnpjComMaisDeOnzeDigitos() throws BadLocationException {
        PlainDocument doc = documento(new FormattedDocumentFilter(TipoFormato.CPF_CNPJ));
        doc.insertString(0, "1234", null);
        assertEquals("123.4", texto(doc));
        // The letter is dropped, and the 11 digits 12345678901 take the CPF mask.
        doc.insertString(doc.getLength(), "a5678901", null);
        assertEquals("123.456.789-01", texto(doc));
        // Three more digits make 14, and the mask switches to the CNPJ layout.
        doc.insertString(doc.getLength(), "234", null);
        assertEquals("12.345.678/9012-34", texto(doc));
    }

    @Test
    void mascaraCelular() throws BadLocationException {
        PlainDocument doc = documento(new FormattedDocumentFilter(TipoFormato.CELULAR));
        doc.insertString(0, "11912345678", null);
        assertEquals("(11)91234-5678", texto(doc));
    }

    @Test
    void apenasNumerosRecusaColagemComLetra() throws BadLocationException {
        PlainDocument doc = documento(new OnlyNumbersDocumentFilter());
        doc.insertString(0, "123", null);
        // The whole insert is refused because it contains a letter, not just the letter itself, so
        // the text stays 123; the replace with x below is refused as well.
        doc.insertString(3, "4a", null);
        doc.replace(0, 1, "x", null);
        assertEquals("123", texto(doc));
        // An all-digit replace of the full text goes through.
        doc.replace(0, 3, "987", null);
        assertEquals("987", texto(doc));
    }

    @Test
    void maiusculasEMinusculas() throws BadLocationException {
        PlainDocument maiusculas = documento(new OnlyLettersUppercaseDocumentFilter());
        maiusculas.insertString(0, "rua das flores", null);
        assertEquals("RUA DAS FLORES", texto(maiusculas));
        PlainDocument minusculas = documento(new LowerCaseDocumentFilter());
        minusculas.insertString(0, "Cliente@Email.COM", null);
        assertEquals("cliente@email.com", texto(minusculas));
    }
}
