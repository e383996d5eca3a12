package br.zenrotec.televendas.api;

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
import br.zenrotec.entidades.ProdutoPreco;
import br.zenrotec.entidades.ResultadoEM;
import br.zenrotec.entidades.TipoFormaPagamento;
import br.zenrotec.entidades.ProdutoLinxPromo;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.entidades.semaforo.Semaforo;
import br.zenrotec.orcamento.entidade.ClienteOrcamento;
import br.zenrotec.orcamento.entidade.ClienteContinuo;
import br.zenrotec.orcamento.entidade.ArrayCombo;
import br.zenrotec.orcamento.entidade.Empresa;
import br.zenrotec.orcamento.entidade.Filial;
import br.zenrotec.orcamento.entidade.OrcamentoServidores;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import java.util.Date;
import java.util.List;

import javax.jws.WebMethod;

/**
 * Serviços de pedido do servidor de vendas. JAX-WS deriva o nome de cada operação do nome do
 * método; o namespace vem de PedidoSRVServiceClient.
 */
public interface PedidoSRVService {

    /** Teste */
    @WebMethod public String upper(String texto);

    /**
     * Retorna os servidores de vendas cadastrados para a filial.
     */
    @WebMethod public List<OrcamentoServidores> getOrcSrv(int cdFilial) throws RetornoException;

    /**
     * Retorna as filiais que atendem o televendas.
     */
    @WebMethod public List<FilialTelevendas> getFiliaisTelevendas() throws RetornoException;

    @WebMethod public Empresa getEmpresa(int cdEmp, int cdFilial) throws RetornoException;

    /**
     * Takes only the company code, unlike getParAplicacao, which also takes the branch. Renaming
     * the method renames the published operation.
     */
    @WebMethod public ParEmpresa getParEmpresa(int cdEmp) throws RetornoException;

    /**
     * Parameters are published by position (cdEmp, cdFilial). The declared RetornoException
     * reaches the client as a SOAP fault, not as a return value.
     */
    @WebMethod public ParAplicacao getParAplicacao(int cdEmp, int cdFilial) throws RetornoException;

    /**
     * Same (cdEmp, cdFilial) order as getEmpresa and getParAplicacao. Keep that order so
     * positional clients still match.
     */
    @WebMethod public Semaforo getSemaforo(int cdEmp, int cdFilial) throws RetornoException;

    /**
     * Confere usuário e senha; retorna o usuário ou RetornoException com o motivo.
     */
    @WebMethod public Usuario logon(String usuTele, String senha) throws RetornoException;

    /**
     * The CPF is a String, so leading zeros are kept. The return is a list, so one CPF can give
     * several clients or none.
     */
    @WebMethod public List<Cliente> getListClientePorCPF(String cpf) throws RetornoException;

    /**
     * The barcode is a String, so leading zeros are kept. Here the text comes first and cdFilial
     * second, the reverse of the int-first methods above.
     */
    @WebMethod public ConsultaProdutoByCodBarra getProdutoByCodBarra(String codBarra, int cdFilial) throws RetornoException;

    /**
     * Retorna o produto com o preço de tabela e o desconto para a consulta.
     */
    @WebMethod public OrcamentoProduto getOrcamentoProduto(ProdutoConsulta produtoConsulta) throws RetornoException;

    /** Programas de relacionamento (CRM) da filial. */
    @WebMethod public List<CRM> getCRM(int cdFilial) throws RetornoException;

    /** Se o CRM aceita o vínculo de quem ainda não tem cadastro de cliente. */
    @WebMethod public boolean existeCRMCadastradoSemCliente(int cdCrm) throws RetornoException;

    /** Se o cliente está no CRM. */
    @WebMethod public boolean existeCRMCadastrado(int cdCrm, int cdCli) throws RetornoException;

    /** Cadastro do cliente pelo código, como o orçamento o usa. */
    @WebMethod public List<ClienteOrcamento> getClienteOrcamento(int cdEmp, String cdCli, boolean inativos) throws RetornoException;
    /**
     * Retorna o preço de tabela do produto na filial.
     */
    @WebMethod public ProdutoPreco getPrecoProduto(int cdProd, int cdFilial) throws RetornoException;

    /**
     * Retorna a filial com o CNPJ.
     */
    @WebMethod public Filial getCnpjFilial(int cdFilial) throws RetornoException;

    /**
     * Confere se o usuário (código e senha) tem permissão para a operação do televendas.
     */
    @WebMethod public ResultadoEM validaOperacao(int cdUsu, String senha, int cdOperacao);

    /**
     * Confere se o usuário (código e senha) pode executar o procedimento na filial.
     */
    @WebMethod public boolean isAcessoOutrosProcedimentos(int cdFilial, int cdUsu, String senha, int codProc) throws RetornoException;

    /**
     * O último registro de acompanhamento de uso contínuo do cliente, ou null se não tem.
     */
    @WebMethod public ClienteContinuo getCliCont(int cdCli) throws RetornoException;

    /**
     * Has two distinct outcomes: false is a normal reply, while RetornoException arrives as a SOAP
     * fault.
     */
    @WebMethod public boolean addClienteContinuo(ClienteContinuo clienteContinuo) throws RetornoException;

    /**
     * As campanhas CRM&Bônus oferecidas ao cliente do CPF/CNPJ.
     */
    @WebMethod public List<CampaignData> getCampanhasCrmBonus(String cgcCpf);

    /**
     * O logradouro de entrega do cliente.
     */
    @WebMethod public Logradouro getLogradouroEntrega(int cdCli) throws RetornoException;

    /**
     * Completa os produtos (pelo código) com os dados que o Linx Promo usa: preço de oferta,
     * classificação, estoque e lote.
     */
    @WebMethod public List<ProdutoLinxPromo> getOrcamentoProdutoInfo(List<ProdutoLinxPromo> produtos, int cdEmp, int cdFilial) throws RetornoException;

    /** Data e hora do servidor. */
    @WebMethod public Date getDate();

    /** Tipos de documento do comprador (SNGPC), com o indice na ordem da lista. */
    @WebMethod public List<ArrayCombo> getComboTipoDoc();

    /** Órgãos expedidores do documento do comprador (SNGPC), com o indice na ordem da lista. */
    @WebMethod public List<ArrayCombo> getComboOrgExpedidor();

    /**
     * O prescritor do conselho e UF pelo número de registro (tipoBusca 1) ou pelo código achado na
     * consulta por nome (tipoBusca 2); RetornoException quando não há.
     */
    @WebMethod public Medico getMedico(int cdEmp, int nrRegistro, int tipoBusca, String uf, String conselho) throws RetornoException;

    /** Prescritores cujo nome contém o texto (consulta por nome). */
    @WebMethod public List<Medico> getListMedicoPorNome(String nome);
    /**
     * Clientes da consulta pela coluna do filtro (A.CD_CLI, A.CGC_CPF ou A.RZ_CLI): código e
     * CPF/CNPJ (só os dígitos) iguais, nome contendo o valor.
     */
    @WebMethod public List<Cliente> getListClientePorFiltro(String coluna, String valor) throws RetornoException;
    /** O cliente do código na empresa; RetornoException quando não há. */
    @WebMethod public Cliente getCliente(int cdEmp, int cdCli) throws RetornoException;
    /** Cadastra o cliente e retorna o código dado a ele. */
    @WebMethod public int addCliente(Cliente cliente) throws RetornoException;
    /** Grava o cartão fidelidade do cliente (o cartão fica como o do cliente). */
    @WebMethod public void atualizaCartao(ClienteCartao cartao, boolean isIntegracao) throws RetornoException;
    /** Tipos de cartão fidelidade do Linx Promo da empresa. */
    @WebMethod public List<TipoFidelidadeLinxPromo> getTiposFidelidadeLinxPromo(int cdEmp);
    /** Formas de pagamento que o pedido pode usar. */
    @WebMethod public List<TipoFormaPagamento> getFormasPagamento();

}
