package com.obvezo.ui.common.control;

/**
 * Display settings of a table control. A null setting means the table keeps its own default.
 */
public class TableConfiguration
{
    private Integer visibleRowCount;

    private int[] columnWidths;

    public Integer getVisibleRowCount()
    {
        return visibleRowCount;
    }

    /**
     * @param visibleRowCount the number of rows shown without scrolling, or null for the default
     */
    public void setVisibleRowCount(Integer visibleRowCount)
    {
        this.visibleRowCount = visibleRowCount;
    }

    public int[] getColumnWidths()
    {
        return columnWidths;
    }

    /**
     * @param columnWidths the preferred width of each column, in column order, or null for the
     *            default widths
     */
    public void setColumnWidths(int[] columnWidths)
    {
        this.columnWidths = columnWidths;
    }
}
