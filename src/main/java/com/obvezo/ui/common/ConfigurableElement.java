package com.obvezo.ui.common;

/**
 * A UI element that sets up its defaults once the whole dialog is built and registered, when the
 * control manager runs configureUIDefaults.
 */
public interface ConfigurableElement
{
    /**
     * Applies the element's default settings from the values the control manager holds.
     */
    public void configureDefaults();
}
