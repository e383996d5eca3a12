/*
 * Holds one success flag, which reads false until set.
 */
package br.zenrotec.entidades;

/**
 * Resultado de uma operação no servidor.
 */
public class ResultadoEM {

    private boolean sucesso;

    public boolean isSucesso() {
        return sucesso;
    }

    /**
     * Reads the same field as isSucesso, so both always agree.
     */
    public boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(boolean sucesso) {
        this.sucesso = sucesso;
    }
}
