package br.zenrotec.orcamento.entidade.novoconcentrador.pbm;

/**
 * Programa de benefício (PBM) de um item; o código vai para TELE_ORC_ITEM_PBM.TIPO_PBM.
 */
public enum ETipoPBM {
    DERMACLUB(1), CALMEVO(2);

    private final int codigo;

    ETipoPBM(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }
}
