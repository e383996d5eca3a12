/*
 * Masks digit input in a Swing text document: every insert or replace rebuilds the whole text,
 * strips non-digits and re-applies a CPF, CNPJ or mobile phone mask chosen by tipoFormato, so the
 * document holds only the freshly formatted result.
 */
package br.com.belrelia.crmbonus.api.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class FormattedDocumentFilter extends DocumentFilter {
    private String formatCPF = "###.###.###-##";
    private String formatCNPJ = "##.###.###/####-##";
    private String formatCelular = "(##)#####-####";
    private TipoFormato tipoFormato;

    public FormattedDocumentFilter(TipoFormato tipoFormato) {
        this.tipoFormato = tipoFormato;
    }

    @Override
    public void replace(FilterBypass fp, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        if (text == null) {
            return;
        }

        // Apenas permitir números
        StringBuilder sb = new StringBuilder(fp.getDocument().getText(0, fp.getDocument().getLength()));
        // Applies the edit to a copy of the current text first, so existing mask punctuation is
        // stripped along with any typed non-digits before the mask is laid down again.
        sb.replace(offset, offset + length, text);
        String newText = sb.toString().replaceAll("\\D", "");

        // Aplicar a formatação, se aplicável
        String formattedText = formatarTexto(newText);

        // Atualizar o documento
        fp.replace(0, fp.getDocument().getLength(), formattedText, attrs);
    }

    @Override
    public void insertString(FilterBypass fp, int offset, String string, AttributeSet attr)
            throws BadLocationException {
        // Delegates to replace with zero length so inserts follow the same rebuild path.
        replace(fp, offset, 0, string, attr);
    }

    private String formatarTexto(String text) {
        // With CPF_CNPJ, up to 11 digits use the CPF mask and 12 or more the CNPJ mask;
        // 12345678901 becomes 123.456.789-01.
        if (tipoFormato == TipoFormato.CPF_CNPJ) {
            // Verificar se é CPF ou CNPJ com base no comprimento
            if (text.length() > 11) {
                return aplicarMascara(text, formatCNPJ);
            } else {
                return aplicarMascara(text, formatCPF);
            }
        } else if (tipoFormato == TipoFormato.CELULAR) {
        		return aplicarMascara(text, formatCelular);
        }
        // A null tipoFormato leaves the digits unmasked.
        return text;
    }

    private String aplicarMascara(String text, String mask) {
        StringBuilder formattedText = new StringBuilder();
        int index = 0;
        // Stops when the digits run out, so partial input gets no trailing literals: 1234 with the
        // CPF mask gives 123.4; digits beyond the mask's # count are dropped.
        for (int i = 0; i < mask.length() && index < text.length(); i++) {
            char maskChar = mask.charAt(i);
            if (maskChar == '#') {
                formattedText.append(text.charAt(index));
                index++;
            } else {
                formattedText.append(maskChar);
            }
        }
        return formattedText.toString();
    }

    public enum TipoFormato {
        CPF_CNPJ,
        CELULAR
    }
}
