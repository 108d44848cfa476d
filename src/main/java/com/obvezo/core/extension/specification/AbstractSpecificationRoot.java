package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.SpecificationRoot;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

import java.net.URL;

/**
 * Base of the primary element of a specification file. It carries the required version
 * attribute, the Resources and CommonObjects children and the location the file was read from.
 */
public abstract class AbstractSpecificationRoot extends AbstractSpecificationElement implements SpecificationRoot
{
	public static final String VERSION = "version";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(VERSION) };

	public static final ItemGroup RESOURCES = new Group("Resources");
	public static final ItemGroup COMMON_OBJECTS = new Group("CommonObjects");

	private static final ItemGroup[] SINGLETONS = { RESOURCES, COMMON_OBJECTS };

	/**
	 * Folder or archive the specification was read from; resource bundles are loaded from here.
	 */
	private URL ownerLocation;

	public AbstractSpecificationRoot(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineSingletonElementGroups(SINGLETONS);
	}

	/**
	 * Roots end the upward search, so each kind of root answers its own ID.
	 */
	@Override
	public abstract String getSpecificationRootID();

	public String getVersion()
	{
		return getStringAttribute(VERSION);
	}

	public URL getOwnerLocation()
	{
		return ownerLocation;
	}

	/**
	 * Set by the reader from the stream provider the file came from.
	 */
	public void setOwnerLocation(URL ownerLocation)
	{
		this.ownerLocation = ownerLocation;
	}
}
