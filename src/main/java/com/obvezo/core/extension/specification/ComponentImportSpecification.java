/*
 * Wraps an element that imports a component and declares two string attributes, componentId and
 * componentName. Unlike ComponentSpecification, it sets no identifier attribute, defines no child
 * groups and offers no typed accessors.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class ComponentImportSpecification extends AbstractSpecificationElement {

    public static final String COMPONENT_ID = "componentId";
    public static final String COMPONENT_NAME = "componentName";

    private static final PropertyDescriptor[] PROPERTIES = {
        new StringProperty(COMPONENT_ID),
        new StringProperty(COMPONENT_NAME)
    };

    /**
     * Constructor for component import specification.
     */
    public ComponentImportSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

}
