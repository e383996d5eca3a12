package br.com.zenrotec.centraltelefonica.api;

import br.com.zenrotec.centraltelefonica.api.enums.ECentralTelefonica;

/**
 * What a switchboard driver needs to connect: the switchboard type, its address and port, and
 * the operator's extension whose calls are handed to the listener.
 */
public class ConfigCentralTelefonica {
	private ECentralTelefonica central;
	private String ip;
	private int porta;
	private int ramal;

	public ConfigCentralTelefonica(ECentralTelefonica central, String ip, int porta, int ramal) {
		this.central = central;
		this.ip = ip;
		this.porta = porta;
		this.ramal = ramal;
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
