package obvatia.util;

/**
 * Host and port of an application server's naming service.
 */
public class ServerConfiguration {

	/** Host of the naming service. */
	private final String nsServer;
	/** Port of the naming service. */
	private final int nsPort;

	/**
	 * No equals or hashCode, so lists of these compare element by identity.
	 */
	public ServerConfiguration(String nsServer, int nsPort) {
		this.nsServer = nsServer;
		this.nsPort = nsPort;
	}

	public String getNSServer() {
		return nsServer;
	}

	public int getNSPort() {
		return nsPort;
	}
}
