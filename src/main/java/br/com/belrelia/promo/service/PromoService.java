package br.com.belrelia.promo.service;

import br.com.belrelia.promo.model.Message;
import br.com.belrelia.promo.model.exceptions.ComunicacaoException;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

/**
 * Transporte do motor Linx Promo: envia cada Message em XML por POST à URL do motor e lê a
 * Message da resposta. Falhas de comunicação (conexão, HTTP diferente de 200, resposta ilegível)
 * viram ComunicacaoException com a pergunta que o operador responde para tentar de novo.
 */
public class PromoService {

	/**
	 * One mapper shared by all instances, configured once in the static block below.
	 */
	private static final XmlMapper MAPPER = new XmlMapper();

	static {
		// Null fields are left out of the XML sent to the engine.
		MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// Elements the model does not map are ignored instead of failing the read.
		MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// The pattern has no time zone, so dates are written and read in the JVM default zone.
		MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
	}

	private final String url;

	public PromoService(String url) {
		this.url = url;
	}

	public Message sendRequest(Message message) throws ComunicacaoException {
		try {
			// Serialization errors are IOExceptions too, so they also end up as
			// ComunicacaoException.
			byte[] corpo = MAPPER.writeValueAsBytes(message);
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
			try (OutputStream out = con.getOutputStream()) {
				out.write(corpo);
			}
			int status = con.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				// Turns a non-200 status into an IOException, so it takes the same retry path as
				// network errors, with "HTTP 500" in the message.
				throw new IOException("HTTP " + status);
			}
			try (InputStream in = con.getInputStream()) {
				return MAPPER.readValue(in, Message.class);
			}
		} catch (IOException e) {
			// Ends with a question because the operator answers it to decide whether to try again.
			throw new ComunicacaoException("Falha de comunicação com o Motor do Linx Promo (" + e.getMessage()
					+ ").\nDeseja tentar novamente?");
		}
	}
}
