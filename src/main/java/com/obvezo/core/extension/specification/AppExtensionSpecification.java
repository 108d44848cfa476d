package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Root of an app extension (app-extension.xml): adapts the extension read from the file named by
 * "extension" to the application named by "appName". Each AppFeature adds settings and user
 * interface to one feature of that extension.
 */
public class AppExtensionSpecification extends AbstractSpecificationRoot
{
	public static final String EXTENSION = "extension";
	public static final String APP_NAME = "appName";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(EXTENSION), new StringProperty(APP_NAME) };

	public static final ItemGroup APP_FEATURE = new Group("AppFeature");

	private static final ItemGroup[] MULTIPLES = { APP_FEATURE };

	/**
	 * The extension this app extension applies to, once the reader has loaded it.
	 */
	private ExtensionSpecification extensionSpecification;

	public AppExtensionSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	public String getExtension()
	{
		return getStringAttribute(EXTENSION);
	}

	public String getAppName()
	{
		return getStringAttribute(APP_NAME);
	}

	public ExtensionSpecification getExtensionSpecification()
	{
		return extensionSpecification;
	}

	public void setExtensionSpecification(ExtensionSpecification extensionSpecification)
	{
		this.extensionSpecification = extensionSpecification;
	}

	/**
	 * Elements inserted from here into the extension report that extension's ID; null until the
	 * extension is set.
	 */
	@Override
	public String getSpecificationRootID()
	{
		return extensionSpecification == null ? null : extensionSpecification.getSpecificationRootID();
	}
}
