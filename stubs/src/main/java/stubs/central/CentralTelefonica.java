/*
 * Stand-in da central telefônica (o aparelho que os drivers Teledata, Phoenix, Leucotron e
 * Digitro conectam por ConectaViaSocket). Escuta numa porta TCP local, aceita as conexões dos
 * programas e, a cada chamada, manda a todos a linha "RAMAL NUMERO".
 * Uso: CentralTelefonica [porta=5000] [ramal numero]; depois, cada linha "RAMAL NUMERO" digitada
 * é mais uma chamada (sem entrada, segue no ar até ser encerrada).
 */
package stubs.central;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CentralTelefonica {
	private final ServerSocket servidor;
	private final List<PrintWriter> conexoes = new CopyOnWriteArrayList<PrintWriter>();

	private CentralTelefonica(int porta) throws IOException {
		servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress());
		Thread aceita = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Socket socket = servidor.accept();
						conexoes.add(new PrintWriter(socket.getOutputStream(), true));
						System.out.println("Conectado: " + socket.getRemoteSocketAddress());
					}
				} catch (IOException e) {
					// servidor fechado
				}
			}
		});
		aceita.setDaemon(true);
		aceita.start();
	}

	/** Sobe a central na porta dada (0 = uma livre). */
	public static CentralTelefonica iniciar(int porta) throws IOException {
		return new CentralTelefonica(porta);
	}

	public int getPorta() {
		return servidor.getLocalPort();
	}

	/** Manda a chamada a todos os conectados; espera até 10 s pelo primeiro, se ainda não há. */
	public void ligar(String ramal, String numero) throws InterruptedException {
		for (int i = 0; i < 100 && conexoes.isEmpty(); i++) {
			Thread.sleep(100);
		}
		for (PrintWriter conexao : conexoes) {
			conexao.println(ramal + " " + numero);
		}
		System.out.println("Chamada " + numero + " para o ramal " + ramal + " (" + conexoes.size() + " conexões)");
	}

	public void parar() throws IOException {
		servidor.close();
		for (PrintWriter conexao : conexoes) {
			conexao.close();
		}
	}

	public static void main(String[] args) throws Exception {
		CentralTelefonica central = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
		System.out.println("Central na porta " + central.getPorta());
		if (args.length > 2) {
			central.ligar(args[1], args[2]);
		}
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String linha;
		while ((linha = entrada.readLine()) != null) {
			String[] campos = linha.trim().split("\\s+");
			if (campos.length >= 2) {
				central.ligar(campos[0], campos[1]);
			}
		}
		Thread.currentThread().join(); // sem entrada: segue no ar até ser encerrada
	}
}
