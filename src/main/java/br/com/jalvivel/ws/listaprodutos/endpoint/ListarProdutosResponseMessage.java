package br.com.jalvivel.ws.listaprodutos.endpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ListarProdutosResponseMessage complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListarProdutosResponseMessage", propOrder = {
    "_return"
})
public class ListarProdutosResponseMessage {

    // The XML element name is "return", which is a Java keyword, so the field is named _return
    // instead.
    @XmlElement(name = "return")
    protected ListarProdutosResponse _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ListarProdutosResponse }
     *     
     */
    public ListarProdutosResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListarProdutosResponse }
     *     
     */
    public void setReturn(ListarProdutosResponse value) {
        this._return = value;
    }

}
