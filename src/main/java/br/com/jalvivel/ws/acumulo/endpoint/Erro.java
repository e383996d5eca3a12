/*
 * JAXB type for a business error in an accumulation response, bound by fields in the order codigo,
 * then descricao.
 */
package br.com.jalvivel.ws.acumulo.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Erro de negócio devolvido pelo serviço: código e descrição.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "erro", propOrder = {
    "codigo",
    "descricao"
})
public class Erro {

    // Integer rather than int, so a missing code element stays null instead of becoming 0.
    protected Integer codigo;
    protected String descricao;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer value) {
        this.codigo = value;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String value) {
        this.descricao = value;
    }

}
