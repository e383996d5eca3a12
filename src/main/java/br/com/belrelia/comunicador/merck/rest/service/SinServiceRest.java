/*
 * Minimal HTTP client that POSTs a UTF-8 JSON body to a fixed base URL plus a path and returns the
 * reply body as one string. Only a 200 reply counts as success; every other outcome reaches the
 * caller as one generic exception.
 */
package br.com.belrelia.comunicador.merck.rest.service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class SinServiceRest {

    private final String ENDPOINT;

    public SinServiceRest(String endpoint) {
        this.ENDPOINT = endpoint;
    }

    public String sendRequest(String destination, String parameters) throws Exception, NoSuchAlgorithmException, KeyManagementException {
        HttpURLConnection connection;
        URL url;
        StringBuffer response = null;
        try {
            // This sets a JVM-wide system property on each call, so it affects every HTTPS
            // connection in the process, not only this one. Plain http URLs ignore it.
            System.setProperty("https.protocols", "TLSv1.2");
            url = new URL(ENDPOINT + destination);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream here finishes the body before getResponseCode sends the
            // request and waits for the reply.
            try (OutputStream os = connection.getOutputStream()) {
                byte[] input = parameters.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
                os.flush();
            }

            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) { // success
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                response = new StringBuffer();
                // readLine drops line breaks, so a multi-line body comes back joined into one
                // line. The reader decodes with the platform default charset.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
            }

            if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                System.out.println("Response: " + connection.getResponseMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            throw new Exception("Request to " + destination + " did not return a successful response");
        }
        return response.toString();
    }
}
