package br.zenrotec.entidades;

/**
 * Receita de um produto controlado: o médico e o comprador.
 */
public class ReceitasControlados {

    private Medico medicoReceita;
    private ClienteDaReceita clienteReceita;

    public Medico getMedicoReceita() {
        return medicoReceita;
    }

    public void setMedicoReceita(Medico medicoReceita) {
        this.medicoReceita = medicoReceita;
    }

    public ClienteDaReceita getClienteReceita() {
        return clienteReceita;
    }

    public void setClienteReceita(ClienteDaReceita clienteReceita) {
        this.clienteReceita = clienteReceita;
    }
}
