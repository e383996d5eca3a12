package br.com.belrelia.consignet.client;

import br.com.belrelia.consignet.Util.Envelope;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Transporte SOAP do Consignet: põe o conteúdo no envelope do executarOperacao, faz o POST no
 * end point e devolve o texto da resposta.
 */
public class ApiConsignet {

	private final String endPoint;

	public ApiConsignet(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getEndPoint() {
		return endPoint;
	}

	/**
	 * Uma resposta HTTP que não seja 200 (falha SOAP inclusive) vira exceção com o código e o
	 * corpo recebido.
	 */
	public StringBuffer enviaComando(String xmlContent) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream os = connection.getOutputStream()) {
			os.write(Envelope.geraEnvelope(xmlContent).getBytes(StandardCharsets.UTF_8));
		}

		int responseCode = connection.getResponseCode();
		InputStream corpo = responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
		StringBuffer resposta = new StringBuffer();
		if (corpo != null) {
			try (corpo) {
				resposta.append(new String(corpo.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new Exception("Consignet respondeu HTTP " + responseCode + ": " + resposta);
		}
		return resposta;
	}
}
