/*
 * Root of an extension specification, with one ExtensionDetails child and repeatable Feature
 * children. Its root ID is built from the details child rather than from any attribute of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

public class ExtensionSpecification extends AbstractSpecificationRoot {
    public static final String EXTENSION = "EXTENSION";

    public static final ItemGroup EXTENSION_DETAILS = new Group("ExtensionDetails");

    private static final ItemGroup[] SINGLETONS = {
       EXTENSION_DETAILS
    };

    private static final ItemGroup[] MULTIPLES = {
       new Group("Feature"),
    };


    /**
     *  Constructor.
     *
     *  Creates extension specification from specification element.
     */
    public ExtensionSpecification(final SpecificationElement element) {
        super(element);
        defineSingletonElementGroups(SINGLETONS);
        defineMultipleElementGroups(MULTIPLES);
    }

    @Override
    public String getSpecificationRootID() {
        // The cast relies on the ExtensionDetails child being an ExtensionDetailsSpecification.
        // The ID joins the provider tag and id with a dot: tag "p" and id "x" give "p.x".
        ExtensionDetailsSpecification details =  (ExtensionDetailsSpecification)getChildElement(EXTENSION_DETAILS);
        return details.getProviderTag() + "." + details.getID();
    }

}
