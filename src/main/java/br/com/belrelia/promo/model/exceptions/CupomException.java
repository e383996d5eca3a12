/*
 * Checked exception whose optional message goes straight to the Exception constructor.
 */
package br.com.belrelia.promo.model.exceptions;

public class CupomException extends Exception {
	public CupomException(){}
	
    public CupomException(String string) {
        super(string);
    }
}
