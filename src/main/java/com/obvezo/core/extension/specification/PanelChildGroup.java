/*
 * Lazily created singleton that describes which element kinds a panel may hold, as a single group
 * naming input controls, display-only items and nested panels. getSingletons returns the base
 * class's EMPTY and getMultiples returns that one group. So every listed kind may repeat inside a
 * panel, and none is limited to one occurrence.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;

public class PanelChildGroup extends ChildItemGroup {

    /**
     * One Group built from many names, so any of the listed element kinds counts as a member.
     * Panel kinds such as PropertiesPanel, PropertiesSubPanel and TabbedPanel are listed too,
     * which lets panels nest inside panels.
     */
    public static final ItemGroup PANEL_COMPONENTS  =
        new Group(new String[]{
            "CheckBoxControl",
            "ComboBoxControl",
            "RadioButtonGroupControl",
            "CheckBoxGroupControl",
            "SpinnerControl",
            "TextBoxControl",
            "PasswordBoxControl",
            "FieldValueTextBoxControl",
            "TextAreaControl",
            "SingleFieldChooserControl",
            "MultiFieldChooserControl",
            "TargetFieldChooserControl",
            "SingleFieldValueChooserControl",
            "ServerFileChooserControl",
            "ServerDirectoryChooserControl",
            "ClientFileChooserControl",
            "ClientDirectoryChooserControl",
            "DBConnectionChooserControl",
            "DBTableChooserControl",
            "StructurePanelControl",
            "TableControl",
            // display only components
            "StaticText",
            "StaticImage",
            // panels
            "PropertiesPanel",
            "PropertiesSubPanel",
            "TabbedPanel",
            "SourceFieldsBrowser",
            "FieldAllocatorPanel",
            "SelectorPanel",
            "ActionButton",
            "ModelViewerPanel",
            "Anchor",
       });
    
    private static final ItemGroup[] MULTIPLES = { PANEL_COMPONENTS };
    
    private static PanelChildGroup instance;
    
    /**
     * Private constructor for singleton.
     */
    private PanelChildGroup() {
    }
    
    public static PanelChildGroup getInstance() {
        // Created on the first call, and the same object is returned afterwards.
        if (instance == null) {
            instance = new PanelChildGroup();
        }
        return instance;
    }

    @Override
    public ItemGroup[] getSingletons() {
        // Panels have no children limited to one occurrence.
        return EMPTY;
    }

    @Override
    public ItemGroup[] getMultiples() {
        return MULTIPLES;
    }

}
