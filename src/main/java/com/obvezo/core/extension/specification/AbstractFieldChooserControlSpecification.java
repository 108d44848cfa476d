/*
 * Turns the "measures", "storage" and "roles" properties of a field chooser control into lists of
 * measurement, storage and role types, and builds field filters from those lists. Each list getter
 * treats an empty selection as meaning every type, so a criterion the user left blank never
 * excludes a field. getFieldFilter builds a storage-and-measure filter and then narrows it through
 * FieldSelectionProperties. getRoleFieldFilter builds a separate filter from the role list.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.util.MeasurementTypeSorter;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.ui.common.field.FieldFilterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AbstractFieldChooserControlSpecification extends AbstractSingleControlSpec
{
	public AbstractFieldChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);
		
		// Registers the field selection property descriptors on this element; the getters below
		// read their properties by name.
		this.defineProperties(FieldSelectionProperties.getInstance().getDescriptors());
	}

	public FieldFilter getFieldFilter()
	{
		// The combined storage and measurement filter is built first and then handed, together
		// with this element, to restrictFieldFilter for further narrowing.
		return FieldSelectionProperties.restrictFieldFilter(this, FieldFilterFactory.createStorageMeasureFilter(this.getStorageTypeList(), this.getMeasurementTypeList()));
	}
	
	public FieldFilter getRoleFieldFilter()
	{
		return FieldFilterFactory.createRoleTypesFilter(this.getRoleTypeList());		
	}

	public List<MeasurementType> getMeasurementTypeList()
	{
		// Each FieldMeasure in the stored set contributes one MeasurementType; the list starts in
		// the set's iteration order.
		Set<FieldMeasure> measures = (Set<FieldMeasure>)this.getProperty("measures");
		List<MeasurementType>   measureList = new ArrayList<MeasurementType>();
		
		for (FieldMeasure measure : measures)
		{
			measureList.add(measure.getMeasurementType());
		}
		
		// user didn't check any so assume they want all
		if (measureList.size() == 0)
		{
			measureList.add(MeasurementType.continuous);
			measureList.add(MeasurementType.discrete);
			measureList.add(MeasurementType.flag);
			measureList.add(MeasurementType.nominal);
			measureList.add(MeasurementType.ordinal);
			measureList.add(MeasurementType.typeless);		
			measureList.add(MeasurementType.unknown);				
		}
		
		// sort them 
		MeasurementTypeSorter.getInstance().sort(measureList);
		
		// Only the measurement list is sorted; the storage and role lists keep set order or the
		// fallback order.
		return measureList;
	}
	
	public List<StorageType> getStorageTypeList()
	{
		// Same pattern as the measures: one StorageType per selected FieldStorage, or all seven
		// storage types when none is selected.
		Set<FieldStorage> storages = (Set<FieldStorage>)this.getProperty("storage");
		List<StorageType>   storageList = new ArrayList<StorageType>();
		
		for (FieldStorage storage : storages)
		{
			storageList.add(storage.getStorage());
		}
	
		// user didn't check any so assume they want all
		if (storageList.size() == 0)
		{
			storageList.add(StorageType.date);
			storageList.add(StorageType.integer);
			storageList.add(StorageType.real);
			storageList.add(StorageType.string);
			storageList.add(StorageType.time);
			storageList.add(StorageType.timestamp);
			storageList.add(StorageType.unknown);
		}
		
		return storageList;
	}
	
	public List<RoleType> getRoleTypeList()
	{
		// One RoleType per selected FieldRole; an empty selection expands to all seven roles
		// below.
		Set<FieldRole> rolesSet = (Set<FieldRole>)this.getProperty("roles");
		List<RoleType>   roleList = new ArrayList<RoleType>();
		
		for (FieldRole roleType : rolesSet)
		{
			roleList.add(roleType.getRoleType());
		}
	
		// user didn't check any so assume they want all
		if (roleList.size() == 0)
		{
			roleList.add(RoleType.both);
			roleList.add(RoleType.input);
			roleList.add(RoleType.none);
			roleList.add(RoleType.partition);
			roleList.add(RoleType.split);
			roleList.add(RoleType.target);
			// Frequency or Weight role
			roleList.add(RoleType.freqWeight);			
		}
		
		return roleList;		
	}
}
