/*
 * Specification element for a checkbox control that only forwards its element to
 * AbstractSingleControlSpec and adds nothing of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

public class CheckBoxControlSpecification extends AbstractSingleControlSpec {

    /**
     * Constructor.
     * Initializes checkbox control specification.
     */
    public CheckBoxControlSpecification(SpecificationElement element) {
        super(element);
    }
}
