/*
 * Converts named property values to and from XML Parameter elements. Each Parameter carries a name
 * attribute plus either a value attribute or nested ListValue, MapValue or StructuredValue
 * children. writeValue and readValue choose the encoding from the value's descriptor, checking
 * collection, then map, then each scalar property type. Structures recurse: each attribute becomes
 * an Attribute element that is written and read through writeValue and readValue again. Dates are
 * stored as numbers of days or seconds measured in the default time zone. getParameterXML and
 * getProperties run this on the shared instance from getInstance and wrap failures in
 * DocumentContentException.
 */
package com.obvezo.core.extension.runtime;

import com.obvezo.core.property.DefaultProperties;
import com.obvezo.core.property.descriptor.AbstractCollectionProperty;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.EncryptedStringProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.core.property.descriptor.StructureListProperty;
import com.obvezo.core.property.descriptor.StructureMapProperty;
import com.obvezo.core.property.descriptor.StructureProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.w3c.dom.Element;

/** Helper class that creates XML fragments that describe parameter container
 * objects.
 */
public class ParameterXML extends XMLGenerator
{
	/** Milliseconds per day. */
    public static final int MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;

	public static final String LOGNAME = "ParameterXML";

	public static final ElementName PARAMETERS    = new ElementName("Parameters");
	public static final ElementName PARAMETER     = new ElementName("Parameter");
	public static final ElementName LIST_VALUE    = new ElementName("ListValue");
	public static final ElementName MAP_VALUE     = new ElementName("MapValue");
	public static final ElementName MAP_ENTRY     = new ElementName("MapEntry");
	public static final ElementName KEY_VALUE     = new ElementName("KeyValue");
	/**
	 * The element name Value (one collection item) differs from the attribute name value below (a
	 * scalar) only in case.
	 */
	public static final ElementName elementVALUE    = new ElementName("Value");
	public static final ElementName STRUCTURED_VALUE = new ElementName("StructuredValue");
	public static final ElementName ATTRIBUTE	   = new ElementName("Attribute");

	public static final AttributeName LABEL     = new AttributeName("label");
	public static final AttributeName STORAGE   = new AttributeName("storage");
	public static final AttributeName MEASURE   = new AttributeName("measure");
	public static final AttributeName NAME      = new AttributeName("name");
	public static final AttributeName attrVALUE   = new AttributeName("value");
	public static final AttributeName KEY		= new AttributeName("key");
	public static final AttributeName IS_ENCRYPTED = new AttributeName("isEncrypted");
	public static final AttributeName USER_NAME = new AttributeName("userName");
	public static final AttributeName PASSWORD  = new AttributeName("password");
	
	/**
	 * Created by the first getInstance call and reused afterwards, including by ExecutionXML when
	 * it writes operation parameters.
	 */
	private static ParameterXML currentInstance = null;

	/** Currently supported document type for XML representation of parameters. */
	public static final String DOC_TYPE_PARAMETERS   = "Parameters";

	/** Default Ctor. */
	protected ParameterXML(){}
	
	public static ParameterXML getInstance()
	{
		if (currentInstance == null) {
			currentInstance = new ParameterXML();
		}
		return currentInstance;
	}
	
	public String getDocumentType()
	{
		return DOC_TYPE_PARAMETERS;
	}

	public String getDocumentTypePublicID()
	{
		return null;
	}

	public String getDocumentTypeSystemID()
	{
		return null;
	}
	
	public String getDefaultNamespaceName()
	{
		return null;
	}

	
	/**
	 * A null Boolean writes nothing, so the element keeps only its name attribute; the same holds
	 * for the other scalar writers below.
	 */
	protected void addBooleanValue(DocItem item, String attributeName, ValueDescriptor descriptor, Boolean value)
	{
		if (value != null) {
			addAttribute(attrVALUE, value.booleanValue(), item);
		}
	}

	protected Boolean readBooleanValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		return getBooleanAttribute(attrVALUE, item);
	}

	protected void addIntegerValue(DocItem item, String attributeName, ValueDescriptor descriptor, Integer value)
	{
		if (value != null) {
			addAttribute(attrVALUE, value.intValue(), item);
		}
	}

	protected Integer readIntegerValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		return getIntegerAttribute(attrVALUE, item);
	}

	protected void addDoubleValue(DocItem item, String attributeName, ValueDescriptor descriptor, Double value)
	{
		// Written through Double.toString, so 1.5 becomes "1.5" and 1e10 becomes "1.0E10".
		if (value != null) {
			addAttribute(attrVALUE, value.toString(), item);
		}
	}

	protected Double readDoubleValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		return getDoubleAttribute(attrVALUE, item);
	}
	
	/**
	 * Shifts the instant by the default zone's offset so that the stored number describes local
	 * wall-clock time. For example, with a +1 h offset, 169,200,000 ms becomes local 172,800,000
	 * ms, which stores 2.0 for DATE and 0.0 for TIME.
	 */
	protected void addDateValue(DocItem item, String attributeName, ValueDescriptor descriptor, Date dateValue)
	{
		if (dateValue != null)
		{
			double value;
			ValueType valueType = descriptor.getValueType();
			
			// getOffset is evaluated at this instant, so daylight saving in force on that date is
			// included.
			long localMillis = TimeZone.getDefault().getOffset(dateValue.getTime());
			localMillis = dateValue.getTime() + localMillis;
			
			if (valueType == ValueType.DATE) {
				// Long division truncates toward zero, so a whole number of local days since 1970
				// is stored; a local instant of -1 ms gives day 0, not -1.
				value = (double) (localMillis / ParameterXML.MILLISECONDS_PER_DAY);
			} else if (valueType == ValueType.TIME) {
				// The remainder keeps the sign of localMillis, so local instants before 1970 give a
				// negative time.
				value = (double) (localMillis % ParameterXML.MILLISECONDS_PER_DAY) / 1.e3;
			} else {
				// Other value types store local seconds since 1970 with a millisecond fraction,
				// for example 1500 ms as 1.5.
				value =  (double) localMillis / 1.e3;
			}
			
			addAttribute(attrVALUE, value, item);
		}
	}

	/**
	 * Reverses addDateValue: the number is scaled back to local milliseconds, then the default
	 * offset is subtracted to return to a UTC-based Date.
	 */
	protected Date readDateValue(DocItem item, ValueDescriptor descriptor)
	{
		Double dateValue = getDoubleAttribute(attrVALUE, item);
		
		// When getDoubleAttribute yields null, the Date is null as well.
		if (dateValue == null) return null;
		
		long timeInMilliseconds;
		ValueType valueType = descriptor.getValueType();
		if (valueType == ValueType.DATE) {			
			// The double times int product is computed in double, so large day counts do not
			// overflow int; the cast to long drops any fraction.
			timeInMilliseconds = (long) (dateValue * ParameterXML.MILLISECONDS_PER_DAY);
		} else if (valueType == ValueType.TIME) {
			// Only the time of day was stored, so the result falls on 1 January 1970 local time;
			// for example, 45000.0 with a +1 h offset gives 41,400,000 ms, which is 11:30 UTC or
			// 12:30 local.
			timeInMilliseconds = (long) (dateValue * 1.e3);
		} else {
			timeInMilliseconds = (long) (dateValue * 1.e3);
		}
		
		// The offset is looked up using the local-shifted value as if it were a UTC instant.
		timeInMilliseconds = timeInMilliseconds - TimeZone.getDefault().getOffset(timeInMilliseconds);
		
		return new Date(timeInMilliseconds);
	}

	protected void addStringValue(DocItem item, String attributeName, ValueDescriptor descriptor, String value)
	{
		if (value != null) {
			addAttribute(attrVALUE, value, item);
		}
	}

	protected String readStringValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		return getAttribute(attrVALUE, item);
	}

	protected void addEnumValue(DocItem item, String attributeName, ValueDescriptor descriptor, CFEnum value)
	{
		if (value != null) {
			addAttribute(attrVALUE, value.toString(), item);
		}
	}

	/**
	 * Resolves the stored text, which addEnumValue wrote with toString, against the allowed values
	 * of the descriptor; this requires the descriptor to be an EnumerationValueDescriptor.
	 */
	protected CFEnum readEnumValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		CFEnum enumValue = null;
		String s = getAttribute(attrVALUE, item);
		if (s != null) {
			enumValue = CFEnum.valueOf(s, ((EnumerationValueDescriptor)descriptor).getEnumValues());
		}
		return enumValue;
	}
	

	protected void addStructureValue(DocItem item, String attributeName, ValueDescriptor descriptor, Structure value)
	{
		if (value != null) {
			// The descriptor must be a StructureValueDescriptor; any other type fails this cast
			// with ClassCastException.
			StructureDefinition def = ((StructureValueDescriptor)descriptor).getStructureDefinition();
			addStructuredValue(item, descriptor, def, value);
		}
	}

	protected Structure readStructureValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		StructureDefinition def = ((StructureValueDescriptor)descriptor).getStructureDefinition();
		return readStructuredValue(item, false, attributeName, def);
	}

	/**
	 * Writes one Attribute element per index from 0 to the structure's attribute count minus 1,
	 * taking names and descriptors from def, so the structure and definition must index attributes
	 * the same way.
	 */
	protected void addStructuredValue(DocItem parent, ValueDescriptor descriptor, StructureDefinition def, Structure struct)
	{
		DocItem structuredValueItem = addElement(STRUCTURED_VALUE, parent);
		
		int attrCount = struct.getAttributeCount();
		for (int i=0; i<attrCount; i++) {
			DocItem attrItem = addElement(ATTRIBUTE, structuredValueItem);
			writeValue(def.getAttributeName(i), def.getAttributeDescriptor(i), struct.getAttributeValue(i), attrItem);
		}
	}

	/**
	 * isAsStructuredValueElement is true when item already is the StructuredValue element, as for
	 * list entries, and false when it must be found as a child, as for single structures and map
	 * entries.
	 */
	protected Structure readStructuredValue(DocItem item, boolean isAsStructuredValueElement, String attributeName, StructureDefinition def)
	{
		DocItem structuredValueItem = isAsStructuredValueElement ? item : getElement(STRUCTURED_VALUE, item);
		// Starting from the default structure means attributes absent from the XML keep their
		// default values.
		Structure attributeValue = DefaultStructure.getDefaultStructure(def);
		
		for (Iterator iter = getElements(ATTRIBUTE, structuredValueItem); iter.hasNext();) {
			DocItem attrItem = (DocItem) iter.next();
			String name = getAttribute(NAME, attrItem);
			// Attributes are matched by name rather than position, so their order in the XML does
			// not matter.
			int index = def.getAttributeIndex(name);
			Object value = readValue(name, def.getAttributeDescriptor(index), attrItem);
			// The result of changeAttributeValue is reassigned, so each change builds on the
			// structure returned by the previous one.
			attributeValue = attributeValue.changeAttributeValue(index, value);
		}
		
		return attributeValue;
	}

	protected void addCollectionValue(DocItem item, String attributeName, ValueDescriptor descriptor, Collection arrayValue)
	{
		// The descriptor's ItemWriter turns each item into a string, and each string goes into its
		// own Value element in iteration order.
		ItemWriter itemWriter = ((AbstractCollectionProperty) descriptor).getItemWriter();
		DocItem listValueItem = addElement(LIST_VALUE, item);
		for (Iterator iter = arrayValue.iterator(); iter.hasNext();) {
			DocItem valueItem = addElement(elementVALUE, listValueItem);
			String value = itemWriter.writeValue(iter.next()); 
			addAttribute(attrVALUE, value, valueItem);
		}
	}

	protected Collection readCollectionValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		AbstractCollectionProperty collectionProp = (AbstractCollectionProperty) descriptor;
		ItemReader itemReader = collectionProp.getItemReader();
		// The descriptor creates the empty collection, and items are added in document order after
		// passing through its ItemReader.
		Collection arrayValue = collectionProp.createEmptyCollection();
		
		DocItem listValueItem = getElement(LIST_VALUE, item);
		for (Iterator iter = getElements(elementVALUE, listValueItem); iter.hasNext();) {
			DocItem valueItem = (DocItem) iter.next();
			Object value = itemReader.readValue(getAttribute(attrVALUE, valueItem));
			arrayValue.add(value);
		}
		
		return arrayValue;
	}

	protected void addStructureListValue(DocItem item, String attributeName, ValueDescriptor descriptor, List arrayValue)
	{
		// Each structure becomes a StructuredValue directly under ListValue;
		// readStructureListValue reads them back with isAsStructuredValueElement set to true.
		DocItem listValueItem = addElement(LIST_VALUE, item);
		int count = arrayValue.size();
		StructureDefinition def = ((StructureValueDescriptor) descriptor).getStructureDefinition();
		for (int ii=0; ii<count; ii++) {
			addStructuredValue(listValueItem, descriptor, def, (Structure) arrayValue.get(ii));
		}
	}

	protected Collection readStructureListValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		StructureListProperty structureListProp = (StructureListProperty) descriptor;
		StructureDefinition def = structureListProp.getStructureDefinition();
		Collection arrayValue = structureListProp.createEmptyCollection();
		
		DocItem listValueItem = getElement(LIST_VALUE, item);
		for (Iterator iter = getElements(STRUCTURED_VALUE, listValueItem); iter.hasNext();) {
			DocItem valueItem = (DocItem) iter.next();
			Object value = readStructuredValue(valueItem, true, attributeName, def);
			arrayValue.add(value);
		}

		return arrayValue;
	}

	protected void addStructureMapValue(DocItem item, String attributeName, ValueDescriptor descriptor, Map mapValue)
	{
		// Each entry becomes a MapEntry holding a KeyValue element with the key and a sibling
		// StructuredValue; keys must be Strings or the cast fails.
		DocItem mapValueItem = addElement(MAP_VALUE, item);
		StructureDefinition def = ((StructureValueDescriptor) descriptor).getStructureDefinition();
		for (Iterator iter = mapValue.keySet().iterator(); iter.hasNext();) {
			String key  = (String) iter.next();
			Structure value = (Structure) mapValue.get(key);

			DocItem mapEntryItem = addElement(MAP_ENTRY, mapValueItem);
			DocItem mapKeyItem   = addElement(KEY_VALUE, mapEntryItem);
			addAttribute(attrVALUE, key, mapKeyItem);
			
			addStructuredValue(mapEntryItem, descriptor, def, value);
		}
	}

	protected Map readStructureMapValue(DocItem item, String attributeName, ValueDescriptor descriptor)
	{
		StructureMapProperty structureMapProp = (StructureMapProperty) descriptor;
		StructureDefinition def = structureMapProp.getStructureDefinition();
		Map mapValue = structureMapProp.createEmptyMap();

		DocItem mapValueItem = getElement(MAP_VALUE, item);
		for (Iterator iter = getElements(MAP_ENTRY, mapValueItem); iter.hasNext();) {
			DocItem mapEntryItem = (DocItem) iter.next();
			DocItem mapKeyItem = getElement(KEY_VALUE, mapEntryItem);
			String mapKey  = getAttribute(attrVALUE, mapKeyItem);
			Structure value = readStructuredValue(mapEntryItem, false, attributeName, def);
			// If two entries share a key, the later put replaces the earlier value.
			mapValue.put(mapKey, value);
		}
		
		return mapValue;
	}

	/** Write a parameter node to the XML document.
	 * @param name
	 * @param descriptor
	 * @param value
	 * @param parameterRoot
	 */
	protected void writeValue(String name, ValueDescriptor descriptor, Object value, DocItem parameterRoot) 
	{
		// The name attribute is written first for every kind of value, so even an unhandled
		// descriptor leaves a named element.
		addAttribute(NAME, name, parameterRoot);
		// This check runs before any descriptor test, so an empty string for an
		// EncryptedStringProperty is stored as plain value="" without an isEncrypted flag.
		if ("".equals(value)) {
			// Empty String values have to be treated as a special case
			addAttribute(attrVALUE, value.toString(), parameterRoot);
		} else if (descriptor.isCollection()) {
			if (descriptor instanceof StructureListProperty) {
				addStructureListValue(parameterRoot, name, descriptor, (List) value);
			} else {
				addCollectionValue(parameterRoot, name, descriptor, (Collection) value);
			}
		} else if (descriptor.isMap()) {
			// Only StructureMapProperty maps are written; any other map descriptor leaves the
			// element with only its name.
			if (descriptor instanceof StructureMapProperty) {
				addStructureMapValue(parameterRoot, name, descriptor, (Map) value);
			}
		} else if (descriptor instanceof StringProperty) {
			// Tested inside the StringProperty branch, so an encrypted descriptor must also be a
			// StringProperty to reach this branch. A null value writes nothing.
			if (descriptor instanceof EncryptedStringProperty) {
				if (value != null)
				{
					// The isEncrypted flag goes alongside the converted value.
					addAttribute(attrVALUE, hexEncrypt(value.toString()), parameterRoot);
					addAttribute(IS_ENCRYPTED, "true", parameterRoot);
				}
			} else {
				addStringValue(parameterRoot, name, descriptor, (String) value);
			}
		} else if (descriptor instanceof BooleanProperty) {
			addBooleanValue(parameterRoot, name, descriptor, (Boolean) value);
		} else if (descriptor instanceof IntegerProperty) {
			addIntegerValue(parameterRoot, name, descriptor, (Integer) value);
		} else if (descriptor instanceof DoubleProperty) {
			addDoubleValue(parameterRoot, name, descriptor, (Double) value);
		} else if (descriptor instanceof DateProperty) {
			addDateValue(parameterRoot, name, descriptor, (Date) value);
		} else if (descriptor instanceof EnumProperty) {
			addEnumValue(parameterRoot, name, descriptor, (CFEnum) value);
		} else if (descriptor instanceof StructureProperty) {
			addStructureValue(parameterRoot, name, descriptor, (Structure) value);
		}

	}

	/** Read a parameter node form the XML document.
	 * @param name
	 * @param descriptor
	 * @param parameterItem
	 * @return
	 */
	protected Object readValue(String name, ValueDescriptor descriptor, DocItem parameterItem) 
	{
		// Uses the same dispatch order as writeValue, so each branch reads back what its
		// counterpart wrote; the value stays null for map descriptors other than
		// StructureMapProperty and for unmatched descriptors.
		Object value = null;
		
		if (descriptor.isCollection()) {
			if (descriptor instanceof StructureListProperty) {
				value = readStructureListValue(parameterItem, name, descriptor);
			} else {
				value = readCollectionValue(parameterItem, name, descriptor);
			}
		} else if (descriptor.isMap()) {
			if (descriptor instanceof StructureMapProperty) {
				value = readStructureMapValue(parameterItem, name, descriptor);
			}
		} else if (descriptor instanceof StringProperty) {
			if (descriptor instanceof EncryptedStringProperty) {
				// Encrypted values are not read back
				value = "";
			} else {
				value = readStringValue(parameterItem, name, descriptor);
			}
		} else if (descriptor instanceof BooleanProperty) {
			value = readBooleanValue(parameterItem, name, descriptor);
		} else if (descriptor instanceof IntegerProperty) {
			value = readIntegerValue(parameterItem, name, descriptor);
		} else if (descriptor instanceof DoubleProperty) {
			value = readDoubleValue(parameterItem, name, descriptor);
		} else if (descriptor instanceof DateProperty) {
			value = readDateValue(parameterItem, descriptor);
		} else if (descriptor instanceof EnumProperty) {
			value = readEnumValue(parameterItem, name, descriptor);
		} else if (descriptor instanceof StructureProperty) {
			value = readStructureValue(parameterItem, name, descriptor);
		}
				
		return value;
	}
	
		
	/** Writes an XML document fragment.
	 * 
	 * @param propertied
	 * @param propertyNames
	 * @param parent
	 */
	public void writeParameters(PropertiedObject propertied, Set<String> propertyNames, DocItem parent)
	{
		// Writes one Parameter element per name, in the set's iteration order, with the descriptor
		// and value both taken from propertied.
		for (Iterator iter = propertyNames.iterator(); iter.hasNext();) {
			String name = (String) iter.next();

			ValueDescriptor descriptor = propertied.getPropertyValueDescriptor(name);
			Object value = propertied.getProperty(name);

			// Add parameter node
			DocItem parameterRoot = addElement(PARAMETER, parent);
			
			writeValue(name, descriptor, value, parameterRoot);
		}
	}

	public void writeParameters(PropertiedObject propertied, Set<String> propertyNames, Element parent) {
		writeParameters(propertied, propertyNames, new DocItem(parent));
	}

	/**
	 * Same layout as the PropertiedObject variant, but the names come from properties and the
	 * descriptors come from a separate provider.
	 */
	public void writeParameters(ValueDescriptorProvider descriptorProvider, Properties properties, DocItem parent) {
		for (Iterator iter = properties.propertyNames().iterator(); iter.hasNext();) {
			String name = (String) iter.next();
			ValueDescriptor descriptor = descriptorProvider.getPropertyValueDescriptor(name);
			Object value = properties.getProperty(name);
			DocItem parameterRoot = addElement(PARAMETER, parent);
			writeValue(name, descriptor, value, parameterRoot);
		}
	}

	public void writeParameters(ValueDescriptorProvider descriptorProvider, Properties properties, Element parent) {
		writeParameters(descriptorProvider, properties, new DocItem(parent));
	}

	/** Reads an XML document fragment.
	 * 
	 * @param propertied
	 * @param parent
	 */
	public Properties readParameters(PropertiedObject propertied, DocItem parent)
	{
		// Each Parameter element's name selects the descriptor used to decode it, and the decoded
		// value is added under that name in document order.
		DefaultProperties properties = new DefaultProperties();
		for (Iterator iter = getElements(PARAMETER, parent); iter.hasNext(); ) {

			// Read name, type and value
			DocItem parameterItem = (DocItem) iter.next();
			String name = getAttribute(NAME, parameterItem);
			ValueDescriptor descriptor = propertied.getPropertyValueDescriptor(name);
			Object value = readValue(name, descriptor, parameterItem);
			properties.addProperty(name, value);
		}		
		return properties;
	}
	
	public Properties readParameters(PropertiedObject propertied, Element parent)
	{
		return readParameters(propertied, new DocItem(parent));
	}

	/**
	 * Creates a new document on the shared instance, writes the named properties of propertied
	 * into it and returns its root element; any exception becomes DocumentContentException.
	 */
	public static Element getParameterXML(PropertiedObject propertied, 
			                              Set<String> propertyNames) 
			throws DocumentContentException 
	{
		ParameterXML documentGenerator = getInstance();			
		
		
		DocItem docItem = null;
		try {
			// Create document
			docItem = documentGenerator.createDocument();
						
			// Write XML
			documentGenerator.writeParameters(propertied, propertyNames, docItem);
			
		} catch (Exception e) {
			throw new DocumentContentException(e);
		}
				
		return docItem.getElement();
	}
	
    /**
     * Reads the Parameter children of input back into Properties using the descriptors of
     * propertied; any exception, such as a failed cast on a mismatched descriptor, becomes
     * DocumentContentException.
     */
    public static Properties getProperties(PropertiedObject propertied, 
    		                                   Element input) throws DocumentContentException 
    {							
		ParameterXML documentGenerator = getInstance();			
	    Properties result = null;
		
		try {
			result = documentGenerator.readParameters(propertied, new DocItem(input));
			
		} catch (Exception e) {
			throw new DocumentContentException(e);
		}
    	
    	return result;
    }
    
    
    private String hexEncrypt(String clearText)
	{
		StringBuffer b = new StringBuffer();
		return "*** password encryption needs to be implemented ***";		
	}
	
}
