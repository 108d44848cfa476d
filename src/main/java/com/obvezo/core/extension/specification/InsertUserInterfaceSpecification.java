/*
 * Wraps an element that inserts user-interface content and allows three repeatable child groups:
 * tab inserts, sidebar control inserts and properties-panel inserts. It defines no attributes and
 * no singleton groups, and the group constants are public.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

public class InsertUserInterfaceSpecification extends AbstractSpecificationElement {
    public static final ItemGroup TABS_INSERT = new Group("TabsInsert");
    public static final ItemGroup SIDEBAR_INSERT =  new Group("SideBarControlInsert");
    public static final ItemGroup PROPERTIES_PANEL_INSERT = new Group("PropertiesPanelInsert");

    private static final ItemGroup[] MULTIPLES = {
       TABS_INSERT,
       SIDEBAR_INSERT,
       PROPERTIES_PANEL_INSERT,
    };

    /**
     * Constructor.
     * Creates insert user interface specification element.
     */
    public InsertUserInterfaceSpecification(SpecificationElement element) {
        super(element);
        defineMultipleElementGroups(MULTIPLES);
    }


}
