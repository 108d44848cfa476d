/*
 * Describes one validation entry as string and enum attributes plus two child groups, Format and
 * Constraints. The constructor registers the attributes and then the groups. The getters read the
 * attributes back, casting the two enum ones to MessageType and MessageOptionType.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A check of a feature's settings: its Constraints must hold, otherwise the Format message is
 * shown for "property" (focus goes to the control "focusId" when given).
 */
public class ValidationSpecification extends AbstractSpecificationElement
{
	public static final String PROPERTY = "property";
	public static final String FOCUS_ID = "focusId";
	public static final String MESSAGE_TYPE = "messageType";
	public static final String MESSAGE_OPTION_TYPE = "messageOptionType";
	public static final String MESSAGE_TITLE_KEY = "messageTitleKey";

	public static final ItemGroup FORMAT = new Group("Format");
	public static final ItemGroup CONSTRAINTS = new Group("Constraints");

	/**
	 * Both are registered as singleton groups, unlike the Validation group, which
	 * ValidationsSpecification registers as a multiple group.
	 */
	private static final ItemGroup[] SINGLETONS = { FORMAT, CONSTRAINTS };

	/**
	 * A failed validation is an error unless stated otherwise.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PROPERTY), new StringProperty(FOCUS_ID),
		new EnumProperty(MESSAGE_TYPE, MessageType.VALUES, MessageType.ERROR),
		new EnumProperty(MESSAGE_OPTION_TYPE, MessageOptionType.VALUES, MessageOptionType.OK),
		new StringProperty(MESSAGE_TITLE_KEY) };

	public ValidationSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineSingletonElementGroups(SINGLETONS);
	}

	public String getProperty()
	{
		return getStringAttribute(PROPERTY);
	}

	public String getFocusId()
	{
		return getStringAttribute(FOCUS_ID);
	}

	/**
	 * The cast is needed because getEnumAttribute returns a general enum value; ERROR is the
	 * default declared for this attribute in PROPERTIES.
	 */
	public MessageType getMessageType()
	{
		return (MessageType) getEnumAttribute(MESSAGE_TYPE);
	}

	/**
	 * OK is the default declared for this attribute.
	 */
	public MessageOptionType getMessageOptionType()
	{
		return (MessageOptionType) getEnumAttribute(MESSAGE_OPTION_TYPE);
	}

	/**
	 * Unlike the two message enums, this key has no declared default.
	 */
	public String getMessageTitleKey()
	{
		return getStringAttribute(MESSAGE_TITLE_KEY);
	}
}
