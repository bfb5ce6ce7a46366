package obvatia.proxy;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up the remote bridge of an application server.
 */
public final class ProxyAppServerCommon {

	/** Name under which an application server binds its remote bridge. */
	public static final String REMOTE_BRIDGE_NAME = "RemoteBridge";

	private ProxyAppServerCommon() {
	}

	/**
	 * Looks up the remote bridge in the RMI registry at host and port.
	 *
	 * @param closeContext whether the naming context is closed after the lookup
	 */
	public static IRemoteBridge retrieveRemoteBridge(boolean closeContext, String host, int port) throws NamingException {
		Context context = new InitialContext();
		try {
			return (IRemoteBridge) context.lookup("rmi://" + host + ":" + port + "/" + REMOTE_BRIDGE_NAME);
		} finally {
			// Runs whether the lookup succeeded or threw.
			if (closeContext) {
				context.close();
			}
		}
	}
}
