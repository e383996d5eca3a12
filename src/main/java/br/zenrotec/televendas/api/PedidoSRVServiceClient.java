/*
 * Marks the inherited PedidoSRVService operations as a JAX-WS service interface in this namespace.
 */
package br.zenrotec.televendas.api;

import javax.jws.WebService;

@WebService(targetNamespace="http://web.server.televendas.zenrotec.br/")
public interface PedidoSRVServiceClient extends PedidoSRVService {}
