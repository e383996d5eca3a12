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
	 * NullPointerException on getCode.
	 */
	public static ICentralTelefonica getCentraTelefonica(ECentralTelefonica central) {
		switch (central.getCode()) {
			case 0: return null;
			case 1: return new CentralTelefonicaTeledata();
			case 2: return new CentralTelefonicaPhoenix();
			case 3: return new CentralTelefonicaLeucotron();
			case 4: return new CentralTelefonicaDigitro();
			default: return null;
		}
	}
}
