package br.zenrotec.entidades;

/**
 * Valor das vendas em convênio de um cliente em cinco períodos: até o próximo fechamento (1) e
 * nos quatro meses de fechamento seguintes (2 a 5).
 */
public class VendaConvenioMes {

    private final double[] vrVendaMes = new double[5];

    public VendaConvenioMes() {
    }

    /**
     * Periods are numbered 1 to 5 and start at 0.0; any other mes throws
     * ArrayIndexOutOfBoundsException.
     */
    public double getVrVendaMes(int mes) {
        return vrVendaMes[mes - 1];
    }

    public void setVrVendaMes(int mes, double vrVenda) {
        vrVendaMes[mes - 1] = vrVenda;
    }
}
