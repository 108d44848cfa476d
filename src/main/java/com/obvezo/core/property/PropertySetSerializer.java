package com.obvezo.core.property;

import com.obvezo.core.extension.runtime.DocumentContentException;
import com.obvezo.core.extension.runtime.ParameterXML;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.ExtensionObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Saves the properties of an extension object to a stream and restores them, using the Parameters
 * XML document of ParameterXML.
 */
public class PropertySetSerializer
{
	public PropertySetSerializer()
	{
	}

	/**
	 * Writes every property of the object as a Parameters document.
	 * 
	 * @param object the object whose properties are written
	 * @param output the stream written to; it is not closed
	 * @throws PaswException if the document cannot be built or written
	 */
	public void serializeProperties(ExtensionObject object, OutputStream output) throws PaswException
	{
		Element parameters = ParameterXML.getParameterXML(object, object.propertyNames());
		try
		{
			ParameterXML.getInstance().writeDocument(output, parameters);
		}
		catch (IOException e)
		{
			throw new PaswException(e);
		}
	}

	/**
	 * Reads a Parameters document and sets the properties it holds on the object. Every property
	 * named in the document must be known to the object, which supplies the value descriptors.
	 * 
	 * @param input the stream holding the document
	 * @param object the object whose properties are set
	 * @throws PaswException if the document cannot be parsed or read
	 */
	public void deserializeProperties(InputStream input, ExtensionObject object) throws PaswException
	{
		Document document;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			document = factory.newDocumentBuilder().parse(input);
		}
		catch (Exception e)
		{
			throw new DocumentContentException(e);
		}
		object.setProperties(ParameterXML.getProperties(object, document.getDocumentElement()));
	}
}
