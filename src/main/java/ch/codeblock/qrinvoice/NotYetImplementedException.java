/*
 * Concrete unchecked exception whose five public constructors match BaseException's and delegate
 * unchanged. Callers can catch it on its own, or broadly as BaseException or RuntimeException.
 */
package ch.codeblock.qrinvoice;

/**
 * This exception should be thrown if functionality is not yet available.
 *
 */
public class NotYetImplementedException extends BaseException {
    public NotYetImplementedException() {
        super();
    }

    public NotYetImplementedException(String message) {
        super(message);
    }

    public NotYetImplementedException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotYetImplementedException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for writableStackTrace skips capturing a stack trace when this is constructed.
     */
    public NotYetImplementedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
