// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.ApplicationConditionRequest;
import com.obvezo.core.application.callback.ApplicationConditionResponse;
import com.obvezo.core.application.callback.ExecutionRequest;
import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.PrepareTaskRequest;
import com.obvezo.core.application.callback.SessionCallbackRequest;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.runtime.ContainerRef;
import com.obvezo.core.extension.runtime.DefaultExecutionHandle;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.core.extension.runtime.RuntimeSupportImpl;
import com.obvezo.framework.common.application.Application;
import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerSet;
import com.obvezo.framework.common.core.CallbackRequest;
import com.obvezo.framework.common.core.CallbackResponse;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.runtime.ContainerReference;
import com.obvezo.framework.common.extension.runtime.ExecutionState;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.ui.common.FrameworkUISupport;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.ui.common.action.RunUIActionRequest;
import com.obvezo.ui.swing.FrameworkSwingSupportImpl;
import com.obvezo.ui.swing.control.ClientFileChooserControl;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host workbench: a session that shows feature dialogs and answers the callbacks
 * the framework sends. Control values are always valid, tasks are run at once (each output
 * container receives the task's execution XML), application conditions are answered from a map
 * (false when not told), a file chooser request shows a Swing file chooser built from it, and help,
 * UI actions and the execution XML of each task run are printed. A feature whose licence code is not 0 counts as unlicensed and is refused.
 */
public class StubSession implements UISession
{
	private final Application application;
	private final Map<String, Object> preferences = new HashMap<String, Object>();
	private final Map<String, Boolean> applicationConditions = new HashMap<String, Boolean>();
	private final Set<ExecutionTask> refusedTasks = Collections.newSetFromMap(new IdentityHashMap<ExecutionTask, Boolean>());
	private final Locale resourceLocale = Locale.ENGLISH;
	private final Locale numericLocale = Locale.ENGLISH;
	private FrameworkSwingSupportImpl frameworkUISupport;

	public StubSession(Application application)
	{
		this.application = application;
	}

	public Application getApplication()
	{
		return application;
	}

	public Locale getResourceLocale()
	{
		return resourceLocale;
	}

	public Locale getNumericLocale()
	{
		return numericLocale;
	}

	public Object getPreferenceValue(String name)
	{
		return preferences.get(name);
	}

	/**
	 * sets a host preference, as the user would in the workbench.
	 * 
	 * @param name the preference name
	 * @param value the value, null removes it
	 */
	public void setPreferenceValue(String name, Object value)
	{
		if (value == null)
		{
			preferences.remove(name);
		}
		else
		{
			preferences.put(name, value);
		}
	}

	/**
	 * tells the session whether an application condition holds.
	 * 
	 * @param conditionID the condition ID
	 * @param conditionTrue true if the condition holds
	 */
	public void setApplicationCondition(String conditionID, boolean conditionTrue)
	{
		applicationConditions.put(conditionID, Boolean.valueOf(conditionTrue));
	}

	/**
	 * The session's one dialog support, made on first use.
	 */
	public synchronized FrameworkUISupport getFrameworkUISupport()
	{
		if (frameworkUISupport == null)
		{
			frameworkUISupport = FrameworkSwingSupportImpl.newFrameworkSwingSupport(this);
		}
		return frameworkUISupport;
	}

	public boolean handleCallback(CallbackRequest request, CallbackResponse response)
	{
		if (!(request instanceof SessionCallbackRequest))
		{
			return false;
		}
		SessionCallbackRequest sessionRequest = (SessionCallbackRequest) request;
		switch (sessionRequest.getCallbackType())
		{
			case validate_control_value:
				// No error message: every value is valid.
				return true;
			case prepare_task:
				prepareTask((PrepareTaskRequest) request);
				return true;
			case execute_feature:
				execute((ExecutionRequest) request);
				return true;
			case application_condition:
				ApplicationConditionRequest conditionRequest = (ApplicationConditionRequest) request;
				Boolean conditionTrue = applicationConditions.get(conditionRequest.getConditionID());
				((ApplicationConditionResponse) response).setConditionTrue(conditionTrue != null && conditionTrue.booleanValue());
				return true;
			case invoke_file_chooser:
				FileSystemChooserRequest chooserRequest = (FileSystemChooserRequest) request;
				chooserRequest.setSelectedPath(ClientFileChooserControl.showFileChooser(chooserRequest, null));
				return true;
			case invoke_native_help:
				System.out.println("[host] native help: " + sessionRequest.getParameter());
				return true;
			case run_ui_action:
				RunUIActionRequest actionRequest = (RunUIActionRequest) request;
				System.out.println("[host] run UI action: " + actionRequest.getParameter() + " on " + actionRequest.getUIHandle());
				return true;
			default:
				return false;
		}
	}

	/**
	 * Leaves the task as it is, but marks it refused when its feature is unlicensed.
	 */
	protected void prepareTask(PrepareTaskRequest request)
	{
		if (!isLicensed(request.getFeature()))
		{
			System.out.println("[host] feature " + request.getFeature().getExtensionObjectID() + " is not licensed; it will not run");
			refusedTasks.add(request.getExecutionTask());
		}
	}

	/**
	 * Runs the task of the handle in one step: a refused task fails, any other completes with a
	 * container set holding, for each output container, the task's execution XML.
	 */
	protected void execute(ExecutionRequest request)
	{
		DefaultExecutionHandle handle = (DefaultExecutionHandle) request.getExecutionHandle();
		ExecutionTaskImpl task = handle.getExecutionTask();
		if (task == null || refusedTasks.remove(task))
		{
			handle.setExecutionState(ExecutionState.failed);
			return;
		}
		handle.setExecutionState(ExecutionState.running);
		try
		{
			FrameworkApplicationSupportImpl support = (FrameworkApplicationSupportImpl) application.getFrameworkApplicationSupport();
			RuntimeSupportImpl runtimeSupport = support.getRuntimeSupport();
			String executionXMLString = runtimeSupport.getExecutionXMLString(runtimeSupport.getExecutionXML(task));
			System.out.println("[host] execute:\n" + executionXMLString);
			byte[] executionXML = executionXMLString.getBytes(StandardCharsets.UTF_8);
			ContainerSet result = support.getContainerSupport().newContainerSet();
			for (ContainerReference reference : task.getOutputContainers())
			{
				Container container = support.getContainerSupport().newContainer(false);
				container.setContentFromInputStream(new ByteArrayInputStream(executionXML));
				result.setContainer(((ContainerRef) reference).getContainerName(), container);
			}
			handle.setExecutionResult(result);
			handle.setExecutionState(ExecutionState.completed);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			handle.setExecutionState(ExecutionState.failed);
		}
	}

	/**
	 * A feature is licensed when its licence code is 0.
	 * 
	 * @param feature the feature
	 * @return true - the feature may run, false otherwise
	 */
	protected boolean isLicensed(Feature feature)
	{
		return !(feature instanceof FeatureImpl) || ((FeatureImpl) feature).getFeatureDescriptor().getLicenseCode() == 0;
	}
}
