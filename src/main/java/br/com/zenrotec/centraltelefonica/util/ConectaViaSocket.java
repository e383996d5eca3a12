/*
 * Opens a TCP connection to a switchboard at a fixed address and port, then reads it line by line
 * on a background thread and hands each line to linhaRecebida, which subclasses can override.
 * Callers first get the socket from getSocket, which returns null if the connection fails, and
 * then pass it to executa.
 */
package br.com.zenrotec.centraltelefonica.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class ConectaViaSocket {
	private String ip;
	private int porta;
	
	public ConectaViaSocket(String ip, int porta) {
		this.ip = ip;
		this.porta = porta;
	}
	
	public Socket getSocket(){
		Socket socket = null;
		try  {
			  socket = new Socket(ip, porta);
			  System.out.println("Input : " + socket.getInetAddress() + " Port : " + socket.getPort());
		} catch ( IOException e ) {
			System.out.println( e.getMessage() );
		} finally {
			System.out.println("End of the program");
		}
		return socket;
	}
	
	public void executa(Socket socket) {
		Processo processo = new ConectaViaSocket.Processo(socket);
		new Thread(processo).start();
	}	
	
	/**
	 * A non-static inner class, so each line is passed to linhaRecebida on the enclosing
	 * ConectaViaSocket instance, including any subclass override.
	 */
	class Processo extends Thread {
		Socket sock1 = null;
		
		private Processo(Socket sock1) { this.sock1 = sock1; }
		
		public void run() {
			try {
				// Reads the socket passed in until the switchboard closes it.
				BufferedReader leitor = new java.io.BufferedReader(new InputStreamReader(sock1.getInputStream()));
				while(true) {
					try{
						StringBuilder buffer = new StringBuilder();
						String linha = leitor.readLine();
						// readLine returns null at end of stream, which ends the loop and closes
						// the socket; an IOException also prints the error, ends the loop and
						// closes the socket.
						if (linha == null) break;
						buffer.append( linha );
						linhaRecebida(buffer.toString());
	
					}catch(IOException erro){ System.out.println(erro); break; }
				}
				sock1.close();
			} catch(Exception erro){ System.out.println(erro); }
		}
	}	

	/**
	 * Called on the reader thread with each line the switchboard sends.
	 */
	protected void linhaRecebida(String linha) {
		System.out.println(linha);
	}

}
