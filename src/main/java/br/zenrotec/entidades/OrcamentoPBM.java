package br.zenrotec.entidades;

/**
 * Dados PBM do pedido: o tipo de PBM (0 = nenhum).
 */
public class OrcamentoPBM {

    /**
     * Reads 0 when never set, which is the value the class comment gives for no PBM.
     */
    private int tipoPbm;

    public int getTipoPbm() {
        return tipoPbm;
    }

    public void setTipoPbm(int tipoPbm) {
        this.tipoPbm = tipoPbm;
    }
}
