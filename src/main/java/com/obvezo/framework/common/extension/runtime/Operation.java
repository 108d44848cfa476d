package com.obvezo.framework.common.extension.runtime;

import com.obvezo.framework.common.core.PropertiedObject;

import java.util.List;

/**
 * One step of an execution task, with the properties it runs with.
 */
public interface Operation extends PropertiedObject {

	/**
	 * gets the identifier of the operation.
	 * 
	 * @return the identifier
	 */
	String getID();

	/**
	 * gets the identifiers of the inputs the operation reads.
	 * 
	 * @return the input identifiers
	 */
	List<String> getInputIDs();

	/**
	 * gets the identifiers of the operations that must run before this one.
	 * 
	 * @return the identifiers of the operations this one depends on
	 */
	List<String> getDependentIDs();
}
