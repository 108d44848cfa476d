// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.MissingValueDescriptor;
import com.obvezo.framework.common.data.ModelOutputDescriptor;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.common.data.ValidValueDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host workbench: one field of the in-memory input data model, with a storage
 * type, a measurement type, a role and, optionally, a list of valid values with labels (the first
 * two values of a flag field are its true and false values). It has no missing values and is never
 * a model output.
 */
public class StubField implements Field
{
	private final String fieldName;
	private final String fieldLabel;
	private final StorageType storage;
	private final MeasurementType measurement;
	private final RoleType role;
	private final Map<Object, String> valueLabels = new LinkedHashMap<Object, String>();

	public StubField(String fieldName, String fieldLabel, StorageType storage, MeasurementType measurement, RoleType role)
	{
		this.fieldName = fieldName;
		this.fieldLabel = fieldLabel;
		this.storage = storage;
		this.measurement = measurement;
		this.role = role;
	}

	/**
	 * adds a valid value.
	 * 
	 * @param value the value
	 * @param label the value label, may be null
	 * @return this field, for chaining
	 */
	public StubField addValidValue(Object value, String label)
	{
		valueLabels.put(value, label);
		return this;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public String getFieldLabel()
	{
		return fieldLabel;
	}

	public MeasurementType getFieldMeasurement()
	{
		return measurement;
	}

	public StorageType getFieldStorage()
	{
		return storage;
	}

	public RoleType getFieldRole()
	{
		return role;
	}

	public boolean isValidValue(Object value)
	{
		return valueLabels.isEmpty() || valueLabels.containsKey(value);
	}

	public boolean hasValidValueDescriptor()
	{
		return !valueLabels.isEmpty();
	}

	public ValidValueDescriptor getValidValueDescriptor()
	{
		return hasValidValueDescriptor() ? new ValidValues() : null;
	}

	public boolean isMissingValue(Object value)
	{
		return false;
	}

	public boolean hasMissingValueDescriptor()
	{
		return false;
	}

	public MissingValueDescriptor getMissingValueDescriptor()
	{
		return null;
	}

	public boolean isMeasureUnorderedSet()
	{
		return measurement == MeasurementType.nominal;
	}

	public boolean isMeasureOrderedSet()
	{
		return measurement == MeasurementType.ordinal;
	}

	public boolean isMeasureFlag()
	{
		return measurement == MeasurementType.flag;
	}

	public boolean isMeasureContinuous()
	{
		return measurement == MeasurementType.continuous;
	}

	public boolean isMeasureDiscrete()
	{
		return measurement == MeasurementType.discrete;
	}

	public boolean isStorageInteger()
	{
		return storage == StorageType.integer;
	}

	public boolean isStorageDecimal()
	{
		return storage == StorageType.real;
	}

	public boolean isStorageString()
	{
		return storage == StorageType.string;
	}

	public boolean isStorageDateTime()
	{
		return storage == StorageType.date || storage == StorageType.time || storage == StorageType.timestamp;
	}

	public Iterator<Object> getValueLabelKeys()
	{
		return valueLabels.keySet().iterator();
	}

	public String getValueLabel(Object value)
	{
		return valueLabels.get(value);
	}

	/**
	 * The length of the longest valid value of a string field, 0 for other storage types.
	 */
	public int getStringLength()
	{
		int length = 0;
		if (isStorageString())
		{
			for (Object value : valueLabels.keySet())
			{
				length = Math.max(length, value.toString().length());
			}
		}
		return length;
	}

	public boolean isModelOutputField()
	{
		return false;
	}

	public ModelOutputDescriptor getModelOutputDescriptor()
	{
		return null;
	}

	public String toString()
	{
		return fieldName;
	}

	/**
	 * The valid values of the field, listed in the order they were added.
	 */
	private class ValidValues implements ValidValueDescriptor
	{
		public int getValueCount()
		{
			return valueLabels.size();
		}

		public List<Object> getValues()
		{
			return new ArrayList<Object>(valueLabels.keySet());
		}

		public Object getFlagFalse()
		{
			return isMeasureFlag() && valueLabels.size() > 1 ? getValues().get(1) : null;
		}

		public Object getFlagTrue()
		{
			return isMeasureFlag() ? getValues().get(0) : null;
		}

		public boolean hasRange()
		{
			return false;
		}

		public Object getRangeLowerBound()
		{
			return null;
		}

		public Object getRangeUpperBound()
		{
			return null;
		}
	}
}
