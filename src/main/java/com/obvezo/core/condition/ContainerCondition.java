package com.obvezo.core.condition;

/**
 * Evaluates state of containers.
 */
public final class ContainerCondition extends AbstractOperatorCondition {

	private String containerName;
	private Object value;
	
	/**
	 * Creates a container condition that applies the given operator to the
	 * container name and the value.
	 * 
	 * @param containerName container name
	 * @param operator condition operator
	 * @param value value
	 */
	public ContainerCondition(String containerName, ConditionOperator operator, Object value) {
		super(operator);
		this.containerName = containerName;
		// value may be null for operators that ignore their second argument, such as the container
		// emptiness checks.
		this.value = value;
	}

	/**
	 * Returns the container name.
	 * @return the name of the container to evaluate
	 */
	public String getContainerName() {
		return containerName;
	}
	
	@Override
	public Object getValue1(EvaluationContext ec) {
		// Returns the name rather than the container; the container operators resolve it through
		// the context's container provider.
		return containerName;
	}

	@Override
	public Object getValue2(EvaluationContext ec) {
		return value;
	}

}
