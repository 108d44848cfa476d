/*
 * Runs a feature's execution task as a Runnable. The session first prepares the task through a
 * callback, then is called repeatedly to advance it until the handle reports a final state. On
 * completion, each named container of a ContainerSet result is copied onto the feature, and the
 * progress bar and thread reference are released at the end.
 */
package com.obvezo.ui.common.action;

import com.obvezo.core.application.callback.ExecutionRequest;
import com.obvezo.core.application.callback.ExecutionResponse;
import com.obvezo.core.application.callback.PrepareTaskRequest;
import com.obvezo.core.application.callback.PrepareTaskResponse;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.runtime.DefaultExecutionHandle;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.framework.common.container.ContainerSet;
import com.obvezo.framework.common.extension.runtime.ExecutionHandle;
import com.obvezo.framework.common.extension.runtime.ExecutionState;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.ui.common.ProgressBar;

import java.util.Iterator;

public class ExecuteFeature implements Runnable {
	private final UISession session;
	private final FeatureImpl feature;
	private Thread thread;
	private ProgressBar progressBar = null;
	
	public ExecuteFeature (UISession session, FeatureImpl feature, ProgressBar progressBar){
		this.session = session;
		this.feature = feature;
		this.progressBar = progressBar;
	}
	
	public Thread getThread() {
		return thread;
	}

	/**
	 * The caller records the thread running this object here; run clears it when it ends, so a
	 * null from getThread after a run means it has finished.
	 */
	public void setThread(Thread t) {
		thread = t;
	}

	public void run(){
		try {
		
		ExecutionTaskImpl task = feature.getExecutionTask();
        PrepareTaskResponse prepareTaskResponse = new PrepareTaskResponse(task);
        session.handleCallback( new PrepareTaskRequest(task, feature), prepareTaskResponse);
        // The session's handler can substitute the task it returns; the cast requires that
        // response to be an ExecutionTaskImpl.
        task = (ExecutionTaskImpl) prepareTaskResponse.getResponse();
        ExecutionHandle currentHandle = new DefaultExecutionHandle(task);      
  
		// Each pass sends one ExecutionRequest; the loop ends only once the handling moves the
		// handle into a final state.
		while (!currentHandle.getExecutionState().isFinalState()) {
			ExecutionResponse response = new ExecutionResponse();
			session.handleCallback(new ExecutionRequest(currentHandle), response);
		}
		
		//When the execution is finished, retrieve the execution results
		if(currentHandle.getExecutionState() == ExecutionState.completed){
			Object result = currentHandle.getExecutionResult(); 
			
			// A result of any other type, or a final state other than completed, leaves the
			// feature's containers unchanged.
			if( result instanceof ContainerSet) {
				Iterator containers = ((ContainerSet)result).containerNames();
				while( containers.hasNext()) {
					String containerName = (String)containers.next();
					feature.setContainer(containerName, 
							((ContainerSet)result).getContainer(containerName));
				}
			}
		}
		
		} finally {
		//dispose progressbar and set progressbar & thread to null
		if(progressBar!=null){
			// This is reached whether or not execution threw. Nulling the field makes a second
			// dispose impossible.
			progressBar.dispose();
			progressBar = null;
		}
		// After run ends, getThread returns null.
		thread = null;
		}
	}
}
