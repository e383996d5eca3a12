/*
 * Catalogue of numeric acknowledgement codes paired with Portuguese messages, used to tag
 * responses. Each constant stores its number in valor and its text in desc. findByCode turns a
 * received number back into a constant by scanning every constant. toString prints both fields
 * rather than the constant's name.
 */
package br.com.belrelia.promo.model.response;

public enum AckCodes {
	/**
	 * Numbers rise group by group, except the last constant, which carries 9517 after 9999. No
	 * number repeats, so findByCode never has two candidates.
	 */
	A(0, "Sem Erros"),
	B(1, "Erro de comunicação ou mensagem ilegível"),
	C(2, "Sessão não inicializada ou inexistente"),
	D(3, "Erro de validação da mensagem"),
	E(2001, "Erro de avaliação"),
	F(2002, "Não existe mapa válido para o ticket informado"),
	G(2003, "Sessão em uso"),
	H(2004, "Erro geral de instanciamento da sessão"),
	I(2005, "Sessão expirada"),
	J(4001, "Erro de avaliação de sugestão"),
	K(8297, "Corpo da mensagem vazio"),
	L(8298, "Transação não informada ao tentar recuperar transação"),
	M(8299, "Erro genério ao enviar a PROMO central"),
	N(9000, "Mensagem sem ticket associado"),
	O(9001, "Existe transação pendente"),
	P(9002, "Não existe transação pendente. Mensagem recebida com commit ou rollback, mas sem transação pendente"),
	Q(9003, "Não foi informado id da transação ao pedir informações dela"),
	R(9004, "Transação não existe"),
	S(9005, "Console offline"),
	T(9006, "Job de finalização de transações"),
	U(9007, "CompanyID não informado no cabeçalho"),
	V(9101, "Voucher/Cupom não encontrado!"),
	W(9102, "Cupom já foi consumido"),
	X(9103, "Cupom inativo"),
	Y(9104, "Tipo de cupom não encontrado"),
	Z(9105, "Cupom expirado"),
	AA(9106, "Número máximo de usos atingido"),
	AB(9107, "Não foi informado Cliente para o cupom nomeado"),
	AC(9108, "Tipo de cupom não está ativo."),
	AD(9109, "O valor enviado não corresponde ao valor do cupom"),
	AE(9110, "Cupom não usado"),
	AF(9201, "Cabeçalho da transação não encontrado"),
	AG(9500, "O cartão de fidelidade não foi encontrado"),
	AH(9501, "Cartão de fidelidade desativado"),
	AI(9502, "Cartão de fidelidade cancelado"),
	AJ(9503, "Tipo de cartão de fidelidade não encontrado"),
	AK(9504, "Tipo de cartão não ativo"),
	AL(9505, "Tipo de cartão não recarregável"),
	AM(9506, "O cartão já tem um cliente associado"),
	AN(9507, "O status do cartão enviado não existe"),
	AO(9508, "O cartão não se aplica ao benefício"),
	AP(9509, "O cartão requer um cliente"),
	AQ(9510, "Cartão não autorizado"),
	AR(9511, "Valor inválido"),
	AS(9512, "São necessários pelo menos dois cartões"),
	AT(9513, "O cartão não suporta transferência"),
	AU(9514, "O cartão de destino está ativo"),
	AV(9515, "Os tipos de cartas não são iguais"),
	AW(9516, "O saldo inserido é maior que o limite de saldo"),
	AX(9603, "Cliente não existe"),
	AY(9610, "Identificador de cliente vazio"),
	AZ(9611, "Nome do cliente vazio"),
	AAA(9612, "Sobrenome do cliente vazio"),
	AAB(9613, "ID do cliente vazio"),
	AAC(9614, "Nenhum parâmetro do cliente foi recebido"),
	AAD(9620, "Cliente existente"),
	AAE(9629, "Cliente inativo"),
	AAF(9901, "Erro de cupom inesperado"),
	AAG(9999, "Erro inesperado"),
	AAH(9517, "O tipo de cartão especificado não permite a atribuição de um cliente.")
	;

	/**
	 * Both fields are public and final, so callers read desc and valor directly; there are no
	 * getters.
	 */
	public final String desc;

	public final int valor;

	AckCodes(int valor, String desc) {
		this.valor = valor;
		this.desc = desc;
	}

	/**
	 * Linear scan over values(), which returns a fresh array copy on every call. It returns the
	 * constant whose valor equals code, or null for an unlisted number. For example,
	 * findByCode(9517) returns AAH and findByCode(5) returns null, so callers must check for null
	 * before reading desc.
	 */
	public static AckCodes findByCode(final int code) {
		for (final AckCodes codes : AckCodes.values()) {
			if (codes.valor == code) {
				return codes;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("AckCodes{");
		sb.append("desc=").append(desc);
		sb.append(", valor=").append(valor);
		sb.append('}');
		return sb.toString();
	}
}
