package com.obvezo.ui.common.control;

import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;

/**
 * Edits one structure value through controls for its attributes, and tells its listeners when an
 * attribute edit changed the structure.
 */
public interface StructureEditor
{
    public StructureDefinition getStructureDefinition();

    public Structure getStructure();

    /**
     * Shows the structure in the attribute controls; fires no structure event.
     */
    public void setStructure(Structure structure);

    public void addStructureListener(StructureListener listener);

    public void removeStructureListener(StructureListener listener);
}
