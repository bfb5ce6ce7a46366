package obvatia.util;

/**
 * String helpers.
 */
public final class ABSStringUtils {

	private ABSStringUtils() {
	}

	/**
	 * Whether the text is null or blank.
	 */
	public static boolean isEmpty(String text) {
		// Whitespace-only text counts as empty, since isBlank ignores whitespace.
		return text == null || text.isBlank();
	}
}
