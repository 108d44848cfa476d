/*
 * Panel specification adding string attributes for a button resource key, a dialog title key and a
 * help link, plus a boolean configureButton. It also allows one Tabs child group that may appear
 * once.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.StringProperty;

public class PropertiesSubPanelSpecification extends AbstractPanelSpec {

    public static final String BUTTON_RESOURCE_KEY = "buttonResourceKey";
    public static final String CONFIGURE_BUTTON = "configureButton";
    public static final String DIALOG_TITLE_KEY = "dialogTitleKey";
    public static final String HELP_LINK = "helpLink";

    private static final ItemGroup[] SINGLETONS = {
        new Group("Tabs")
    };

    /**
     * configureButton is the only attribute here with a default, which is true. The three string
     * attributes have none.
     */
    public static final PropertyDescriptor[] PROPERTIES = {
        new StringProperty(BUTTON_RESOURCE_KEY),
        new StringProperty(DIALOG_TITLE_KEY),
        new StringProperty(HELP_LINK),
        new BooleanProperty(CONFIGURE_BUTTON, true),
    };

    /**
     * Reads configureButton, whose descriptor declares true as its default.
     */
    public boolean isConfigureButton() {
        return getBooleanAttribute(CONFIGURE_BUTTON);
    }

    /**
     * Constructor.
     * Creates properties subpanel specification element.
     */
    public PropertiesSubPanelSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
        defineSingletonElementGroups(SINGLETONS);
    }

}
