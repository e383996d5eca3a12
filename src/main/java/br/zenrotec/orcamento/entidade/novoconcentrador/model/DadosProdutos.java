/*
 * Carries one cart item in both directions. The public constructor fills the request side. The
 * response side arrives either through fields filled from outside the constructor or through the
 * setters for message, action plan, terms, project data and prescriptions. Carrinho,
 * ValidarCarrinhoBeneficiario and PreAutorizacao all hold lists of this type, so a setter call on
 * a shared instance is seen by every list that holds it.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.ReceitaMedicaProdutoPreAutorizacao;
import br.zenrotec.orcamento.entidade.novoconcentrador.pbm.ETipoPBM;

import java.util.List;
import java.util.Map;

/**
 * Um produto do carrinho: na ida, o que a farmácia vende; na volta, a situação no programa
 * (status -1 pendente, 0 negado, 1 autorizado, 2 plano de ação, 3 plano de ação com cadastro
 * do beneficiário), descontos, regras de termos, dependentes e receita.
 */
public class DadosProdutos {

    private int status;
    private String codigoBarras;
    /**
     * Declared as Integer although the constructor takes an int, so an item built with new never
     * has it null. An instance created through the private constructor may leave it null, and
     * unboxing getCodProduto() into an int would then throw NullPointerException.
     */
    private Integer codProduto;
    private int quantidadeAutorizada;
    /**
     * Follows the same boxing rule as codProduto: never null after the public constructor,
     * possibly null otherwise.
     */
    private Double precoBrutoUnitario;
    /**
     * No getter exists for this value, nor for precoUnitarioComDesconto, quantidadeMaxima,
     * exigeCadastroBeneficiario or descricao; this class stores them without reading them back.
     */
    private double precoUnitarioLiquido;
    private int quantidadeSolicitada;
    private int idCampanha;
    private boolean deveRealizarPlanoAcao;
    private ProjetosPBM projetoPbm;
    private int quantidadeMaxima;
    private String mensagem;
    /**
     * Both discount fields are Double, like precoBrutoUnitario, and follow its null rule; a caller
     * combining them should check for null before doing arithmetic.
     */
    private Double descUnitMonetPBM;
    private Double descUnitPercPBM;
    private double precoUnitarioComDesconto;
    private boolean realizouPlanoAcao;
    private boolean uploadReceitaMedica;
    private ETipoPBM tipoPbm;
    private String cnpjProjetoPbm;
    private boolean exigeCadastroDependente;
    /**
     * Null unless passed in. The getter hands out this same list, so edits made by a caller change
     * the item.
     */
    private List<String> possiveisDescontos;
    private Map<String, String> dadosProdutoProjetoPBM;
    private List<ReceitaMedicaAnexo> receitasMedicasAnexo;
    private boolean aceitaTermos;
    private boolean exigeAceiteTermos;
    private boolean exigeCadastroBeneficiario;
    private int qtdeLimiteDependente;
    private String descricao;
    /**
     * textoTermos, linkCadastroWeb, linkTermos and dadosNecessariosParaCadastroBeneficiario are
     * neither constructor parameters nor set by any setter, so they are null in an instance built
     * with new; only an instance whose fields are filled directly carries them.
     */
    private String textoTermos;
    private String linkCadastroWeb;
    private String linkTermos;
    private DadosCadastrais dadosNecessariosParaCadastroBeneficiario;
    /**
     * Not a constructor parameter; it stays null until setReceitaMedicaDoProduto is called, and
     * there is no getter for it here.
     */
    private ReceitaMedicaProdutoPreAutorizacao receitaMedicaDoProduto;

    /**
     * Private, so code outside the class must supply all 28 constructor arguments;
     * reflection-based creation can still produce an instance with every field at its default.
     */
    private DadosProdutos() {
    }

    /**
     * Arguments are positional, and several neighbours share a type, such as the int quantities or
     * the double prices and discounts, so a swap compiles and stores values in the wrong fields.
     * The int and double parameters are boxed when assigned to the Integer and Double fields.
     */
    public DadosProdutos(int status, String codigoBarras, int codProduto, int quantidadeAutorizada, double precoBrutoUnitario,
            double precoUnitarioLiquido, int quantidadeSolicitada, int idCampanha, boolean deveRealizarPlanoAcao,
            ProjetosPBM projetoPbm, int quantidadeMaxima, String mensagem, double descUnitMonetPBM, double descUnitPercPBM,
            double precoUnitarioComDesconto, boolean realizouPlanoAcao, boolean uploadReceitaMedica, ETipoPBM tipoPbm,
            String cnpjProjetoPbm, boolean exigeCadastroDependente, List<String> possiveisDescontos,
            Map<String, String> dadosProdutoProjetoPBM, List<ReceitaMedicaAnexo> receitasMedicasAnexo, boolean aceitaTermos,
            boolean exigeAceiteTermos, boolean exigeCadastroBeneficiario, int qtdeLimiteDependente, String descricao) {
        this.status = status;
        this.codigoBarras = codigoBarras;
        this.codProduto = codProduto;
        this.quantidadeAutorizada = quantidadeAutorizada;
        this.precoBrutoUnitario = precoBrutoUnitario;
        this.precoUnitarioLiquido = precoUnitarioLiquido;
        this.quantidadeSolicitada = quantidadeSolicitada;
        this.idCampanha = idCampanha;
        this.deveRealizarPlanoAcao = deveRealizarPlanoAcao;
        this.projetoPbm = projetoPbm;
        this.quantidadeMaxima = quantidadeMaxima;
        this.mensagem = mensagem;
        this.descUnitMonetPBM = descUnitMonetPBM;
        this.descUnitPercPBM = descUnitPercPBM;
        this.precoUnitarioComDesconto = precoUnitarioComDesconto;
        this.realizouPlanoAcao = realizouPlanoAcao;
        this.uploadReceitaMedica = uploadReceitaMedica;
        this.tipoPbm = tipoPbm;
        this.cnpjProjetoPbm = cnpjProjetoPbm;
        this.exigeCadastroDependente = exigeCadastroDependente;
        this.possiveisDescontos = possiveisDescontos;
        this.dadosProdutoProjetoPBM = dadosProdutoProjetoPBM;
        this.receitasMedicasAnexo = receitasMedicasAnexo;
        this.aceitaTermos = aceitaTermos;
        this.exigeAceiteTermos = exigeAceiteTermos;
        this.exigeCadastroBeneficiario = exigeCadastroBeneficiario;
        this.qtdeLimiteDependente = qtdeLimiteDependente;
        this.descricao = descricao;
    }

    public int getStatus() {
        return status;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public Integer getCodProduto() {
        return codProduto;
    }

    public int getQuantidadeAutorizada() {
        return quantidadeAutorizada;
    }

    public int getQuantidadeSolicitada() {
        return quantidadeSolicitada;
    }

    public Double getPrecoBrutoUnitario() {
        return precoBrutoUnitario;
    }

    public Double getDescUnitMonetPBM() {
        return descUnitMonetPBM;
    }

    public Double getDescUnitPercPBM() {
        return descUnitPercPBM;
    }

    public ETipoPBM getTipoPbm() {
        return tipoPbm;
    }

    public ProjetosPBM getProjetoPbm() {
        return projetoPbm;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public String getCnpjProjetoPbm() {
        return cnpjProjetoPbm;
    }

    public String getMensagem() {
        return mensagem;
    }

    /**
     * Overwrites the received message, so calling it after a response replaces that text.
     */
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public boolean isDeveRealizarPlanoAcao() {
        return deveRealizarPlanoAcao;
    }

    /**
     * Both action-plan flags have setters, so their values can change after construction; readers
     * should not assume they still hold what the constructor received.
     */
    public void setDeveRealizarPlanoAcao(boolean deveRealizarPlanoAcao) {
        this.deveRealizarPlanoAcao = deveRealizarPlanoAcao;
    }

    public boolean isRealizouPlanoAcao() {
        return realizouPlanoAcao;
    }

    public void setRealizouPlanoAcao(boolean realizouPlanoAcao) {
        this.realizouPlanoAcao = realizouPlanoAcao;
    }

    public List<String> getPossiveisDescontos() {
        return possiveisDescontos;
    }

    public Map<String, String> getDadosProdutoProjetoPBM() {
        return dadosProdutoProjetoPBM;
    }

    public void setDadosProdutoProjetoPBM(Map<String, String> dadosProdutoProjetoPBM) {
        this.dadosProdutoProjetoPBM = dadosProdutoProjetoPBM;
    }

    public List<ReceitaMedicaAnexo> getReceitasMedicasAnexo() {
        return receitasMedicasAnexo;
    }

    public void setReceitasMedicasAnexo(List<ReceitaMedicaAnexo> receitasMedicasAnexo) {
        this.receitasMedicasAnexo = receitasMedicasAnexo;
    }

    public void setReceitaMedicaDoProduto(ReceitaMedicaProdutoPreAutorizacao receitaMedicaDoProduto) {
        this.receitaMedicaDoProduto = receitaMedicaDoProduto;
    }

    public boolean isUploadReceitaMedica() {
        return uploadReceitaMedica;
    }

    public boolean isExigeCadastroDependente() {
        return exigeCadastroDependente;
    }

    public int getQtdeLimiteDependente() {
        return qtdeLimiteDependente;
    }

    public String getTextoTermos() {
        return textoTermos;
    }

    public boolean isAceitaTermos() {
        return aceitaTermos;
    }

    /**
     * aceitaTermos can be changed after the response, while exigeAceiteTermos has no setter, so
     * the requirement stays as received and only the acceptance is updated.
     */
    public void setAceitaTermos(boolean aceitaTermos) {
        this.aceitaTermos = aceitaTermos;
    }

    public boolean isExigeAceiteTermos() {
        return exigeAceiteTermos;
    }

    public String getLinkCadastroWeb() {
        return linkCadastroWeb;
    }

    public String getLinkTermos() {
        return linkTermos;
    }

    public DadosCadastrais getDadosNecessariosParaCadastroBeneficiario() {
        return dadosNecessariosParaCadastroBeneficiario;
    }
}
