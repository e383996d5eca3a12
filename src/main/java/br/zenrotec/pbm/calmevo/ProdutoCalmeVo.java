package br.zenrotec.pbm.calmevo;

/**
 * Produto de um convênio Calmevo (elemento de ConvenioCalmeVo.listaProduto).
 */
public class ProdutoCalmeVo {
}
