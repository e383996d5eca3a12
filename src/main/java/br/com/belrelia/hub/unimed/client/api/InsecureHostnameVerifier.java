package br.com.belrelia.hub.unimed.client.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that hands every call of
 * {@code boolean verify(String hostName, SSLSession sslSession)} over to the platform's
 * default hostname verifier.
 */
public class InsecureHostnameVerifier implements HostnameVerifier {
    /**
     * The platform default is captured once, when the class is initialised, so later changes to
     * the default are not seen here.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
