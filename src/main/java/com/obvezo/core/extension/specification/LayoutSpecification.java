/*
 * Describes how a panel child is placed in a GridBagLayout grid: cell position and span, row and
 * column weights, edge indents, and Anchor and Fill choices. Anchor and Fill are typesafe enums
 * whose labels are the attribute values and whose getGridBagConstant returns the matching
 * java.awt.GridBagConstraints constant. A caller can therefore copy a chosen value straight into a
 * GridBagConstraints field. Cell children form a group that can repeat.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.CFEnum;

import java.awt.GridBagConstraints;

/**
 * Grid placement of a panel child. Only the attributes actually specified are applied; the
 * defaults below are never read. Cell children give a grid map of the panel's rows.
 */
public class LayoutSpecification extends AbstractSpecificationElement
{
	public static final String ROW_INCREMENT = "rowIncrement";
	public static final String GRID_ROW = "gridRow";
	public static final String GRID_COLUMN = "gridColumn";
	public static final String GRID_WIDTH = "gridWidth";
	public static final String GRID_HEIGHT = "gridHeight";
	public static final String ROW_WEIGHT = "rowWeight";
	public static final String COLUMN_WEIGHT = "columnWeight";
	public static final String ANCHOR = "anchor";
	public static final String FILL = "fill";
	public static final String LEFT_INDENT = "leftIndent";
	public static final String RIGHT_INDENT = "rightIndent";
	public static final String TOP_INDENT = "topIndent";
	public static final String BOTTOM_INDENT = "bottomIndent";

	/**
	 * Where the element sits in its cell when the cell is larger.
	 */
	public static class Anchor extends CFEnum
	{
		/**
		 * Declared before the constants so it is 0 when CENTER is built; ordinals run CENTER 0
		 * through NORTHWEST 8 in declaration order.
		 */
		private static int count = 0;

		/**
		 * Each constant pairs an attribute label with an AWT anchor constant; an anchor of "west"
		 * gives getGridBagConstant() equal to GridBagConstraints.WEST.
		 */
		public static final Anchor CENTER = new Anchor("center", GridBagConstraints.CENTER);
		public static final Anchor NORTH = new Anchor("north", GridBagConstraints.NORTH);
		public static final Anchor NORTHEAST = new Anchor("northeast", GridBagConstraints.NORTHEAST);
		public static final Anchor EAST = new Anchor("east", GridBagConstraints.EAST);
		public static final Anchor SOUTHEAST = new Anchor("southeast", GridBagConstraints.SOUTHEAST);
		public static final Anchor SOUTH = new Anchor("south", GridBagConstraints.SOUTH);
		public static final Anchor SOUTHWEST = new Anchor("southwest", GridBagConstraints.SOUTHWEST);
		public static final Anchor WEST = new Anchor("west", GridBagConstraints.WEST);
		public static final Anchor NORTHWEST = new Anchor("northwest", GridBagConstraints.NORTHWEST);

		/**
		 * Same order as the ordinals, so VALUES[i] has ordinal i; it also supplies the allowed
		 * values for the anchor EnumProperty.
		 */
		public static final Anchor[] VALUES = { CENTER, NORTH, NORTHEAST, EAST, SOUTHEAST, SOUTH, SOUTHWEST, WEST, NORTHWEST };

		/**
		 * Distinct from the CFEnum ordinal: ordinals are 0 to 8 by declaration order, while this
		 * holds the AWT value, so the two cannot stand in for each other.
		 */
		private final int gridBagConstant;

		private Anchor(String name, int gridBagConstant)
		{
			super(count, name);
			count++;
			this.gridBagConstant = gridBagConstant;
		}

		public int getGridBagConstant()
		{
			return gridBagConstant;
		}
	}

	/**
	 * Which directions the element stretches in to fill its cell.
	 */
	public static class Fill extends CFEnum
	{
		/**
		 * A separate counter from Anchor's, so Fill ordinals restart at 0: NONE 0, HORIZONTAL 1,
		 * VERTICAL 2, BOTH 3.
		 */
		private static int count = 0;

		/**
		 * A fill of "horizontal" maps to GridBagConstraints.HORIZONTAL, stretching the child
		 * across its cell's width only.
		 */
		public static final Fill NONE = new Fill("none", GridBagConstraints.NONE);
		public static final Fill HORIZONTAL = new Fill("horizontal", GridBagConstraints.HORIZONTAL);
		public static final Fill VERTICAL = new Fill("vertical", GridBagConstraints.VERTICAL);
		public static final Fill BOTH = new Fill("both", GridBagConstraints.BOTH);

		public static final Fill[] VALUES = { NONE, HORIZONTAL, VERTICAL, BOTH };

		/**
		 * Holds the AWT fill value, which differs from the declaration-order ordinal.
		 */
		private final int gridBagConstant;

		private Fill(String name, int gridBagConstant)
		{
			super(count, name);
			count++;
			this.gridBagConstant = gridBagConstant;
		}

		public int getGridBagConstant()
		{
			return gridBagConstant;
		}
	}

	/**
	 * Defaults: rowIncrement 1, cell 0,0, span 1 by 1, weights 0.0, anchor CENTER, fill NONE,
	 * every indent 0. Weights use DoubleProperty and the rest integers, matching the double
	 * weightx/weighty and int fields of GridBagConstraints.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(ROW_INCREMENT, 1), new IntegerProperty(GRID_ROW, 0),
		new IntegerProperty(GRID_COLUMN, 0), new IntegerProperty(GRID_WIDTH, 1), new IntegerProperty(GRID_HEIGHT, 1),
		new DoubleProperty(ROW_WEIGHT, 0.0), new DoubleProperty(COLUMN_WEIGHT, 0.0), new EnumProperty(ANCHOR, Anchor.VALUES, Anchor.CENTER),
		new EnumProperty(FILL, Fill.VALUES, Fill.NONE), new IntegerProperty(LEFT_INDENT, 0), new IntegerProperty(RIGHT_INDENT, 0),
		new IntegerProperty(TOP_INDENT, 0), new IntegerProperty(BOTTOM_INDENT, 0) };

	/**
	 * Matches only children named exactly "Cell"; registered below as a group that can repeat.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("Cell") };

	/**
	 * A null parent gives a free-standing layout, used where a child has no Layout element.
	 */
	public LayoutSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
