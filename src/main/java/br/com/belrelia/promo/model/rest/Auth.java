package br.com.belrelia.promo.model.rest;

/**
 * Token de acesso da API REST do Linx Promo (resposta JSON {"token": ...}).
 */
public class Auth {

	/**
	 * Filled from the JSON "token" field; PromoRestApiService sends it after "Bearer ".
	 */
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
