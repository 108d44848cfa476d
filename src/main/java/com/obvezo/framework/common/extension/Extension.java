package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.session.Session;

import java.util.Set;

/**
 * One extension as read from its definition file: its detail attributes, the IDs of the extension
 * objects it supports, and factories for per-session resource providers and features.
 */
public interface Extension {

	/**
	 * These six names are the keys listed for getExtensionDetailAttribute. That method returns
	 * Object, so callers must cast the value for each key.
	 */
	public static final String EXTENSION_LABEL		 = "label";
	public static final String EXTENSION_VERSION	 = "version";
	public static final String EXTENSION_PROVIDER	 = "provider";
	public static final String EXTENSION_PROVIDER_TAG = "providerTag";
	public static final String EXTENSION_COPYRIGHT	 = "copyright";
	public static final String EXTENSION_DESCRIPTION  = "description";
	
	/**
	 * get all the elements in the definition file.
	 */
	public XMLElement getExtensionRootElement();
	
	/**
	 * get a single attribute of the extension detail.
	 * @param name EXTENSION_LABEL, EXTENSION_VERSION, EXTENSION_PROVIDER, 
	 *				EXTENSION_PROVIDER_TAG, EXTENSION_COPYRIGHT, 
	 *				EXTENSION_DESCRIPTION
	 */
	public Object getExtensionDetailAttribute(String name);
	
	/**
	 * Returns a set of <code>String</code> representing <code>ExtensionObject</code> IDs
	 * supported in this <code>Extension</code>.
	 * @return a set of <code>String</code> representing <code>ExtensionObject</code> IDs
	 * supported in this <code>Extension</code>.
	 */
	public Set<String> getExtensionObjectIDs();
	
	/**
	 * Returns the <code>ExtensionObjectDescriptor</code> identified by objectID.
	 * @param objectID ID identifying the expected <code>ExtensionObjectDescriptor</code>
	 * @return the <code>ExtensionObjectDescriptor</code> identified by objectID.
	 */
	public ExtensionObjectDescriptor getExtensionObjectDescriptor(String objectID);

	
	/**
	 * Create a resource provider instance that provides resources for this extension object
	 * @param session the session instance in which the extension object is associated with
	 * @return the resource provider
	 */
	public ResourceProvider newResourceProvider(Session session);
	
	
	/**
	 * Loads a <code>Feature</code> instance. 
	 * @param extensionObjectID extensionObjectID
	 * @param inputDataModelProvider input <code>DataModelProvider</code> instance of this <code>Feature</code>
	 * @param session the session instance in which the extension object is associated with
	 * @return the <code>Feature</code> instance
	 */
	public Feature newFeature(String extensionObjectID, DataModelProvider inputDataModelProvider,  Session session);
}
