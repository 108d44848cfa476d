// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.application.ApplicationProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host workbench: the application properties it hands the framework, kept in a
 * map (modulesPath and extensionsPath name the folders the framework loads specifications from).
 */
public class StubApplicationProperties implements ApplicationProperties
{
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Set<String> propertyNames()
	{
		return properties.keySet();
	}

	public boolean containsProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}
}
