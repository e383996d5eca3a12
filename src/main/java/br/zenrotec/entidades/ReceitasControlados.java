/*
 * Stores a ClienteDaReceita, a Medico and a list of OrcamentoItemControlado for one prescription.
 */
package br.zenrotec.entidades;

import java.util.ArrayList;
import java.util.List;

/**
 * Uma receita de controlados do pedido: comprador e paciente, prescritor e os itens que cobre.
 */
public class ReceitasControlados {

    private ClienteDaReceita clienteReceita;
    private Medico medicoReceita;
    /**
     * Created empty along with the object, so getOrcamentoItemControlado returns a list even
     * before any add, unlike the lazy list in OrcamentoProduto.
     */
    private List<OrcamentoItemControlado> orcamentoItemControlado = new ArrayList<>();

    public ClienteDaReceita getClienteReceita() {
        return clienteReceita;
    }

    public void setClienteReceita(ClienteDaReceita clienteReceita) {
        this.clienteReceita = clienteReceita;
    }

    public Medico getMedicoReceita() {
        return medicoReceita;
    }

    public void setMedicoReceita(Medico medicoReceita) {
        this.medicoReceita = medicoReceita;
    }

    public List<OrcamentoItemControlado> getOrcamentoItemControlado() {
        return orcamentoItemControlado;
    }

    /**
     * Appends without a duplicate or null check; the getter returns this same list, so callers can
     * also change it directly.
     */
    public void addOrcamentoItemControlado(OrcamentoItemControlado oic) {
        orcamentoItemControlado.add(oic);
    }
}
