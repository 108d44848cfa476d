package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.StructureEditor;
import com.obvezo.ui.common.control.StructureEvent;
import com.obvezo.ui.common.control.StructureListener;
import com.obvezo.ui.swing.SwingElement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Edits a map of structures, keyed by key attribute value, through one panel of attribute
 * controls. The panel shows the structure of the current key, which is the key provider's value
 * (the first entry of a list). A key without an entry shows the default structure with the key
 * set; it enters the map once it is edited.
 */
public class StructureMapPanelControl extends AbstractStructureControl implements StructureListener {

    private final StructureEditor editor;
    private Map<String, Structure> structures = new LinkedHashMap<String, Structure>();
    private String currentKey = null;

    /**
     * @param editor the structure editor the panel's controls work on
     * @param container the panel of attribute controls; must be a SwingElement
     */
    public StructureMapPanelControl(ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
            ControlManager controlManager, StructureEditor editor, ControlPanel container) {
        super(true, true, true, 1, descriptor, resourceKey, resources, controlManager);
        this.editor = editor;
        setLayoutComponents(new JComponent[] { ((SwingElement) container).asComponent() });
        editor.addStructureListener(this);
    }

    /**
     * @return a copy of the map
     */
    public Object getControlValue() {
        return new LinkedHashMap<String, Structure>(structures);
    }

    @SuppressWarnings("unchecked")
    public void setControlValue(Object value) {
        structures = new LinkedHashMap<String, Structure>((Map<String, Structure>) value);
        showKey();
    }

    protected void keyProviderChanged(Object keyValue) {
        if (keyValue instanceof List) {
            keyValue = ((List<?>) keyValue).isEmpty() ? null : ((List<?>) keyValue).get(0);
        }
        currentKey = (keyValue == null) ? null : keyValue.toString();
        showKey();
    }

    /**
     * Puts the current key's structure into the editor.
     */
    private void showKey() {
        Structure structure = (currentKey == null) ? null : structures.get(currentKey);
        if (structure == null) {
            StructureDefinition definition = editor.getStructureDefinition();
            structure = DefaultStructure.getDefaultStructure(definition);
            int keyIndex = (getKeyAttribute() == null) ? -1 : definition.getAttributeIndex(getKeyAttribute());
            if (currentKey != null && keyIndex >= 0) {
                structure = structure.changeAttributeValue(keyIndex, currentKey);
            }
        }
        editor.setStructure(structure);
    }

    protected void addAsComponentListener() {
    }

    protected void removeAsComponentListener() {
    }

    /**
     * An edit of the shown structure is stored under the current key.
     */
    public void structureChanged(StructureEvent event) {
        if (currentKey != null) {
            structures.put(currentKey, editor.getStructure());
            fireControlValueChangedEvent(getPropertyName());
        }
    }
}
