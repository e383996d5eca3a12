package br.calmevo.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de anonymous complex type.
 * 
 * O fragmento de esquema a seguir especifica o conteúdo esperado contido nesta classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExecuteResult" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;any/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "executeResult"
})
@XmlRootElement(name = "ExecuteResponse")
public class ExecuteResponse {

    // Maps the capitalised element name to this field. It stays null when the response omits the
    // element, which the schema allows.
    @XmlElement(name = "ExecuteResult")
    protected ExecuteResponse.ExecuteResult executeResult;

    /**
     * Obtém o valor da propriedade executeResult.
     * 
     * @return
     *     possible object is
     *     {@link ExecuteResponse.ExecuteResult }
     *     
     */
    public ExecuteResponse.ExecuteResult getExecuteResult() {
        return executeResult;
    }

    /**
     * Define o valor da propriedade executeResult.
     * 
     * @param value
     *     allowed object is
     *     {@link ExecuteResponse.ExecuteResult }
     *     
     */
    public void setExecuteResult(ExecuteResponse.ExecuteResult value) {
        this.executeResult = value;
    }


    /**
     * Classe Java de anonymous complex type.
     * 
     * O fragmento de esquema a seguir especifica o conteúdo esperado contido nesta classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;any/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class ExecuteResult {

        // Mixed, lax content: text arrives as String entries and child elements as bound objects
        // when their element is known to the context, otherwise as DOM elements. Order follows the
        // document.
        @XmlMixed
        @XmlAnyElement(lax = true)
        protected List<Object> content;

        /**
         * Gets the value of the content property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the content property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContent().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Object }
         * {@link String }
         * 
         * 
         */
        public List<Object> getContent() {
            // Created lazily so callers always get a list even when the response had no children;
            // the unmarshaller fills the field itself.
            if (content == null) {
                content = new ArrayList<Object>();
            }
            return this.content;
        }

    }

}
