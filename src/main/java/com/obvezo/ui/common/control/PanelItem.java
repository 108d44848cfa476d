package com.obvezo.ui.common.control;

/**
 * An entry in the list of a panel selector: the name shown for a panel, its description and its
 * help id.
 */
public interface PanelItem
{
    public String getListName();

    public void setListName(String listName);

    public String getItemDesc();

    public void setItemDesc(String desc);

    public String getHelpID();

    public void setHelpID(String helpID);
}
