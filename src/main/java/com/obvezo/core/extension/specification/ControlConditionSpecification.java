/*
 * Condition element that, after the AbstractSimpleConditionSpec constructor has run, passes two
 * string attributes, control and control2, to defineProperties. Nothing here requires either one
 * to be set.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class ControlConditionSpecification extends AbstractSimpleConditionSpec {

    public static final String CONTROL = "control";
    public static final String CONTROL2 = "control2";

    private static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(CONTROL),
        new StringProperty(CONTROL2),
    };


    /**
     * Constructor.
     * Creates control condition specification.
     */
    public ControlConditionSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

}
