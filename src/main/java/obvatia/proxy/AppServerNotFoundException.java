package obvatia.proxy;

/**
 * Thrown when no application server of the list answers.
 */
public class AppServerNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Tests expect this from construction when no listed server answers.
	 */
	public AppServerNotFoundException(String message) {
		super(message);
	}
}
