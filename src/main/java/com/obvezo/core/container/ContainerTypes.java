package com.obvezo.core.container;

import java.util.Iterator;
import java.util.LinkedList;

/** Describes the container types that are currently available to the system.
 * 
 *
 */
public class ContainerTypes {
	private LinkedList<ContainerType> containerTypeList = new LinkedList<ContainerType>();
	/** Adds a container type.
	 * @param containerType the container type.
	 */
	public void addContainerType(ContainerType containerType) {
		// No duplicate check is made, so lookups return the earliest added type that matches.
		this.containerTypeList.add(containerType);
	}
	/** Returns a container type by identifier.
	 * @param id the ID of the container type.
	 * @return the type or null if there is no corresponding container type.
	 */
	public ContainerType getContainerTypeByID(String id) {
		for (ContainerType current : this.containerTypeList) {
			// The ID is compared case-sensitively, and a null ID throws NullPointerException.
			if (id.equals(current.getIdentifier())) {
				return current;
			}
		}
		return null;
	}
	/** Returns a container type by MIME type
	 * @param mimeType the MIME type
	 * @return the container type or null if there is no corresponding container type.
	 */
	public ContainerType getContainerTypeByMIMEType(String mimeType) {
		for (ContainerType current : this.containerTypeList) {
			// MIME types are compared ignoring case. A null argument throws, and a type with a
			// null MIME type never matches.
			if (mimeType.equalsIgnoreCase(current.getMIMEType())) {
				return current;
			}
		}
		return null;
	}
	/** Returns an iterator over all container types.
	 * @return the container types
	 */
	public Iterator<ContainerType> getContainerTypes() {
		// This iterator's remove changes the registered types directly.
		return this.containerTypeList.iterator();
	}
}
