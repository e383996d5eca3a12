package br.com.zenrotec.gerenciador.central;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import br.com.zenrotec.centraltelefonica.api.ConfigCentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonicaListener;
import br.com.zenrotec.centraltelefonica.api.enums.ECentralTelefonica;
import stubs.central.CentralTelefonica;

/**
 * Os drivers da central, pedidos à CentralTelefonicaFactory, contra o stand-in da central.
 */
class CentralTelefonicaFactoryTest {

	/** Ouvinte como a janela principal: um número recebido abre um atendimento. */
	static class Ouvinte implements ICentralTelefonicaListener {
		final BlockingQueue<String> numeros = new LinkedBlockingQueue<String>();
		final Semaphore consultas = new Semaphore(0);
		volatile boolean emAtendimento, centralAtiva;

		public void telefone(String numero) { emAtendimento = true; numeros.add(numero); }
		public boolean isEmAtendimento() { consultas.release(); return emAtendimento; }
		public void setEmAtendimento(boolean atendimento) { emAtendimento = atendimento; }
		public void setCentralAtiva(boolean central) { centralAtiva = central; }
	}

	@Test
	void chamadaDoRamalChegaAoOuvinteSoForaDeAtendimento() throws Exception {
		CentralTelefonica central = CentralTelefonica.iniciar(0);
		try {
			ICentralTelefonica driver = CentralTelefonicaFactory.getCentraTelefonica(ECentralTelefonica.TELEDATA);
			Ouvinte ouvinte = new Ouvinte();
			driver.iniciaConfiguracao(new ConfigCentralTelefonica(ECentralTelefonica.TELEDATA, "localhost", central.getPorta(), 201), ouvinte);
			assertTrue(driver.isConectado());
			assertTrue(ouvinte.centralAtiva);

			central.ligar("202", "1130001111"); // outro ramal: ignorada
			central.ligar("201", "1130002222");
			assertEquals("1130002222", ouvinte.numeros.poll(10, TimeUnit.SECONDS));

			ouvinte.consultas.drainPermits();
			central.ligar("201", "1130003333"); // durante o atendimento: ignorada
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
		int porta;
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		ICentralTelefonica driver = CentralTelefonicaFactory.getCentraTelefonica(ECentralTelefonica.DIGITRO);
		Ouvinte ouvinte = new Ouvinte();
		driver.iniciaConfiguracao(new ConfigCentralTelefonica(ECentralTelefonica.DIGITRO, "localhost", porta, 201), ouvinte);
		assertFalse(driver.isConectado());
		assertFalse(ouvinte.centralAtiva);
	}

	@Test
	void nenhumaCentralNaoDaDriver() {
		assertNull(CentralTelefonicaFactory.getCentraTelefonica(ECentralTelefonica.NENHUM));
	}
}
