package obvatia.util;

import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

/**
 * System helpers.
 */
public final class ABSSystemUtils {

	private ABSSystemUtils() {
	}

	/**
	 * Parses a comma-separated list of {@code host} or {@code host:port}. An entry's own port wins,
	 * else nsPort, else the RMI registry port.
	 */
	public static List<ServerConfiguration> parseAvailableServers(String nsHost, String nsPort) {
		List<ServerConfiguration> servers = new ArrayList<>();
		if (ABSStringUtils.isEmpty(nsHost)) {
			return servers;
		}
		// nsPort when given, else 1099; a non-numeric port throws NumberFormatException.
		int defaultPort = ABSStringUtils.isEmpty(nsPort) ? Registry.REGISTRY_PORT : Integer.parseInt(nsPort.trim());
		for (String entry : nsHost.split(",")) {
			String[] hostAndPort = entry.trim().split(":");
			// Blank entries trim to empty hosts and are skipped; "alpha:2000, ,beta," with nsPort
			// "3000" gives alpha:2000 and beta:3000.
			if (!hostAndPort[0].isEmpty()) {
				servers.add(new ServerConfiguration(hostAndPort[0], hostAndPort.length > 1 ? Integer.parseInt(hostAndPort[1].trim()) : defaultPort));
			}
		}
		return servers;
	}
}
