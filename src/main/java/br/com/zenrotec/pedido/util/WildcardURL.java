package br.com.zenrotec.pedido.util;

import java.net.URI;

/**
 * Endereço de servidor informado com ou sem protocolo ("host:porta" ou "http://host:porta/...").
 */
public class WildcardURL {

    private final URI uri;

    public WildcardURL(String url) {
        // Without "://" http is assumed, so "host:8080" gives host "host" and port 8080; bad
        // syntax throws IllegalArgumentException.
        this.uri = URI.create(url.contains("://") ? url : "http://" + url);
    }

    public String getHost() {
        return uri.getHost();
    }

    /** A porta, ou -1 quando não informada. */
    public int getPort() {
        return uri.getPort();
    }
}
