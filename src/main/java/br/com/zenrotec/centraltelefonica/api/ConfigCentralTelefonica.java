package br.com.zenrotec.centraltelefonica.api;

import br.com.zenrotec.centraltelefonica.api.enums.ECentralTelefonica;
import br.zenrotec.core.config.ArquivoConfiguracao;

/**
 * What a switchboard driver needs to connect, read from the program's configuration: the
 * switchboard type, its address and port, and the operator's extension whose calls are handed
 * to the listener.
 */
public class ConfigCentralTelefonica {
	private ECentralTelefonica central;
	private String ip;
	private int porta;
	private int ramal;

	public ConfigCentralTelefonica(ArquivoConfiguracao config) {
		// The code is mapped through ECentralTelefonica.fromCode, and every value is read once
		// here. Later changes to config are not seen by this object.
		this.central = ECentralTelefonica.fromCode(config.getCentralTelefonica());
		this.ip = config.getIpCentral();
		this.porta = config.getPortaCentral();
		this.ramal = config.getRamal();
	}

	public ECentralTelefonica getCentral() {
		return central;
	}

	public String getIp() {
		return ip;
	}

	public int getPorta() {
		return porta;
	}

	public int getRamal() {
		return ramal;
	}
}
