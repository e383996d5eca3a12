package br.zenrotec.orcamento.entidade.televendas;

/**
 * Relação de uma rota de entrega com um logradouro.
 */
public class RotaCep {

    /**
     * This class has only a setter for this field. It is not read back in this class.
     */
    private int cdLogra;

    public void setCdLogra(int cdLogra) {
        this.cdLogra = cdLogra;
    }
}
