package obvatia.bl.session;

/**
 * Thrown when the user's session was disconnected.
 */
public class UserDisconnectedException extends Exception {

	/**
	 * Unlike AppServerStoppedException, ProxyAppServer.reconnectable returns false for this.
	 */
	private static final long serialVersionUID = 1L;
}
