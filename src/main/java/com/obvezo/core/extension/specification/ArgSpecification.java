/*
 * Wraps an argument element made of a property name, a value string and a value type. getValueType
 * casts the stored enum attribute to StoredValueType and converts it to a ValueType.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.ValueType;

public class ArgSpecification extends AbstractSpecificationElement {

    public static final String PROPERTY = "property";
    public static final String VALUE = "value";
    public static final String VALUE_TYPE = "valueType";

    /**
     * The third EnumProperty argument gives valueType a default: the StoredValueType matching
     * ValueType.STRING.
     */
    public static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(PROPERTY),
        new StringProperty(VALUE),
        new EnumProperty(VALUE_TYPE, StoredValueType.VALUES,
            StoredValueType.getStoredValueType(ValueType.STRING))
    };

    /**
     * Constructor.
     * Creates arg specification element.
     */
    public ArgSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

    public String getProperty() {
        return getStringAttribute(PROPERTY);
    }

    public String getValue() {
        return getStringAttribute(VALUE);
    }

    public ValueType getValueType() {
        // The cast relies on the valueType descriptor, which limits values to
        // StoredValueType.VALUES.
        return ((StoredValueType)getEnumAttribute(VALUE_TYPE)).getValueType();
    }
}
