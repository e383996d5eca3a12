package br.com.jalvivel.ws.acumulo.endpoint;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Lote de compras com o seu {@link AcumuloHeader}, usado para compor o xml que o servidor
 * irá interpretar.
 * 
 *
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acumuloLoteRequest", propOrder = {
    "compra",
    "header"
})
public class AcumuloLoteRequest {

    // nillable lets a null purchase in the list be sent as an xsi:nil element.
    @XmlElement(nillable = true)
    protected List<AcumuloCompra> compra;
    // When null, the header element is left out of the request.
    protected AcumuloHeader header;

    /**
     * Gets the value of the compra property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compra property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompra().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AcumuloCompra }
     * 
     * 
     */
    public List<AcumuloCompra> getCompra() {
        // Lazily created so purchases are added through the returned live list; a batch with no
        // purchases sends no compra elements.
        if (compra == null) {
            compra = new ArrayList<AcumuloCompra>();
        }
        return this.compra;
    }

    /**
     * Header do lote.
     * 
     */
    public AcumuloHeader getHeader() {
        return header;
    }

    /**
     * Header do lote.
     * 
     */
    public void setHeader(AcumuloHeader value) {
        this.header = value;
    }

}
