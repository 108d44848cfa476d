package com.obvezo.core.extension;

import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.framework.common.extension.XMLElement;

import java.util.Iterator;

/**
 * An element of a parsed specification file whose children are kept in item groups. The reader
 * builds the tree through the attribute, child and comment setters.
 */
public interface SpecificationElement extends XMLElement
{
	/**
	 * get the child of a singleton group, or null
	 * @param group the group
	 */
	public XMLElement getChildElement(ItemGroup group);

	/**
	 * get the children of a group, in order
	 * @param group the group
	 */
	public <T extends XMLElement> Iterator<T> getChildElements(ItemGroup group);

	/**
	 * set an attribute from its text in the file
	 * @param name the attribute name
	 * @param value the attribute text
	 * @throws PaswSpecificationException if the element has no such attribute or the text is invalid
	 */
	public void setAttribute(String name, String value) throws PaswSpecificationException;

	/**
	 * add a child element to the group that holds its name
	 * @param element the child
	 * @throws PaswSpecificationException if no group of this element takes the child
	 */
	public void addChildElement(XMLElement element) throws PaswSpecificationException;

	/**
	 * set the comments found in the file for this element
	 * @param comments the comment texts
	 */
	public void setComments(String[] comments);

	/**
	 * check the element once it is complete
	 * @throws PaswSpecificationException if the element is not valid
	 */
	public void validate() throws PaswSpecificationException;

	/**
	 * get the ID of the specification root this element belongs to
	 */
	public String getSpecificationRootID();
}
