package br.com.belrelia.crmbonus.api.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Classe de funções úteis para processamento genérico.
 */
public class FuncoesUtils {

	/**
	 * Formata um texto (text) conforme mascara (mask)
	 * 
	 * @param text Texto a ser formatado, segundo a mascara
	 * @param mask utilize # para cada caractere que for usado o texto original
	 * @return texto formatado
	 */
	public static String fmtText(String text, String mask) {
		String newText = "";
		String maskTemp = "";
		int count = 0;
		// Like aplicarMascara, it stops when either the mask or the text is used up.
		for (int pos = 0; (maskTemp = mask.substring(pos)).length() > 0 && count < text.length(); pos++) {
			if (!maskTemp.substring(0, 1).equals("#")) {
				newText += maskTemp.substring(0, 1);
			} else {
				newText += text.substring(count, count + 1);
				count++;
			}
		}
		return newText;
	}

	public static String formatar(String numero) {
		return numero;
	}

	public static boolean validaCelular(String celular) {
		String telefone = celular.replaceAll("[^\\d]", "");
		// After removing non-digits, it takes an optional 55 prefix, a two-digit area code not
		// starting with 0, then 9 and eight digits, for example "(11)91234-5678".
		return telefone.matches("^(?:55)?[1-9][0-9]9[0-9]{8}$");
	}

	/**
	 * Son necessários 4 pré requisitos para considerar como sendo um endereço válido
	 * :<br>
	 * 1. conter um usuário, pelo menos 1 caractere<br>
	 * 2. conter um "@"<br>
	 * 3. conter um domínio, pelo menos um caractere<br>
	 * 4. conter um "."<br>
	 * 
	 * @param email
	 * @return true - se validou.
	 */	
	public static boolean validaEmail(String email) {
        String regex = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
        // Limited to 100 characters; a null email throws.
        return email.matches(regex) && email.length() <= 100;
	}
	
	public static boolean validaCNPJCPF(String CNPJorCPF) {
		boolean retorno = false;
		if (CNPJorCPF == null || CNPJorCPF.trim().isEmpty()) {
			return retorno;
		}

		CNPJorCPF = limpaNumeros(CNPJorCPF);
		if (CNPJorCPF.length() < 9) {
			return retorno;
		}
		int count = 0;
		// Rejects strings whose digits are all the same, for example "11111111111".
		char car = CNPJorCPF.substring(count, count + 1).charAt(0);
		boolean diferente = false;
		while (count < CNPJorCPF.length()) {
			if (car != CNPJorCPF.substring(count, count + 1).charAt(0)) {
				diferente = true;
				break;
			}
			car = CNPJorCPF.substring(count, count + 1).charAt(0);
			count++;
		}

		if (!diferente) {
			return retorno;
		}

		// Over 11 digits goes to the CNPJ check, otherwise to CPF; under 9 digits was rejected above.
		if (CNPJorCPF.length() > 11) {
			retorno = digitoVerificadorCGC(CNPJorCPF);
		} else {
			retorno = digitoVerificadorCPF(CNPJorCPF);
		}

		return retorno ? true : false;
	}
	
	public static String limpaNumeros(String cnpjcpf) {
		return cnpjcpf.replaceAll("[^0-9]", "");
	}
	
	/**
	 * Validação de CPF
	 * 
	 * @param str CPF
	 * @return true - se os dígitos verificadores conferem.
	 */
	public static boolean digitoVerificadorCPF(String str) {
		str = FuncoesUtils.limpaNumeros(str);
		long soma = 0;
		int resto = 0;

		String strCPF = str.substring(0, 9);
		for (int i = 2; i <= 10; i++) {
			int valor = Integer.parseInt(strCPF.substring(strCPF.length() - (i - 1), strCPF.length() - (i - 2)));
			soma += (valor * i);
		}

		// This is soma % 11; soma / 11 is a long division, so floor adds nothing.
		resto = (int) (soma - (Math.floor(soma / 11) * 11));

		resto = resto == 0 || resto == 1 ? 0 : (11 - resto);
		strCPF += resto;

		soma = 0;
		for (int i = 2; i <= 11; i++) {
			int valor = Integer.parseInt(strCPF.substring(strCPF.length() - (i - 1), strCPF.length() - (i - 2)));
			soma += (valor * i);
		}
		resto = (int) (soma - (Math.floor(soma / 11) * 11));
		resto = resto == 0 || resto == 1 ? 0 : (11 - resto);
		strCPF += resto;

		if ((strCPF.substring(strCPF.length() - 2)).equals(str.substring(str.length() - 2, str.length()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Validação de CNPJ
	 * 
	 * @param str CNPJ
	 * @return true - se os dígitos verificadores conferem.
	 */
	public static boolean digitoVerificadorCGC(String str) {
		int soma = 0, resto = 0;
		str = FuncoesUtils.limpaNumeros(str);

		String frase = str;
		String cnpj9 = frase.substring(frase.length() - 6, frase.length()).substring(0, 4);
		String cnpjum = str.substring(0, 8);
		String aux = cnpjum.substring(cnpjum.length() - 4, cnpjum.length()) + cnpj9;

		for (int i = 2; i <= 9; i++) {
			int valor = Integer.parseInt(aux.substring(aux.length() - (i - 1), aux.length() - (i - 2)).substring(0, 1));
			soma += valor * i;
		}

		cnpj9 = str.substring(0, 4);
		for (int i = 2; i <= 5; i++) {
			int valor = Integer.parseInt(cnpj9.substring(cnpj9.length() - (i - 1), cnpj9.length() - (i - 2)).substring(0, 1));
			soma += valor * i;
		}
		resto = (int) (soma - (Math.floor(soma / 11) * 11));
		resto = resto == 0 || resto == 1 ? 0 : (11 - resto);
		int primeiroDigito = resto;

		soma = 0;
		frase = str;
		cnpj9 = frase.substring(frase.length() - 6, frase.length()).substring(0, 4);
		cnpjum = str.substring(0, 8);

		aux = cnpjum.substring(cnpjum.length() - 3, cnpjum.length()) + cnpj9 + primeiroDigito + "";

		for (int i = 2; i <= 9; i++) {
			int valor = Integer.parseInt(aux.substring(aux.length() - (i - 1), aux.length() - (i - 2)).substring(0, 1));
			soma += (valor * i);
		}

		cnpj9 = str.substring(0, 5);
		// Adds the first five digits weighted 6 down to 2, which completes the second-digit sum.
		soma += valor(cnpj9);
		resto = (int) (soma - (Math.floor(soma / 11) * 11));
		resto = resto == 0 || resto == 1 ? 0 : (11 - resto);

		if ((primeiroDigito + "" + resto).equals(str.substring(str.length() - 2, str.length()))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Auxilia digitoVerificadorCGC: soma ponderada (pesos 2 a 6) dos cinco últimos dígitos.
	 * 
	 * @param cnpj trecho de cinco dígitos
	 * @return soma ponderada
	 */
	private static int valor(String cnpj) {
		int count = 2;
		int soma = 0;
		for (int i = count; i <= 6; i++) {
			int valor = Integer.parseInt(cnpj.substring(cnpj.length() - (i - 1), cnpj.length() - (i - 2)).substring(0, 1));
			soma += (valor * i);
		}
		return soma;
	}
	
	/**
	 * Remove caracteres especiais.
	 * 
	 * @param originalString string original
	 * @return null - se a string original for <code>null</code><br>
	 * string original sem caracteres especiais.
	 */
	public static String removerCharEspecial(String originalString) {
	    if (originalString == null) {
	        return null; // Retorna null caso a string de entrada seja null
	    }

	    // Substituição de caracteres especiais específicos
	    String normalizedString = originalString.replace("A‡", "C")
	                                             .replace("A©", "E")
	                                             .replace("Aƒ", "A")
	                                             .replace("ª", "")
	                                             .replace("º", "");

	    // Remove caracteres não alfanuméricos (exceto espaço)
	    Pattern pattern = Pattern.compile("[^0-9a-zA-Z ]+");
	    Matcher matcher = pattern.matcher(normalizedString);

	    return matcher.replaceAll(""); // Remove os caracteres não alfanuméricos
	}
	
	public static void addUpperCaseListener(JTextField textField) {
        textField.getDocument().addDocumentListener(new DocumentListener() {
            private void updateText() {
                SwingUtilities.invokeLater(() -> {
                    String text = textField.getText();
                    // Deferred with invokeLater because a document cannot be changed inside its
                    // own listener. setText fires insertUpdate again, so it only runs while the
                    // text still has lowercase letters.
                    if (!text.equals(text.toUpperCase())) {
                        textField.setText(text.toUpperCase());
                    }
                });
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                updateText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                updateText();
            }
        });
    }
	
	public static void addLowerCaseListener(JTextField textField) {
        textField.getDocument().addDocumentListener(new DocumentListener() {
            private void updateText() {
                SwingUtilities.invokeLater(() -> {
                    String text = textField.getText();
                    // Deferred for the same reason as the uppercase listener.
                    if (!text.equals(text.toLowerCase())) {
                        textField.setText(text.toLowerCase());
                    }
                });
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                updateText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                updateText();
            }
        });
    }
	
}
