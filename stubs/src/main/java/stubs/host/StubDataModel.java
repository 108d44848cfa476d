// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldGroup;
import com.obvezo.framework.common.data.FieldSortDirection;
import com.obvezo.framework.common.data.FieldSortMode;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.common.data.StorageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host workbench: an in-memory input data model, a list of fields in their
 * natural order and no field groups. newSampleDataModel() builds one with a field of each storage
 * type and each measurement type and a few roles.
 */
public class StubDataModel implements DataModel
{
	private final List<Field> fields = new ArrayList<Field>();

	/**
	 * adds a field at the end.
	 * 
	 * @param field the field
	 * @return this data model, for chaining
	 */
	public StubDataModel addField(Field field)
	{
		fields.add(field);
		return this;
	}

	public Field getField(String fieldName)
	{
		for (Field field : fields)
		{
			if (field.getFieldName().equals(fieldName))
			{
				return field;
			}
		}
		return null;
	}

	public int getFieldGroupCount()
	{
		return 0;
	}

	public FieldGroup getFieldGroup(int index)
	{
		throw new IndexOutOfBoundsException("no field groups: " + index);
	}

	public boolean containsField(String fieldName)
	{
		return getField(fieldName) != null;
	}

	public int getFieldCount()
	{
		return fields.size();
	}

	public String getFieldName(int index)
	{
		return fields.get(index).getFieldName();
	}

	public Iterator<Field> fieldIterator(FieldSortMode fieldSortMode, FieldSortDirection fieldSortDirection, boolean modelOutputFieldsOnly)
	{
		List<Field> sorted = new ArrayList<Field>();
		for (Field field : fields)
		{
			if (!modelOutputFieldsOnly || field.isModelOutputField())
			{
				sorted.add(field);
			}
		}
		if (fieldSortMode == FieldSortMode.name)
		{
			Collections.sort(sorted, new Comparator<Field>()
			{
				public int compare(Field f1, Field f2)
				{
					return f1.getFieldName().compareToIgnoreCase(f2.getFieldName());
				}
			});
		}
		else if (fieldSortMode == FieldSortMode.measurement)
		{
			Collections.sort(sorted, new Comparator<Field>()
			{
				public int compare(Field f1, Field f2)
				{
					return f1.getFieldMeasurement().compareTo(f2.getFieldMeasurement());
				}
			});
		}
		if (fieldSortDirection == FieldSortDirection.descending)
		{
			Collections.reverse(sorted);
		}
		return sorted.iterator();
	}

	/**
	 * builds a sample data model: every storage type and every measurement type occur, and the
	 * roles input, target, partition, freqWeight and none; Region, Rating, Churn and Partition list
	 * valid values with labels.
	 * 
	 * @return the sample data model
	 */
	public static StubDataModel newSampleDataModel()
	{
		StubDataModel dataModel = new StubDataModel();
		dataModel.addField(new StubField("CustomerID", "Customer ID", StorageType.string, MeasurementType.typeless, RoleType.none));
		dataModel.addField(new StubField("Region", "Sales region", StorageType.string, MeasurementType.nominal, RoleType.input)
			.addValidValue("N", "North").addValidValue("S", "South").addValidValue("E", "East").addValidValue("W", "West"));
		dataModel.addField(new StubField("Age", "Age in years", StorageType.integer, MeasurementType.continuous, RoleType.input));
		dataModel.addField(new StubField("Income", "Yearly income", StorageType.real, MeasurementType.continuous, RoleType.input));
		dataModel.addField(new StubField("Rating", "Customer rating", StorageType.integer, MeasurementType.ordinal, RoleType.input)
			.addValidValue(Integer.valueOf(1), "Poor").addValidValue(Integer.valueOf(2), "Fair").addValidValue(Integer.valueOf(3), "Good"));
		dataModel.addField(new StubField("Visits", "Store visits", StorageType.integer, MeasurementType.discrete, RoleType.input));
		dataModel.addField(new StubField("SignupDate", "Signup date", StorageType.date, MeasurementType.continuous, RoleType.input));
		dataModel.addField(new StubField("CallTime", "Time of last call", StorageType.time, MeasurementType.continuous, RoleType.input));
		dataModel.addField(new StubField("LastUpdate", "Last update", StorageType.timestamp, MeasurementType.continuous, RoleType.none));
		dataModel.addField(new StubField("Weight", "Case weight", StorageType.real, MeasurementType.continuous, RoleType.freqWeight));
		dataModel.addField(new StubField("Partition", "Partition", StorageType.string, MeasurementType.nominal, RoleType.partition)
			.addValidValue("1_Training", "Training").addValidValue("2_Testing", "Testing"));
		dataModel.addField(new StubField("Churn", "Customer left", StorageType.string, MeasurementType.flag, RoleType.target)
			.addValidValue("T", "Yes").addValidValue("F", "No"));
		dataModel.addField(new StubField("Notes", null, StorageType.unknown, MeasurementType.unknown, RoleType.both));
		return dataModel;
	}
}
