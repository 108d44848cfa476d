/*
 * Panel specification for a model viewer. After the AbstractPanelSpec constructor has run, it
 * passes two string attributes, pmml and container, to defineProperties. Neither gets a default,
 * and no accessors are defined here.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class ModelViewerPanelSpecification extends AbstractPanelSpec {

    public static final String PMML = "pmml";
    public static final String CONTAINER = "container";

    public static  final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(PMML),
        new StringProperty(CONTAINER)
    };
 
    /**
     * ModelViewerPanel constructor.
     */
    public ModelViewerPanelSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
    }

}
