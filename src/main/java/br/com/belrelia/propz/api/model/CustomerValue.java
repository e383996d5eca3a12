package br.com.belrelia.propz.api.model;

/**
 * Um atributo do cliente Propz, que a API manda como {"value": ...}.
 */
public class CustomerValue<T> {

    private T value;

    /**
     * The no-argument constructor lets Jackson create the object when reading {"value": ...}.
     */
    public CustomerValue() {
    }

    public CustomerValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
