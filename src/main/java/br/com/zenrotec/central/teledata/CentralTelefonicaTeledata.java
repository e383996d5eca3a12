package br.com.zenrotec.central.teledata;

import br.com.zenrotec.centraltelefonica.util.CentralTelefonicaSocket;

/**
 * Teledata switchboard driver: a line "RAMAL NUMERO" per call over ConectaViaSocket.
 */
public class CentralTelefonicaTeledata extends CentralTelefonicaSocket {
}
