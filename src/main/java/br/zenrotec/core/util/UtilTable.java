package br.zenrotec.core.util;

import javax.swing.JTable;

/**
 * Ajustes de JTable.
 */
public class UtilTable {

    /** Largura preferida de cada coluna, na ordem da tabela. */
    public static void renderWidth(JTable tabela, int[] larguras) {
        // Stops at whichever is shorter, so extra widths or extra columns are left as they are.
        for (int i = 0; i < larguras.length && i < tabela.getColumnCount(); i++) {
            tabela.getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
        }
    }
}
