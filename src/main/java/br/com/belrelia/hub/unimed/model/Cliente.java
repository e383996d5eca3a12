/*
 * Mirrors the hub's JSON envelope: status is kept as raw text, and cliUnimed stays null when the
 * reply carries no beneficiary, as in the error form.
 */
package br.com.belrelia.hub.unimed.model;

/**
 * Resposta do hub Unimed: {"status":"ok","cliUnimed":{...}} ou {"status":"error"}.
 */
public class Cliente {

    private String status;

    private ClienteUnimed cliUnimed;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ClienteUnimed getCliUnimed() {
        return cliUnimed;
    }

    public void setCliUnimed(ClienteUnimed cliUnimed) {
        this.cliUnimed = cliUnimed;
    }
}
