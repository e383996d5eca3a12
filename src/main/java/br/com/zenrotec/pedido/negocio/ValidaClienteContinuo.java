/*
 * Offers to enroll the current order's client in follow-up assistance for a product. It reads
 * company parameters, the order's client and the logged-in user from the registries, and skips a
 * missing client, client code 0 and the company's default client. If the server has no record for
 * the client, a Swing dialog asks the user, and a yes answer sends a new record holding client,
 * product and user to the server. Server errors are logged and never reach the caller.
 */
package br.com.zenrotec.pedido.negocio;

import br.com.zenrotec.pedido.view.FrmProduto;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.registries.RegistryPedido;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ParEmpresa;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.orcamento.entidade.ClienteContinuo;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ValidaClienteContinuo {
    
    /**
     * Dialog button labels; index 0, "Sim", is the default and maps to YES_OPTION.
     */
    private static Object options[] = {"Sim", "Não"};
    /**
     * Static and overwritten on every call with the order's current client.
     */
    private static Cliente cliente = null;
    
    /**
     * codigoProduto and cdUsu are stored as given on the new record; the logged-in user appears
     * only in the success message.
     */
    public static void ChamaProdUsuContinuo(int codigoProduto, int cdUsu) {
        
        ParEmpresa paramEmpresa = RegistryGlobal.getParamEmpresa();
        
        cliente = RegistryPedido.getPedido().getCliente();
        
        Usuario usuario = RegistryPedido.getAcessoSistema().getUsuario();
        
        // Valida Cliente Contínuo
        
        if (cliente != null && cliente.getCdCli() != 0
                && cliente.getCdCli() != paramEmpresa.getCdCliPadrao()){
            ClienteContinuo clienteC = null;
            try {
                // If this lookup fails, the error is logged and the method returns without showing
                // any dialog.
                clienteC = RegistryPedido.getServer().getCliCont(cliente.getCdCli());
            } catch (RetornoException ex) {
                Logger.getLogger(FrmProduto.class.getName()).log(Level.SEVERE, null, ex);
                return;
            }
            // The dialog appears only when the client has no record with a nonzero code yet.
            if (clienteC == null || clienteC.getCdCli() == 0){
                int n = JOptionPane.showOptionDialog(null, "Cliente aceita ou permite receber assistência da empresa?",
                        "Medicamento sujeito a acompanhamento.", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                // Choosing "Não" or closing the dialog returns something other than YES_OPTION, so
                // nothing is saved.
                if (n == JOptionPane.YES_OPTION) {
                    clienteC = new ClienteContinuo();
                    // The company code comes from the client, not from paramEmpresa.
                    clienteC.setCdEmp(cliente.getCdEmp());
                    clienteC.setCdCli(cliente.getCdCli());
                    clienteC.setCdProd(codigoProduto);
                    clienteC.setCdUsu(cdUsu);
                    boolean add = false;
                    try {
                        // add stays false if this call throws, so the "Repita o procedimento"
                        // message covers both a refusal and an exception.
                        add = RegistryPedido.getServer().addClienteContinuo(clienteC);
                    } catch (RetornoException ex) {
                        Logger.getLogger(FrmProduto.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if (add) {
                        JOptionPane.showMessageDialog(null, "Cliente foi captado pelo vendedor: " + usuario.getUsuTele() + " para receber assistência da empresa!",
                                "Operação concluida com sucesso!", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        JOptionPane.showMessageDialog(null, "Repita o procedimento",
                                "Operação falhou!", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }
        }
    }    
}
