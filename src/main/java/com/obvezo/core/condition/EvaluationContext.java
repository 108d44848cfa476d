package com.obvezo.core.condition;

import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.session.Session;

/**
 * Interface to the outside world as needed by dynamic operators. It allows the operators to fetch data and meta-data
 * from outside.
 */
public interface EvaluationContext {

    /**
     * Returns the object containing the host state.
     * 
     * @return the propertied object to code against
     */
    public PropertiedObject getPropertiedObject();

    /**
     * Returns the current active data model for a session.
     * 
     * @return the current {@link DataModel}
     */
    public DataModel getDataModel();
    
    /**
     * Returns the current active container provider for a session.
     * 
     * @return the current {@link ContainerProvider}
     */
    public ContainerProvider getContainerProvider();

    /**
     * Returns the session that this node is executed in.
     * 
     * @return the Session that the flow executes.
     */
    public Session getSession();
    
    /**
     * Fetches the value of the state variable or control parameter from the hosting application.
     * 
     * @param controlPath
     *            the path to the control
     * @return the property value
     */
    public Object getControlValueByPath(String controlPath);

}
