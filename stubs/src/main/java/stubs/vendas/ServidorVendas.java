/*
 * Stand-in do servidor de vendas (vendas-server). Publica PedidoSRVService com o JAX-WS RI em
 * http://localhost:<porta>/vendas-server/services/PedidoSRVService (WSDL em ?wsdl) e responde
 * cada operação a partir da entrada e dos dados de vendas/dados.json (empresas, filiais com os
 * seus servidores, parâmetros e semáforo, usuários com senha, clientes, programas CRM da filial
 * com os clientes vinculados, produtos com código de barras, preço, desconto, as marcas de
 * controlado/GLP-1 e o sinal de PBM, prescritores por conselho, UF e registro, com a consulta por
 * nome, tipos de documento e órgãos expedidores do SNGPC, tipos de cartão fidelidade Linx Promo,
 * formas de pagamento;
 * consulta de clientes por código, CPF/CNPJ ou nome, cadastro de cliente e cartão fidelidade do
 * cliente guardados só em memória; getDate é o relógio desta máquina). O que não existe nos dados
 * volta como RetornoException com a mensagem.
 *
 * Uso: java -cp target/classes:$(cat target/classpath.txt) stubs.vendas.ServidorVendas [porta=8080]
 */
package stubs.vendas;

import br.com.belrelia.crmbonus.api.models.CampaignData;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.entidades.CRM;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ClienteCartao;
import br.zenrotec.entidades.TipoFidelidadeLinxPromo;
import br.zenrotec.entidades.ConsultaProdutoByCodBarra;
import br.zenrotec.entidades.Logradouro;
import br.zenrotec.entidades.Medico;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ParAplicacao;
import br.zenrotec.entidades.ParEmpresa;
import br.zenrotec.entidades.ProdutoConsulta;
import br.zenrotec.entidades.ProdutoLinxPromo;
import br.zenrotec.entidades.ProdutoPreco;
import br.zenrotec.entidades.ResultadoEM;
import br.zenrotec.entidades.TipoFormaPagamento;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.entidades.semaforo.Semaforo;
import br.zenrotec.orcamento.entidade.ClienteOrcamento;
import br.zenrotec.orcamento.entidade.ArrayCombo;
import br.zenrotec.orcamento.entidade.ClienteContinuo;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.Filial;
import br.zenrotec.orcamento.entidade.OrcamentoServidores;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;
import br.zenrotec.televendas.api.PedidoSRVServiceClient;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "br.zenrotec.televendas.api.PedidoSRVServiceClient", targetNamespace = "http://web.server.televendas.zenrotec.br/",
        serviceName = "PedidoSRVService", portName = "PedidoSRVServicePort")
public class ServidorVendas implements PedidoSRVServiceClient {

    static class Dados {
        List<EmpresaDado> empresas;
        List<FilialDado> filiais;
        List<Usuario> usuarios;
        List<Cliente> clientes;
        List<ProdutoDado> produtos;
        List<CrmDado> crms;
        List<PermissaoDado> permissoesOperacao, permissoesProcedimento;
        List<ClienteContinuo> clientesContinuos;
        List<CampanhasDado> campanhasCrmBonus;
        List<LogradouroDado> logradouros;
        List<String> conselhos;
        List<MedicoDado> medicos;
        List<ArrayCombo> tiposDoc, orgaosExpedidores;
        List<TipoFidelidadeLinxPromo> tiposFidelidadeLinxPromo;
        List<TipoFormaPagamento> formasPagamento;
    }

    static class MedicoDado {
        int cdCtr;
        String nmMedico, conselho, uf, nrDoc;
    }

    /** Os clientes dos dados com o cadastro completo que o orçamento usa. */
    static class DadosClienteOrcamento {
        List<ClienteOrcamento> clientes;
    }

    static class CrmDado {
        int cdCrm, cdFilial, stsCrm;
        boolean aceitaSemCliente;
        List<Integer> clientes;
    }

    /** Operação (cdOperacao) ou procedimento na filial (cdFilial, codigo) permitido ao usuário. */
    static class PermissaoDado {
        int cdUsu, cdOperacao, cdFilial, codigo;
    }

    static class CampanhasDado {
        String cgcCpf;
        List<CampaignData> campanhas;
    }

    static class LogradouroDado {
        int cdCli;
        Logradouro logradouro;
    }

    static class EmpresaDado {
        int cdEmp;
        String rzEmp;
        boolean usaSemaforoTelevendas;
        String linxPromoCompany;
        int linxPromoValorBase;
    }

    static class FilialDado {
        int cdEmp, cdFilial;
        String nome, uf, cnpj, timeoutOpOrc, semaforo;
        String concentradorPbmIp;
        String urlLinxPromo, urlLinxPromoRestApi;
        boolean linxPromoUtilizaFidelidade;
        List<String> servidores;
        ParAplicacao parametros;
    }

    static class ProdutoDado {
        int cdProd;
        String dsProd, codBarra;
        float vlrTabela, percDesc, qtdPontoVenda, vlrOferta;
        double percDescPosPbm;
        int lmtProdPontoVenda;
        boolean usoContinuo, isPbm;
        String marca, fabricante, departamento;
        Integer estoque;
        int tipoProduto, produtoControlado, flagAgonistas;
        String sngpc = "";
    }

    private final Dados dados;
    private final List<ClienteOrcamento> clientesOrcamento;

    public ServidorVendas() {
        try (Reader in = new InputStreamReader(ServidorVendas.class.getResourceAsStream("/vendas/dados.json"), StandardCharsets.UTF_8)) {
            JsonElement json = JsonParser.parseReader(in);
            dados = new Gson().fromJson(json, Dados.class);
            clientesOrcamento = new Gson().fromJson(json, DadosClienteOrcamento.class).clientes;
        } catch (Exception ex) {
            throw new IllegalStateException("dados do servidor de vendas", ex);
        }
    }

    /** Publica o serviço na porta (0 = uma livre); a porta usada é getAddress().getPort(). */
    public static HttpServer iniciar(int porta) throws Exception {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        Endpoint.create(new ServidorVendas()).publish(servidor.createContext("/vendas-server/services/PedidoSRVService"));
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws Exception {
        HttpServer servidor = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("PedidoSRVService em http://localhost:" + servidor.getAddress().getPort() + "/vendas-server/services/PedidoSRVService?wsdl");
    }

    @Override
    public String upper(String texto) {
        return texto.toUpperCase();
    }

    @Override
    public List<OrcamentoServidores> getOrcSrv(int cdFilial) throws RetornoException {
        List<OrcamentoServidores> lista = new ArrayList<>();
        for (FilialDado f : dados.filiais) {
            if (f.cdFilial == cdFilial) {
                for (String endereco : f.servidores) {
                    OrcamentoServidores s = new OrcamentoServidores();
                    s.setCdFilial(cdFilial);
                    s.setEndSrv(endereco);
                    lista.add(s);
                }
                return lista;
            }
        }
        throw new RetornoException("Filial " + cdFilial + " não cadastrada");
    }

    @Override
    public List<FilialTelevendas> getFiliaisTelevendas() {
        List<FilialTelevendas> lista = new ArrayList<>();
        for (FilialDado f : dados.filiais) {
            FilialTelevendas ft = new FilialTelevendas();
            ft.setCdEmp(f.cdEmp);
            ft.setCdFilial(f.cdFilial);
            ft.setNomeFilial(f.nome);
            ft.setUf(f.uf);
            lista.add(ft);
        }
        return lista;
    }

    private EmpresaDado empresa(int cdEmp) throws RetornoException {
        for (EmpresaDado e : dados.empresas) {
            if (e.cdEmp == cdEmp) {
                return e;
            }
        }
        throw new RetornoException("Empresa " + cdEmp + " não cadastrada");
    }

    private FilialDado filial(int cdEmp, int cdFilial) throws RetornoException {
        for (FilialDado f : dados.filiais) {
            if (f.cdEmp == cdEmp && f.cdFilial == cdFilial) {
                return f;
            }
        }
        throw new RetornoException("Filial " + cdFilial + " não cadastrada na empresa " + cdEmp);
    }

    @Override
    public Empresa getEmpresa(int cdEmp, int cdFilial) throws RetornoException {
        FilialDado f = filial(cdEmp, cdFilial);
        Filial filial = new Filial();
        filial.setCdEmp(cdEmp);
        filial.setCdFilial(cdFilial);
        filial.setCnpj(f.cnpj);
        Empresa empresa = new Empresa();
        empresa.setCdEmp(cdEmp);
        empresa.setRzEmp(empresa(cdEmp).rzEmp);
        empresa.setFilial(filial);
        return empresa;
    }

    @Override
    public ParEmpresa getParEmpresa(int cdEmp) throws RetornoException {
        ParEmpresa par = new ParEmpresa();
        par.setCdEmp(cdEmp);
        par.setEmpUsaSemaforoTelevendas(empresa(cdEmp).usaSemaforoTelevendas);
        par.setLinxPromoCompany(empresa(cdEmp).linxPromoCompany);
        par.setLinxPromoValorBase(empresa(cdEmp).linxPromoValorBase);
        return par;
    }

    @Override
    public ParAplicacao getParAplicacao(int cdEmp, int cdFilial) throws RetornoException {
        FilialDado f = filial(cdEmp, cdFilial);
        ParAplicacao par = f.parametros != null ? f.parametros : new ParAplicacao();
        par.setTimeoutOpOrc(f.timeoutOpOrc);
        par.setConcentradorPbmIp(f.concentradorPbmIp);
        par.setUrlLinxPromo(f.urlLinxPromo);
        par.setUrlLinxPromoRestApi(f.urlLinxPromoRestApi);
        par.setLinxPromoUtilizaFidelidade(f.linxPromoUtilizaFidelidade);
        return par;
    }

    @Override
    public Semaforo getSemaforo(int cdEmp, int cdFilial) throws RetornoException {
        Semaforo semaforo = new Semaforo();
        semaforo.setCdEmp(cdEmp);
        semaforo.setCdFilial(cdFilial);
        semaforo.setSituacao(filial(cdEmp, cdFilial).semaforo);
        return semaforo;
    }

    @Override
    public Usuario logon(String usuTele, String senha) throws RetornoException {
        for (Usuario u : dados.usuarios) {
            if (u.getUsuTele().equalsIgnoreCase(usuTele) && u.getSenha().equals(senha)) {
                return u;
            }
        }
        throw new RetornoException("Usuário ou senha inválidos");
    }

    @Override
    public List<Cliente> getListClientePorCPF(String cpf) {
        List<Cliente> lista = new ArrayList<>();
        for (Cliente c : dados.clientes) {
            if (c.getCgcCpf().replaceAll("\\D", "").equals(cpf.replaceAll("\\D", ""))) {
                lista.add(c);
            }
        }
        return lista;
    }

    private ProdutoDado produto(String codigo, boolean codBarra) throws RetornoException {
        for (ProdutoDado p : dados.produtos) {
            if (codigo.equals(codBarra ? p.codBarra : String.valueOf(p.cdProd))) {
                return p;
            }
        }
        throw new RetornoException("Produto não cadastrado: " + codigo);
    }

    @Override
    public ConsultaProdutoByCodBarra getProdutoByCodBarra(String codBarra, int cdFilial) throws RetornoException {
        ConsultaProdutoByCodBarra consulta = new ConsultaProdutoByCodBarra();
        consulta.setCdProd(produto(codBarra, true).cdProd);
        return consulta;
    }

    @Override
    public OrcamentoProduto getOrcamentoProduto(ProdutoConsulta pc) throws RetornoException {
        ProdutoDado p = produto(pc.getCdProd(), pc.getIsCdProdBarra() == 1);
        OrcamentoProduto op = new OrcamentoProduto();
        op.setCdProd(p.cdProd);
        op.setDsProd(p.dsProd);
        op.setVlrTabela(p.vlrTabela);
        op.setPercDesc(p.percDesc);
        op.setPercDescPosPbm(p.percDescPosPbm);
        op.setUsoContinuo(p.usoContinuo);
        op.setQtdPontoVenda(p.qtdPontoVenda);
        op.setLmtProdPontoVenda(p.lmtProdPontoVenda);
        op.setEanProduto(p.codBarra);
        op.setIsPbm(p.isPbm);
        op.setDsDesconto(p.percDesc > 0 ? "DESCONTO TABELA" : "");
        op.setTipoProduto(p.tipoProduto);
        op.setProdutoControlado(p.produtoControlado);
        op.setFlagAgonistas(p.flagAgonistas);
        op.setSngpc(p.sngpc);
        return op;
    }

    private CrmDado crm(int cdCrm) throws RetornoException {
        for (CrmDado c : dados.crms) {
            if (c.cdCrm == cdCrm) {
                return c;
            }
        }
        throw new RetornoException("CRM " + cdCrm + " não cadastrado");
    }

    @Override
    public List<CRM> getCRM(int cdFilial) {
        List<CRM> lista = new ArrayList<>();
        for (CrmDado c : dados.crms) {
            if (c.cdFilial == cdFilial) {
                CRM crm = new CRM();
                crm.setCdCrm(c.cdCrm);
                crm.setStsCrm(c.stsCrm);
                lista.add(crm);
            }
        }
        return lista;
    }

    @Override
    public boolean existeCRMCadastradoSemCliente(int cdCrm) throws RetornoException {
        return crm(cdCrm).aceitaSemCliente;
    }

    @Override
    public boolean existeCRMCadastrado(int cdCrm, int cdCli) throws RetornoException {
        return crm(cdCrm).clientes.contains(cdCli);
    }

    @Override
    public List<ClienteOrcamento> getClienteOrcamento(int cdEmp, String cdCli, boolean inativos) {
        List<ClienteOrcamento> lista = new ArrayList<>();
        for (int i = 0; i < dados.clientes.size(); i++) {
            if (dados.clientes.get(i).getCdEmp() == cdEmp && cdCli.trim().equals(clientesOrcamento.get(i).getCdCli())) {
                lista.add(clientesOrcamento.get(i));
            }
        }
        return lista;
    }

    private FilialDado filial(int cdFilial) throws RetornoException {
        for (FilialDado f : dados.filiais) {
            if (f.cdFilial == cdFilial) {
                return f;
            }
        }
        throw new RetornoException("Filial " + cdFilial + " não cadastrada");
    }

    @Override
    public ProdutoPreco getPrecoProduto(int cdProd, int cdFilial) throws RetornoException {
        filial(cdFilial);
        ProdutoPreco preco = new ProdutoPreco();
        preco.setVlr_tabela(produto(String.valueOf(cdProd), false).vlrTabela);
        return preco;
    }

    @Override
    public Filial getCnpjFilial(int cdFilial) throws RetornoException {
        FilialDado f = filial(cdFilial);
        Filial filial = new Filial();
        filial.setCdEmp(f.cdEmp);
        filial.setCdFilial(cdFilial);
        filial.setCnpj(f.cnpj);
        return filial;
    }


    /** Os produtos conhecidos da lista, com preço de oferta, marca, fabricante, departamento e estoque. */
    @Override
    public List<ProdutoLinxPromo> getOrcamentoProdutoInfo(List<ProdutoLinxPromo> produtos, int cdEmp, int cdFilial) throws RetornoException {
        filial(cdEmp, cdFilial);
        List<ProdutoLinxPromo> lista = new ArrayList<>();
        for (ProdutoLinxPromo pedido : produtos) {
            for (ProdutoDado p : dados.produtos) {
                if (p.cdProd == pedido.getCdProd()) {
                    ProdutoLinxPromo info = new ProdutoLinxPromo();
                    info.setCdProd(p.cdProd);
                    info.setVlrOferta(p.vlrOferta);
                    info.setCodigoBarras(p.codBarra);
                    info.setMarca(p.marca);
                    info.setFabricante(p.fabricante);
                    info.setDepartamento(p.departamento);
                    info.setEstoque(p.estoque);
                    lista.add(info);
                }
            }
        }
        return lista;
    }

    @Override
    public Date getDate() {
        return new Date();
    }

    /** A lista na ordem dos dados, com o indice de cada item nessa ordem. */
    private static List<ArrayCombo> combo(List<ArrayCombo> itens) {
        for (int i = 0; i < itens.size(); i++) {
            itens.get(i).setIndice(i);
        }
        return itens;
    }

    @Override
    public List<ArrayCombo> getComboTipoDoc() {
        return combo(dados.tiposDoc);
    }

    @Override
    public List<ArrayCombo> getComboOrgExpedidor() {
        return combo(dados.orgaosExpedidores);
    }

    private Medico medico(MedicoDado d) {
        Medico m = new Medico();
        m.setCdCtr(d.cdCtr);
        m.setNmMedico(d.nmMedico);
        m.setCdTpDoc(dados.conselhos.indexOf(d.conselho) + 1);
        m.setUfDoc(d.uf);
        m.setNrDoc(d.nrDoc);
        return m;
    }

    @Override
    public Medico getMedico(int cdEmp, int nrRegistro, int tipoBusca, String uf, String conselho) throws RetornoException {
        for (MedicoDado d : dados.medicos) {
            boolean numero = tipoBusca == 2 ? d.cdCtr == nrRegistro : d.nrDoc.equals(String.valueOf(nrRegistro));
            if (numero && d.uf.equalsIgnoreCase(uf) && d.conselho.equalsIgnoreCase(conselho)) {
                return medico(d);
            }
        }
        throw new RetornoException((tipoBusca == 2 ? "Médico de código " : "Médico de registro ") + nrRegistro
                + " não cadastrado no " + conselho + "/" + uf);
    }

    @Override
    public List<Medico> getListMedicoPorNome(String nome) {
        List<Medico> lista = new ArrayList<>();
        for (MedicoDado d : dados.medicos) {
            if (d.nmMedico.toUpperCase().contains(nome.trim().toUpperCase())) {
                lista.add(medico(d));
            }
        }
        return lista;
    }

    // Clientes: consulta pelo filtro, cadastro e cartão fidelidade (guardados só em memória).

    @Override
    public synchronized List<Cliente> getListClientePorFiltro(String coluna, String valor) throws RetornoException {
        List<Cliente> lista = new ArrayList<>();
        for (Cliente c : dados.clientes) {
            boolean achou;
            switch (coluna) {
                case "A.CD_CLI":
                    achou = String.valueOf(c.getCdCli()).equals(valor.trim());
                    break;
                case "A.CGC_CPF":
                    achou = c.getCgcCpf() != null && c.getCgcCpf().replaceAll("\\D", "").equals(valor.replaceAll("\\D", ""));
                    break;
                case "A.RZ_CLI":
                    achou = c.getRzCli() != null && c.getRzCli().toUpperCase().contains(valor.trim().toUpperCase());
                    break;
                default:
                    throw new RetornoException("Coluna de consulta desconhecida: " + coluna);
            }
            if (achou) {
                lista.add(c);
            }
        }
        return lista;
    }

    @Override
    public synchronized Cliente getCliente(int cdEmp, int cdCli) throws RetornoException {
        for (Cliente c : dados.clientes) {
            if (c.getCdCli() == cdCli && c.getCdEmp() == cdEmp) {
                return c;
            }
        }
        throw new RetornoException("Cliente " + cdCli + " não encontrado");
    }

    @Override
    public synchronized int addCliente(Cliente cliente) throws RetornoException {
        if (cliente.getRzCli() == null || cliente.getRzCli().trim().isEmpty()) {
            throw new RetornoException("Nome do cliente não informado");
        }
        int cdCli = 0;
        for (Cliente c : dados.clientes) {
            cdCli = Math.max(cdCli, c.getCdCli());
        }
        cliente.setCdCli(cdCli + 1);
        dados.clientes.add(cliente);
        return cliente.getCdCli();
    }

    @Override
    public synchronized void atualizaCartao(ClienteCartao cartao, boolean isIntegracao) throws RetornoException {
        Cliente c = getCliente(cartao.getCdEmp(), cartao.getCdCli());
        c.setCartao(cartao);
        c.setCartaoFidelidade(true);
    }

    @Override
    public List<TipoFidelidadeLinxPromo> getTiposFidelidadeLinxPromo(int cdEmp) {
        return dados.tiposFidelidadeLinxPromo;
    }

    @Override
    public List<TipoFormaPagamento> getFormasPagamento() {
        return dados.formasPagamento;
    }

    // Permissões de supervisor, acompanhamento de uso contínuo (guardado só em memória),
    // campanhas CRM&Bônus e endereço de entrega de cada cliente, também de vendas/dados.json.

    private Usuario usuario(int cdUsu, String senha) {
        for (Usuario u : dados.usuarios) {
            if (u.getCdUsu() == cdUsu && u.getSenha().equals(senha)) {
                return u;
            }
        }
        return null;
    }

    @Override
    public ResultadoEM validaOperacao(int cdUsu, String senha, int cdOperacao) {
        ResultadoEM resultado = new ResultadoEM();
        for (PermissaoDado p : dados.permissoesOperacao) {
            if (p.cdUsu == cdUsu && p.cdOperacao == cdOperacao && usuario(cdUsu, senha) != null) {
                resultado.setSucesso(true);
            }
        }
        return resultado;
    }

    @Override
    public boolean isAcessoOutrosProcedimentos(int cdFilial, int cdUsu, String senha, int codProc) throws RetornoException {
        if (usuario(cdUsu, senha) == null) {
            throw new RetornoException("Usuário ou senha inválidos");
        }
        for (PermissaoDado p : dados.permissoesProcedimento) {
            if (p.cdUsu == cdUsu && p.cdFilial == cdFilial && p.codigo == codProc) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized ClienteContinuo getCliCont(int cdCli) {
        ClienteContinuo ultimo = null;
        for (ClienteContinuo c : dados.clientesContinuos) {
            if (c.getCdCli() == cdCli) {
                ultimo = c;
            }
        }
        return ultimo;
    }

    @Override
    public synchronized boolean addClienteContinuo(ClienteContinuo clienteContinuo) throws RetornoException {
        produto(String.valueOf(clienteContinuo.getCdProd()), false);
        return dados.clientesContinuos.add(clienteContinuo);
    }

    @Override
    public List<CampaignData> getCampanhasCrmBonus(String cgcCpf) {
        for (CampanhasDado c : dados.campanhasCrmBonus) {
            if (c.cgcCpf.replaceAll("\\D", "").equals(cgcCpf.replaceAll("\\D", ""))) {
                return c.campanhas;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public Logradouro getLogradouroEntrega(int cdCli) throws RetornoException {
        for (LogradouroDado l : dados.logradouros) {
            if (l.cdCli == cdCli) {
                return l.logradouro;
            }
        }
        throw new RetornoException("Cliente " + cdCli + " sem endereço de entrega");
    }
}
