package com.obvezo.ui.common.structure;

import com.obvezo.framework.common.core.StructureDefinition;

/**
 * Something that shows structure values of one structure definition.
 */
public interface StructureDisplay
{
    public StructureDefinition getStructureDefinition();
}
