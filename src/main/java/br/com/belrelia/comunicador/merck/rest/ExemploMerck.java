/*
 * Runs a command-line walkthrough through MerckRequest. It first gets a token, then uses it to
 * fetch the products authorized for one patient. Next it logs in for prescriptions and passes that
 * second token to view and then approve the same patient's prescription. Every result is printed,
 * and only the authorization result is checked for null.
 */
package br.com.belrelia.comunicador.merck.rest;

import br.com.belrelia.comunicador.merck.rest.model.AutorizacaoResult;
import br.com.belrelia.comunicador.merck.rest.model.LoginMerckObject;
import br.com.belrelia.comunicador.merck.rest.model.MerckProduto;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaAprovarResult;
import br.com.belrelia.comunicador.merck.rest.model.ReceitaResult;

/**
 * Exemplo: na ponte Merck, token e produtos autorizados do paciente, depois login de receita,
 * consulta e aprovação da receita.
 * Uso: ExemploMerck [host:porta]
 */
public class ExemploMerck {

    public static void main(String[] args) throws Exception {
        // With no argument, the no-argument constructor supplies its own address; with one, the
        // given host:port is used.
        MerckRequest merck = args.length > 0 ? new MerckRequest(args[0]) : new MerckRequest();
        // The same CPF goes to the product call and to both prescription calls, so all three
        // results concern one patient.
        String cpfPaciente = "12345678900";

        LoginMerckObject login = merck.getToken("usuario.teste@loja.example", "<PASSWORD>", 2, 0);
        System.out.println("Token: " + login.getSucesso() + " " + login.getMensagem() + " " + login.getToken());

        // A null result skips the whole block below. A non-null result is printed followed by each
        // of its products.
        AutorizacaoResult autorizacao = merck.getProdutos(login.getToken(), "", cpfPaciente, "", 0);
        if (autorizacao != null) {
            System.out.println("Autorização " + autorizacao.getId() + ", protocolo " + autorizacao.getProtocolo()
                    + ", validade " + autorizacao.getValidade());
            for (MerckProduto produto : autorizacao.getProdutos()) {
                System.out.println("  " + produto.getEan() + " " + produto.getProduto() + " (" + produto.getClinica()
                        + "): desconto " + produto.getDesconto() + "%, quantidade " + produto.getQuantidade());
            }
        }

        LoginMerckObject loginReceita = merck.loginReceita("usuario.receita@sistema.example", "<PASSWORD>", 0);
        System.out.println("Login receita: " + loginReceita.getSucesso() + " " + loginReceita.getMensagem());

        // Uses the prescription login token, not the first token. Each result's success flag and
        // message are printed as they are, and no later call is skipped when an earlier one
        // reports failure.
        ReceitaResult receita = merck.getReceita(loginReceita.getToken(), cpfPaciente, 0);
        System.out.println("Receita: " + receita.getSucesso() + " " + receita.getMensagem() + " " + receita.getUrlReceita()
                + " validade " + receita.getValidade());

        ReceitaAprovarResult aprovacao = merck.aprovarReceita(loginReceita.getToken(), cpfPaciente, 0);
        System.out.println("Aprovação: " + aprovacao.getSucesso() + " " + aprovacao.getMensagem() + " " + aprovacao.getRetorno());
    }
}
