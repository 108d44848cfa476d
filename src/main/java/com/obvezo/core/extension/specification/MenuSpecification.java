/*
 * Menu control specification with no attributes or groups beyond those AbstractControlSpec sets
 * up.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

public class MenuSpecification extends AbstractControlSpec {

    /**
     * Constructor.
     * Creates menu specification.
     */
    public MenuSpecification(SpecificationElement element) {
        super(element);
    }

}
