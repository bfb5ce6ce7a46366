package obvatia.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class ABSCollectionsUtils {

	private ABSCollectionsUtils() {
	}

	/**
	 * Whether the collection is null or empty.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		// Null counts as empty, so callers need no separate null check.
		return collection == null || collection.isEmpty();
	}
}
