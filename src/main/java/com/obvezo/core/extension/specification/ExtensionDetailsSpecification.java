/*
 * Carries seven string attributes of an extension and its HelpInfo children. The constructor
 * registers the descriptors, the HelpInfo group and "id" as the identifier attribute. The two
 * getters read "id" and "providerTag" back by name through getStringAttribute.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Descriptive details of an extension; "providerTag" and "id" form the extension ID. Also holds
 * the HelpInfo declarations of the extension's help topics.
 */
public class ExtensionDetailsSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String PROVIDER_TAG = "providerTag";
	public static final String LABEL = "label";
	public static final String VERSION = "version";
	public static final String PROVIDER = "provider";
	public static final String COPYRIGHT = "copyright";
	public static final String DESCRIPTION = "description";

	/**
	 * Every attribute is a StringProperty with no default given; each name constant must match the
	 * key that its getter passes to getStringAttribute.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID),
		new StringProperty(PROVIDER_TAG), new StringProperty(LABEL), new StringProperty(VERSION),
		new StringProperty(PROVIDER), new StringProperty(COPYRIGHT), new StringProperty(DESCRIPTION) };

	private static final ItemGroup[] MULTIPLES = { new Group("HelpInfo") };

	public ExtensionDetailsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
		// The same ID constant names the descriptor, the identifier attribute and the key getID
		// reads, so renaming it changes all three together.
		setIdentifierAttribute(ID);
	}

	public String getID()
	{
		return getStringAttribute(ID);
	}

	public String getProviderTag()
	{
		return getStringAttribute(PROVIDER_TAG);
	}
}
