/*
 * Starts the order desktop client on the Swing event thread. It resolves the server from the first
 * argument, then loads and completes the saved configuration. It registers services and company
 * data in RegistryGlobal and logs the user in before showing FrmPrincipal. Dialogs for branch,
 * extension and login open only when needed, and their results are read right after setVisible.
 * Later steps read values that earlier ones register, so the order inside run matters; any
 * exception ends the process after showing its message.
 */
package br.com.zenrotec.pedido;

import br.com.zenrotec.pedido.autenticacao.AuthManager;
import br.com.zenrotec.pedido.autenticacao.AuthService;
import br.com.zenrotec.pedido.negocio.ConexaoPedido;
import br.com.zenrotec.pedido.util.Util;
import br.com.zenrotec.pedido.util.WildcardURL;
import br.com.zenrotec.pedido.view.FrmPrincipal;
import br.com.zenrotec.pedido.view.FrmRamalCentral;
import br.com.zenrotec.pedido.view.FrmSelectFilial;
import br.com.zenrotec.pedido.view.TelaLoginGlobal;
import br.calmevo.service.WsConcentrador;
import br.calmevo.service.WsConcentradorSoap;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ParEmpresa;
import br.zenrotec.entidades.semaforo.Semaforo;
import br.zenrotec.negocio.InicializacaoSistema;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.OrcamentoServidores;
import br.zenrotec.televendas.api.PedidoSRVService;

import java.awt.AWTKeyStroke;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;

public class App {

	/**
	 * Application name passed to InicializacaoSistema when this client's configuration is loaded
	 * and saved.
	 */
	private static final String sistema = "pedido";

	public static void main(String[] args) {
		// These are set before any frame or dialog exists, so every window created later gets
		// look-and-feel decorations; the startup itself is queued onto the event dispatch thread.
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		EventQueue.invokeLater(new InitSystem(args));
	}

	/**
	 * Runs the whole startup sequence on the event dispatch thread; args holds the raw
	 * command-line arguments, of which only the first is read.
	 */
	private static class InitSystem implements Runnable {

		private String[] args;

		public InitSystem(String[] args) {
			super();
			this.args = args;
		}

		@Override
		public void run() {

			SubstanceLookAndFeel.setSkin("org.pushingpixels.substance.api.skin.ModerateSkin");
			setKeyEnterToTab(); // Mapeia a tecla ENTER como TAB

			try {
				// Without a server argument the process exits here, so args[0] below is always
				// present.
				if (args.length == 0) {
					JOptionPane.showMessageDialog(null, "Servidor não informado nos parametros de inicialização.\nSistema não irá inicializar");
					System.exit(-1);
				}

				/*
				 * Inicia o sistema e carrega os servidores
				 */
				String host = getHost(args[0]);
				ArquivoConfiguracao arquivoConfiguracao = InicializacaoSistema.initSistema(sistema, host);
				// The configured time zone is applied JVM-wide right after loading, before any
				// data is fetched.
				TimeZone.setDefault(TimeZone.getTimeZone(arquivoConfiguracao.getTimeZone()));
				
				/*
				 * realiza a configuração do host batendo de conexão / leitura do servidor
				 */
				if (arquivoConfiguracao.getHosts() == null || arquivoConfiguracao.getHosts().isEmpty()) {
					arquivoConfiguracao.setHosts(new ArrayList<String>());
					arquivoConfiguracao.getHosts().add(host);
				}

				RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), arquivoConfiguracao);

				// These JVM-wide properties take the timeouts as loaded; later changes to the
				// configuration's timeouts do not update them.
				System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(arquivoConfiguracao.getConnectTimeout()));
				System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(arquivoConfiguracao.getReadTimeout()));
				if(String.valueOf(arquivoConfiguracao.getConnectTimeout()) == null){
					arquivoConfiguracao.setConnectTimeout(15000);
				}

				// The order service is registered with the configuration's host list; branch
				// servers found further down are appended to that list after this call.
				RegistryGlobal.setRegistro(PedidoSRVService.class.getSimpleName(), ConexaoPedido.getInstancia(arquivoConfiguracao.getHosts()));
				RegistryGlobal.setRegistro(WsConcentradorSoap.class.getSimpleName(), new WsConcentrador().getWsConcentradorSoap12());

				// A missing branch, or one with code 0, opens the selection dialog, and cancelling
				// exits with -1; everything below relies on getFilialTelevendas() being set.
				if (arquivoConfiguracao.getFilialTelevendas() == null || arquivoConfiguracao.getFilialTelevendas().getCdFilial() == 0) {
					FrmSelectFilial filial = new FrmSelectFilial(null, true);
					filial.setVisible(true);

					if (filial.getReturnStatus() == FrmSelectFilial.RET_CANCEL) {
						UtilMessage.owner().ShowMessage("INICIALIZACAO", "Nenhuma filial selecionada");
						System.exit(-1);
					}

					arquivoConfiguracao.setFilialTelevendas(filial.getFilialTelevendas());
					arquivoConfiguracao.setBalcaoLoja(filial.getBalcao());
				}

				/* se tenho disponivel outros servidores da filial cadastrado no orçamento os coloco para tentar */
				for (OrcamentoServidores orcamentoServidores : RegistryGlobal.getServer().getOrcSrv(arquivoConfiguracao.getFilialTelevendas().getCdFilial())) {
					if (!orcamentoServidores.getEndSrv().equalsIgnoreCase(host) && !arquivoConfiguracao.getHosts().contains(orcamentoServidores.getEndSrv())) {
						arquivoConfiguracao.getHosts().add(orcamentoServidores.getEndSrv());
					}
				}

				// Stored before the semaphore lookup, which reads it back through
				// RegistryGlobal.getCdFilial().
				RegistryGlobal.setCdFilial(arquivoConfiguracao.getFilialTelevendas().getCdFilial());

				Empresa dadosEmpresa = InicializacaoSistema.getDadosEmpresa(RegistryGlobal.getServerBasic(), arquivoConfiguracao.getCdEmp(), arquivoConfiguracao.getFilialTelevendas().getCdFilial());
				ParEmpresa paramEmpresa = InicializacaoSistema.getParametrosEmpresa(RegistryGlobal.getServerBasic(), arquivoConfiguracao.getCdEmp());
				ParAplicacao paramFilial = InicializacaoSistema.getParametrosFilial(RegistryGlobal.getServerBasic(), dadosEmpresa.getFilial());

				RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), dadosEmpresa);
				RegistryGlobal.setRegistro(ParEmpresa.class.getSimpleName(), paramEmpresa);
				RegistryGlobal.setRegistro(ParAplicacao.class.getSimpleName(), paramFilial);

				// The semaphore is registered only when the company parameter enables it;
				// otherwise no Semaforo entry is set.
				if (paramEmpresa.isEmpUsaSemaforoTelevendas()) {
					Semaforo semaforoFilial = InicializacaoSistema.getSemaforoByFilial(RegistryGlobal.getServerBasic(), arquivoConfiguracao.getCdEmp(), RegistryGlobal.getCdFilial());
					RegistryGlobal.setRegistro(Semaforo.class.getSimpleName(), semaforoFilial);
				}

				String timeOutOpOrc = RegistryGlobal.getParamFilial().getTimeoutOpOrc();
				// A null, blank or "0" value keeps the loaded timeouts; otherwise the trimmed
				// text, e.g. " 30 " giving 30, replaces both the connect timeout and the general
				// timeout. Non-numeric text throws NumberFormatException, which ends startup
				// through the catch below.
				if (timeOutOpOrc != null && !timeOutOpOrc.trim().equals("0") && !timeOutOpOrc.trim().equals("")) {
					int timeOut = Integer.parseInt(timeOutOpOrc.trim());

					arquivoConfiguracao.setConnectTimeout(timeOut);
					arquivoConfiguracao.setTimeOut(timeOut);
				}

				// Extension 0 means none is configured, so the extension chosen in the dialog is
				// stored and the file is saved at once.
				if (arquivoConfiguracao.getRamal() == 0) {
					FrmRamalCentral frmRamalCentral = new FrmRamalCentral(null);
					frmRamalCentral.setVisible(true);

					arquivoConfiguracao.setRamal(frmRamalCentral.getRamalUtilizado());
					InicializacaoSistema.salvaArquivoIncialiacao(sistema, arquivoConfiguracao);
				}

				// Saved on every start so the branch, counter, timeouts and hosts gathered above
				// persist.
				InicializacaoSistema.salvaArquivoIncialiacao(sistema, arquivoConfiguracao);

				// When an authenticator configuration exists, login goes through TelaLoginGlobal
				// under the system look-and-feel, and the previous one is restored afterwards;
				// otherwise Util.executaLogon decides, and a false result aborts startup through
				// the exception handler.
				if (new AuthService().returnFileConfigAuthenticator() != null) {
					int codVendedor = 0;
					LookAndFeel laf = UIManager.getLookAndFeel();
					try {
						UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					} catch (Exception e) {
						e.printStackTrace();
					}
					TelaLoginGlobal dlg = new TelaLoginGlobal();
					dlg.setVisible(true);

					codVendedor = dlg.codVendAut;
					try {
						UIManager.setLookAndFeel(laf);
						SwingUtilities.updateComponentTreeUI(null);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// An unauthenticated user ends the process with status 0, while the other
					// failures exit with -1.
					if (!AuthManager.getInstance().isAuthenticated()) {
						System.exit(0); // encerra se não estiver autenticado
					} else {
						new FrmPrincipal().setVisible(true);
					}
				} else {
					if (!Util.executaLogon()) {
						throw new Exception("Sistema está fechando por falta de dados de login");
					}
					new FrmPrincipal().setVisible(true);
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				System.exit(-1);
			}
		}

		/**
		 * Rebuilds host:port from the argument through WildcardURL and keeps the port only when it
		 * is positive, e.g. host srv with port 8080 gives "srv:8080", and with no positive port
		 * just "srv".
		 */
		private static String getHost(String host) {
			WildcardURL url = new WildcardURL(host);
			String hostPorta = url.getHost();

			if (url.getPort() > 0) {
				hostPorta = hostPorta + ":".concat(String.valueOf(url.getPort()));
			}

			return hostPorta;
		}

		/** mapeia a tecla ENTER como TAB */
		@SuppressWarnings("unchecked")
		private void setKeyEnterToTab() {
			KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			// The keys are copied because the set the manager returns is unmodifiable; the clone
			// stored below holds the forward keys from before ENTER is added.
			HashSet<AWTKeyStroke> enterRemoved = new HashSet<AWTKeyStroke>(manager.getDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));

			/* guarda backup para poder voltar mais a frente */
			Set<AWTKeyStroke> backupEnter = (Set<AWTKeyStroke>) enterRemoved.clone();
			RegistryGlobal.setRegistro("backup_enter_botao", backupEnter);

			enterRemoved.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
			enterRemoved.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));

			/* garante que o mapeamento sera realizado para todas as telas */
			manager.setDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, enterRemoved);
		}

	}

}
