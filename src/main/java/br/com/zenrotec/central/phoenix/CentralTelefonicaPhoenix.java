package br.com.zenrotec.central.phoenix;

import br.com.zenrotec.centraltelefonica.util.CentralTelefonicaSocket;

/**
 * Phoenix switchboard driver: a line "RAMAL NUMERO" per call over ConectaViaSocket.
 */
public class CentralTelefonicaPhoenix extends CentralTelefonicaSocket {
}
