package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.core.CFEnum;

import java.util.Iterator;

/**
 * Interface for a single element in the definition tree.
 */
public interface XMLElement {

	/**
	 * get the name of the element
	 */
	public String								getElementName();

	/**
	 * get the value of the entry from the attribute Map.
	 * @param name Name to look up
	 */
	public Object								getAttribute(String name);

	/**
	 * check if the passed name is an attribute
	 * @param name name of the attribute
	 */
	public boolean								isAttributeSpecified(String name);

	/**
	 * Return attribute as string.
	 */
	public String								getStringAttribute(String name);

	/**
	 * get the boolean value of the attribute
	 * @param name Name to look up
	 */
	public Boolean								getBooleanAttribute(String name);

	/**
	 * get the integer value of the attribute
	 * @param name Name to look up
	 */
	public Integer								getIntegerAttribute(String name);

	/**
	 * get the double value of the attribute
	 * @param name Name to look up
	 */
	public Double								getDoubleAttribute(String name);

	/**
	 * get the enum value of the attribute
	 * @param name Name to look up
	 */
	public CFEnum								getEnumAttribute(String name);

	/**
	 * check if Identifier exists.
	 */
	public boolean								hasIdentifierAttribute();

	/**
	 * Pairs with hasIdentifierAttribute the same way getIdentifier pairs with hasIdentifier. The
	 * result when no such attribute exists depends on the implementation, so check
	 * hasIdentifierAttribute first.
	 */
	public String								getIdentifierAttribute();

	/**
	 * check if Identifier exists.
	 */
	public boolean								hasIdentifier();

	/**
	 * get the identifier attribute, if it exists.
	 */
	public String								getIdentifier();

	/**
	 * get the parent element for the current element.
	 */
	public XMLElement							getParentElement();
	
	/**
	 * get the path from this element to its root (inclusive) as an array
	 */
	public XMLElement[]                         getPathToRoot();

	/**
	 * get the number of child elements for the current element by name
	 * @param elementName Name of the child elementName to return
	 */
	public int									getChildElementCount(String elementName);

	/**
	 * get the first child element by name
	 * @param elementName Name of the child elementName to return
	 */
	public XMLElement							getChildElement(String elementName);

	/**
	 * get the first child element that may have any of the names in the set
	 * @param elementNames Names of the children to return
	 */
	public XMLElement							getChildElement(String[] elementNames);

	/**
	 * get an iterator of all the elements having the given name for this 
	 * level. the next iterations returns XMLElement
	 * @param elementName Name of the children to return
	 */
	public <T extends XMLElement> Iterator<T>	getChildElements(String elementName);

	/**
	 * get an iterator of all the elements having the given name for this 
	 * level 
	 * @param elementNames Names of the children to return
	 */
	public <T extends XMLElement> Iterator<T>	getChildElements(String[] elementNames);

	/**
	 * get the element having the given name and id.
	 * @param elementName Name of the element to find
	 * @param elementID ID of the element to find
	 */
	public XMLElement							findElement(String elementName, String elementID);

    /**
     * Checks whether this XML element has a child with the given name.
     * @param elementName The name of the child element.
     * @return True if parent contains an XML element.  Otherwise, false.
     */
    public boolean                              hasXMLElement(String elementName);
}
