/*
 * Holds the key and status values for one product row: company, filial, product code, a send
 * status as EStatusCrmBonus and an int product status, each set and read unchanged.
 */
package br.zenrotec.entidades;

import br.zenrotec.core.enums.EStatusCrmBonus;

/**
 * Produto a gravar em EST_PROD_CPL_CRM_BONUS.
 */
public class ProdutoCrmBonusEntity {

    private int cdEmp;
    private int cdFilial;
    /**
     * A long, wider than the int codigoProduto of ProdutoCrmBonusDto, so copying a code from the
     * DTO never loses digits.
     */
    private long codigoProduto;
    /**
     * Null until set, unlike the int status, which reads 0.
     */
    private EStatusCrmBonus statusEnvioProdCrmBonus;
    private int statusProdCrmBonus;

    public ProdutoCrmBonusEntity() {
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public long getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(long codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public EStatusCrmBonus getStatusEnvioProdCrmBonus() {
        return statusEnvioProdCrmBonus;
    }

    public void setStatusEnvioProdCrmBonus(EStatusCrmBonus statusEnvioProdCrmBonus) {
        this.statusEnvioProdCrmBonus = statusEnvioProdCrmBonus;
    }

    public int getStatusProdCrmBonus() {
        return statusProdCrmBonus;
    }

    public void setStatusProdCrmBonus(int statusProdCrmBonus) {
        this.statusProdCrmBonus = statusProdCrmBonus;
    }
}
