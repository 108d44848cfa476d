/*
 * Condition element that, after the AbstractSimpleConditionSpec constructor has run, passes one
 * extra string attribute, container, to defineProperties. It defines no accessors or child groups
 * of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class ContainerConditionSpecification extends AbstractSimpleConditionSpec {

    public static final String CONTAINER = "container";

    private static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(CONTAINER)
    };


    /**
     * Constructor.
     * Creates container condition specification.
     */
    public ContainerConditionSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

}
