/*
 * Substituto (stand-in) do novo concentrador PBM: servidor HTTP com JSON (Jackson) em
 * http://localhost:<porta>/concentrador/ com as operações validarCarrinho, preAutorizacao e
 * preAutorizacao/cancelar. Os programas (um por EAN: tipo, projeto, desconto, unidades por
 * beneficiário, exigências de cadastro e receita) vêm de pbm/programas.txt; beneficiários
 * cadastrados, quantidades usadas e pré-autorizações ficam só em memória.
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.pbm.ConcentradorPbm [porta=8075]
 */
package stubs.pbm;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConcentradorPbm {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** Um programa PBM de um EAN, como em programas.txt. */
    private static class Programa {
        String ean, tipo, projeto, cnpj, termos;
        int cdProjeto, cdProjetoExt, idCampanha, unidades, limiteDependentes;
        BigDecimal percentual;
        boolean cadastro, receita;
        List<String> campos = new ArrayList<>();
    }

    private final Map<String, Programa> programas = new HashMap<>();
    private final Set<String> cadastrados = new HashSet<>();
    private final Map<String, Integer> usados = new HashMap<>();
    /** número da pré-autorização -> beneficiário e unidades por EAN. */
    private final Map<String, String> beneficiarioDaPreAutorizacao = new HashMap<>();
    private final Map<String, Map<String, Integer>> preAutorizacoes = new HashMap<>();
    private int proximoNumero = 100001;
    private final HttpServer servidor;

    public static void main(String[] args) throws IOException {
        ConcentradorPbm c = new ConcentradorPbm(args.length > 0 ? Integer.parseInt(args[0]) : 8075);
        System.out.println("Concentrador PBM em http://localhost:" + c.getPorta() + "/concentrador/");
    }

    public ConcentradorPbm(int porta) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ConcentradorPbm.class.getResourceAsStream("/pbm/programas.txt"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = in.readLine()) != null;) {
                if (linha.isBlank() || linha.startsWith("#")) {
                    continue;
                }
                String[] c = linha.split(";", -1);
                Programa p = new Programa();
                p.ean = c[0];
                p.tipo = c[1];
                p.cdProjeto = Integer.parseInt(c[2]);
                p.cdProjetoExt = Integer.parseInt(c[3]);
                p.idCampanha = Integer.parseInt(c[4]);
                p.projeto = c[5];
                p.cnpj = c[6];
                p.percentual = new BigDecimal(c[7]);
                p.unidades = Integer.parseInt(c[8]);
                p.cadastro = "S".equals(c[9]);
                p.receita = "S".equals(c[10]);
                p.limiteDependentes = Integer.parseInt(c[11]);
                if (!c[12].isEmpty()) {
                    p.campos.addAll(List.of(c[12].split(",")));
                }
                p.termos = c[13];
                programas.put(p.ean, p);
            }
        }
        servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.createContext("/concentrador/", this::atender);
        servidor.start();
    }

    public int getPorta() {
        return servidor.getAddress().getPort();
    }

    public void parar() {
        servidor.stop(0);
    }

    private synchronized void atender(HttpExchange troca) throws IOException {
        String operacao = troca.getRequestURI().getPath().substring("/concentrador/".length());
        int codigo = 200;
        JsonNode resposta;
        try {
            JsonNode pedido = JSON.readTree(troca.getRequestBody());
            if (!"POST".equals(troca.getRequestMethod()) || pedido == null || !pedido.isObject()) {
                throw new IllegalArgumentException("esperado um POST com um objeto JSON");
            }
            switch (operacao) {
                case "validarCarrinho":
                    resposta = validarCarrinho(pedido);
                    break;
                case "preAutorizacao":
                    resposta = preAutorizar(pedido);
                    break;
                case "preAutorizacao/cancelar":
                    resposta = cancelar(pedido);
                    break;
                default:
                    codigo = 404;
                    resposta = JSON.createObjectNode().put("erro", true).put("mensagem", "operação desconhecida: " + operacao);
            }
        } catch (IOException | RuntimeException ex) {
            codigo = 400;
            resposta = JSON.createObjectNode().put("erro", true).put("mensagem", String.valueOf(ex.getMessage()));
        }
        byte[] corpo = JSON.writeValueAsBytes(resposta);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(codigo, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    /** CPF ou, sem ele, o cartão; null quando o cliente não se identificou. */
    private static String beneficiario(JsonNode pedido) {
        JsonNode cliente = pedido.path("dadosCliente");
        String cpf = cliente.path("cpf").asText("");
        return !cpf.isEmpty() ? cpf : cliente.path("cartao").asText("").isEmpty() ? null : cliente.path("cartao").asText();
    }

    private ObjectNode validarCarrinho(JsonNode pedido) {
        ObjectNode resposta = JSON.createObjectNode();
        String beneficiario = beneficiario(pedido);
        resposta.put("erro", beneficiario == null);
        resposta.put("mensagem", beneficiario == null ? "Beneficiário não identificado: informe CPF ou cartão." : "Carrinho validado.");
        resposta.set("dadosCliente", pedido.path("dadosCliente"));
        resposta.set("dadosFarmacia", pedido.path("dadosFarmacia"));
        resposta.set("dadosGerais", pedido.path("dadosGerais"));
        ArrayNode produtos = resposta.putArray("dadosProdutos");
        if (beneficiario == null) {
            return resposta;
        }
        for (JsonNode item : pedido.path("dadosProdutos")) {
            Programa p = programas.get(item.path("codigoBarras").asText());
            if (p == null) {
                continue;
            }
            ObjectNode produto = ((ObjectNode) item).deepCopy();
            descreve(produto, p);
            List<String> faltam = faltamNoCadastro(pedido.path("dadosCliente"), p, beneficiario);
            if (!faltam.isEmpty()) {
                produto.put("status", 3);
                produto.put("deveRealizarPlanoAcao", true);
                produto.put("exigeCadastroBeneficiario", true);
                produto.put("mensagem", "Beneficiário não cadastrado no programa " + p.projeto + ". Falta: " + String.join(", ", faltam) + ".");
                ObjectNode exigidos = produto.putObject("dadosNecessariosParaCadastroBeneficiario");
                p.campos.forEach(campo -> exigidos.put(campo, "REQUIRED"));
                produto.put("textoTermos", p.termos.isEmpty() ? null : p.termos);
                produto.put("exigeAceiteTermos", !p.termos.isEmpty());
            } else if (p.receita && semReceita(produto)) {
                produto.put("status", 2);
                produto.put("mensagem", "Programa " + p.projeto + " exige a receita: informe o médico ou anexe a receita.");
            } else {
                produto.put("status", 1);
                produto.put("mensagem", "Produto elegível ao programa " + p.projeto + ": " + p.percentual + "% de desconto.");
            }
            produtos.add(produto);
        }
        return resposta;
    }

    /** Campos do programa, a que o produto pertence, e o desconto sobre o preço de tabela enviado. */
    private void descreve(ObjectNode produto, Programa p) {
        BigDecimal preco = produto.path("precoBrutoUnitario").decimalValue();
        BigDecimal desconto = preco.multiply(p.percentual).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        produto.put("tipoPbm", p.tipo);
        produto.putObject("projetoPbm").put("cdProjeto", p.cdProjeto).put("cdProjetoExt", p.cdProjetoExt).put("projeto", p.projeto);
        produto.put("cnpjProjetoPbm", p.cnpj);
        produto.put("idCampanha", p.idCampanha);
        produto.put("descUnitPercPBM", p.percentual);
        produto.put("descUnitMonetPBM", desconto);
        produto.put("precoUnitarioComDesconto", preco.subtract(desconto));
        produto.put("quantidadeMaxima", p.unidades);
        produto.put("quantidadeAutorizada", 0);
        produto.put("uploadReceitaMedica", p.receita);
        produto.put("qtdeLimiteDependente", p.limiteDependentes);
        produto.putArray("possiveisDescontos").add(p.percentual + "% em até " + p.unidades + " unidade(s) por beneficiário");
    }

    /** O que ainda impede o cadastro do beneficiário no programa; cadastra quando nada falta. */
    private List<String> faltamNoCadastro(JsonNode cliente, Programa p, String beneficiario) {
        List<String> faltam = new ArrayList<>();
        String chave = beneficiario + "/" + p.cdProjeto;
        if (!p.cadastro || cadastrados.contains(chave)) {
            return faltam;
        }
        JsonNode dados = cliente.path("dadosCadastrais");
        for (String campo : p.campos) {
            if (dados.path(campo).asText("").isBlank()) {
                faltam.add(campo);
            }
        }
        if (!cliente.path("autorizaCadastro").asBoolean()) {
            faltam.add("autorização do cliente");
        }
        if (faltam.isEmpty()) {
            cadastrados.add(chave);
        }
        return faltam;
    }

    private static boolean semReceita(JsonNode produto) {
        return !produto.path("receitaMedicaDoProduto").isObject() && produto.path("receitasMedicasAnexo").size() == 0;
    }

    private ObjectNode preAutorizar(JsonNode pedido) {
        String beneficiario = beneficiario(pedido);
        if (beneficiario == null) {
            throw new IllegalArgumentException("Beneficiário não identificado");
        }
        Map<String, ArrayNode> porTipo = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> autorizadosPorTipo = new HashMap<>();
        for (JsonNode item : pedido.path("dadosProdutos")) {
            Programa p = programas.get(item.path("codigoBarras").asText());
            if (p == null) {
                continue;
            }
            ObjectNode produto = ((ObjectNode) item).deepCopy();
            descreve(produto, p);
            int solicitada = produto.path("quantidadeSolicitada").asInt();
            String chave = beneficiario + "/" + p.ean;
            int restam = p.unidades - usados.getOrDefault(chave, 0);
            if (p.cadastro && !cadastrados.contains(beneficiario + "/" + p.cdProjeto)) {
                produto.put("status", -1);
                produto.put("mensagem", "Pendente: cadastro do beneficiário no programa " + p.projeto + ".");
            } else if (p.receita && semReceita(produto)) {
                produto.put("status", -1);
                produto.put("mensagem", "Pendente: receita médica não informada.");
            } else if (restam <= 0) {
                produto.put("status", 0);
                produto.put("mensagem", "Negado: limite de " + p.unidades + " unidade(s) do programa atingido para o beneficiário.");
            } else {
                int autorizada = Math.min(solicitada, restam);
                usados.put(chave, usados.getOrDefault(chave, 0) + autorizada);
                autorizadosPorTipo.computeIfAbsent(p.tipo, t -> new HashMap<>()).merge(p.ean, autorizada, Integer::sum);
                produto.put("status", 1);
                produto.put("quantidadeAutorizada", autorizada);
                produto.put("mensagem", "Pré-autorizado: " + autorizada + " de " + solicitada + " unidade(s).");
            }
            porTipo.computeIfAbsent(p.tipo, t -> JSON.createArrayNode()).add(produto);
        }
        ObjectNode resposta = JSON.createObjectNode();
        ArrayNode lista = resposta.putArray("preAutorizacao");
        for (Map.Entry<String, ArrayNode> tipo : porTipo.entrySet()) {
            String numero = String.valueOf(proximoNumero++);
            if (autorizadosPorTipo.containsKey(tipo.getKey())) {
                preAutorizacoes.put(numero, autorizadosPorTipo.get(tipo.getKey()));
                beneficiarioDaPreAutorizacao.put(numero, beneficiario);
            }
            ObjectNode pa = lista.addObject();
            pa.put("preAutorizacao", numero).put("status", 1).put("numeroSessao", "S" + numero).put("codigoRetorno", 0).put("tipoPbm", tipo.getKey());
            pa.set("dadosProdutos", tipo.getValue());
        }
        resposta.set("dadosGerais", pedido.path("dadosGerais"));
        return resposta;
    }

    /** Cancela, de cada pré-autorização dada, os produtos pedidos que ela cobre, e os devolve. */
    private ObjectNode cancelar(JsonNode pedido) {
        ObjectNode resposta = JSON.createObjectNode();
        ArrayNode lista = resposta.putArray("preAutorizacao");
        for (JsonNode pa : pedido.path("preAutorizacao")) {
            String numero = pa.path("preAutorizacao").asText();
            Map<String, Integer> cobertos = preAutorizacoes.getOrDefault(numero, Map.of());
            ObjectNode cancelada = lista.addObject();
            cancelada.put("preAutorizacao", numero).put("status", 2).put("numeroSessao", "S" + numero).put("tipoPbm", pa.path("tipoPbm").asText(null));
            ArrayNode produtos = cancelada.putArray("dadosProdutos");
            for (JsonNode item : pa.path("dadosProdutos")) {
                String ean = item.path("codigoBarras").asText();
                Integer unidades = cobertos.remove(ean);
                if (unidades != null) {
                    usados.merge(beneficiarioDaPreAutorizacao.get(numero) + "/" + ean, -unidades, Integer::sum);
                    ObjectNode produto = ((ObjectNode) item).deepCopy();
                    produto.put("status", 0);
                    produto.put("mensagem", "Pré-autorização " + numero + " cancelada.");
                    produtos.add(produto);
                }
            }
        }
        return resposta;
    }
}
