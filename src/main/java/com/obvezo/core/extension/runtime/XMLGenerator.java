package com.obvezo.core.extension.runtime;

import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Abstract superclass to generate an execution in the format of an execution
 * XML file.
 * 
 */
public abstract class XMLGenerator
{
	private DocumentBuilderFactory docBuilderFactory;
	private TransformerFactory transformerFactory;
	/**
	 * Locale.US fixes the decimal separator as '.', whatever the default locale is.
	 */
	private final NumberFormat decimalFormatter = NumberFormat.
		getNumberInstance(Locale.US);
	private final NumberFormat integerFormatter;

	/*
	 * Initialize the decimalFormatter to output decimals fairly robustly but
	 * in a manner that will not reformat decimals.
	 */
	protected XMLGenerator()
	{
		// Without grouping, 1234567.5 prints as "1234567.5" rather than "1,234,567.5".
		decimalFormatter.setGroupingUsed(false);
		// At least one fraction digit keeps doubles distinct from integers: 3.0 prints as "3.0".
		// At most 15 digits rounds away binary noise: 0.1 + 0.2 prints as "0.3".
		decimalFormatter.setMinimumFractionDigits(1);
		decimalFormatter.setMaximumFractionDigits(15);
		// Assigned here because the field is final; integer output also uses the US locale with no
		// grouping, so 1234567 prints as "1234567".
		integerFormatter = NumberFormat.getIntegerInstance(Locale.US);
		integerFormatter.setGroupingUsed(false);
	}

	/**
	 * Get a handle to the formatter used for decimal number formatting.
	 * for a string representation.
	 * 
	 * @return Formatter.
	 */
	protected NumberFormat getDecimalFormatter() { return decimalFormatter; }

	/**
	 * Get a handle to the formatter used for integer number formatting.
	 * for a string representation.
	 * 
	 * @return Formatter.
	 */
	protected NumberFormat getIntegerFormatter() { return integerFormatter; }

	/**
	 * Generate and write an XML representation of an execution model.
	 * 
	 * @param writer Output stream to which to write the XML.
	 * @param document The document root to be written.  If the document uses
	 * a namespace, must be the root of that namespace.
	 * @throws DocumentContentException
	 * @throws IOException
	 */
	public void writeDocument(OutputStream writer, DocItem document)
		throws DocumentContentException, IOException
	{
		writeXML(writer, document.getDocRoot());
	}

	/**
	 * Generate and write an XML representation of an execution model.
	 * 
	 * @param writer Output stream to which to write the XML.
	 * @param document The document root to be written.
	 * @throws DocumentContentException
	 * @throws IOException
	 */
	public void writeDocument(OutputStream writer, Element document)
		throws DocumentContentException, IOException
	{
		writeDocument(writer, new DocItem(document));
	}

	/**
	 * Generate and write an XML representation of an execution model.
	 * 
	 * @param writer Output stream to which to write the XML.
	 * @param document The document root that will be processed.  If a 
	 * namespace-aware XML document, this must be the root of that namespace.
	 * @throws DocumentContentException
	 * @throws IOException
	 */
	public void writeXML(OutputStream writer, DocItem document)
		throws DocumentContentException, IOException
	{
		try
		{
			write(writer, document);
		}
		catch (TransformerConfigurationException e)
		{
			throw new DocumentContentException(e);
		}
		catch (TransformerException e)
		{
			// The transformer wraps exceptions thrown during output; the original
			// DocumentContentException or IOException is rethrown so callers see the real cause.
			Throwable cause = e.getException();
			if (cause != null && cause instanceof DocumentContentException)
				throw (DocumentContentException)cause;
			if (cause != null && cause instanceof IOException)
				throw (IOException)cause;
			throw new DocumentContentException(e);
		}
	}

	/**
	 * Perform the actual output using generation-specific namespace.
	 * 
	 * @param writer Output stream to which to write the serialized output.
	 * @param document The document root that will be processed.  If a 
	 * namespace-aware XML document, this must be at the root of that 
	 * namespace.
	 * @throws TransformerConfigurationException
	 * @throws TransformerException 
	 */
	protected void write(OutputStream writer, DocItem document)
		throws TransformerConfigurationException, TransformerException
	{
		DOMSource source = new DOMSource(document.getDOMElement());
		StreamResult result = new StreamResult(writer);
		// A new Transformer is made for every write, so concurrent writes never share one; only
		// the factory is shared.
		Transformer transformer = createTransformer();
		transformer.transform(source, result);
	}

	/**
	 * Get the document type name.
	 * 
	 * @return Document typename, eg "Execution".
	 */
	public abstract String getDocumentType();

	/**
	 * Get the document type public ID, which identifies the type to an 
	 * XML processor.
	 * 
	 * @return Document type public ID.  If null, eg for namespace-based, this 
	 * will not appear in the XML.
	 */
	public abstract String getDocumentTypePublicID();

	/**
	 * Get the document type system ID, usually the URL of the document type 
	 * definition.
	 * 
	 * @return Document type system ID, or null if the type definition is not
	 * published.
	 */
	public abstract String getDocumentTypeSystemID();

	/**
	 * Get the target namespace associated with this XML.
	 * 
	 * @return Target namespace.
	 */
	public abstract String getDefaultNamespaceName();

	/** Implementation support method - create the document builder factory if
	 * necessary,configure it and get the document builder.
	 * 
	 * @return Configured document builder.
	 * @throws ParserConfigurationException
	 */
	protected DocumentBuilder createDocumentBuilder() 
		throws ParserConfigurationException
	{
		// The lock ensures the factory is created and configured once per instance, even when
		// several threads ask for a builder at the same time; each call still gets its own
		// builder.
		synchronized (this)
		{
			if (docBuilderFactory == null)
				docBuilderFactory = configureDocumentBuilderFactory(
					DocumentBuilderFactory.newInstance());
		}
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		return configureDocumentBuilder(docBuilder);
	}

	/**
	 * Define an error handler suited to this particular sort of document.
	 * 
	 * @return Error handler.
	 */
	protected DefaultHandler createDefaultHandler()
	{
		// We can't really do much almost by definition, given that
		// we are supposed to be generating this kind of document.
		return new DefaultHandler();
	}

	/**
	 * Method for implementers - configure the document builder, installing
	 * the default handler as its error handler and entity resolver.
	 * 
	 * @param builder Document builder.
	 * @return The same document builder, for convenience.
	 */
	protected DocumentBuilder configureDocumentBuilder(DocumentBuilder builder)
	{
		DefaultHandler handler = createDefaultHandler();
		builder.setErrorHandler(handler);
		// DefaultHandler resolves no entities itself, which leaves entity resolution to the
		// parser's default.
		builder.setEntityResolver(handler);
		return builder;
	}

	/**
	 * Method for implementers - perform desired configuration on the document
	 * builder factory prior to the generation of a builder.
	 * 
	 * @param factory Document builder factory.
	 * @return The same document builder factory.
	 */
	protected DocumentBuilderFactory configureDocumentBuilderFactory(
		DocumentBuilderFactory factory)
	{
		// Coalescing merges CDATA into adjacent text; comments and ignorable whitespace are
		// dropped. Namespace awareness and validation are off unless a subclass overrides this.
		factory.setCoalescing(true);
		factory.setExpandEntityReferences(true);
		factory.setIgnoringComments(true);
		factory.setIgnoringElementContentWhitespace(true);
		factory.setNamespaceAware(false);
		factory.setValidating(false);
		return factory;
	}

	/**
	 * Method for implementers - perform desired configuration on the document
	 * after it is created.  This might be the manipulation of certain document
	 * properties.
	 * 
	 * @param document Created document.
	 * @return The same document.
	 */
	protected Document configureDocument(Document document)
	{
		return document;
	}

	/**
	 * Create the transformer if necessary and return a default (non-indenting) 
	 * transformer.
	 * 
	 * @return Pure transformer.
	 * @throws TransformerConfigurationException
	 */
	protected Transformer createTransformer() 
		throws TransformerConfigurationException
	{
		synchronized (this)
		{
			// Same once-per-instance factory creation as createDocumentBuilder; each call gets a
			// fresh Transformer.
			if (transformerFactory == null)
				transformerFactory = configureTransformerFactory(TransformerFactory.
					newInstance());
		}
		Transformer transformer = transformerFactory.newTransformer();
		return configureTransformer(transformer);
	}

	/**
	 * Method for implementers - perform desired configuration on the 
	 * transformer factory prior to the generation of a transformer.
	 * 
	 * @param factory Transformer factory to be used to create the transformer.
	 * @return The same transformer factory, for convenience.
	 */
	protected TransformerFactory configureTransformerFactory(TransformerFactory factory)
	{
		return factory;
	}

	/**
	 * Now make changes to the basic transformer instance not available in the 
	 * factory.
	 *
	 * @param transformer Created transformer.
	 * @return Same transformer.
	 */
	protected Transformer configureTransformer(Transformer transformer)
	{
		return transformer;
	}

	/**
	 * Implementation hook to create a document type based on the 
	 * DOMImplementation.   Takes care of whether the system ID is null.
	 * Override for removing transitional namespaces from type names, etc.
	 * 
	 * @param impl Implementation to use for the creation.
	 * @return Document type.
	 */
	protected DocumentType createDocumentType(DOMImplementation impl)
	{
		DocumentType docType = null;
		String systemID = getDocumentTypeSystemID();
		// With no system ID, no DOCTYPE is created, even when a public ID is set; createDocument
		// accepts the null type.
		if (systemID != null)
			docType = impl.createDocumentType(getDocumentType(), 
				getDocumentTypePublicID(), systemID);
		return docType;
	}

	protected DocItem createDocItem(Element element)
	{
		return new DocItem(element);
	}
	
	/**
	 * Create a Document object containing a document element for the document 
	 * we want to produce.  Applies any implementation-specific configuration.
	 * 
	 * @return Created document.
	 * @throws DOMException
	 * @throws ParserConfigurationException
	 */
	public DocItem createDocument() throws DOMException, ParserConfigurationException
	{
		DocumentBuilder builder = createDocumentBuilder();
		DOMImplementation impl = builder.getDOMImplementation();
		//create the document type.
		DocumentType docType = createDocumentType(impl);
		// The namespace may be null; the root element is named after the document type.
		Document document = impl.createDocument(getDefaultNamespaceName(), 
			getDocumentType(), docType);
		// The return value is ignored, so overrides must change the document in place.
		configureDocument(document);
		return createDocItem(document.getDocumentElement());
	}

	/**
	 * Generate a string representation of a string that handles escaping
	 * of quotes that the Java XML processing is not handling.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @return String that can be output as an attribute value.
	 */
	protected String toString(String value)
	{
		return toString(value, false);
	}

	/**
	 * Generate a string representation of a string that handles escaping
	 * of quotes that the Java XML processing is not handling.  Optionally
	 * specify whether the output string is to be enclosed in quotes.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @param addQuotes If true, enclose in quotes.
	 * @return String that can be output as an attribute value.
	 */
	protected String toString(String value, boolean addQuotes)
	{
		// Only double quotes are escaped, with a backslash: a"b becomes a\"b, or "a\"b" with
		// addQuotes. Backslashes already in the value are left as they are. A null value throws
		// NullPointerException.
		if (value.indexOf("\"") >= 0)
		{
			// Escape the quotes here and strip them out before 
			// creating the property.
			StringBuilder sb = (addQuotes) ? new StringBuilder("\"") : 
				new StringBuilder();
			for (int i = 0; i < value.length(); i++)
			{
				char c = value.charAt(i);
				if (c == '\"')
					sb.append('\\');
				sb.append(c);
			}
			if (addQuotes)
				sb.append("\"");
			return sb.toString();
		}
		else
			return (addQuotes) ? "\"" + value + "\"" : value;
	}

	/**
	 * Generate a string representation of an int using the US locale and
	 * no grouping separators.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @return Corresponding string.
	 */
	protected String toString(Integer value)
	{
		return getIntegerFormatter().format(value);
	}

	/**
	 * Generate a string representation of an int using the US locale and
	 * no grouping separators.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @return Corresponding string.
	 */
	protected String toString(int value)
	{
		return getIntegerFormatter().format(value);
	}

	/**
	 * Generate a string representation of a double using the US locale and
	 * no grouping separators.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @return Corresponding string.
	 */
	protected String toString(Double value)
	{
		return getDecimalFormatter().format(value);
	}

	/**
	 * Generate a string representation of a double using the US locale and
	 * no grouping separators.
	 * 
	 * @param value Value to be converted to a string for output.
	 * @return Corresponding string.
	 */
	protected String toString(double value)
	{
		return getDecimalFormatter().format(value);
	}

	/**
	 * Optionally converts a non-primitive value into a string.  If the
	 * object is a string, escapes quotes.  Others are converted to a standard
	 * XML DataType based representation.
	 * 
	 * @param value Value to be converted to a string for output.  May be null.
	 * @return Corresponding string.
	 */
	protected String toString(Object value)
	{
		return toString(value, false);
	}

	/**
	 * Optionally converts a non-primitive value into a string, optionally 
	 * wrapped in quotes.  If the object is a string, escapes quotes.  Others 
	 * are converted to a standard XML DataType based representation.
	 * 
	 * @param value Value to be converted to a string for output.  May be null.
	 * @param addQuotes Whether the string is to be enclosed in quotes.
	 * @return Corresponding string.
	 */
	protected String toString(Object value, boolean addQuotes)
	{
		// Null falls through and returns null. Dates are written as epoch milliseconds; other
		// Number types such as Long use their own toString, not the formatters.
		if (value instanceof String)
			return toString((String)value, addQuotes);
		if (value instanceof Integer)
			return toString((Integer)value);
		if (value instanceof Double)
			return toString((Double)value);
		if (value instanceof Date)
			return Long.toString(((Date)value).getTime());
		// Note that this does NOT handle enumerations.  These should always
		// be handled explicitly.
		return (value == null) ? null : value.toString();
	}

	/**
	 * String attribute associated with an element with the given DataType.
	 * 
	 * @param name The attribute name.
	 * @param value Value of the string.
	 * @param item The item to which to add the attribute.
	 */
	protected void addAttribute(AttributeName name, String value, DocItem item)
	{
		item.addAttribute(name.toString(), value);
	}

	/**
	 * Integer attribute associated with an element with the given DataType.
	 * 
	 * @param name The attribute name.
	 * @param value Value of the integer.
	 * @param item The item to which to add the attribute. 
	 */
	protected void addAttribute(AttributeName name, int value, DocItem item)
	{
		item.addAttribute(name.toString(), value);
	}

	/**
	 * Integer array attribute associated with an element with the given 
	 * DataType.  Creates as a space-separated list.
	 * 
	 * @param name The attribute name.
	 * @param value Value of the integer.
	 * @param item The item to which to add the attribute. 
	 */
	protected void addAttribute(AttributeName name, int[] value, DocItem item)
	{
		StringBuilder sb = new StringBuilder();
		// Space-separated with no trailing space: {1, 20, 3} gives "1 20 3"; an empty array gives
		// "".
		for (int i = 0; i < value.length; i++)
		{
			if (i > 0)
				sb.append(" ");
			sb.append(Integer.toString(value[i]));
		}
		item.addAttribute(name.toString(), sb.toString());
	}

	/**
	 * Attribute associated with an element with the given DataType, represented
	 * as a list of tokens separated by whitespace.
	 * 
	 * @param name The attribute name.
	 * @param value Values of the objects in a string list.
	 * @param item The item to which to add the attribute. 
	 */
	protected void addAttribute(AttributeName name, List<String> value, DocItem item)
	{
		StringBuilder sb = new StringBuilder();
		// Set once the first token is written, so a space goes before every later token: ["a",
		// "b"] gives "a b". A token containing a space cannot be told apart after splitting.
		boolean separatorNeeded = false;
		for (String s : value)
		{
			if (separatorNeeded)
				sb.append(" ");
			else
				separatorNeeded = true;
			sb.append(s);
		}
		item.addAttribute(name.toString(), sb.toString());
	}

	/**
	 * Double attribute associated with an element with the given DataType.
	 * 
	 * @param name The attribute name.
	 * @param value Value of the double.
	 * @param item The item to which to add the attribute. 
	 */
	protected void addAttribute(AttributeName name, double value, DocItem item)
	{
		item.addAttribute(name.toString(), value);
	}

	/**
	 * Boolean attribute associated with an element with the given DataType.
	 * 
	 * @param name The attribute name.
	 * @param value Value of the boolean.
	 * @param item The item to which to add the attribute. 
	 */
	protected void addAttribute(AttributeName name, boolean value, DocItem item)
	{
		item.addAttribute(name.toString(), value);
	}

	/**
	 * Create an element with the given element name.
	 * 
	 * @param name The element name.
	 * @param parent Parent of the element to be created.  Must be part of the
	 * same DOM as the child.
	 * @return The created item. 
	 */
	protected DocItem addElement(ElementName name, DocItem parent)
	{
		return parent.addItem(name.toString());
	}

	/**
	 * Get an element with the given element name.
	 * 
	 * @param name The element name.
	 * @param parent Parent of the element to be found.
	 * @return Item matching the name if found, else null.
	 */
	protected DocItem getElement(ElementName name, DocItem parent)
	{
		try
		{
			// A missing element is reported as null instead of ItemMissingException.
			return parent.getItem(name.toString());
		}
		catch (ItemMissingException e)
		{
			return null;
		}
	}

	/**
	 * Iterate over all elements with the given element name.
	 * 
	 * @param name The element name.
	 * @param parent Parent of the element to be found.
	 * @return Iterator of items matching the name.
	 */
	protected Iterator<DocItem> getElements(ElementName name, DocItem parent)
	{
		return parent.getItems(name.toString());
	}

	/**
	 * Get the string value for the attribute with the given name if it is 
	 * present in the DOM Element.
	 * 
	 * @param name The attribute name.
	 * @param parent Item whose attribute is read.
	 * @return attribute value if found, else null.
	 */
	protected String getAttribute(AttributeName name, DocItem parent)
	{
		String value;
		try
		{
			value = parent.getAttribute(name.toString());
		}
		catch (ItemContentException e)
		{
			value = null;
		}
		return value;
	}

	/**
	 * Get the integer value for the attribute with the given name if it is
	 * present in the DOM Element.
	 * 
	 * @param name The attribute name.
	 * @param parent Item whose attribute is read.
	 * @return attribute value if found, else null.
	 */
	protected Integer getIntegerAttribute(AttributeName name, DocItem parent)
	{
		String value = getAttribute(name, parent);
		try
		{
			// A missing value and an unparsable one both give null, so callers cannot tell them
			// apart.
			return (value == null) ? null : Integer.valueOf(value);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Get the double value for the attribute with the given name if it is
	 * present in the DOM.
	 * 
	 * @param name The attribute name.
	 * @param parent Item whose attribute is read.
	 * @return attribute value if found, else null.
	 */
	protected Double getDoubleAttribute(AttributeName name, DocItem parent)
	{
		String value = getAttribute(name, parent);
		try
		{
			return (value == null) ? null : Double.valueOf(value);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Get the boolean value for the attribute with the given name if it is
	 * present in the DOM.
	 * 
	 * @param name The attribute name.
	 * @param parent Item whose attribute is read.
	 * @return attribute value if found, else null.
	 */
	protected Boolean getBooleanAttribute(AttributeName name, DocItem parent)
	{
		String value = getAttribute(name, parent);
		try
		{
			// Boolean.valueOf never throws: any text other than "true", in any case, gives false,
			// not null.
			return (value == null) ? null : Boolean.valueOf(value);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Class representing element names that are set as constants by 
	 * implementers.
	 * 
	 *
	 */
	public static class ElementName
	{
		private String value;

		/**
		 * Package-private, so only classes in this package can define element names.
		 */
		ElementName(String value)
		{
			this.value = value;
		}

		public String toString()
		{
			return value;
		}
	}

	/**
	 * Same pattern as ElementName, for attribute names; the constructor is package-private.
	 */
	public static class AttributeName
	{
		private String value;

		AttributeName(String value)
		{
			this.value = value;
		}

		public String toString()
		{
			return value;
		}
	}
}
