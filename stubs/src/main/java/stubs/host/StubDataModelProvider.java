// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelEvent;
import com.obvezo.framework.common.data.DataModelListener;
import com.obvezo.framework.common.data.DataModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host workbench: supplies the input data model of a feature (the data flowing
 * into the node) and tells listeners when it is replaced.
 */
public class StubDataModelProvider implements DataModelProvider
{
	private final List<DataModelListener> listeners = new ArrayList<DataModelListener>();
	private DataModel dataModel;

	public StubDataModelProvider(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}

	public DataModel getDataModel()
	{
		return dataModel;
	}

	/**
	 * replaces the data model and notifies the listeners.
	 * 
	 * @param dataModel the new data model
	 */
	public void setDataModel(DataModel dataModel)
	{
		this.dataModel = dataModel;
		DataModelEvent event = new DataModelEvent(this);
		for (DataModelListener listener : new ArrayList<DataModelListener>(listeners))
		{
			listener.dataModelChanged(event);
		}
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
