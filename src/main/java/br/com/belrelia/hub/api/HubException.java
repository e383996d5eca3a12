/*
 * Checked exception for discount hub failures. Each constructor passes its arguments straight to
 * Exception, so callers must catch or declare it.
 */
package br.com.belrelia.hub.api;

public class HubException extends Exception {
    public HubException() {
        super();
    }

    public HubException(String message) {
        super(message);
    }

    public HubException(String message, Throwable cause) {
        super(message, cause);
    }

    public HubException(Throwable cause) {
        super(cause);
    }

    public HubException(String message, Throwable cause, boolean enableSuppression,
                           boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
