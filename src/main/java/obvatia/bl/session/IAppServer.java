package obvatia.bl.session;

import java.util.Date;

/**
 * The application server itself.
 */
public interface IAppServer {

	/** The time the server is shut down at, null while it is not. */
	Date getServerShutDownTime();
}
