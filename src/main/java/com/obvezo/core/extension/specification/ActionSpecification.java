/*
 * Wraps a specification element that describes an action and declares its five attributes. Whether
 * the element names a framework action or an application action depends on which attribute it
 * carries. The nested SystemActionType enum links each allowed systemAction value to a
 * FrameworkAction, so getFrameworkAction turns the stored enum attribute back into the runtime
 * action. The constructor passes the descriptor table to the base class and makes id the
 * identifier attribute.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.FrameworkAction;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;

public class ActionSpecification extends AbstractSpecificationElement {
    public static final String ID = "id";
    public static final String RESOURCE_KEY = "resourceKey";
    public static final String SYSTEM_ACTION = "systemAction";
    public static final String APPLICATION_ACTION = "applicationAction";
    public static final String PARAMETER = "parameter";

    /**
     * The systemAction descriptor limits values to SystemActionType.VALUES and gives no default,
     * unlike the enum descriptors in ArgSpecification and ControlListenerSpecification.
     */
    private static final PropertyDescriptor[] PROPERTIES = {
            new StringProperty(ID),
            new StringProperty(RESOURCE_KEY),
            new EnumProperty(SYSTEM_ACTION, ActionSpecification.SystemActionType.VALUES),
            new StringProperty(APPLICATION_ACTION),
            new StringProperty(PARAMETER),
    };

    public ActionSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
        setIdentifierAttribute(ID);
    }

    /**
     * Depends only on whether systemAction is present. It is checked apart from
     * isApplicationAction, so an element carrying both attributes reports true from both methods.
     */
    public boolean isFrameworkAction() {
        return isAttributeSpecified(SYSTEM_ACTION);
    }

    public boolean isApplicationAction() {
        return isAttributeSpecified(APPLICATION_ACTION);
    }

    /**
     * Returns null when systemAction is absent. Callers must handle null or check
     * isFrameworkAction first. The cast relies on the attribute holding one of the
     * SystemActionType constants.
     */
    public FrameworkAction getFrameworkAction() {
        return isFrameworkAction()
               ? ((SystemActionType)getEnumAttribute(SYSTEM_ACTION)).getFrameworkAction()
               : null;
    }

    /**
     * A CFEnum for the list of actions defined by the framework.
     */
    public static class SystemActionType extends CFEnum {
        /**
         * Shared counter that gives each new constant its number in declaration order:
         * EXECUTE_FEATURE gets 0 and OPEN_DIALOG gets 4.
         */
        private static int count = 0;

        public static final SystemActionType EXECUTE_FEATURE = new SystemActionType(FrameworkAction.executeFeature);
        public static final SystemActionType CLEAR_CONTAINER = new SystemActionType(FrameworkAction.clearContainer);
        public static final SystemActionType CLEAR_ALL_CONTAINERS = new SystemActionType(FrameworkAction.clearAllContainers);
        public static final SystemActionType SAVE_CONTAINER_CONTENT = new SystemActionType(FrameworkAction.saveContainerContent);
        public static final SystemActionType OPEN_DIALOG = new SystemActionType(FrameworkAction.openDialog);
        /**
         * Lists the constants in the same order as their numbers. The systemAction descriptor uses
         * this array as its allowed values.
         */
        public static final SystemActionType[] VALUES = { EXECUTE_FEATURE, CLEAR_CONTAINER, CLEAR_ALL_CONTAINERS, SAVE_CONTAINER_CONTENT, OPEN_DIALOG};
        
        private final FrameworkAction frameworkAction;

        /**
         * Constructor.
         */
        private SystemActionType(final FrameworkAction frameworkAction) {
            // Uses the current counter value as this constant's number and frameworkAction.name()
            // as its name. The counter is advanced only afterwards.
            super(count, frameworkAction.name());
            this.frameworkAction = frameworkAction;
            count++;
        }

        public FrameworkAction getFrameworkAction() {
            return frameworkAction;
        }
    }

}
