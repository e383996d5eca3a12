/*
 * Callbacks through which a switchboard passes phone numbers and reads or sets the in-call and
 * active flags.
 */
package br.com.zenrotec.centraltelefonica.api;

public interface ICentralTelefonicaListener {
	void telefone(String numero);
	boolean isEmAtendimento();
	void setEmAtendimento(boolean atendimento);
	void setCentralAtiva(boolean central);
}
