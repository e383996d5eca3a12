package br.zenrotec.entidades;

/**
 * Linha da tabela de produtos da receita: o item controlado do pedido, se entra na receita, a
 * quantidade receitada e o saldo que falta cobrir.
 */
public class OrcamentoItemControlado {

    private boolean selected;
    private String produto;
    private int qtdeReceita;
    private int saldo;
    /**
     * The order item itself, not a copy.
     */
    private OrcamentoItem oi;

    /**
     * qtdeReceita and saldo are adjacent ints, so swapping them compiles without warning. produto
     * has no setter and keeps the value given here.
     */
    public OrcamentoItemControlado(boolean selected, String produto, int qtdeReceita, int saldo, OrcamentoItem oi) {
        this.selected = selected;
        this.produto = produto;
        this.qtdeReceita = qtdeReceita;
        this.saldo = saldo;
        this.oi = oi;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getProduto() {
        return produto;
    }

    public int getQtdeReceita() {
        return qtdeReceita;
    }

    public void setQtdeReceita(int qtdeReceita) {
        this.qtdeReceita = qtdeReceita;
    }

    public int getSaldo() {
        return saldo;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }

    public OrcamentoItem getOi() {
        return oi;
    }

    public void setOi(OrcamentoItem oi) {
        this.oi = oi;
    }
}
