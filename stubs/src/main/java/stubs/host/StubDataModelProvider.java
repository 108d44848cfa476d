// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelListener;
import com.obvezo.framework.common.data.DataModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host workbench: supplies the input data model of a feature (the data flowing
 * into the node); it keeps the listeners the framework registers.
 */
public class StubDataModelProvider implements DataModelProvider
{
	private final List<DataModelListener> listeners = new ArrayList<DataModelListener>();
	private final DataModel dataModel;

	public StubDataModelProvider(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}

	public DataModel getDataModel()
	{
		return dataModel;
	}

	public void addDataModelListener(DataModelListener listener)
	{
		listeners.add(listener);
	}

	public void removeDataModelListener(DataModelListener listener)
	{
		listeners.remove(listener);
	}
}
