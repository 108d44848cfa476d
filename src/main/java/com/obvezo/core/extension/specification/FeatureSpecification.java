/*
 * Wraps a feature element whose id is also its identifier, and allows eight child groups once
 * each. It also carries three fields that are not read from the element here: the owning app's
 * details, a dialog title key and app-set properties by key. Setters fill these fields and getters
 * return them. Until a setter runs, appDetails and dialogTitleKey are null and the property map is
 * empty.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

import java.util.HashMap;
import java.util.Map;

public class FeatureSpecification extends AbstractSpecificationElement {

    public static final String ID = "id";

    public static final PropertyDescriptor[] PROPERTIES =  {
        new StringProperty(ID),
    };

    private static final ItemGroup[] SINGLETONS = {
       new Group("License"),
       new Group("ModuleImports"),
       new Group("Properties"),
       new Group("PresetProperties"),
       new Group("Containers"),
       new Group("UserInterface"),
       new Group("Validations"),
       new Group("Execution"),
    };


    // App details of the application this feature belongs to.
    private AppDetailsSpecification appDetails = null;
    /**
     * Stays null until setDialogTitleKey is called. It is separate from any attribute of the
     * element.
     */
    private String dialogTitleKey = null;
    // App set properties, keyed by attribute.
    private HashMap<String, String> appSetProperties = new HashMap<String, String>();

    /**
    * Constructor.
    * Creates feature specification.
    */
    public FeatureSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
        defineSingletonElementGroups(SINGLETONS);
        setIdentifierAttribute(ID);
    }
    
    public AppDetailsSpecification getAppDetails() {
        return appDetails;
    }

    public void setAppDetails(AppDetailsSpecification appDetails) {
        this.appDetails = appDetails;
    }

    
    public String getDialogTitleKey() {
        return dialogTitleKey;
    }
    
    public void setDialogTitleKey(String dialogTitleKey) {
        this.dialogTitleKey = dialogTitleKey;
    }
    
    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void addAppSetProperty (String key, String value) {
        appSetProperties.put(key, value);
    }
    
    /**
     * Returns the live map, not a copy, so changes a caller makes to it show up in this object.
     */
    public Map<String, String> getAppSetProperties() {
        return appSetProperties;
    }
    
}
