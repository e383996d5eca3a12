package br.com.belrelia.promo.model.rest;

/**
 * Resposta JSON da API REST do Linx Promo: ack (código de AckCodes) e a mensagem; em
 * nextCardNumber, message.id é o próximo número de cartão.
 */
public class PromoCoreResponse {

	/**
	 * Integer, so a missing ack stays null rather than 0.
	 */
	private Integer ack;
	private Message message;

	public Integer getAck() {
		return ack;
	}

	public void setAck(Integer ack) {
		this.ack = ack;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	/**
	 * Static, so Jackson can create it without an outer PromoCoreResponse instance.
	 */
	public static class Message {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
