package br.zenrotec.core.enums;

/**
 * Moeda (forma) de um pagamento do orçamento.
 */
public enum EMoeda {
    /**
     * Appending a constant keeps the existing ordinals, but reordering changes them.
     */
    DUPLICATA, CARTAO, CREDIARIO, CONVENIO, NCC, DINHEIRO, VALE_COMPRA, PBM, PIX, TRANSFER, DEPOSIT
}
