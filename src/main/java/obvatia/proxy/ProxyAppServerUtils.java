package obvatia.proxy;

import obvatia.util.ServerConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the list of application servers.
 */
public final class ProxyAppServerUtils {

	private ProxyAppServerUtils() {
	}

	/**
	 * Returns a new list with the preferred server first and the others in their order.
	 */
	public static List<ServerConfiguration> getSortedAvailableServers(List<ServerConfiguration> availableServers, String preferredServer, int preferredPort) {
		// Copies, so the caller's list, even an immutable one, stays unchanged; null gives an
		// empty list.
		List<ServerConfiguration> sorted = availableServers == null ? new ArrayList<>() : new ArrayList<>(availableServers);
		for (int i = 0; i < sorted.size(); i++) {
			// Host and port must both match; only the first match moves.
			if (sorted.get(i).getNSServer().equals(preferredServer) && sorted.get(i).getNSPort() == preferredPort) {
				sorted.add(0, sorted.remove(i));
				break;
			}
		}
		return sorted;
	}
}
