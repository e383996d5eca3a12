/*
 * Switchboard connection that is configured with settings and a listener and reports whether it is
 * connected.
 */
package br.com.zenrotec.centraltelefonica.api;

public interface ICentralTelefonica {
	void iniciaConfiguracao(ConfigCentralTelefonica config, ICentralTelefonicaListener listener);
	boolean isConectado();
}
