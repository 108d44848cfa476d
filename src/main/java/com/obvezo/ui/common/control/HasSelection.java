package com.obvezo.ui.common.control;

/**
 * A control that shows a list of entries the user can select.
 */
public interface HasSelection
{
    public boolean isSelectionEmpty();

    public int getSelectionCount();

    /**
     * @return the index of the first selected entry, or -1 if none is selected
     */
    public int getSelectedIndex();

    /**
     * @return the first selected entry, or null if none is selected
     */
    public Object getSelectedObject();
}
