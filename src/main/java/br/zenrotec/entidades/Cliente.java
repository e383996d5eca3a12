/*
 * Holds the customer attached to an order as a mutable bean: identity and documents, the company
 * it belongs to, the price class and sales plan codes, four yes/no flags for loyalty, store
 * credit, agreement and loyalty card, and the card record itself. Each field has a plain getter
 * and setter with no checks. Until a caller fills them, int codes stay at 0, flags at false and
 * references at null.
 */
package br.zenrotec.entidades;

import java.util.Date;

/**
 * Cliente do pedido.
 */
public class Cliente {

    private int cdCli;
    private int cdEmp;
    private String rzCli;
    private String cgcCpf;
    /**
     * The Date is stored and returned as the same object, so changing a date obtained from the
     * getter also changes this customer.
     */
    private Date dtNasc;
    private int cdPrecoClasCliente;
    private int cdPlanoVenda;
    private boolean fidelizado;
    private boolean clienteCrediario;
    private boolean conveniado;
    /**
     * This flag is kept apart from cartao. Setting it does not create a card, and setting a card
     * does not raise it, so callers must keep the two in step.
     */
    private boolean cartaoFidelidade;
    private ClienteCartao cartao;
    private String rg;

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public String getRzCli() {
        return rzCli;
    }

    public void setRzCli(String rzCli) {
        this.rzCli = rzCli;
    }

    public String getCgcCpf() {
        return cgcCpf;
    }

    public void setCgcCpf(String cgcCpf) {
        this.cgcCpf = cgcCpf;
    }

    public Date getDtNasc() {
        return dtNasc;
    }

    public void setDtNasc(Date dtNasc) {
        this.dtNasc = dtNasc;
    }

    public int getCdPrecoClasCliente() {
        return cdPrecoClasCliente;
    }

    public void setCdPrecoClasCliente(int cdPrecoClasCliente) {
        this.cdPrecoClasCliente = cdPrecoClasCliente;
    }

    public int getCdPlanoVenda() {
        return cdPlanoVenda;
    }

    public void setCdPlanoVenda(int cdPlanoVenda) {
        this.cdPlanoVenda = cdPlanoVenda;
    }

    public boolean isFidelizado() {
        return fidelizado;
    }

    public void setFidelizado(boolean fidelizado) {
        this.fidelizado = fidelizado;
    }

    public boolean isClienteCrediario() {
        return clienteCrediario;
    }

    public void setClienteCrediario(boolean clienteCrediario) {
        this.clienteCrediario = clienteCrediario;
    }

    public boolean isConveniado() {
        return conveniado;
    }

    public void setConveniado(boolean conveniado) {
        this.conveniado = conveniado;
    }

    public boolean isCartaoFidelidade() {
        return cartaoFidelidade;
    }

    public void setCartaoFidelidade(boolean cartaoFidelidade) {
        this.cartaoFidelidade = cartaoFidelidade;
    }

    public ClienteCartao getCartao() {
        return cartao;
    }

    public void setCartao(ClienteCartao cartao) {
        this.cartao = cartao;
    }


    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }
}
