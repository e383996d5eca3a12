/*
 * Sends JSON GET requests to the identifier given at construction with the CPF appended. One
 * lazily created JAX-RS Client is shared by all instances.
 */
package br.com.belrelia.hub.unimed.client;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class ApiUnimed {

    private String PATH;

    private static Client sharedClient;

    /**
     * Synchronized so that concurrent first calls build only one Client.
     */
    private static synchronized Client getClient() {
        if (sharedClient == null) {
            sharedClient = ClientBuilder.newBuilder().build();
        }
        return sharedClient;
    }

    public ApiUnimed() {
    }

    public ApiUnimed(String identificador) {
        this.PATH = identificador;
    }

    /**
     * A single Client is shared across calls. The caller owns the returned Response.
     */
    public Response viaGet(String cpf) throws Exception, NoSuchAlgorithmException, KeyManagementException {
        // Restrict HTTPS connections to TLS 1.2.
        System.setProperty("https.protocols", "TLSv1.2");

        // The URL is plain concatenation with no separator added, so PATH must already end where
        // the cpf begins.
        return getClient().target(PATH + cpf)
                .request().accept(MediaType.APPLICATION_JSON_TYPE).get();
    }
}
