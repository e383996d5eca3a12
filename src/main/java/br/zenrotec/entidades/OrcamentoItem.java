/*
 * Holds one line of the order: the product, quantity, unit price, discount percentage and amount,
 * line total, PBM data, and the discount type and seller codes. Each field has a plain getter and
 * setter. Nothing here derives the discount or the total from the other fields, so callers must
 * keep vlrTotIt consistent with vlrIt, qtdeItem and vlrDesc themselves.
 */
package br.zenrotec.entidades;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;
import br.zenrotec.core.enums.TipoDescontoAtivoEnum;

/**
 * Item do pedido.
 */
public class OrcamentoItem {

    private int cdItem;
    private OrcamentoProduto orcamentoProduto;
    private int qtdeItem;
    /**
     * vlrIt, percDesc and vlrDesc are float while vlrTotIt is double, so a value moving between
     * them passes through float's roughly seven significant digits. For example, 0.1f widened to
     * double reads 0.10000000149011612.
     */
    private float vlrIt;
    private float percDesc;
    private float vlrDesc;
    private double vlrTotIt;
    private String xpedItem;
    /**
     * This field is typed Object, so any value fits, and readers must cast it to the type the
     * writer stored.
     */
    private Object lotes;
    /**
     * This starts null, unlike itemPBM below. The two PBM holders are separate objects, and
     * setting one leaves the other as it was.
     */
    private OrcamentoItensPbm orcamentoItensPbm;
    /**
     * The PBM object is created with the item, so getItemPBM never returns null unless
     * setItemPBM(null) is called.
     */
    private OrcamentoItemPBM itemPBM = new OrcamentoItemPBM();
    private DadosProdutos dadosProdutoPbm;
    private String msgRetornoPbm;
    /**
     * tpDesconto and dsDesconto are set independently; the text is not derived from the code.
     */
    private int tpDesconto;
    private String dsDesconto;
    private int cdVendLib;
    /**
     * This is null until set. It uses the same enum as the tipo field of DescontosAtivosPromo.
     */
    private TipoDescontoAtivoEnum tipoDescontoAtivoPromo;

    public int getCdItem() {
        return cdItem;
    }

    public void setCdItem(int cdItem) {
        this.cdItem = cdItem;
    }

    public OrcamentoProduto getOrcamentoProduto() {
        return orcamentoProduto;
    }

    public void setOrcamentoProduto(OrcamentoProduto orcamentoProduto) {
        this.orcamentoProduto = orcamentoProduto;
    }

    public int getQtdeItem() {
        return qtdeItem;
    }

    public void setQtdeItem(int qtdeItem) {
        this.qtdeItem = qtdeItem;
    }

    public float getVlrIt() {
        return vlrIt;
    }

    public void setVlrIt(float vlrIt) {
        this.vlrIt = vlrIt;
    }

    public float getPercDesc() {
        return percDesc;
    }

    public void setPercDesc(float percDesc) {
        this.percDesc = percDesc;
    }

    public float getVlrDesc() {
        return vlrDesc;
    }

    public void setVlrDesc(float vlrDesc) {
        this.vlrDesc = vlrDesc;
    }

    public double getVlrTotIt() {
        return vlrTotIt;
    }

    public void setVlrTotIt(double vlrTotIt) {
        this.vlrTotIt = vlrTotIt;
    }

    public String getXpedItem() {
        return xpedItem;
    }

    public void setXpedItem(String xpedItem) {
        this.xpedItem = xpedItem;
    }

    public Object getLotes() {
        return lotes;
    }

    public void setLotes(Object lotes) {
        this.lotes = lotes;
    }

    public OrcamentoItensPbm getOrcamentoItensPbm() {
        return orcamentoItensPbm;
    }

    public void setOrcamentoItensPbm(OrcamentoItensPbm orcamentoItensPbm) {
        this.orcamentoItensPbm = orcamentoItensPbm;
    }

    public OrcamentoItemPBM getItemPBM() {
        return itemPBM;
    }

    public void setItemPBM(OrcamentoItemPBM itemPBM) {
        this.itemPBM = itemPBM;
    }

    public DadosProdutos getDadosProdutoPbm() {
        return dadosProdutoPbm;
    }

    public void setDadosProdutoPbm(DadosProdutos dadosProdutoPbm) {
        this.dadosProdutoPbm = dadosProdutoPbm;
    }

    public String getMsgRetornoPbm() {
        return msgRetornoPbm;
    }

    public void setMsgRetornoPbm(String msgRetornoPbm) {
        this.msgRetornoPbm = msgRetornoPbm;
    }

    public int getTpDesconto() {
        return tpDesconto;
    }

    public void setTpDesconto(int tpDesconto) {
        this.tpDesconto = tpDesconto;
    }

    public String getDsDesconto() {
        return dsDesconto;
    }

    public void setDsDesconto(String dsDesconto) {
        this.dsDesconto = dsDesconto;
    }

    public int getCdVendLib() {
        return cdVendLib;
    }

    public void setCdVendLib(int cdVendLib) {
        this.cdVendLib = cdVendLib;
    }

    public TipoDescontoAtivoEnum getTipoDescontoAtivoPromo() {
        return tipoDescontoAtivoPromo;
    }

    public void setTipoDescontoAtivoPromo(TipoDescontoAtivoEnum tipoDescontoAtivoPromo) {
        this.tipoDescontoAtivoPromo = tipoDescontoAtivoPromo;
    }
}
