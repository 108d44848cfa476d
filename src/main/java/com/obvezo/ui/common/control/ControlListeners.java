package com.obvezo.ui.common.control;

/**
 * The control listeners a user interface declares. Their control events are handled only while
 * processing is switched on.
 */
public interface ControlListeners
{
    public boolean isProcessControlEvents();

    public void setProcessControlEvents(boolean processControlEvents);
}
