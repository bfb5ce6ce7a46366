package obvatia.bl.session;

import java.io.Serializable;

/**
 * A user's session on the application server.
 */
public class UserSession implements Serializable {

	/**
	 * Serializable so it can be passed as an invocation argument, as isLogoutWebMobileUser needs.
	 */
	private static final long serialVersionUID = 1L;
	/** Identifier of the session. */
	private final String sessionUUID;

	public UserSession(String sessionUUID) {
		this.sessionUUID = sessionUUID;
	}

	public String getSessionUUID() {
		return sessionUUID;
	}
}
