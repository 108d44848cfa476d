package com.obvezo.core.container;

/** Describes a container type by its unique identifier and its MIME type. 
 * 
 * 
 *
 */
public class ContainerType {
	private String identifier;
	private String mimeType;
	private String resourceKey;
	private String fileSuffix;

	/** Creates a container type with an identifier, a resource key (which can also be just an arbitrary name) and a MIME type
	 * string
	 * @param id the container type identifier
	 * @param resourceKey the name used to retrieve a resource; the identifier is used if it is null or empty
	 * @param mimeType the MIME type of the container
	 * @param fileSuffix the file suffix of the container
	 */
	public ContainerType(String id, String resourceKey, String mimeType, String fileSuffix) {
		// The identifier is what ContainerTypes matches on, so null or empty IDs are rejected.
		if (id == null || id.length() == 0) {
			throw new IllegalArgumentException("id");
		}
		this.identifier = id;
		this.mimeType = mimeType;
		this.fileSuffix = fileSuffix;
		// The resource key falls back to the ID. For example, id "zip" with resource key "" gives
		// resource key "zip". The MIME type and file suffix may stay null.
		if (resourceKey == null || resourceKey.length() <= 0) {
			this.resourceKey = id;
		} else {
			this.resourceKey = resourceKey;
		}
	}
	/** Returns the container type unique identifier.
	 * @return the identifier.
	 */
	public String getIdentifier() {
		return this.identifier;
	}
	/** Returns the resource key
	 * @return the resource key
	 */
	public String getResourceKey() {
		return this.resourceKey;
	}
	/** Returns the MIME type
	 * @return the MIME type
	 */
	public String getMIMEType() {
		return this.mimeType;
	}
	
	/** Returns the file suffix
	 * @return the file suffix
	 */
	public String getFileSuffix() {
		return this.fileSuffix;
	}
}
