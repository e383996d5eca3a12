/*
 * Keeps the sale's loyalty-point balance in a lazily created singleton. calculaPontos adds up the
 * points earned by the order items and subtracts the points already consumed. Consumed points are
 * kept separately through set and add, and cleanPontosAcumulados zeroes them. cleanInstance drops
 * the singleton, so the next getInstance starts from zero.
 */
package br.com.zenrotec.pedido.negocio;

import br.zenrotec.entidades.OrcamentoItem;

import java.util.List;

public class ParametroOrcamento {

    private static ParametroOrcamento instance = null;
    private float vlrPontoAcumuladoVenda = 0.00f;
    /**
     * Points already used in this sale; each calculaPontos call subtracts them, so set or add them
     * before calculating.
     */
    private float VlrPontoAcumuladoVendaConsumido = 0.00f;

    public static ParametroOrcamento getInstance() {
        if (instance == null) {
            instance = new ParametroOrcamento();
        }
        return instance;
    }

    public static void cleanInstance() {
        instance = null;
    }

    private ParametroOrcamento() {
    }

    public void cleanPontosAcumulados() {
        VlrPontoAcumuladoVendaConsumido = 0.00f;
    }

    /**
     * Each item earns qtdPontoVenda times its quantity, capped at lmtProdPontoVenda units; e.g. 2
     * points with a limit of 3 gives 2*3=6 for quantity 5 and 2*2=4 for quantity 2. The result
     * goes negative when consumed points exceed earned ones.
     */
    public void calculaPontos(List<OrcamentoItem> itens) {
        // This local shadows the field, so each call replaces the stored balance rather than
        // adding to it.
        float vlrPontoAcumuladoVenda = 0.00f;
        for (OrcamentoItem item : itens) {
            if (item.getOrcamentoProduto().getLmtProdPontoVenda() >= item.getQtdeItem()) {
                vlrPontoAcumuladoVenda += item.getOrcamentoProduto().getQtdPontoVenda()  * item.getQtdeItem();
            } else {
                // Calcula os pontos a serem utilizados.
                vlrPontoAcumuladoVenda
                        += item.getOrcamentoProduto().getQtdPontoVenda()
                        * item.getOrcamentoProduto().getLmtProdPontoVenda();
            }
        }
        // Desconta os pontos ja utilizados nessa venda.
        this.vlrPontoAcumuladoVenda = vlrPontoAcumuladoVenda - this.VlrPontoAcumuladoVendaConsumido;
    }

    public void setVlrPontoAcumuladoVendaConsumido(float vlrPontoAcumuladoVendaConsumido) {
        this.VlrPontoAcumuladoVendaConsumido = vlrPontoAcumuladoVendaConsumido;
    }

    public void addVlrPontoAcumuladoVendaConsumido(float vlrPontoAcumuladoVendaConsumido) {
        this.VlrPontoAcumuladoVendaConsumido += vlrPontoAcumuladoVendaConsumido;
    }

    public float getVlrPontoAcumuladoVenda() {
        return vlrPontoAcumuladoVenda;
    }

}
