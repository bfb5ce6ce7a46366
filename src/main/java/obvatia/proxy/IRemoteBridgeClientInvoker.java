package obvatia.proxy;

/**
 * Sends a RemoteInvocation to the application server on behalf of a proxy.
 */
public interface IRemoteBridgeClientInvoker {

	/**
	 * A null result makes the proxy return null to its caller.
	 */
	RemoteInvocationResult invoke(RemoteInvocation invocation) throws Exception; // NOPMD SignatureDeclareThrowsException
}
