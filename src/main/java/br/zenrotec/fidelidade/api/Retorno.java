package br.zenrotec.fidelidade.api;

/**
 * Resultado de uma chamada a um programa de fidelidade: sucesso, o objeto devolvido ou a mensagem e
 * o código do erro do programa.
 */
public class Retorno<T> {

    private boolean success;
    private T objectReturn;
    private String message;
    private Integer code;

    /**
     * Starts with success false and the object, message and code null.
     */
    public Retorno() {
    }

    public Retorno(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Each setter returns this, so a result can be built in one chain, e.g. new
     * Retorno<T>(false).setMessage(m).setCode(c).
     */
    public Retorno<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public T getObjectReturn() {
        return objectReturn;
    }

    public Retorno<T> setObjectReturn(T objectReturn) {
        this.objectReturn = objectReturn;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Retorno<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Boxed Integer, so it is null when no code was set.
     */
    public Integer getCode() {
        return code;
    }

    public Retorno<T> setCode(Integer code) {
        this.code = code;
        return this;
    }
}
