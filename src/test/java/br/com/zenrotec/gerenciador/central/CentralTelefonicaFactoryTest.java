/*
 * Checks that CentralTelefonicaFactory hands out a working driver for each configured switchboard
 * type, and that calls reach a listener the way the main window receives them. Each test builds an
 * ArquivoConfiguracao for ramal 201 and wraps it in ConfigCentralTelefonica. It then asks the
 * factory for the driver and starts it with a listener. The CentralTelefonica test server places
 * calls that the driver must filter by ramal and by the listener's emAtendimento flag. The last
 * test wires the real FrmPrincipal through RegistryGlobal and watches its phone label.
 */
package br.com.zenrotec.gerenciador.central;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static br.com.zenrotec.pedido.ApoioTelas.*;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import br.com.zenrotec.centraltelefonica.api.ConfigCentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonicaListener;
import br.com.zenrotec.centraltelefonica.api.enums.ECentralTelefonica;
import br.com.zenrotec.pedido.view.FrmPrincipal;
import br.zenrotec.core.config.ArquivoConfiguracao;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.orcamento.entidade.Empresa;
import stubs.central.CentralTelefonica;

/**
 * Os drivers da central, pedidos à CentralTelefonicaFactory, e a janela principal como ouvinte,
 * contra o stand-in da central.
 */
class CentralTelefonicaFactoryTest {

	/** Ouvinte como a janela principal: um número recebido abre um atendimento. */
	static class Ouvinte implements ICentralTelefonicaListener {
		/**
		 * Holds the numbers the driver passed on; the test reads them with a timeout.
		 */
		final BlockingQueue<String> numeros = new LinkedBlockingQueue<String>();
		/**
		 * Released on every isEmAtendimento call, so the test can wait until the driver has
		 * consulted the flag for a call it should drop.
		 */
		final Semaphore consultas = new Semaphore(0);
		volatile boolean emAtendimento, centralAtiva;

		/**
		 * Marks the listener busy on each delivered number, as the main window does, so later
		 * calls are refused until setEmAtendimento(false) is called.
		 */
		public void telefone(String numero) { emAtendimento = true; numeros.add(numero); }
		public boolean isEmAtendimento() { boolean b = emAtendimento; consultas.release(); return b; }
		public void setEmAtendimento(boolean atendimento) { emAtendimento = atendimento; }
		public void setCentralAtiva(boolean central) { centralAtiva = central; }
	}

	private static ArquivoConfiguracao configuracao(ECentralTelefonica tipo, int porta) {
		ArquivoConfiguracao cfg = new ArquivoConfiguracao();
		cfg.setCentralTelefonica(tipo.getCode());
		cfg.setIpCentral("localhost");
		cfg.setPortaCentral(porta);
		cfg.setRamal(201);
		return cfg;
	}

	private static ICentralTelefonica inicia(ArquivoConfiguracao cfg, Ouvinte ouvinte) {
		ConfigCentralTelefonica config = new ConfigCentralTelefonica(cfg);
		// Precondition: the type must have a driver; NENHUM yields null, as
		// nenhumaCentralNaoDaDriver shows.
		ICentralTelefonica driver = CentralTelefonicaFactory.getCentraTelefonica(config.getCentral());
		driver.iniciaConfiguracao(config, ouvinte);
		return driver;
	}

	@Test
	void chamadaDoRamalChegaAoOuvinteSoForaDeAtendimento() throws Exception {
		// Port 0 picks a free port; the server is stopped in finally even when an assertion fails.
		CentralTelefonica central = CentralTelefonica.iniciar(0);
		try {
			Ouvinte ouvinte = new Ouvinte();
			ICentralTelefonica driver = inicia(configuracao(ECentralTelefonica.TELEDATA, central.getPorta()), ouvinte);
			assertTrue(driver.isConectado());
			assertTrue(ouvinte.centralAtiva);

			central.ligar("202", "1130001111"); // outro ramal: ignorada
			central.ligar("201", "1130002222");
			assertEquals("1130002222", ouvinte.numeros.poll(10, TimeUnit.SECONDS));

			// Clears permits left by earlier checks, so the acquire below waits for the
			// consultation triggered by the next call.
			ouvinte.consultas.drainPermits();
			central.ligar("201", "1130003333"); // durante o atendimento: ignorada
			// Once the driver has asked for the flag, the call made while busy has been handled
			// and dropped. Only then is the flag cleared; otherwise 1130003333 could slip through
			// and break the next poll.
			assertTrue(ouvinte.consultas.tryAcquire(10, TimeUnit.SECONDS));
			ouvinte.setEmAtendimento(false);
			central.ligar("201", "1130004444");
			assertEquals("1130004444", ouvinte.numeros.poll(10, TimeUnit.SECONDS));
		} finally {
			central.parar();
		}
	}

	@Test
	void centralForaDoArNaoMarcaACentralAtiva() throws Exception {
		// Takes a free port and closes the socket, so nothing listens there when the driver tries
		// to connect.
		int porta;
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		Ouvinte ouvinte = new Ouvinte();
		ICentralTelefonica driver = inicia(configuracao(ECentralTelefonica.DIGITRO, porta), ouvinte);
		assertFalse(driver.isConectado());
		assertFalse(ouvinte.centralAtiva);
	}

	@Test
	void nenhumaCentralNaoDaDriver() {
		assertNull(CentralTelefonicaFactory.getCentraTelefonica(ECentralTelefonica.NENHUM));
	}

	/** A ligação para o ramal aparece na janela principal e fica até encerrar o atendimento. */
	@Test
	void janelaPrincipalMostraALigacaoAteEncerrarOAtendimento() throws Exception {
		CentralTelefonica central = CentralTelefonica.iniciar(0);
		// A single-element array lets the lambda run on the event thread hand back the window.
		FrmPrincipal[] principal = new FrmPrincipal[1];
		try {
			AcessoSistema acesso = new AcessoSistema();
			acesso.setUsuario(new Usuario());
			// Access, company and configuration are put in RegistryGlobal before the window is
			// built, and cleared in finally so other tests see none of them.
			RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
			RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), new Empresa());
			RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), configuracao(ECentralTelefonica.TELEDATA, central.getPorta()));
			SwingUtilities.invokeAndWait(() -> principal[0] = new FrmPrincipal());
			JLabel telefone = campo(principal[0], "jLblTelefone");
			esperar(() -> "Central telefônica ativa".equals(telefone.getText()));

			central.ligar("201", "1130002222");
			esperar(() -> "Ligação: 1130002222".equals(telefone.getText()));

			JMenuItem encerrar = campo(principal[0], "jMniEncerrarAtendimento");
			// Clicked on the event thread; the label returning to the active text shows the call
			// display lasts only until the attendance ends.
			SwingUtilities.invokeAndWait(encerrar::doClick);
			esperar(() -> "Central telefônica ativa".equals(telefone.getText()));
		} finally {
			central.parar();
			SwingUtilities.invokeAndWait(() -> principal[0].dispose());
			RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), null);
			RegistryGlobal.setRegistro(Empresa.class.getSimpleName(), null);
			RegistryGlobal.setRegistro(ArquivoConfiguracao.class.getSimpleName(), null);
		}
	}
}
