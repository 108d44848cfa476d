/*
 * Type-safe enum of four message option choices. A shared counter numbers them in declaration
 * order: OK is 0, SUBDIALOG 1, OKCANCEL 2 and YESNO 3. VALUES keeps that same order, and
 * ControlListenerSpecification uses it with OK as the default.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;

/**
 * Class providing type-safe enum values
 */
public class MessageOptionType extends CFEnum {
    private static int count = 0;

    public static final MessageOptionType OK = new MessageOptionType("ok");
    public static final MessageOptionType SUBDIALOG = new MessageOptionType("subdialog");
    public static final MessageOptionType OKCANCEL = new MessageOptionType("okcancel");
    public static final MessageOptionType YESNO = new MessageOptionType("yesno");
    public static final MessageOptionType[] VALUES = {
        OK, SUBDIALOG, OKCANCEL, YESNO
    };

    /**
     * Constructor.
     */
    private MessageOptionType(String name) {
        super(count, name);
        count++;
    }
}
