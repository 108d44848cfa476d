package com.obvezo.ui.common.control;

import java.util.EventObject;

/**
 * Tells a ControlListener that the value or the selection of a control changed for one of the
 * properties it serves.
 */
public class ControlEvent extends EventObject
{
    private final String propertyName;

    public ControlEvent(Control control, String propertyName)
    {
        super(control);

        this.propertyName = propertyName;
    }

    public Control getControl()
    {
        return (Control)getSource();
    }

    public String getPropertyName()
    {
        return propertyName;
    }
}
