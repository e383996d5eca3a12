/*
 * Creates a new ICentralTelefonica implementation for the chosen switchboard model on each call;
 * no instance is cached or shared.
 */
package br.com.zenrotec.gerenciador.central;

import br.com.zenrotec.central.digitro.CentralTelefonicaDigitro;
import br.com.zenrotec.central.leucotron.CentralTelefonicaLeucotron;
import br.com.zenrotec.central.phoenix.CentralTelefonicaPhoenix;
import br.com.zenrotec.central.teledata.CentralTelefonicaTeledata;
import br.com.zenrotec.centraltelefonica.api.ICentralTelefonica;
import br.com.zenrotec.centraltelefonica.api.enums.ECentralTelefonica;

public class CentralTelefonicaFactory {

	/**
	 * NENHUM (code 0) and any unmapped code yield null; a null argument throws
	 * NullPointerException on the switch.
	 */
	public static ICentralTelefonica getCentraTelefonica(ECentralTelefonica central) {
		// For example, ECentralTelefonica.fromCode(3) gives LEUCOTRON, so this returns a new
		// CentralTelefonicaLeucotron; a code such as 9 makes fromCode return null, which then
		// throws here.
		switch (central) {
			case NENHUM: return null;
			case TELEDATA: return new CentralTelefonicaTeledata();
			case PHOENIX: return new CentralTelefonicaPhoenix();
			case LEUCOTRON: return new CentralTelefonicaLeucotron();
			case DIGITRO: return new CentralTelefonicaDigitro();
			default: return null;
		}
	}
}
