/*
 * A type with no members, wrapped per item in Retorno by IFidelidadeRetaguarda.exportarProduto.
 */
package br.zenrotec.fidelidade.entidades;

public class VendaItem {

}
