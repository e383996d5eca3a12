/*
 * Keeps success as a plain Object, so callers must check and cast its runtime type.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Dado de aprovarReceita/: {success:{message}}.
 */
public class ReceitaAprovarObject {

    private Object success;

    public Object getSuccess() {
        return success;
    }
}
