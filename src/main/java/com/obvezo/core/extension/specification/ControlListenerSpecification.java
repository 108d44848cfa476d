/*
 * Wraps a listener element that watches either one control path or a list of them. It also
 * describes the message type, option type, title key, OK action and listener method. Typed getters
 * cast the base class's enum and collection attributes to MessageType, MessageOptionType, Method
 * and List. Two child groups, Format and Test, may each appear once. The nested Method enum lists
 * the two allowed method values.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringListProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;

import java.util.List;

public class ControlListenerSpecification extends AbstractSpecificationElement {
    public static final String CONTROL = "control";
    public static final String CONTROLS = "controls";
    public static final String MESSAGE_TYPE = "messageType";
    public static final String MESSAGE_OPTION_TYPE = "messageOptionType";
    public static final String METHOD = "method";
    public static final String MESSAGE_TITLE_KEY = "messageTitleKey";
    public static final String OK_ACTION_ID = "okActionId";

    public static final ItemGroup FORMAT = new Group("Format");
    public static final ItemGroup TEST = new Group("Test");

    private static final ItemGroup[] SINGLETONS = {
        ControlListenerSpecification.FORMAT,
        ControlListenerSpecification.TEST,
    };

    /**
     * Defaults: messageType is NONE, messageOptionType is OK and method is VALUE_CHANGED. control,
     * controls, messageTitleKey and okActionId get no default here.
     */
    public static final PropertyDescriptor[] PROPERTIES = {
        new StringProperty(CONTROL),
        new StringListProperty(CONTROLS),
        new EnumProperty(MESSAGE_TYPE, MessageType.VALUES, MessageType.NONE),
        new EnumProperty(MESSAGE_OPTION_TYPE, MessageOptionType.VALUES, MessageOptionType.OK),
        new StringProperty(MESSAGE_TITLE_KEY),
        new StringProperty(OK_ACTION_ID),
        new EnumProperty(METHOD, Method.VALUES, Method.VALUE_CHANGED),
    };

    /**
     * Constructor.
     * Creates control listener specification.
     */
    public ControlListenerSpecification(SpecificationElement element) {
        super(element);
        defineProperties(PROPERTIES);
        defineSingletonElementGroups(SINGLETONS);
    }

    /**
     * Reads only the single control attribute. It is separate from getControlPaths, and nothing
     * here stops an element from setting both.
     */
    public String getControlPath() {
        return getStringAttribute(CONTROL);
    }

    /**
     * Returns a raw List. The cast relies on the collection attribute of the controls descriptor,
     * which is a StringListProperty, being a List.
     */
    public List getControlPaths() {
        return (List)getCollectionAttribute(CONTROLS);
    }

    public MessageType getMessageType() {
        return (MessageType)getEnumAttribute(MESSAGE_TYPE);
    }

    public MessageOptionType getMessageOptionType() {
        return (MessageOptionType)getEnumAttribute(MESSAGE_OPTION_TYPE);
    }

    public String getOkActionId() {
        return getStringAttribute(OK_ACTION_ID);
    }

    public String getMessageTitleKey() {
        return getStringAttribute(MESSAGE_TITLE_KEY);
    }

    public Method getMethod() {
        return (Method)getEnumAttribute(METHOD);
    }

    /**
     * Class providing type-safe enum values
     */
    public static class Method extends CFEnum {
        /**
         * Numbers the constants in declaration order: VALUE_CHANGED is 0 and SELECTION_CHANGED is
         * 1, matching their order in VALUES.
         */
        private static int count = 0;

        public static final Method VALUE_CHANGED = new Method("valueChanged");
        public static final Method SELECTION_CHANGED = new Method("selectionChanged");
        public static final Method[] VALUES = {VALUE_CHANGED, SELECTION_CHANGED};

        /**
         * Constructor.
         */
        private Method(String name) {
            super(count, name);
            count++;
        }
    }
}
