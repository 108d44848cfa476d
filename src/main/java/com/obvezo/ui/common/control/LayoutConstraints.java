package com.obvezo.ui.common.control;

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
     * GridBagConstraints.NORTHWEST.
     */
    public int anchor = 18;

    /**
     * GridBagConstraints.NONE.
     */
    public int fill = 0;

    /**
     * The number of grid rows the element advances the running row by.
     */
    public int rowIncrement = 1;

    public Indents indents = new Indents(0, 0, 0, 0);
}
