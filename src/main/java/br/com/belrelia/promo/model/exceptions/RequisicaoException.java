/*
 * Checked exception with a no-message constructor and one that passes its text to Exception.
 */
package br.com.belrelia.promo.model.exceptions;

public class RequisicaoException  extends Exception{
	public RequisicaoException(){}
	
    public RequisicaoException(String string) {
        super(string);
    }
}
