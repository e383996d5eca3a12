package br.com.belrelia.consignet;

import br.com.belrelia.consignet.model.ConsignetAuth;
import br.com.belrelia.consignet.model.ConsignetRetorno;

import java.math.BigDecimal;

/**
 * Exemplo: verifica se o Consignet está no ar, consulta o saldo de uma matrícula, quita um
 * contrato dela e consulta o saldo de novo.
 * Uso: ExemploConsignet [end point]
 */
public class ExemploConsignet {

	public static void main(String[] args) {
		ConsignetService service = new ConsignetService(args.length > 0 ? args[0] : "http://localhost:8084/consignet");

		System.out.println("Online: " + service.isOnline());

		ConsignetAuth auth = new ConsignetAuth();
		auth.setConvenio("PMX");
		auth.setUsuarioConvenio("farmacia");
		auth.setSenhaConvenio("segredo");
		auth.setMatricula("102030");
		auth.setCpf("11144477735");
		auth.setOrigem("FARMACIA");
		imprime("Saldo", service.consultaSaldo(auth));

		auth.setContrato("C-2024-0001");
		auth.setValorQuitacao(new BigDecimal("480.00"));
		auth.setJustificativa("Quitação no balcão");
		imprime("Quitação", service.quitarConsignacao(auth));

		imprime("Saldo após a quitação", service.consultaSaldo(auth));
	}

	private static void imprime(String titulo, ConsignetRetorno retorno) {
		System.out.println(titulo + ": " + (retorno == null ? "sem retorno"
				: retorno.getOperacao() + " " + retorno.getAtributos()));
	}
}
