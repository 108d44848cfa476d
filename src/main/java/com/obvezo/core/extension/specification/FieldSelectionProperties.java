/*
 * Declares the attributes that restrict which fields a field-selection control offers: three
 * enum-set attributes (storage, measures, roles) and five boolean flags that default to false.
 * restrictFieldFilter reads those flags from a specification element. It combines a given filter
 * with one factory filter for each flag that is set, and accepts a field only when every filter
 * passes. The class is a lazily created singleton that exposes the descriptor table through
 * PropertyGroup.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.EnumSetProperty;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.ui.common.field.FieldFilterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A property group that lists attributes used as selection filters when selecting
 * fields in field selection controls.
 */
public class FieldSelectionProperties implements PropertyGroup {
    public static final String STORAGE = "storage";
    public static final String MEASURES = "measures";
    public static final String ONLY_RANGES = "onlyRanges";
    public static final String ONLY_DISCRETE = "onlyDiscrete";
    public static final String ONLY_NUMERIC = "onlyNumeric";
    public static final String ONLY_SYMBOLIC = "onlySymbolic";
    public static final String ONLY_DATETIME = "onlyDatetime";
    public static final String ROLES = "roles";

    public static final PropertyDescriptor[] PROPERTIES =  {
        new EnumSetProperty(STORAGE, FieldStorage.VALUES),
        new BooleanProperty(ONLY_NUMERIC,false),
        new BooleanProperty(ONLY_SYMBOLIC,false),
        new BooleanProperty(ONLY_DATETIME,false),
        new EnumSetProperty(MEASURES, FieldMeasure.VALUES),
        new BooleanProperty(ONLY_RANGES,false),
        new BooleanProperty(ONLY_DISCRETE,false),
        new EnumSetProperty(ROLES, FieldRole.VALUES)
    };

    // The following arrays list related property names and must be updated if PROPERTIES array changes!
    public static final String[] STORAGE_FILTER_PROPERTIES = { STORAGE, ONLY_NUMERIC, ONLY_SYMBOLIC, ONLY_DATETIME };
    /**
     * Groups measures with onlyRanges and onlyDiscrete, while STORAGE_FILTER_PROPERTIES groups
     * storage with its three flags. roles is in neither array.
     */
    public static final String[] MEASURE_FILTER_PROPERTIES = { MEASURES, ONLY_RANGES, ONLY_DISCRETE };

    private static FieldSelectionProperties instance;

    public PropertyDescriptor[] getDescriptors() {
        return PROPERTIES;
    }
    
    /**
     * A filter that takes the fields the given filter takes and that also pass each "only"
     * attribute the element sets (numeric, symbolic, date/time, ranges, discrete).
     */
    public static FieldFilter restrictFieldFilter(AbstractSpecificationElement element, FieldFilter filter) {
        // The given filter always comes first, so it runs before any flag filter. With no flags
        // set, the result accepts exactly what filter accepts. For example, with onlyNumeric and
        // onlyRanges set, the list holds filter, the numeric filter and the continuous filter.
        final List<FieldFilter> filters = new ArrayList<FieldFilter>();
        filters.add(filter);
        // The flags are read once, here. Changing the element's attributes later does not change a
        // filter that has already been returned.
        if (element.getBooleanAttribute(ONLY_NUMERIC)) filters.add(FieldFilterFactory.createNumericFilter());
        if (element.getBooleanAttribute(ONLY_SYMBOLIC)) filters.add(FieldFilterFactory.createSymbolicFilter());
        if (element.getBooleanAttribute(ONLY_DATETIME)) filters.add(FieldFilterFactory.createDateTimeFilter());
        if (element.getBooleanAttribute(ONLY_RANGES)) filters.add(FieldFilterFactory.createContinuousFilter());
        if (element.getBooleanAttribute(ONLY_DISCRETE)) filters.add(FieldFilterFactory.createDiscreteFilter());
        return new FieldFilter() {
            public boolean include(Field field) {
                for (FieldFilter f : filters) {
                    // Stops at the first filter that rejects the field, so the filters after it
                    // are not consulted for that field.
                    if (!f.include(field)) return false;
                }
                return true;
            }
        };
    }

    /**
     * Private constructor for singleton.
     */
    private FieldSelectionProperties() {
    }

    public static FieldSelectionProperties getInstance() {
        // Created on the first call, and the same object is returned afterwards.
        if (instance == null) {
            instance = new FieldSelectionProperties();
        }
        return instance;
    }
    
}
