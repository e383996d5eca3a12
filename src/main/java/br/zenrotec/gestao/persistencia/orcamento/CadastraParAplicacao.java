/*
 * Reads configuration parameters stored as key/value rows in PRC_FILIAL_CONFIG (per company and
 * branch) and PRC_EMP_CONFIG (per company), using the main connection from IConexao. consultar
 * loads every row of one branch, and mapear copies each value into the matching ParAplicacao field
 * by calling its setter through reflection. The single-key getters return one value as a string
 * and differ only in what they return when the key is missing. getParamDualFilialAndEmpresa chains
 * them so a branch lookup can fall back to the company value. Each query closes its result set and
 * statement through fecharCursores in a finally block, and SQL failures become a RetornoException
 * built from msg.
 */
package br.zenrotec.gestao.persistencia.orcamento;

import br.zenrotec.core.enums.ETpParametro;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.core.util.Utils;
import br.zenrotec.entidades.ParAplicacao;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;

public class CadastraParAplicacao extends ObjetoDAO {

	/**
	 * Message template: each method replaces {acao} with the action that failed, e.g. "Não foi
	 * possível consultar parâmetros do sistema para filial 3".
	 */
	String msg = "Não foi possível {acao}";

	public CadastraParAplicacao(IConexao conexao) throws RetornoException {
		super(conexao);
	}

	/**
	 * Applies the branch's values on top of parAplicacaoDefault, or on a fresh ParAplicacao when
	 * it is null. Fields whose keys have no row in the table keep whatever value the object
	 * already held.
	 */
	public ParAplicacao consultar(int codigoFilial, ParAplicacao parAplicacaoDefault, int cdEmp) throws RetornoException {
		Connection connection = null;
		StringBuffer sql = null;
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			connection = conexao.getConexaoPrincipal();

			sql = new StringBuffer();
			sql.append("SELECT * FROM PRC_FILIAL_CONFIG WHERE CD_EMP = ").append(" ?").append(" AND CD_FILIAL = ")
					.append(" ?");
			pstmt = connection.prepareStatement(sql.toString());
			pstmt.setInt(1, cdEmp);
			pstmt.setInt(2, codigoFilial);
			resultSet = pstmt.executeQuery();
			return mapear(resultSet, parAplicacaoDefault);
		} catch (SQLException ex) {
			RetornoException retornoException = new RetornoException(
					msg.replace("{acao}", "consultar parâmetros do sistema para filial " + codigoFilial), ex);
			throw retornoException;
		} finally {
			super.fecharCursores(resultSet, pstmt);
		}
	}

	// CADA CD_CHAVE (EM CAMEL CASE) CORRESPONDE A UM CAMPO DE ParAplicacao, PREENCHIDO PELO SEU SETTER
	private ParAplicacao mapear(ResultSet rs, ParAplicacao parAplicacaoDefault) throws SQLException {

		// CRIAR O OBJETO VAZIO (OU DEFAULT)
		ParAplicacao parAplicacao = new ParAplicacao();

		// USAR O OBJETO DEFAULT CASO TENHA SIDO INFORMADO
		if (parAplicacaoDefault != null)
			parAplicacao = parAplicacaoDefault;

		String nomeParametro, valorParametro;
		String nomeCampo = "";
		Class clazz = null;
		Method metodo = null;
		while (rs.next()) {
			nomeParametro = rs.getString("CD_CHAVE");
			valorParametro = rs.getString("VALOR");
			// Null or empty values are skipped, so they never overwrite a value already in the
			// default object.
			if (valorParametro == null || valorParametro.isEmpty())
				continue;

			try {
				clazz = null;
				nomeCampo = Utils.getCamelCase(nomeParametro, "_");
				// getDeclaredField throws NoSuchFieldException when no field has this name, and
				// the catch below then skips only this row.
				clazz = ParAplicacao.class.getDeclaredField(nomeCampo).getType();

				metodo = Utils.getSetMetodo(nomeCampo, ParAplicacao.class, clazz);
				// Enum fields are stored as a number: the value "2" selects the constant whose
				// ordinal is 2, the third one declared.
				if (clazz.isEnum()) {
					// O VALOR NUMERICO CORRESPONDE AO ORDINAL DA CONSTANTE
					Integer code = (Integer) Utils.cast(Integer.class, valorParametro);
					Enum constante;

					// Ordinals are unique, so at most one constant matches and the setter runs at
					// most once.
					for (Iterator<Object> it = Arrays.asList(clazz.getEnumConstants()).iterator(); it.hasNext();) {
						constante = (Enum) it.next();
						if (constante.ordinal() == code.intValue()) {
							metodo.invoke(parAplicacao, new Object[] { constante });
						}
					}

				} else
					metodo.invoke(parAplicacao, new Object[] { Utils.cast(clazz, valorParametro) });
			} catch (Exception e) {
			}
		}

		// When a default was passed in, this is that same instance, now changed in place.
		return parAplicacao;
	}

	/**
	 * The outer SELECT wraps a scalar subquery, so it returns one row. COALESCE turns a missing
	 * key or a null value into "0".
	 */
	public String getParamFilial(int cdEmp, int codigoFilial, String chave) throws RetornoException {
		Connection connection = null;
		StringBuffer sql = null;
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			connection = conexao.getConexaoPrincipal();

			sql = new StringBuffer();
			sql.append("SELECT COALESCE((SELECT VALOR FROM PRC_FILIAL_CONFIG WHERE CD_EMP = ").append(" ?")
					.append(" AND CD_FILIAL = ").append(" ?").append(" AND CD_CHAVE = ").append(" ?),")
					.append(" '0')").append(" VALOR").append(" ");
			pstmt = connection.prepareStatement(sql.toString());
			pstmt.setInt(1, cdEmp);
			pstmt.setInt(2, codigoFilial);
			pstmt.setString(3, chave);

			resultSet = pstmt.executeQuery();
			return resultSet.next() ? resultSet.getString("VALOR") : null;
		} catch (SQLException ex) {
			RetornoException retornoException = new RetornoException(
					msg.replace("{acao}", "consultar parâmetros do sistema para filial " + codigoFilial), ex);
			throw retornoException;
		} finally {
			super.fecharCursores(resultSet, pstmt);
		}

	}

	/**
	 * Works like getParamFilial, except that a missing key or a null value comes back as an empty
	 * string instead of "0".
	 */
	public String getParamFilialRetornoEmpty(int cdEmp, int codigoFilial, String chave) throws RetornoException {
		Connection connection = null;
		StringBuffer sql = null;
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			connection = conexao.getConexaoPrincipal();

			sql = new StringBuffer();
			sql.append("SELECT COALESCE((SELECT VALOR FROM PRC_FILIAL_CONFIG WHERE CD_EMP = ").append(" ?")
					.append(" AND CD_FILIAL = ").append(" ?").append(" AND CD_CHAVE = ").append(" ?),")
					.append(" '')").append(" VALOR").append(" ");
			pstmt = connection.prepareStatement(sql.toString());
			pstmt.setInt(1, cdEmp);
			pstmt.setInt(2, codigoFilial);
			pstmt.setString(3, chave);

			resultSet = pstmt.executeQuery();
			return resultSet.next() ? resultSet.getString("VALOR") : null;
		} catch (SQLException ex) {
			RetornoException retornoException = new RetornoException(
					msg.replace("{acao}", "consultar parâmetros do sistema para filial " + codigoFilial), ex);
			throw retornoException;
		} finally {
			super.fecharCursores(resultSet, pstmt);
		}

	}

	/**
	 * Company-level lookup in PRC_EMP_CONFIG. ISNULL returns an empty string when the key is
	 * absent or its value is null.
	 */
	public String getParamEmpresa(int cdEmp, String chave) throws RetornoException {
		Connection connection = null;
		StringBuffer sql = null;
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			connection = conexao.getConexaoPrincipal();

			sql = new StringBuffer();
			sql.append("SELECT").append(" ISNULL((SELECT VALOR FROM PRC_EMP_CONFIG WHERE CD_EMP = ").append(" ?")
					.append(" AND CD_CHAVE = ").append(" ?").append("),''")
					.append(")").append(" VALOR");
			pstmt = connection.prepareStatement(sql.toString());
			pstmt.setInt(1, cdEmp);
			pstmt.setString(2, chave);

			resultSet = pstmt.executeQuery();
			return resultSet.next() ? resultSet.getString("VALOR") : null;
		} catch (SQLException ex) {
			RetornoException retornoException = new RetornoException(
					msg.replace("{acao}", "consultar parâmetros do sistema para empresa"), ex);
			throw retornoException;
		} finally {
			super.fecharCursores(resultSet, pstmt);
		}
	}
	
	
	/**
	 * Typed variant of the company lookup. With an Integer default, "12" returns 12 and "abc"
	 * returns the default. Any other default type receives the raw string through an unchecked
	 * cast. A null or empty value returns the default.
	 */
	public <T> T getParamEmpresa(int cdEmp, String chave, T defaultValue) throws RetornoException {
		String valor = getParamEmpresa(cdEmp, chave);
		if (valor!=null && !valor.isEmpty()) {
			if (defaultValue instanceof Integer)
				try {
					return (T)Integer.valueOf(valor);
				} catch (NumberFormatException e) {
					return defaultValue;
				}
			else return (T)valor;
		}
		else return defaultValue;
	}
	
	public String getParamDualFilialAndEmpresa(ETpParametro TpParm, int cdEmp, int codigoFilial, String chave)	throws RetornoException {

		try {
			// AMBOS looks up the branch value first and falls back to the company value. EMPRESA
			// returns the company value and FILIAL the branch value, "" when the key is missing.
			ETpParametro nivel = TpParm == ETpParametro.AMBOS ? ETpParametro.FILIAL : TpParm;
			// The branch lookup uses getParamFilialRetornoEmpty, so a missing key yields "", which
			// the fallback below checks for. The "0" returned by getParamFilial would instead be
			// taken as a real value.
			String valor = nivel == ETpParametro.EMPRESA ? getParamEmpresa(cdEmp, chave) : getParamFilialRetornoEmpty(cdEmp, codigoFilial, chave);


			if (TpParm == ETpParametro.AMBOS && (valor == null || valor.isEmpty()))
				valor = getParamEmpresa(cdEmp,chave);
			
			return valor;

		} catch (Exception ex) {
			// Any failure, including a RetornoException thrown by the inner lookups, is wrapped
			// again with the company message, even for branch lookups.
			RetornoException retornoException = new RetornoException(
					msg.replace("{acao}", "consultar parâmetros do sistema para empresa"), ex);
			throw retornoException;
		} finally {
			super.fecharCursores(null, null);
		}

	}


}
