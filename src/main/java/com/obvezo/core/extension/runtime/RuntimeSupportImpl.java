package com.obvezo.core.extension.runtime;

import com.obvezo.core.property.PropertySetSerializer;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.extension.runtime.RuntimeSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Element;

/**
 * Implements the extension model runtime support required by the 
 * execution engine.
 * 
 */
public class RuntimeSupportImpl implements RuntimeSupport
{
	private PropertySetSerializer propertySetSerializer;
	
	/**
	 * Base constructor.
	 */
	public RuntimeSupportImpl() { }

	/**
	 * Serialize a data model to a DOM element.
	 * 
	 * @param dataModel The data model to be serialized.
	 * @param includeValues If true, the data values and missing values are included.
	 * @return Root element of a DOM containing the result.
	 * @throws PaswException
	 */
	public Element getDataModelXML(DataModel dataModel, boolean includeValues)
		throws PaswException
	{
		return DataModelXML.getDataModelXML(dataModel, includeValues);
	}

	/**
	 * Serialize an execution definition to a DOM element.
	 * 
	 * @param task The execution task to be serialized.
	 * @return Root element of a DOM containing the result.
	 * @throws PaswException
	 */
	public Element getExecutionXML(ExecutionTask task) throws PaswException
	{
		return ExecutionXML.getExecutionXML(task);
	}

	/**
	 * Serialize an execution element to a UTF-8 XML string.
	 *  
	 * @param taskElement The execution element to be serialized.
	 * @return XML string containing the serialized element.
	 * @throws PaswException
	 */
	public String getExecutionXMLString(Element taskElement) 
		throws PaswException
	{
		// The shared ExecutionXML instance does the writing, so its transformer configuration
		// decides the output form.
		return writeXMLString(ExecutionXML.getInstance(), taskElement);
	}

	/**
	 * Write properties to an output stream using the common property set
	 * serialization format.
	 * 
	 * @param object An object that contains the properties that we want 
	 * to serialize to the output stream.
	 * @param output An output stream to which we are writing.
	 * @throws PaswException
	 */
	public void serializeProperties(ExtensionObject object, OutputStream output)
		throws PaswException
	{
		getPropertySetSerializer().serializeProperties(object, output);
	}

	/**
	 * Read properties from an input stream that represent a previous serialization.
	 * 
	 * @param input An input stream containing previously serialized properties.
	 * @param object An object to which we want the properties to be restored.
	 * @throws PaswException
	 */
	public void deserializeProperties(InputStream input, 
			ExtensionObject object) throws PaswException
	{
		getPropertySetSerializer().deserializeProperties(input, object);
	}

	/**
	 * Return the property set serializer, creating it on first use.
	 * 
	 * @return PropertySetSerializer object.
	 */
	protected PropertySetSerializer getPropertySetSerializer()
	{
		// Created on first use and reused for every later serialize and deserialize call on this
		// instance.
		if (propertySetSerializer == null)
			propertySetSerializer = new PropertySetSerializer();
		return propertySetSerializer;
	}

	/*
	 * Use the approprate generator to generate the correct XML.
	 */
	protected String writeXMLString(XMLGenerator generator, Element element)
		throws PaswException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			generator.writeDocument(baos, element);
			// The bytes are decoded as UTF-8, so the result is only correct if the generator
			// writes UTF-8.
			return baos.toString("UTF-8");
		}
		catch (IOException e)
		{
			// I/O failures are reported as PaswException, the type this method declares.
			throw new PaswException(e);
		}
	}
}
