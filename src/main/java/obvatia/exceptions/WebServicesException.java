package obvatia.exceptions;

/**
 * A web services failure; the message is its error code.
 */
public class WebServicesException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Tests read the code back with getMessage, for example 1000.
	 */
	public WebServicesException(String errorCode) {
		super(errorCode);
	}
}
