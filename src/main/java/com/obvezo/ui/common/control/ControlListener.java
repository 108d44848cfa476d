package com.obvezo.ui.common.control;

import java.util.EventListener;

/**
 * Listens to value and selection changes of a control.
 */
public interface ControlListener extends EventListener
{
    public void controlValueChanged(ControlEvent event);

    public void controlSelectionChanged(ControlEvent event);
}
