package br.com.zenrotec.central.leucotron;

import br.com.zenrotec.centraltelefonica.util.CentralTelefonicaSocket;

/**
 * Leucotron switchboard driver: a line "RAMAL NUMERO" per call over ConectaViaSocket.
 */
public class CentralTelefonicaLeucotron extends CentralTelefonicaSocket {
}
