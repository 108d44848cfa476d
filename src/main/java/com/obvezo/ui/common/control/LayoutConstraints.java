package com.obvezo.ui.common.control;

import java.awt.GridBagConstraints;

/**
 * Where an element goes in a panel grid and how it uses its cell, as given by a Layout element.
 * anchor and fill take the java.awt.GridBagConstraints values. Defaults: row and column 0, one
 * cell, no weights, anchored NORTHWEST, no fill, no indents.
 */
public class LayoutConstraints
{
    public int gridrow = 0;
    public int gridcolumn = 0;
    public int gridwidth = 1;
    public int gridheight = 1;

    public double weightx = 0.0;
    public double weighty = 0.0;

    /**
     * Where the element sits in its cell, as a GridBagConstraints anchor value.
     */
    public int anchor = GridBagConstraints.NORTHWEST;

    /**
     * How the element fills its cell, as a GridBagConstraints fill value.
     */
    public int fill = GridBagConstraints.NONE;

    /**
     * The number of grid rows the element advances the running row by.
     */
    public int rowIncrement = 1;

    public Indents indents = new Indents(0, 0, 0, 0);
}
