package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.TableConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Edits a map of structures as a table with one row per structure; the key attribute column
 * holds the map key and cannot be edited. The rows follow the key provider: its value (a list of
 * keys, or one key) gives the rows, keeping the structure of a key seen before and adding a
 * default structure for a new key.
 */
public class StructureMapTableControl extends AbstractStructureTableControl {

    private final StructureDefinition definition;
    /** Every structure shown so far by key, so a key that leaves and comes back keeps its values. */
    private final Map<String, Structure> known = new LinkedHashMap<String, Structure>();

    /**
     * @param configuration rows and column widths of the table
     * @param layoutComponents the dialog's focusable components, passed on to the table panel
     */
    public StructureMapTableControl(ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
            ControlManager controlManager, TableConfiguration configuration, List<Object> layoutComponents) {
        super(true, true, true, 1, descriptor, resourceKey, resources, controlManager);
        definition = ((StructureValueDescriptor) descriptor).getStructureDefinition();
        // Not "editable": that would add an auto-insert row, while the rows follow the key provider.
        JComponent panel = initialiseDefaultComponents(new ArrayList<Structure>(), definition, resources, configuration,
                false, false, false, null, false, false, layoutComponents);
        setLayoutComponents(new JComponent[] { panel });
    }

    /**
     * @return the rows as a map from key attribute value to structure, in row order
     */
    public Object getControlValue() {
        Map<String, Structure> map = new LinkedHashMap<String, Structure>();
        for (Structure structure : getTableModel().getStructureList()) {
            map.put(String.valueOf(structure.getAttributeValue(getKeyAttribute())), structure);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public void setControlValue(Object value) {
        known.putAll((Map<String, Structure>) value);
        getTableModel().setStructureList(new ArrayList<Structure>(((Map<String, Structure>) value).values()));
    }

    protected void keyProviderChanged(Object keyValue) {
        Collection<?> keys;
        if (keyValue instanceof Collection) {
            keys = (Collection<?>) keyValue;
        } else if (keyValue == null) {
            keys = Collections.emptyList();
        } else {
            keys = Collections.singletonList(keyValue);
        }
        known.putAll((Map<String, Structure>) getControlValue());
        int keyIndex = definition.getAttributeIndex(getKeyAttribute());
        List<Structure> rows = new ArrayList<Structure>();
        for (Object key : keys) {
            Structure structure = known.get(key.toString());
            if (structure == null) {
                structure = DefaultStructure.getDefaultStructure(definition).changeAttributeValue(keyIndex, key.toString());
            }
            rows.add(structure);
        }
        getTableModel().setStructureList(rows);
    }
}
