package com.obvezo.core.extension;

import java.net.URL;

/**
 * The primary element of a specification file: an extension, a module or an app extension.
 */
public interface SpecificationRoot extends SpecificationElement
{
	/**
	 * get the location (folder or archive) the specification was read from
	 */
	public URL getOwnerLocation();
}
