package com.obvezo.core.extension.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wraps a DOM element for the XML generators: adds and finds child elements by name and reads and
 * writes attributes. Lookups see direct children only.
 */
public class DocItem
{
	private final Element element;

	/**
	 * Creates an item for a DOM element.
	 * 
	 * @param element the wrapped element, must not be null
	 */
	public DocItem(Element element)
	{
		this.element = element;
	}

	/**
	 * Answer the item of the document element of the document this item belongs to.
	 * 
	 * @return the root item
	 */
	public DocItem getDocRoot()
	{
		return new DocItem(element.getOwnerDocument().getDocumentElement());
	}

	/**
	 * Answer the wrapped element as a DOM node, e.g. for a DOMSource.
	 * 
	 * @return the wrapped element
	 */
	public Element getDOMElement()
	{
		return element;
	}

	/**
	 * Answer the wrapped element.
	 * 
	 * @return the wrapped element
	 */
	public Element getElement()
	{
		return element;
	}

	/**
	 * Appends a new child element.
	 * 
	 * @param name the element name
	 * @return the item of the new element
	 */
	public DocItem addItem(String name)
	{
		Element child = element.getOwnerDocument().createElement(name);
		element.appendChild(child);
		return new DocItem(child);
	}

	/**
	 * Answer the first child element with the given name.
	 * 
	 * @param name the element name
	 * @return the item of that element
	 * @throws ItemMissingException if there is no such child
	 */
	public DocItem getItem(String name) throws ItemMissingException
	{
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node instanceof Element && name.equals(node.getNodeName()))
			{
				return new DocItem((Element) node);
			}
		}
		throw new ItemMissingException(name);
	}

	/**
	 * Answer all child elements with the given name, in document order.
	 * 
	 * @param name the element name
	 * @return iterator of their items, empty if there are none
	 */
	public Iterator<DocItem> getItems(String name)
	{
		List<DocItem> items = new ArrayList<DocItem>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node instanceof Element && name.equals(node.getNodeName()))
			{
				items.add(new DocItem((Element) node));
			}
		}
		return items.iterator();
	}

	/**
	 * Answer the value of an attribute.
	 * 
	 * @param name the attribute name
	 * @return the attribute value
	 * @throws ItemContentException if the element has no such attribute
	 */
	public String getAttribute(String name) throws ItemContentException
	{
		if (!element.hasAttribute(name))
		{
			throw new ItemContentException(name);
		}
		return element.getAttribute(name);
	}

	/**
	 * Sets a string attribute. A null value sets nothing, so the attribute stays absent.
	 * 
	 * @param name the attribute name
	 * @param value the value, may be null
	 */
	public void addAttribute(String name, String value)
	{
		if (value != null)
		{
			element.setAttribute(name, value);
		}
	}

	/**
	 * Sets an integer attribute.
	 * 
	 * @param name the attribute name
	 * @param value the value
	 */
	public void addAttribute(String name, int value)
	{
		element.setAttribute(name, Integer.toString(value));
	}

	/**
	 * Sets a double attribute, written by Double.toString so that Double.valueOf reads it back.
	 * 
	 * @param name the attribute name
	 * @param value the value
	 */
	public void addAttribute(String name, double value)
	{
		element.setAttribute(name, Double.toString(value));
	}

	/**
	 * Sets a boolean attribute ("true" or "false").
	 * 
	 * @param name the attribute name
	 * @param value the value
	 */
	public void addAttribute(String name, boolean value)
	{
		element.setAttribute(name, Boolean.toString(value));
	}
}
