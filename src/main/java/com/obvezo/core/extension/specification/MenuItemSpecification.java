/*
 * Control specification for a menu item. After the AbstractControlSpec constructor has run, it
 * passes one string attribute, action, to defineProperties.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class MenuItemSpecification extends AbstractControlSpec {

    public static final String ACTION = "action";

    public static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(ACTION),
    };


    /**
     * Constructor.
     * Creates menu item specification.
     */
    public MenuItemSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

}
