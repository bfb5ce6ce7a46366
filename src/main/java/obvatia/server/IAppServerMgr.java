package obvatia.server;

/**
 * Manages the state of the application server.
 */
public interface IAppServerMgr {

	/**
	 * Declares no exception; through a proxy, failures arrive as UndeclaredThrowableException.
	 */
	boolean isApplicationServerStarted();

	/** The status of the server's self test, 0 when it passed. */
	int getServerSelfTestStatus();
}
