package br.zenrotec.entidades;

import java.util.ArrayList;
import java.util.List;

/**
 * Pedido (orçamento) em digitação.
 */
public class Orcamento {

    private int cdEmp;
    private Integer cdFilial;
    private Cliente cliente;
    private List<OrcamentoItem> orcamentoItems = new ArrayList<OrcamentoItem>();
    private double vlrTot;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public Integer getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(Integer cdFilial) {
        this.cdFilial = cdFilial;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public List<OrcamentoItem> getOrcamentoItems() {
        return orcamentoItems;
    }

    public void setOrcamentoItems(List<OrcamentoItem> orcamentoItems) {
        this.orcamentoItems = orcamentoItems;
    }

    public double getVlrTot() {
        return vlrTot;
    }

    public void setVlrTot(double vlrTot) {
        this.vlrTot = vlrTot;
    }
}
