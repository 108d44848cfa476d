/*
 * Holds one node of an XML-backed specification tree: typed attributes kept in the inherited
 * property set, a parent link, and children sorted into named groups. Subclasses declare groups in
 * their constructors; a multiple group keeps an ordered list, and a singleton group keeps one slot
 * that starts empty. addChildElement routes a child by its element name, to a multiple group first
 * and then to a singleton group. setAttribute parses text through the property's descriptor and
 * records the name, so explicit attributes can be told apart from defaults. Lookups walk the
 * groups recursively, and getPathToRoot climbs parents up to the SpecificationRoot.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ExtensionUtilities;
import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.SpecificationRoot;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.property.DefaultPropertySetProvider;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.extension.XMLElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AbstractSpecificationElement extends DefaultPropertySetProvider implements SpecificationElement
{
	/**
	 * Name of the attribute whose value serves as this element's identifier; null until a subclass
	 * sets it.
	 */
	private String identifierAttribute;

	private final XMLElement parent;
	/**
	 * Names set through setAttribute, in first-set order, with no duplicates.
	 */
	private final List<String> specifiedAttributes = new ArrayList<String>();
	private Map<ItemGroup, List<XMLElement>> multipleChildren = new HashMap<ItemGroup, List<XMLElement>>();
	/**
	 * A key mapped to null means the group is declared but empty; a missing key means the group is
	 * not declared.
	 */
	private Map<ItemGroup, XMLElement> singletonChildren = new HashMap<ItemGroup, XMLElement>();
	private String[] comments;

	protected AbstractSpecificationElement(XMLElement parent)
	{
		this.parent = parent;
	}

	protected void defineMultipleElementGroups(ItemGroup[] groups)
	{
		for (ItemGroup group : groups)
		{
			defineMultipleElementGroup(group);
		}
	}

	protected void defineSingletonElementGroups(ItemGroup[] groups)
	{
		for (ItemGroup group : groups)
		{
			defineSingletonElementGroup(group);
		}
	}

	protected void defineMultipleElementGroup(String[] names)
	{
		defineMultipleElementGroup(new Group(names));
	}

	protected void defineSingletonElementGroup(String[] names)
	{
		defineSingletonElementGroup(new Group(names));
	}

	protected void defineMultipleElementGroup(ItemGroup group)
	{
		// Redeclaring a group replaces its list, so any children already added are dropped.
		multipleChildren.put(group, new LinkedList<XMLElement>());
	}

	protected void defineSingletonElementGroup(ItemGroup group)
	{
		// The null value still registers the key, which is what marks the group as declared.
		singletonChildren.put(group, null);
	}

	/**
	 * Returns the first multiple group whose names include the name, or null; if two groups share
	 * a name, HashMap iteration order decides which one is returned.
	 */
	protected ItemGroup isMultiChildName(String name)
	{
		for (ItemGroup group : multipleChildren.keySet())
		{
			if (group.containsName(name))
			{
				return group;
			}
		}
		return null;
	}

	protected ItemGroup isSingletonChildName(String name)
	{
		for (ItemGroup group : singletonChildren.keySet())
		{
			if (group.containsName(name))
			{
				return group;
			}
		}
		return null;
	}

	protected List<XMLElement> getChildren(ItemGroup group)
	{
		return multipleChildren.get(group);
	}

	protected void addChild(ItemGroup group, XMLElement child)
	{
		// The group must be declared as multiple; otherwise get returns null and add throws
		// NullPointerException.
		multipleChildren.get(group).add(child);
	}

	protected void insertChild(ItemGroup group, SpecificationElement child, int index)
	{
		// The index follows List.add rules: 0 up to the current size, otherwise
		// IndexOutOfBoundsException.
		multipleChildren.get(group).add(index, child);
	}

	protected void removeChild(ItemGroup group, XMLElement child)
	{
		multipleChildren.get(group).remove(child);
	}

	protected XMLElement getSingletonChild(ItemGroup group)
	{
		return singletonChildren.get(group);
	}

	protected void setSingletonChild(ItemGroup group, XMLElement child)
	{
		singletonChildren.put(group, child);
	}

	protected void removeSingletonChild(ItemGroup group)
	{
		// Resets to null rather than removing the key, so the group stays declared.
		singletonChildren.put(group, null);
	}

	/**
	 * Fails whenever the slot already has an occupant; the child itself is not examined.
	 */
	protected void checkSingletonChild(Object current, SpecificationElement child) throws PaswSpecificationException
	{
		if (current != null)
		{
			throw new PaswSpecificationException("checkSingletonChild");
		}
	}

	/**
	 * Throws on the first element whose identifier equals the child's; an empty list always
	 * passes.
	 */
	protected void checkUniqueID(List<SpecificationElement> elements, SpecificationElement child) throws PaswSpecificationException
	{
		for (SpecificationElement childElement : elements)
		{
			if (childElement.getIdentifier().equals(child.getIdentifier()))
			{
				throw new PaswSpecificationException();
			}
		}
	}

	protected void checkUniqueID(Map<String, SpecificationElement> elements, SpecificationElement child) throws PaswSpecificationException
	{
		if (elements.containsKey(child.getIdentifier()))
		{
			throw new PaswSpecificationException();
		}
	}

	/**
	 * Rejects a missing or empty identifier and, unless a subclass allows it, any whitespace
	 * character in it; for example "my field" fails.
	 */
	protected void checkHasID(SpecificationElement child) throws PaswSpecificationException
	{
		if (!child.hasIdentifier())
		{
			throw new PaswSpecificationException();
		}

		// Check here for whitespace only if support of whitespaces is not explicitly allowed
		if (!isIdentifierWhitespaceAllowed())
		{
			String identifier = child.getIdentifier();

			for (int i = 0; i < identifier.length(); i++)
			{
				if (Character.isWhitespace(identifier.charAt(i)))
				{
					throw new PaswSpecificationException();
				}
			}
		}
	}

	/**
	 * Hook for subclasses; the default forbids whitespace.
	 */
	protected boolean isIdentifierWhitespaceAllowed()
	{
		return false;
	}

	protected void checkUniqueIdRequired(SpecificationElement child, Map<String, SpecificationElement> elements)
			throws PaswSpecificationException
	{
		// Presence and format are checked before uniqueness, so a blank identifier fails here
		// without scanning the map.
		checkHasID(child);
		checkUniqueID(elements, child);
	}

	protected void checkUniqueIdRequired(SpecificationElement child, List<SpecificationElement> elements)
			throws PaswSpecificationException
	{
		checkHasID(child);
		checkUniqueID(elements, child);
	}

	public String getElementName()
	{
		return ExtensionUtilities.getInstance().getExtensionItemName(this);
	}

	public String getSpecificationRootID()
	{
		// Each non-root element asks its parent, so the answer comes from the nearest ancestor
		// that overrides this method; the parent must be a SpecificationElement.
		return ((SpecificationElement) getParentElement()).getSpecificationRootID();
	}

	public void setAttribute(String name, String value) throws PaswSpecificationException
	{
		// Only names with a registered descriptor can be set; an unknown name fails immediately.
		ValueDescriptor vd = getPropertyValueDescriptor(name);

		if (vd == null)
		{
			throw new PaswSpecificationException("setAttribute(" + name + ", " + value + ")");
		}

		try
		{
			vd.getValueType();
			// The descriptor parses the text into the property's value type, and the name is
			// marked specified only after setProperty succeeds. Any exception here is rethrown as
			// PaswSpecificationException carrying the name and value.
			setProperty(name, vd.readValue(value));
			addSpecifiedAttribute(name);
		}
		catch (Exception e)
		{
			throw new PaswSpecificationException("setAttribute(" + name + ", " + value + ")");
		}
	}

	public Object getAttribute(String name)
	{
		return getProperty(name);
	}

	protected void addSpecifiedAttribute(String name)
	{
		if (!specifiedAttributes.contains(name))
		{
			specifiedAttributes.add(name);
		}
	}

	public int getSpecifiedAttributeCount()
	{
		return specifiedAttributes.size();
	}

	public String getSpecifiedAttributeName(int index)
	{
		return specifiedAttributes.get(index);
	}

	public boolean isAttributeSpecified(String name)
	{
		return specifiedAttributes.contains(name);
	}

	protected boolean areAnyAttributesSpecified(String[] names)
	{
		for (String name : names)
		{
			if (isAttributeSpecified(name))
			{
				return true;
			}
		}

		return false;
	}

	protected boolean areAllAttributesSpecified(String[] names)
	{
		for (String name : names)
		{
			if (isAttributeSpecified(name) == false)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * True when at least two of the names are specified; for example two of three gives true, and
	 * one of three gives false.
	 */
	protected boolean areMultipleAttributesSpecified(String[] names)
	{
		int specifiedCount = 0;

		for (String name : names)
		{
			if (isAttributeSpecified(name))
			{
				specifiedCount++;
			}
		}

		return specifiedCount > 1;
	}

	/**
	 * Any failure yields defaultValue, including a null or non-numeric string or a non-String
	 * property (ClassCastException); for example "12" gives 12, while "1.5" gives the default.
	 */
	protected int getStringAttributeAsInt(String name, int defaultValue)
	{
		try
		{
			return Integer.valueOf(getStringAttribute(name));
		}
		catch (Exception ex)
		{
			return defaultValue;
		}
	}

	protected double getStringAttributeAsDouble(String name, double defaultValue)
	{
		try
		{
			return Double.valueOf(getStringAttribute(name));
		}
		catch (Exception ex)
		{
			return defaultValue;
		}
	}

	protected boolean getStringAttributeAsBoolean(String name, boolean defaultValue)
	{
		try
		{
			return BooleanProperty.readBooleanValue(getStringAttribute(name));
		}
		catch (Exception ex)
		{
			return defaultValue;
		}
	}

	public String getStringAttribute(String name)
	{
		return (String) getProperty(name);
	}

	public String getEvaluatedStringAttribute(String name, PropertiedObject tokenContext)
	{
		return ExtensionUtilities.getInstance().expandPropertyReferences(getStringAttribute(name), tokenContext);
	}

	public Boolean getBooleanAttribute(String name)
	{
		return (Boolean) getProperty(name);
	}

	public Boolean getEvaluatedBooleanAttribute(String name, PropertiedObject tokenContext)
	{
		Boolean evaluatedValue = null;

		// An empty raw string returns null without evaluating; otherwise property references are
		// expanded against tokenContext and then parsed as a boolean.
		if (getStringAttribute(name).length() > 0)
		{
			evaluatedValue = BooleanProperty.readBooleanValue(getEvaluatedStringAttribute(name, tokenContext));
		}

		return evaluatedValue;
	}

	public Integer getIntegerAttribute(String name)
	{
		return (Integer) getProperty(name);
	}

	public Double getDoubleAttribute(String name)
	{
		return (Double) getProperty(name);
	}

	public Number getEvaluatedNumberAttribute(String name, PropertiedObject tokenContext)
	{
		Number evaluatedValue = null;

		// Tries Integer first and then Double: "7" gives Integer 7, "7.5" gives Double 7.5, and
		// "abc" leaves null, as does an empty raw string.
		if (getStringAttribute(name).length() > 0)
		{
			String value = getEvaluatedStringAttribute(name, tokenContext);

			try
			{
				evaluatedValue = Integer.valueOf(value);
			}
			catch (Exception ex1)
			{
				try
				{
					evaluatedValue = Double.valueOf(value);
				}
				catch (Exception ex2)
				{
				}
			}
		}

		return evaluatedValue;
	}

	public CFEnum getEnumAttribute(String name)
	{
		return (CFEnum) getProperty(name);
	}

	public Collection<?> getCollectionAttribute(String name)
	{
		return (Collection<?>) getProperty(name);
	}

	public String getIdentifierAttribute()
	{
		return identifierAttribute;
	}

	protected void setIdentifierAttribute(String idAttribute)
	{
		identifierAttribute = idAttribute;
	}

	public String getIdentifier()
	{
		// Requires setIdentifierAttribute to have been called; otherwise the property is looked up
		// under a null name.
		return getStringAttribute(getIdentifierAttribute());
	}

	public boolean hasIdentifier()
	{
		// The identifier attribute must be set explicitly and be non-empty; a default value alone
		// does not count.
		return isAttributeSpecified(getIdentifierAttribute()) && !"".equals(getIdentifier());
	}

	public boolean hasIdentifierAttribute()
	{
		return identifierAttribute != null;
	}

	public XMLElement getParentElement()
	{
		return parent;
	}

	public XMLElement[] getPathToRoot()
	{
		XMLElement element = this;
		List<XMLElement> pathToRoot = new ArrayList<XMLElement>();

		// Collects this element and its ancestors until a SpecificationRoot is reached, then
		// reverses the list so the root comes first; for example a control under a page under the
		// root yields [root, page, control].
		while (!(element instanceof SpecificationRoot))
		{
			pathToRoot.add(element);
			element = element.getParentElement();
		}

		pathToRoot.add(element);
		Collections.reverse(pathToRoot);

		return pathToRoot.toArray(new XMLElement[pathToRoot.size()]);
	}

	public void addChildElement(XMLElement element) throws PaswSpecificationException
	{
		final String name = element.getElementName();
		ItemGroup g = isMultiChildName(name);

		// Multiple groups take precedence, so a name declared in both kinds of group always goes
		// to the list.
		if (g != null)
		{
			addChild(g, element);
		}
		else
		{
			g = isSingletonChildName(name);
			if (g == null)
			{
				throw new PaswSpecificationException("addChildElement(" + name + ")");
			}
			else
			{
				// A filled singleton slot rejects a second child instead of replacing the first.
				if (getSingletonChild(g) != null)
				{
					throw new PaswSpecificationException("addChildElement(" + name + ")");
				}

				setSingletonChild(g, element);
			}
		}
	}

	public void insertChildElement(SpecificationElement element, int index) throws PaswSpecificationException
	{
		final String name = element.getElementName();
		ItemGroup g = isMultiChildName(name);

		// Positional insert only makes sense for lists, so names from singleton groups are
		// rejected like unknown names.
		if (g != null)
		{
			insertChild(g, element, index);
		}
		else
		{
			throw new PaswSpecificationException("insertChildElement(" + name + ")");
		}
	}

	public void removeChildElement(XMLElement element) throws PaswSpecificationException
	{
		final String name = element.getElementName();
		ItemGroup g = isMultiChildName(name);

		if (g != null)
		{
			removeChild(g, element);
		}
		else
		{
			// Unknown names are ignored silently, and a singleton slot is cleared no matter which
			// element occupies it.
			g = isSingletonChildName(name);
			if (g != null)
			{
				removeSingletonChild(g);
			}
		}
	}

	public int getChildElementCount(final String name)
	{
		ItemGroup g = isMultiChildName(name);
		if (g != null)
		{
			return getChildren(g).size();
		}
		else
		{
			g = isSingletonChildName(name);

			// An unknown name and an empty slot both count as 0.
			return g == null || getSingletonChild(g) == null ? 0 : 1;
		}
	}

	public int getChildElementCount(ItemGroup group)
	{
		// A group not declared as multiple is treated as a singleton slot, so an undeclared group
		// gives 0.
		if (multipleChildren.containsKey(group))
		{
			return getChildren(group).size();
		}
		else
		{
			return getSingletonChild(group) == null ? 0 : 1;
		}
	}

	public XMLElement getChildElement(final String name)
	{
		XMLElement result = null;
		// Looks only in singleton groups; a name belonging to a multiple group returns null.
		ItemGroup g = isSingletonChildName(name);

		if (g != null)
		{
			result = getChildElement(g);
		}

		return result;
	}

	public XMLElement getChildElement(final String[] path)
	{
		// Follows one singleton child per name; an empty path returns this element itself.
		XMLElement element = this;

		for (String name : path)
		{
			element = element.getChildElement(name);
			if (element == null)
			{
				return null;
			}
		}

		return element;
	}

	public XMLElement getChildElement(ItemGroup group)
	{
		return getSingletonChild(group);
	}

	public <T extends XMLElement> Iterator<T> getChildElements(final String name)
	{
		Iterator<T> result = null;
		final ItemGroup g = isMultiChildName(name);

		// Returns null rather than an empty iterator when the name belongs to no multiple group.
		if (g != null)
		{
			result = getChildElements(g);
		}

		return result;
	}

	/**
	 * Singleton groups are exposed as an iterator of zero or one element, so callers can treat
	 * both kinds of group alike.
	 */
	@SuppressWarnings("unchecked")
	public <T extends XMLElement> Iterator<T> getChildElements(ItemGroup group)
	{
		if (multipleChildren.containsKey(group))
		{
			return (Iterator<T>) getChildren(group).iterator();
		}
		else
		{
			XMLElement element = getSingletonChild(group);

			if (element != null)
			{
				return Collections.singletonList((T) element).iterator();
			}
			else
			{
				return Collections.<T> emptyList().iterator();
			}
		}
	}

	public <T extends XMLElement> Iterator<T> getChildElements(final String[] path)
	{
		XMLElement element = this;
		// All names except the last select singleton children, and the last must name a multiple
		// group; an empty path gives null.
		final int lastIndex = path.length - 1;

		for (int i = 0; i < lastIndex; i++)
		{
			element = element.getChildElement(path[i]);
			if (element == null)
			{
				return null;
			}
		}

		return lastIndex >= 0 ? element.getChildElements(path[lastIndex]) : null;
	}

	public XMLElement getChildElement(ItemGroup group, String id)
	{
		if (multipleChildren.containsKey(group))
		{
			for (XMLElement element : getChildren(group))
			{
				// The id must be non-null; the first child in list order whose identifier matches
				// is returned.
				if (id.equals(element.getIdentifier()))
				{
					return element;
				}
			}

			return null;
		}
		else
		{
			XMLElement element = getSingletonChild(group);

			if (element != null)
			{
				return id.equals(element.getIdentifier()) ? element : null;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Does nothing by default; subclasses override it to check their own rules.
	 */
	public void validate() throws PaswSpecificationException
	{
	}

	/**
	 * Depth-first search: singleton slots are checked first, each matched directly and then
	 * searched recursively, followed by the multiple groups in list order; the first match ends
	 * the search. Both name and identifier must match, and a child with a null identifier can't
	 * match but is still searched.
	 */
	public XMLElement findElement(String name, String id)
	{
		XMLElement results = null;

		for (Map.Entry<ItemGroup, XMLElement> entry : singletonChildren.entrySet())
		{
			XMLElement child = entry.getValue();

			if (child == null)
			{
				continue;
			}

			String childID = child.getIdentifier();

			if (child.getElementName().equals(name) && childID != null && childID.equals(id))
			{
				results = child;
			}
			else
			{
				results = child.findElement(name, id);
			}

			if (results != null)
			{
				break;
			}
		}

		if (results == null)
		{
			for (Map.Entry<ItemGroup, List<XMLElement>> entry : multipleChildren.entrySet())
			{
				for (XMLElement child : entry.getValue())
				{
					if (child == null)
					{
						continue;
					}

					String childID = child.getIdentifier();

					if (child.getElementName().equals(name) && childID != null && childID.equals(id))
					{
						results = child;
					}
					else
					{
						results = child.findElement(name, id);
					}

					if (results != null)
					{
						break;
					}
				}

				if (results != null)
				{
					break;
				}
			}
		}

		return results;
	}

	/**
	 * Same traversal order as findElement, matching on element name only, at any depth below this
	 * element.
	 */
	public boolean hasXMLElement(String name)
	{
		boolean result = false;

		for (Map.Entry<ItemGroup, XMLElement> entry : singletonChildren.entrySet())
		{
			XMLElement child = entry.getValue();

			if (child == null)
			{
				continue;
			}

			if (child.getElementName().equals(name) == true)
			{
				result = true;
				break;
			}
			else
			{
				result = child.hasXMLElement(name);
				if (result)
				{
					break;
				}
			}
		}

		if (result == false)
		{
			for (Map.Entry<ItemGroup, List<XMLElement>> entry : multipleChildren.entrySet())
			{
				for (XMLElement child : entry.getValue())
				{
					if (child == null)
					{
						continue;
					}

					if (child.getElementName().equals(name) == true)
					{
						result = true;
						break;
					}
					else
					{
						result = child.hasXMLElement(name);
						if (result)
						{
							break;
						}
					}
				}

				if (result)
				{
					break;
				}
			}
		}

		return result;
	}

	public void setComments(String[] comments)
	{
		// Stores the array reference as given.
		this.comments = comments;
	}

	public String[] getComments()
	{
		return comments;
	}
}
