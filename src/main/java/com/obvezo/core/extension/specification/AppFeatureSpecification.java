/*
 * Wraps a specification element for an application feature. It declares two string attributes,
 * featureId and dialogTitleKey. It also sets up five child groups: four may appear once each, and
 * AppSetProperty may repeat. The groups are public constants, and the constructor passes them to
 * the base class as singleton or multiple groups.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class AppFeatureSpecification extends AbstractSpecificationElement {
    public static final String FEATURE_ID = "featureId";
    public static final String DLG_TITLE_KEY = "dialogTitleKey";


    public static final ItemGroup INSERT_UI = new Group("InsertUserInterface");
    public static final ItemGroup APP_DETAILS = new Group("AppDetails");
    public static final ItemGroup APP_PROPERTIES = new Group("Properties");
    public static final ItemGroup VALIDATIONS = new Group("Validations");
    public static final ItemGroup APP_SET_PROPERTY = new Group("AppSetProperty");

    private static final PropertyDescriptor[] PROPERTIES = {
        new StringProperty(FEATURE_ID),
        new StringProperty(DLG_TITLE_KEY)
    };

    /**
     * Holds the groups allowed once, and MULTIPLES holds the repeatable one. Both arrays reuse the
     * public constants above, so anything naming those constants refers to the same group objects
     * the element was set up with.
     */
    private static final ItemGroup[] SINGLETONS = {
        INSERT_UI,
        APP_DETAILS,
        APP_PROPERTIES,
        VALIDATIONS,
    };

    private static final ItemGroup[] MULTIPLES = {
        APP_SET_PROPERTY,
    };

    /**
     * Constructor.
     * Creates app feature specification element.
     */
    public AppFeatureSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
        defineSingletonElementGroups(SINGLETONS);
        defineMultipleElementGroups(MULTIPLES);
    }

}
