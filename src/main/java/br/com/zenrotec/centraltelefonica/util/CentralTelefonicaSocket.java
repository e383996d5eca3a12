package br.com.zenrotec.centraltelefonica.util;

import java.net.Socket;

import br.com.zenrotec.centraltelefonica.api.ConfigCentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonicaListener;

/**
 * Behaviour shared by the switchboard drivers: connects through ConectaViaSocket to the
 * configured switchboard, marks the listener's central active and, for each line "RAMAL NUMERO"
 * the switchboard sends, hands NUMERO to the listener when RAMAL is the configured extension
 * and no attendance is in progress.
 */
public abstract class CentralTelefonicaSocket implements ICentralTelefonica {
	private Socket socket;

	public void iniciaConfiguracao(final ConfigCentralTelefonica config, final ICentralTelefonicaListener listener) {
		// The extension is compared as text. A field "0042" from the switchboard will not match a
		// configured 42.
		final String ramal = String.valueOf(config.getRamal());
		ConectaViaSocket conexao = new ConectaViaSocket(config.getIp(), config.getPorta()) {
			protected void linhaRecebida(String linha) {
				// Splitting on runs of whitespace turns "  42   1234 " into ["42", "1234"]. Fields
				// after the second are ignored, and lines with fewer than two fields are dropped.
				String[] campos = linha.trim().split("\\s+");
				if (campos.length >= 2 && campos[0].equals(ramal) && !listener.isEmAtendimento()) {
					listener.telefone(campos[1]);
				}
			}
		};
		// This call blocks until the connection succeeds or fails. On failure, the listener is
		// never marked active and no reader starts.
		socket = conexao.getSocket();
		if (socket != null) {
			listener.setCentralAtiva(true);
			conexao.executa(socket);
		}
	}

	public boolean isConectado() {
		return socket != null && !socket.isClosed();
	}
}
