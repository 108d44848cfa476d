package com.obvezo.ui.common.control;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Cell entries of a Layout: for each part of a control (label first, then its components),
 * the row offset, column and width it takes in the panel grid. An empty map leaves the placement
 * to the layout constraints alone.
 */
public class GridMap
{
    /**
     * Shared by every layout without Cell entries; adding to it throws
     * UnsupportedOperationException.
     */
    public static final GridMap EMPTY = new GridMap(Collections.<Cell>emptyList());

    private final List<Cell> cells;

    public GridMap()
    {
        this(new ArrayList<Cell>());
    }

    private GridMap(List<Cell> cells)
    {
        this.cells = cells;
    }

    public void add(int row, int column, int width)
    {
        cells.add(new Cell(row, column, width));
    }

    public boolean isEmpty()
    {
        return cells.isEmpty();
    }

    public int getCellCount()
    {
        return cells.size();
    }

    /**
     * @return the cell at index, in the order the cells were added
     */
    public Cell getCell(int index)
    {
        return cells.get(index);
    }

    /**
     * One grid cell: a row offset from the control's row, a column and a column span.
     */
    public static class Cell
    {
        private final int row;
        private final int column;
        private final int width;

        public Cell(int row, int column, int width)
        {
            this.row = row;
            this.column = column;
            this.width = width;
        }

        public int getRow()
        {
            return row;
        }

        public int getColumn()
        {
            return column;
        }

        public int getWidth()
        {
            return width;
        }
    }
}
