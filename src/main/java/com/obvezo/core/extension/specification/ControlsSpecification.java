/*
 * Panel specification that, on top of what AbstractPanelSpec defines, allows three repeatable
 * child groups: Menu, MenuItem and ToolbarItem. The groups are public constants and are passed to
 * defineMultipleElementGroups after the base constructor has run.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

public class ControlsSpecification extends AbstractPanelSpec {

    public static final ItemGroup MENU = new Group("Menu");
    public static final ItemGroup MENU_ITEM = new Group("MenuItem");
    public static final ItemGroup TOOLBAR_ITEM = new Group("ToolbarItem");


    private static final ItemGroup[] MULTIPLES = {
        MENU,
        MENU_ITEM,
        TOOLBAR_ITEM
    };

    /**
     * Constructor.
     * Creates spec for menus control element.
     */
    public ControlsSpecification(SpecificationElement element) {
        super(element);

        defineMultipleElementGroups(MULTIPLES);
    }
}
