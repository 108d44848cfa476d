/*
 * Mutable field list model that refreshes its current contents after changes: a single add
 * refreshes only when it succeeds, while bulk adds and inserts always refresh.
 */
package com.obvezo.ui.swing.common.field;

import java.util.List;

public class SourceFieldListModel extends AbstractMutableFieldListModel {

    @Override
    public boolean addElement(String entryName) {
        boolean added = super.addElement(entryName);
        if (added) {
            refreshCurrentContents();
        }
        return added;
    }

    @Override
    public void addElements(List<String> entryNames) {
        super.addElements(entryNames);
        refreshCurrentContents();
    }

    @Override
    public boolean insertElementAt(String entryName, int index) {
        boolean inserted = super.insertElementAt(entryName, index);
        refreshCurrentContents();
        return inserted;
    }
}
