package br.com.belrelia.crmbonus.api.models;

/**
 * Campanha CRM&amp;Bônus oferecida a um cliente: id (nulo ou 0 numa campanha especial, que soma
 * ao bônus de qualquer campanha escolhida), nome, valor do bônus e vigência (yyyy-MM-dd
 * HH:mm:ss).
 */
public class CampaignData {

    private Integer id;
    private String name;
    private double value;
    private String startDate;
    private String endDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
