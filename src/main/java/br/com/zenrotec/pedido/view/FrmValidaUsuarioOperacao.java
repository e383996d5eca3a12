/*
 * Adds an operation permission check to the user validation dialog. On confirm (id 1), the chosen
 * user's code and password and the operation code are sent to the server on a WaitTask, and the
 * close goes on only if the result reports success.
 */
package br.com.zenrotec.pedido.view;

import br.zenrotec.core.enums.EOperacoesTelevendas;
import br.zenrotec.core.forms.util.WaitTask;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.ResultadoEM;

import java.awt.Window;

public class FrmValidaUsuarioOperacao extends FrmValidaUsuario {
    private EOperacoesTelevendas procedimento;

    public FrmValidaUsuarioOperacao(EOperacoesTelevendas televendas) {
        this(null, televendas);
    }

    public FrmValidaUsuarioOperacao(Window owner, EOperacoesTelevendas procedimento) {
        super(owner);
        this.procedimento = procedimento;
    }

    @Override
    protected void doClose(int id) {
        if (id == 1) {//fechar confirma
            if (!super.setValueUsuario()) { //senha errada ou usuario não selecionado
                return;
            }

            WaitTask task = new WaitTask<ResultadoEM>(this) {
                @Override
                protected ResultadoEM processarTarefa() throws Exception {
                    return RegistryGlobal.getServer().validaOperacao(usuario.getCdUsu(), usuario.getSenha(), procedimento.getCdOperacao());
                }
            };
            task.start();

            // The task variable has the raw WaitTask type, so its result must be cast here. It is
            // read right after start.
            ResultadoEM resultadoOpr = (ResultadoEM) task.get();

            if (!resultadoOpr.getSucesso()) {
                UtilMessage.owner(this).ShowMessage("Usuário sem acesso a essa Operação:\n" + procedimento.toString());
                // Clearing the user and returning before super.doClose means a denied user is
                // never passed on as validated.
                usuario = null;
                return;
            }
        }
        super.doClose(id);
    }

}
