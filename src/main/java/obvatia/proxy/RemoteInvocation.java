package obvatia.proxy;

import java.io.Serializable;

/**
 * A call of a method of a remote interface, with its arguments and the caller's session.
 */
public class RemoteInvocation implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Name of the remote interface. */
	private final String interfaceName;
	/** Name of the method called. */
	private final String methodName;
	/** Parameter types of the method called. */
	private final Class<?>[] parameterTypes;
	/** Arguments of the call. */
	private final Object[] arguments;
	/** Session of the caller, null without one. */
	private final String sessionUUID;

	/**
	 * Method name and parameter types together pick the overload on the server. The arrays are
	 * kept, not copied, and RMI must be able to serialize every argument.
	 */
	public RemoteInvocation(String interfaceName, String methodName, Class<?>[] parameterTypes, Object[] arguments, String sessionUUID) {
		this.interfaceName = interfaceName;
		this.methodName = methodName;
		this.parameterTypes = parameterTypes;
		this.arguments = arguments;
		this.sessionUUID = sessionUUID;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public Class<?>[] getParameterTypes() {
		return parameterTypes;
	}

	public Object[] getArguments() {
		return arguments;
	}
}
