package com.obvezo.framework.common.extension.runtime;

import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.extension.ExtensionObject;

import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Element;

/**
 * Provides common communication services between a client and a server.
 */
public interface RuntimeSupport {

	/**
	 * Returns DataModel XML representation based on given <code>DataModel</code>.
	 * @param dataModel given <code>DataModel</code> instance.
	 * @param isIncludedValues indicates whether data values will be included into the returned XML
	 * @return DataModel XML representation based on given <code>DataModel</code>.
	 */
	public Element getDataModelXML(DataModel dataModel, boolean isIncludedValues) throws PaswException;
	
	/**
	 * Returns Execution XML representation based on given <code>ExecutionTask</code>.
	 * @param executionTask given <code>ExecutionTask</code> instance.
	 * @return Execution XML representation based on given <code>ExecutionTask</code>.
	 */
	public Element getExecutionXML(ExecutionTask executionTask) throws PaswException;
	
	/**
	 * Returns corresponding serialized XML string of the passed Execution XML element.
	 * @param xmlExecutionDocument Execution XML element
	 * @return corresponding serialized XML string of the passed Execution XML element.
	 */
	public String getExecutionXMLString(Element xmlExecutionDocument) throws PaswException;
	
	/**
	 * Serializes the properties of the specified <tt>ExtensionObject</tt>
	 * @param extensionObject the extension object instance whose properties are to be serialized
	 * @param outputStream the output stream
	 * @throws PaswException exception in case of failure
	 */
	public void serializeProperties(ExtensionObject extensionObject, OutputStream outputStream) throws PaswException;
	
	/**
	 * Deserializes the properties and populates the specified <tt>ExtensionObject</tt>
	 * @param inputStream the input stream
	 * @param extensionObject the extension object instance whose properties are to be populated
	 * @throws PaswException exception in case of failure
	 */
	public void deserializeProperties(InputStream inputStream, ExtensionObject extensionObject) throws PaswException;
}
