package br.zenrotec.pbm.calmevo.enums;

/**
 * Tipo de convênio Calmevo (nenhum valor é usado pelos arquivos do sistema).
 */
public enum ETipoConvenioCalmeVo {
}
