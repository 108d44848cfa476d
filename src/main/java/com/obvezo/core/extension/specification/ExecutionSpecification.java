/*
 * Wraps an execution element with no attributes. Inputs and Outputs may each appear once, and
 * RunComponent may repeat. The constructor passes both group arrays to the base class.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

public class ExecutionSpecification extends AbstractSpecificationElement {


    private static final ItemGroup[] SINGLETONS = {
       new Group("Inputs"),
       new Group("Outputs"),
    };

    private static final ItemGroup[] MULTIPLES = {
       new Group("RunComponent"),
    };

    /**
     *  Constructor.
     *
     *  Creates execution specification from specification element.
     */
    public ExecutionSpecification(final SpecificationElement element) {
        super(element);
        defineSingletonElementGroups(SINGLETONS);
        defineMultipleElementGroups(MULTIPLES);
    }

}
