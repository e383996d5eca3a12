/*
 * Client for a remote service whose base path is set in the constructor. Each public method fills
 * a request object, posts it as JSON through the shared SinServiceRest and decodes the PostResult
 * envelope. It then copies the envelope's flag, message and payload into a result object. The
 * login methods yield the token that the product and prescription calls take as input, so a caller
 * logs in first. Error handling differs by method: getToken lets exceptions escape, getProdutos
 * returns null, and the other methods return an object whose sucesso is false.
 */
package br.com.belrelia.comunicador.merck.rest;

import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoRequest;
import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoResult;
import br.com.belrelia.comunicador.merck.rest.model.LogarRequest;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckObject;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckReceitaRequest;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckReceitaResult;
import br.com.belrelia.comunicador.merck.rest.model.PostResult;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaAprovarMessage;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaAprovarObject;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaAprovarResult;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaMerckResult;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaRequest;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaResult;
import br.com.belrelia.comunicador.merck.rest.service.SinServiceRest;

import com.google.gson.Gson;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MerckRequest {

    SinServiceRest sinServiceRest = null;


    public MerckRequest() {
        sinServiceRest = new SinServiceRest("http://localhost:8081/merck/");
    }
    
    public MerckRequest(String host) {
        sinServiceRest = new SinServiceRest("http://"+host+"/merck/");
    }
    
    /**
     * Returns null when the call succeeds but the payload is not a String, because neither branch
     * then builds an object. A failure reply yields an object with sucesso false and no token.
     */
    public LoginMerckObject getToken(String email, String senha, int idProjeto, int ambiente) throws Exception{
        
        LoginMerckObject loginMerck = null;
                
        LogarRequest logar = new LogarRequest();
        logar.setEmail(email);
        logar.setSenha(senha);
        logar.setIdProjeto(idProjeto);
        logar.setAmbiente(ambiente);
        
        Gson gson = new Gson();
        // Throws when the service does not answer 200, because sendRequest throws and nothing here
        // catches it.
        PostResult result = gson.fromJson(sinServiceRest.sendRequest("login/", gson.toJson(logar)), PostResult.class);
        if(result.getSucesso()) {
            if (result.getDado().getClass().equals(String.class)) {
                
                loginMerck = new LoginMerckObject();
                
                loginMerck.setSucesso(result.getSucesso());
                loginMerck.setMensagem(result.getMensagem());
                loginMerck.setToken(result.getDado().toString());                
            }
        } else {
            loginMerck = new LoginMerckObject();
            loginMerck.setSucesso(result.getSucesso());
            loginMerck.setMensagem(result.getMensagem());            
        }
        
        return loginMerck;
    }
    
    /**
     * Returns null both when the reply reports failure and when any exception occurs, so callers
     * must check for null before reading products.
     */
    public AutorizacaoResult getProdutos(String token, String cpfComprador, String cpfPaciente, String cnpj, int ambiente) {
        
        AutorizacaoResult results = null;
                
        try {
            Gson gson = new Gson();
            AutorizacaoRequest request = new AutorizacaoRequest();

            request.setToken(token);
            request.setCpfComprador(cpfComprador);
            request.setCpfPaciente(cpfPaciente);
            request.setCnpj(cnpj);
            request.setAmbiente(ambiente);

            PostResult result = gson.fromJson(sinServiceRest.sendRequest("produtos/", gson.toJson(request)), PostResult.class);
            if(result.getSucesso()){
                // Serializing the generic payload back to JSON and parsing it again turns it into
                // the typed result.
                results = gson.fromJson(gson.toJson(result.getDado()), AutorizacaoResult.class);
            }
        } catch (Exception e) {
            Logger.getLogger(MerckRequest.class.getName()).log(Level.SEVERE, null, e);
        }
        return results;
    }
    
    /**
     * Any exception here is swallowed without logging and reported as a wrong-credentials failure.
     * That covers a non-200 reply and a payload that cannot be decoded.
     */
    public LoginMerckObject loginReceita(String login, String senha, int ambiente){
                
        LoginMerckReceitaRequest logar = new LoginMerckReceitaRequest();
        logar.setEmail(login);
        logar.setPassword(senha);
        logar.setAmbiente(ambiente);
        
        Gson gson = new Gson();
        LoginMerckObject loginMerck = null;
        
        try {
            PostResult result = gson.fromJson(sinServiceRest.sendRequest("loginReceita/", gson.toJson(logar)), PostResult.class);
            if(result.getSucesso()) {
                loginMerck = new LoginMerckObject();
                loginMerck.setSucesso(result.getSucesso());
                loginMerck.setMensagem(result.getMensagem());  

                // If the payload is null, Gson parses the serialized "null" back to null and the
                // getter call throws, which lands in the catch below.
                LoginMerckReceitaResult logRecResult = gson.fromJson(gson.toJson(result.getDado()), LoginMerckReceitaResult.class);
                loginMerck.setToken(logRecResult.getAccess_token());
            }else{
                loginMerck = new LoginMerckObject();
                loginMerck.setSucesso(result.getSucesso());
                // The payload is appended to the message. String concatenation turns a null
                // payload into the text "null", so "Falha" plus null reads "Falhanull".
                loginMerck.setMensagem(result.getMensagem()+result.getDado());    
            }
        } catch (Exception ex) {
            loginMerck = new LoginMerckObject();
            loginMerck.setSucesso(false);
            loginMerck.setMensagem("Usuário ou senha incorretos!");    
        }
        
        return loginMerck;
    }
    
    /**
     * Fetches a patient's prescription link and validity by CPF. A failure reply keeps the
     * service's own message, while any exception, including a network error, is logged and
     * reported with the fixed text about an unknown CPF.
     */
    public ReceitaResult getReceita(String token, String cpf, int ambiente){
        ReceitaRequest request = new ReceitaRequest();
        request.setToken(token);
        request.setCpfPaciente(cpf);
        request.setAmbiente(ambiente);
        
        Gson gson = new Gson();
        ReceitaResult resultado = null;
        try {
            PostResult result = gson.fromJson(sinServiceRest.sendRequest("visualizarReceita/", gson.toJson(request)), PostResult.class);
            if(result.getSucesso()){
                resultado = new ReceitaResult();
                resultado.setSucesso(result.getSucesso());
                resultado.setMensagem(result.getMensagem());
                
                ReceitaMerckResult receitaResult = gson.fromJson(gson.toJson(result.getDado()), ReceitaMerckResult.class);
                resultado.setUrlReceita(receitaResult.getUrl_receita());
                resultado.setValidade(receitaResult.getValidade());
            }else{
                resultado = new ReceitaResult();
                resultado.setSucesso(result.getSucesso());
                resultado.setMensagem(result.getMensagem());
            }
            // Because the method returns inside the try, the return after the catch is reached
            // only on an exception.
            return resultado;
        } catch (Exception e) {
            resultado = new ReceitaResult();
            resultado.setSucesso(false);
            resultado.setMensagem("CPF não localizado.");
            Logger.getLogger(MerckRequest.class.getName()).log(Level.SEVERE, null, e);
        }
        
        return resultado;
    }
    
    /**
     * The confirmation text sits two levels deep in the payload, under success and then message,
     * and is copied to retorno.
     */
    public ReceitaAprovarResult aprovarReceita(String token, String cpf, int ambiente){
        ReceitaRequest request = new ReceitaRequest();
        request.setToken(token);
        request.setCpfPaciente(cpf);
        request.setAmbiente(ambiente);
        
        Gson gson = new Gson();
        ReceitaAprovarResult resultado = null;
        try {
            PostResult result = gson.fromJson(sinServiceRest.sendRequest("aprovarReceita/", gson.toJson(request)), PostResult.class);
            if(result.getSucesso()){
                resultado = new ReceitaAprovarResult();
                resultado.setSucesso(result.getSucesso());
                resultado.setMensagem(result.getMensagem());
                
                ReceitaAprovarObject receitaResult = gson.fromJson(gson.toJson(result.getDado()), ReceitaAprovarObject.class);
                // If the payload has no success value, Gson parses the serialized null back to
                // null and getMessage throws. The catch then reports failure with that exception's
                // message, which can itself be null.
                ReceitaAprovarMessage retorno = gson.fromJson(gson.toJson(receitaResult.getSuccess()), ReceitaAprovarMessage.class);
                resultado.setRetorno(retorno.getMessage());
            }else{
                resultado = new ReceitaAprovarResult();
                resultado.setSucesso(result.getSucesso());
                resultado.setMensagem(result.getMensagem());
            }
            return resultado;
        } catch (Exception e) {
            resultado = new ReceitaAprovarResult();
            resultado.setSucesso(false);
            resultado.setMensagem(e.getMessage());
            Logger.getLogger(MerckRequest.class.getName()).log(Level.SEVERE, null, e);
        }
        
        return resultado;
    }
}
