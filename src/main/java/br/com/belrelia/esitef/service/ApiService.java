/*
 * Declares a Feign client that sends one form-encoded parameter named request and reads the reply
 * as ResponseCreateLink.
 */
package br.com.belrelia.esitef.service;

import br.com.belrelia.esitef.model.ResponseCreateLink;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ApiService {

    @RequestLine("POST /e-sitef-hml/init/json.se")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    ResponseCreateLink createLink(@Param(value = "request") String request);
}
