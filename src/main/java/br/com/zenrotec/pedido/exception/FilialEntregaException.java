/*
 * Checked exception with an optional message, so callers must declare or catch it.
 */
package br.com.zenrotec.pedido.exception;

public class FilialEntregaException extends Exception{
    public FilialEntregaException(){
        
    }
    
    public FilialEntregaException(String mensagem){
        super(mensagem);
    }
}
