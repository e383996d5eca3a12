/*
 * Calls the Linx Promo REST API over HttpURLConnection and maps JSON replies with one shared
 * ObjectMapper. Every call goes through envia, which joins the base URL with a relative path, adds
 * the Bearer header when a token is given and parses only HTTP 200 bodies. A typical sequence is
 * getToken first, then getNextCardNumber with that Auth.
 */
package br.com.belrelia.promo.service;

import br.com.belrelia.promo.model.exceptions.ComunicacaoException;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.rest.Auth;
import br.com.belrelia.promo.model.rest.PromoCoreResponse;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Cliente da API REST do Linx Promo (JSON): POST token devolve o token de acesso, que vai como
 * "Authorization: Bearer" nas consultas; nextCardNumber recebe o identificador do cartão.
 */
public class PromoRestApiService {

	/**
	 * Unknown JSON fields are ignored so extra properties in a reply don't make parsing fail.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final String url;

	public PromoRestApiService(String url) {
		this.url = url == null || url.endsWith("/") ? url : url + "/";
	}

	public Auth getToken() throws RequisicaoException, ComunicacaoException {
		// No token is passed, so this request carries no Authorization header.
		return envia("POST", "token", null, Auth.class);
	}

	public PromoCoreResponse getNextCardNumber(String path, String identifier, Auth token)
			throws RequisicaoException, ComunicacaoException {
		// Uses "&" when path already has a query: "cards/next?store=1" becomes
		// "cards/next?store=1&identifier=..."; the identifier is UTF-8 encoded, so a space becomes
		// "+".
		String caminho = path + (path.contains("?") ? "&" : "?") + "identifier="
				+ URLEncoder.encode(identifier, StandardCharsets.UTF_8);
		return envia("GET", caminho, token, PromoCoreResponse.class);
	}

	private <T> T envia(String metodo, String caminho, Auth token, Class<T> tipo)
			throws RequisicaoException, ComunicacaoException {
		int status;
		try {
			// Timeouts are 10 s to connect and 30 s per read.
			HttpURLConnection con = (HttpURLConnection) new URL(url + caminho).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setRequestMethod(metodo);
			con.setRequestProperty("Accept", "application/json");
			if (token != null) {
				con.setRequestProperty("Authorization", "Bearer " + token.getToken());
			}
			// Only status 200 is parsed; any other status leaves the try and ends in the
			// RequisicaoException below, with the body unread.
			status = con.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				try (InputStream in = con.getInputStream()) {
					return MAPPER.readValue(in, tipo);
				}
			}
		} catch (IOException e) {
			// Connection, timeout and JSON parse failures all land here, since Jackson's parse
			// errors are IOExceptions.
			throw new ComunicacaoException("Falha de comunicação com a API do Linx Promo (" + e.getMessage() + ").");
		}
		// Reached only for a non-200 status, as the catch always throws, so status is assigned
		// here.
		throw new RequisicaoException("A API do Linx Promo recusou a requisição (HTTP " + status + ").");
	}
}
