/*
 * Checked exception that carries an optional message, which callers must declare or catch.
 */
package br.com.belrelia.promo.model.exceptions;

public class ComunicacaoException extends Exception {
	public ComunicacaoException(){}
	
    public ComunicacaoException(String string) {
        super(string);
    }
}
