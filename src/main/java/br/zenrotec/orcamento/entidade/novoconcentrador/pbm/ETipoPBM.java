package br.zenrotec.orcamento.entidade.novoconcentrador.pbm;

/**
 * Programa de benefício (PBM) de um item; o código vai para TELE_ORC_ITEM_PBM.TIPO_PBM. Os tipos
 * do novo concentrador que reservam a quantidade na pré-autorização exigem o cancelamento remoto
 * antes de uma nova consulta ou do abandono.
 */
public enum ETipoPBM {
    /**
     * Only INTERPLAYERS requires the remote cancel. Codes must stay unique:
     * isCancelaPreAutorizacaoObrigatorio returns the flag of the first constant with a matching
     * code.
     */
    DERMACLUB(1, false), CALMEVO(2, false), INTERPLAYERS(3, true), FUNCIONALCARD(4, false);

    private final int codigo;
    private final boolean cancelaPreAutorizacaoObrigatorio;

    ETipoPBM(int codigo, boolean cancelaPreAutorizacaoObrigatorio) {
        this.codigo = codigo;
        this.cancelaPreAutorizacaoObrigatorio = cancelaPreAutorizacaoObrigatorio;
    }

    public int getCodigo() {
        return codigo;
    }

    public static boolean isCancelaPreAutorizacaoObrigatorio(int codigo) {
        for (ETipoPBM tipo : values()) {
            if (tipo.codigo == codigo) {
                return tipo.cancelaPreAutorizacaoObrigatorio;
            }
        }
        // An unknown code, including 0, returns false, so no remote cancel is required for it.
        return false;
    }
}
