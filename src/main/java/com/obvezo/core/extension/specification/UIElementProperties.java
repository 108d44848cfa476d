package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.extension.XMLElement;

/**
 * Properties common to all UI elements.
 */
public class UIElementProperties implements PropertyGroup
{
	/**
	 * Every physical element can have a border. One of the BorderType values
	 * will be used; if not specified, defaults to none.
	 */
	public static final String BORDER_TYPE = "borderType";

	/**
	 * The resource key that provides the text to use as the title of the
	 * border.
	 */
	public static final String BORDER_TITLE_KEY = "borderTitleKey";

	/**
	 * The types of borders that can be used by a UIElement.
	 */
	public static class BorderType extends CFEnum
	{
		/**
		 * Gives each constant its ordinal in declaration order, NONE 0 up to HORIZONTAL 5.
		 */
		private static int count = 0;

		public static final BorderType NONE = new BorderType("none");
		public static final BorderType LINE = new BorderType("line");
		public static final BorderType ETCHED = new BorderType("etched");
		public static final BorderType RAISED = new BorderType("raised");
		public static final BorderType LOWERED = new BorderType("lowered");
		public static final BorderType HORIZONTAL = new BorderType("horizontal");

		/**
		 * Lists the constants in ordinal order. The same array is reused by
		 * StaticImageSpecification.
		 */
		public static final BorderType[] VALUES = { NONE, LINE, ETCHED, RAISED, LOWERED, HORIZONTAL };

		private BorderType(String name)
		{
			super(count, name);
			count++;
		}

	}

	private static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new EnumProperty(BORDER_TYPE, BorderType.VALUES, BorderType.NONE),
		new StringProperty(BORDER_TITLE_KEY) };

	@Override
	public PropertyDescriptor[] getDescriptors()
	{
		// Returns the shared array itself, so callers must not modify it.
		return PROPERTIES;
	}

	/**
	 * Singleton instance.
	 */
	private static UIElementProperties instance;

	/**
	 * Singleton constructor.
	 */
	private UIElementProperties()
	{
	}

	/**
	 * Get singleton instance of UI element properties.
	 * 
	 * @return UI element properties.
	 */
	public static UIElementProperties getInstance()
	{
		// The instance is created on the first call and reused after that.
		if (instance == null)
		{
			instance = new UIElementProperties();
		}
		return instance;
	}

	/**
	 * Return true if the node specification indicates that the element does not
	 * have a border.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having no border
	 */
	public boolean isBorderless(XMLElement spec)
	{
		// Identity comparison works because each BorderType value exists only as one of the
		// constants above, since the constructor is private.
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.NONE;
	}

	/**
	 * Return true if the node specification indicates that the element does
	 * have a border consisting of a simple line.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having a line border
	 */
	public boolean isBorderLined(XMLElement spec)
	{
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.LINE;
	}

	/**
	 * Return true if the node specification indicates that the element does
	 * have a border consisting of an etched line.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having an etched border
	 */
	public boolean isBorderEtched(XMLElement spec)
	{
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.ETCHED;
	}

	/**
	 * Return true if the node specification indicates that the element does
	 * have a border consisting of a raised line.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having a raised border
	 */
	public boolean isBorderRaised(XMLElement spec)
	{
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.RAISED;
	}

	/**
	 * Return true if the node specification indicates that the element does
	 * have a border consisting of an lowered line.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having a lowered border
	 */
	public boolean isBorderLowered(XMLElement spec)
	{
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.LOWERED;
	}

	/**
	 * Return true if the node specification indicates that the element does
	 * have a border consisting of an horizontal line.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the container indicates having a horizontal border
	 */
	public boolean isBorderHorizontal(XMLElement spec)
	{
		return spec.getEnumAttribute(BORDER_TYPE) == BorderType.HORIZONTAL;
	}

	/**
	 * Return true if the node specification specifies a title key for the
	 * element's border.
	 * 
	 * @param spec
	 *            the graphical container specification
	 * @return true if the borders include a title
	 */
	public boolean isBorderTitled(XMLElement spec)
	{
		// Tests only whether the attribute is present, not what text it holds.
		return spec.isAttributeSpecified(BORDER_TITLE_KEY);
	}

	/**
	 * Get the resource key of the border title for the element (only used if
	 * isBorderTitled returns true).
	 * 
	 * @param spec
	 *            the graphical container specification
	 */
	public String getBorderTitle(XMLElement spec)
	{
		// Meant to be called only after isBorderTitled has returned true.
		return spec.getStringAttribute(BORDER_TITLE_KEY);
	}
}
