package br.zenrotec.entidades;

/**
 * Parâmetros da filial.
 */
public class ParAplicacao {

    private String timeoutOpOrc;

    public String getTimeoutOpOrc() {
        return timeoutOpOrc;
    }

    public void setTimeoutOpOrc(String timeoutOpOrc) {
        this.timeoutOpOrc = timeoutOpOrc;
    }
}
