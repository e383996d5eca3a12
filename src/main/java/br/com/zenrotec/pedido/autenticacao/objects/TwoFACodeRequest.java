/*
 * Carries a two-factor code for Gson, which reads and writes the field under the JSON key
 * "2fa_code"; that key starts with a digit, so no Java field name can match it.
 */
package br.com.zenrotec.pedido.autenticacao.objects;

import com.google.gson.annotations.SerializedName;

public class TwoFACodeRequest {
    @SerializedName("2fa_code")
    private String twofaCode;

    public TwoFACodeRequest() {
    }

    public TwoFACodeRequest(String twofaCode) {
        this.twofaCode = twofaCode;
    }

    public String getTwofaCode() {
        return twofaCode;
    }

    public void setTwofaCode(String twofaCode) {
        this.twofaCode = twofaCode;
    }
}
