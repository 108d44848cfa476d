package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.session.Session;

/**
 * An instance of ExtensionObjectDefinition which extends ExtensionObject.
 */
public interface Feature extends ExtensionObject {

    /**
     * Returns the session in which the feature runs.
     * @return the session in which the feature runs.
     */
    public Session getSession();

    /**
     * Returns the input <code>DataModelProvider</code> instance
     * @return the input <code>DataModelProvider</code> instance
     */
    public DataModelProvider getInputDataModelProvider();
    
    /**
     * Returns the <code>ExecutionTask</code> instance capable of running the feature 
     * @return the <code>ExecutionTask</code> instance capable of running the feature 
     */
    public ExecutionTask getExecutionTask();
}
