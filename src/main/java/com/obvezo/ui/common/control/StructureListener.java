package com.obvezo.ui.common.control;

import java.util.EventListener;

/**
 * Listens to structure changes of a StructureEditor.
 */
public interface StructureListener extends EventListener
{
    public void structureChanged(StructureEvent event);
}
