/*
 * Abstract unchecked root for the library's exceptions. It extends RuntimeException, so no throws
 * clause is needed. Its protected constructors let only subclasses create instances, each passing
 * its arguments unchanged to the matching superclass constructor.
 */
package ch.codeblock.qrinvoice;

/**
 * The base exception for exceptions thrown by this library.
 *
 */
public abstract class BaseException extends RuntimeException {

    protected BaseException() {
        super();
    }

    protected BaseException(String message) {
        super(message);
    }

    protected BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    protected BaseException(Throwable cause) {
        super(cause);
    }

    /**
     * enableSuppression and writableStackTrace are passed straight to RuntimeException. Setting
     * either to false turns off suppressed-exception tracking or stack-trace capture.
     */
    protected BaseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
