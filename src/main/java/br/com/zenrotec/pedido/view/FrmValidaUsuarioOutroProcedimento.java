/*
 * Adds a per-branch permission check to the user validation dialog. On confirm (id 1) it asks the
 * server directly whether the user, with password, may run the given procedure in the current
 * filial, and the close goes on only if access is granted.
 */
package br.com.zenrotec.pedido.view;

import br.zenrotec.core.enums.EOutroProcedimento;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;

import java.awt.Window;

public class FrmValidaUsuarioOutroProcedimento extends FrmValidaUsuario {

    private EOutroProcedimento procedimento;

    public FrmValidaUsuarioOutroProcedimento(EOutroProcedimento procedimento) {
        this(null, procedimento);
    }

    public FrmValidaUsuarioOutroProcedimento(Window owner, EOutroProcedimento procedimento) {
        super(owner);
        this.procedimento = procedimento;
    }

    @Override
    protected void doClose(int id) {
        if (id == 1) {//fechar confirma
            try {
                if (!super.setValueUsuario()) { //senha errada ou usuario não selecionado
                    return;
                }

                boolean acesso = RegistryGlobal.getServer().isAcessoOutrosProcedimentos(RegistryGlobal.getCdFilial(), usuario.getCdUsu(), usuario.getSenha(), procedimento.getCode());
                if (!acesso) {
                    UtilMessage.owner(this).ShowMessage("Usuário sem permissão de executar esta operação");
                    usuario = null;
                    return;
                }
            } catch (RetornoException ex) {
                UtilMessage.owner(this).ShowMessage(ex);
                usuario = null;
                return;
            }
        }
        // Reached for every id other than 1, and for confirmations that passed both checks.
        super.doClose(id);
    }
}
