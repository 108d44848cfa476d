package com.obvezo.ui.common.control;

import java.util.EventObject;

/**
 * Tells a StructureListener that the structure of a StructureEditor changed; the editor is the
 * event source.
 */
public class StructureEvent extends EventObject
{
    public StructureEvent(StructureEditor source)
    {
        super(source);
    }
}
