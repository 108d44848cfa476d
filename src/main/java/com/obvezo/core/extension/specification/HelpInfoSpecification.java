package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;

/**
 * Declares a help topic: help links of the form "[id]file" are shown with the help "type" given
 * here.
 */
public class HelpInfoSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String TYPE = "type";

	/**
	 * The kinds of help a topic can use.
	 */
	public static class HelpType extends CFEnum
	{
		private static int count = 0;

		public static final HelpType HTML_HELP = new HelpType("htmlHelp");
		public static final HelpType NATIVE = new HelpType("native");
		public static final HelpType JAVA_HELP = new HelpType("javaHelp");
		public static final HelpType URI = new HelpType("uri");
		public static final HelpType[] VALUES = { HTML_HELP, NATIVE, JAVA_HELP, URI };

		private HelpType(String name)
		{
			super(count, name);
			count++;
		}
	}

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID),
		new EnumProperty(TYPE, HelpType.VALUES, HelpType.HTML_HELP) };

	public HelpInfoSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		setIdentifierAttribute(ID);
	}
}
