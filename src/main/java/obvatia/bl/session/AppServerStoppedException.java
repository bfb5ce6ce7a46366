package obvatia.bl.session;

/**
 * Thrown when the application server is stopped.
 */
public class AppServerStoppedException extends Exception {

	/**
	 * ProxyAppServer.reconnectable counts this as a failure worth reconnecting after.
	 */
	private static final long serialVersionUID = 1L;
}
