package br.zenrotec.orcamento.entidade.novoconcentrador.pbm;

/**
 * Tipos de PBM (programa de benefício em medicamentos) tratados pelos concentradores. O código
 * é o gravado em TELE_ORC_ITEM_PBM; os tipos do novo concentrador que reservam a quantidade na
 * pré-autorização exigem o cancelamento remoto antes de uma nova consulta ou do abandono.
 */
public enum ETipoPBM {

    INTERPLAYERS(1, true),
    FUNCIONALCARD(2, false),
    DERMACLUB(3, false),
    CALMEVO(4, false);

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
        return false;
    }
}
