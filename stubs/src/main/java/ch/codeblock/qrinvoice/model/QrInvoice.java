package ch.codeblock.qrinvoice.model;

import java.util.List;

/**
 * Stand-in do modelo QrInvoice da biblioteca QR Invoice: guarda só o que a leitura traz, as linhas
 * do QR code suíço ("SPC", versão, ...), na ordem.
 */
public class QrInvoice {

    private final List<String> lines;

    public QrInvoice(List<String> lines) {
        this.lines = List.copyOf(lines);
    }

    public List<String> getLines() {
        return lines;
    }
}
