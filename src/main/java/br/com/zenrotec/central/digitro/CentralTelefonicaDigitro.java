package br.com.zenrotec.central.digitro;

import br.com.zenrotec.centraltelefonica.util.CentralTelefonicaSocket;

/**
 * Digitro switchboard driver: a line "RAMAL NUMERO" per call over ConectaViaSocket.
 */
public class CentralTelefonicaDigitro extends CentralTelefonicaSocket {
}
