/*
 * Describes one budget item for the promotion engine. Jackson's XML module maps every field to an
 * attribute of the item element, so prices, quantity, product codes, brand, supplier,
 * classification levels, stock, batch and expiry all travel in one tag. Reference types are used
 * throughout, so any attribute can be left null.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Item do orçamento enviado ao motor (<item-add>); codeSmall é o código do produto.
 */
public class ItemAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    /**
     * unitValue and totalValue are separate inputs and nothing here multiplies them, so for qty 3
     * at 4.50 the caller must set totalValue to 13.50 itself.
     */
    @JacksonXmlProperty(localName = "unitValue", isAttribute = true)
    private BigDecimal unitValue;

    @JacksonXmlProperty(localName = "totalValue", isAttribute = true)
    private BigDecimal totalValue;

    /**
     * qty is an Integer; nothing here checks that it is positive or that it agrees with the
     * totals.
     */
    @JacksonXmlProperty(localName = "qty", isAttribute = true)
    private Integer qty;

    /**
     * code and codeSmall are independent strings; neither is derived from the other here.
     */
    @JacksonXmlProperty(localName = "code", isAttribute = true)
    private String code;

    @JacksonXmlProperty(localName = "codeSmall", isAttribute = true)
    private String codeSmall;

    @JacksonXmlProperty(localName = "brand", isAttribute = true)
    private String brand;

    @JacksonXmlProperty(localName = "supplier", isAttribute = true)
    private String supplier;

    /**
     * The classification attributes run level1, level2 and level3, then level6 and level7, each
     * mapped to an attribute of exactly that name; another level needs its own field and
     * annotation.
     */
    @JacksonXmlProperty(localName = "level1", isAttribute = true)
    private String level1;

    @JacksonXmlProperty(localName = "level2", isAttribute = true)
    private String level2;

    @JacksonXmlProperty(localName = "level3", isAttribute = true)
    private String level3;

    @JacksonXmlProperty(localName = "level6", isAttribute = true)
    private String level6;

    @JacksonXmlProperty(localName = "level7", isAttribute = true)
    private String level7;

    /**
     * stock is an Integer, so an unknown stock can stay null rather than reading as 0.
     */
    @JacksonXmlProperty(localName = "stock", isAttribute = true)
    private Integer stock;

    /**
     * batchNumber is text, so batch codes with letters or leading zeros pass through unchanged.
     */
    @JacksonXmlProperty(localName = "batchNumber", isAttribute = true)
    private String batchNumber;

    /**
     * expirationDate is kept as text, so the date format sent is whatever string the caller
     * builds.
     */
    @JacksonXmlProperty(localName = "expirationDate", isAttribute = true)
    private String expirationDate;

    /**
     * Boolean rather than boolean lets the flag be absent (null) as well as true or false.
     */
    @JacksonXmlProperty(localName = "applyCatalogRedeem", isAttribute = true)
    private Boolean applyCatalogRedeem;

    /**
     * Lets Jackson create the item before it fills the fields.
     */
    public ItemAdd() {
    }

    /**
     * Sets only the four pricing fields; codes, classification, stock, batch and expiry must be
     * filled through setters.
     */
    public ItemAdd(Integer seq, BigDecimal unitValue, BigDecimal totalValue, Integer qty) {
        this.seq = seq;
        this.unitValue = unitValue;
        this.totalValue = totalValue;
        this.qty = qty;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public BigDecimal getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(BigDecimal unitValue) {
        this.unitValue = unitValue;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeSmall() {
        return codeSmall;
    }

    public void setCodeSmall(String codeSmall) {
        this.codeSmall = codeSmall;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel6() {
        return level6;
    }

    public void setLevel6(String level6) {
        this.level6 = level6;
    }

    public String getLevel7() {
        return level7;
    }

    public void setLevel7(String level7) {
        this.level7 = level7;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Boolean getApplyCatalogRedeem() {
        return applyCatalogRedeem;
    }

    public void setApplyCatalogRedeem(Boolean applyCatalogRedeem) {
        this.applyCatalogRedeem = applyCatalogRedeem;
    }
}
