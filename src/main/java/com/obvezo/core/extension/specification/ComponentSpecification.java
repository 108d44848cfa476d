/*
 * Wraps a component element with a single id attribute, which also serves as the element's
 * identifier. It allows four child groups that may each appear once: Properties, Capabilities,
 * Containers and Constraints.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class ComponentSpecification extends AbstractSpecificationElement {

    public static final String ID = "id";

    public static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(ID),
    };

    private static final ItemGroup[] SINGLETONS = {
        new Group("Properties"),
        new Group("Capabilities"),
        new Group("Containers"),
        new Group("Constraints"),
    };

    /**
     * Constructor.
     * Creates component specification.
     */
    public ComponentSpecification(SpecificationElement element) {
        super(element);

        defineProperties(PROPERTIES);
        defineSingletonElementGroups(SINGLETONS);
        // Names the id attribute that defineProperties received two lines earlier in PROPERTIES.
        setIdentifierAttribute(ID);
    }

}
