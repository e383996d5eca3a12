/*
 * XML block listing the budget items that one benefit applies to; each item element becomes one
 * Item in itemList.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Itens do orçamento aos quais um benefício se aplica.
 */
public class Apply implements Serializable {

	/**
	 * With wrapping off, the item elements sit directly inside the parent with no wrapper element;
	 * when none is present the list stays null.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "item")
	private List<Item> itemList;

	public Apply() {
	}

	public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}
}
