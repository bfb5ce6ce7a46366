package obvatia.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The application server's remote entry point: runs a RemoteInvocation and returns its result.
 */
public interface IRemoteBridge extends Remote {

	/**
	 * Every proxied call passes through here; transport failures throw RemoteException.
	 */
	RemoteInvocationResult invoke(RemoteInvocation invocation) throws RemoteException;
}
