package br.com.zenrotec.pedido.view;

/**
 * Tela do item do pedido. Aqui só dá nome ao log do acompanhamento de uso contínuo
 * (ValidaClienteContinuo).
 */
public class FrmProduto extends javax.swing.JDialog {
}
