/*
 * Manual check program that calls the remote service on localhost:8081 and prints what comes back.
 * main runs only testeReceita, which logs in through the request class and prints the returned
 * object as JSON. testeProdutos drives the lower-level client directly: it posts a login, takes
 * the token from the reply, posts a product query with it and prints each product.
 */
package br.com.belrelia.comunicador.merck.rest;

import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoRequest;
import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoResult;
import br.com.belrelia.comunicador.merck.rest.model.LogarRequest;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckObject;
import br.com.belrelia.comunicador.merck.rest.model.MerckProduto;
import br.com.belrelia.comunicador.merck.rest.model.PostResult;
import br.com.belrelia.comunicador.merck.rest.service.SinServiceRest;

import com.google.gson.Gson;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Main {
    
    /**
     * Any exception in either request ends in the catch below and is only logged. This includes a
     * non-200 reply, which sendRequest turns into an exception.
     */
    private void testeProdutos() {
        SinServiceRest sinServiceRest = new SinServiceRest("http://localhost:8081/api/");
        
        try {
            LogarRequest logarRequest = new LogarRequest();
            logarRequest.setEmail("usuario.teste@loja.example");
            logarRequest.setSenha("<PASSWORD>");
            logarRequest.setIdProjeto(2);
            Gson gsonLogar = new Gson();
            PostResult loginResult = gsonLogar.fromJson(sinServiceRest.sendRequest("login/", gsonLogar.toJson(logarRequest)), PostResult.class);
            
            if(loginResult.getSucesso()) {
                System.out.println("Mensagem: " + loginResult.getMensagem());
                System.out.println("Token: " + loginResult.getDado());
                AutorizacaoRequest autorizadoRequest = new AutorizacaoRequest();

                // The token is copied only when the decoded payload is a String; otherwise the
                // product request goes out with no token. A null payload makes getClass throw into
                // the catch.
                if (loginResult.getDado().getClass().equals(String.class)) {
                    autorizadoRequest.setToken(loginResult.getDado().toString());
                }
                autorizadoRequest.setCpfComprador("");
                autorizadoRequest.setCpfPaciente("12345678900");
                autorizadoRequest.setCnpj("");

                Gson gsonResultado = new Gson();
                PostResult result = gsonResultado.fromJson(sinServiceRest.sendRequest("produtos/", gsonResultado.toJson(autorizadoRequest)), PostResult.class);
                
                // A failed product query prints nothing.
                if(result.getSucesso()) {
                    // The payload is decoded as a generic value, so it is written back to JSON and
                    // parsed again to get the typed result.
                    AutorizacaoResult produtosResult = gsonResultado.fromJson(gsonResultado.toJson(result.getDado()), AutorizacaoResult.class);
                    System.out.println("ID: " + produtosResult.getId());
                    System.out.println("Protocolo: " + produtosResult.getProtocolo());
                    System.out.println("Validade: " + produtosResult.getValidade());
                    for (MerckProduto produto : produtosResult.getProdutos()) {
                        System.out.println("-----------------------------------------");
                        System.out.println("Clin\u00edca: " + produto.getClinica());
                        System.out.println("Cod Barras: " + produto.getEan());
                        System.out.println("Nome: " + produto.getProduto());
                        System.out.println("Desconto: " + produto.getDesconto());
                        System.out.println("Quantidade: " + produto.getQuantidade());
                        System.out.println("-----------------------------------------");
                    }
                }
            } else {
                System.out.println("Mensagem: " + loginResult.getMensagem());
            }
        } catch (Exception ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public static void testeReceita(){
        MerckRequest merck = new MerckRequest();
        // loginReceita catches exceptions itself and returns an object with sucesso false and a
        // message, so the print below runs on failure too.
        LoginMerckObject reposta = merck.loginReceita("usuario.receita@sistema.example", "<PASSWORD>", 0);
        System.out.println("Resultado: "+new Gson().toJson(reposta));
    }
    
    public static void main(String[] args) {
        testeReceita();
    }
}
