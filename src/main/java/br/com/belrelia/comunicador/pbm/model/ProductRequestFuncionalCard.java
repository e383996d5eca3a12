package br.com.belrelia.comunicador.pbm.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Produto de uma autorização Funcional Card, como o concentrador o manda, com o preço da loja
 * (precoItec), o desconto pós PBM e o total que a tela acrescenta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductRequestFuncionalCard {

    /**
     * Unknown keys are ignored, so new fields in the concentrator's JSON don't break reading.
     */
    private String ean;
    private String description;
    /**
     * Absent numbers read as 0 and 0.0.
     */
    private int quantity;
    private double unitPrice;
    private double maxConsumerPrice;
    /**
     * precoItec and total are text, so parse them before doing arithmetic.
     */
    private String precoItec;
    /** Texto ("25.0 %") ou número, conforme quem montou o produto. */
    private String descontoPosPbm;
    private String total;
    /** date, quantity e prescriber{stateAbbr, council, registerNumber}. */
    private Map<String, Object> medicalPrescription;

    public String getEan() {
        return ean;
    }

    public String getDescription() {
        return description;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getMaxConsumerPrice() {
        return maxConsumerPrice;
    }

    public String getPrecoItec() {
        return precoItec;
    }

    public String getDescontoPosPbm() {
        return descontoPosPbm;
    }

    public String getTotal() {
        return total;
    }

    public Map<String, Object> getMedicalPrescription() {
        return medicalPrescription;
    }
}
