package com.obvezo.ui.common.field;

/**
 * How field lists display their fields.
 */
public interface FieldDisplay
{
    /**
     * Whether a field is shown by its name or by its label.
     */
    public enum NameStyle
    {
        name, label
    }
}
