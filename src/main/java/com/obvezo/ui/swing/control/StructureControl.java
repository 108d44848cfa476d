package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.StructureEditor;
import com.obvezo.ui.common.control.StructureEvent;
import com.obvezo.ui.common.control.StructureListener;
import com.obvezo.ui.swing.SwingElement;

import javax.swing.JComponent;

/**
 * Edits a structure property through a panel of attribute controls. The structure editor (the
 * panel's own control manager) holds the structure; its changes are reported as value changes of
 * this control. The label sits above the panel.
 */
public class StructureControl extends AbstractStructureControl implements StructureListener {

    private final StructureEditor editor;

    /**
     * @param editor the structure editor the panel's controls work on
     * @param container the panel of attribute controls; must be a SwingElement
     */
    public StructureControl(ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
            ControlManager controlManager, StructureEditor editor, ControlPanel container) {
        super(true, true, true, 1, descriptor, resourceKey, resources, controlManager);
        this.editor = editor;
        setLayoutComponents(new JComponent[] { ((SwingElement) container).asComponent() });
    }

    public Object getControlValue() {
        return editor.getStructure();
    }

    public void setControlValue(Object value) {
        editor.setStructure((Structure) value);
    }

    protected void addAsComponentListener() {
        editor.addStructureListener(this);
    }

    protected void removeAsComponentListener() {
        editor.removeStructureListener(this);
    }

    public void structureChanged(StructureEvent event) {
        fireControlValueChangedEvent(getPropertyName());
    }
}
