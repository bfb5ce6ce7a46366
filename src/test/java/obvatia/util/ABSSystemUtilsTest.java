/*
 * Checks how parseAvailableServers turns a comma-separated host list and a default port into
 * server entries.
 */
package obvatia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ABSSystemUtilsTest {

	@Test
	void entryPortWinsOverNsPortAndBlankEntriesAreSkipped() {
		// Splitting on commas gives "alpha:2000", " " and "beta", as split drops the trailing
		// empty entry; the blank one trims to empty and is skipped, and beta takes nsPort 3000.
		List<ServerConfiguration> servers = ABSSystemUtils.parseAvailableServers("alpha:2000, ,beta,", "3000");
		assertEquals(2, servers.size());
		assertEquals("alpha", servers.get(0).getNSServer());
		assertEquals(2000, servers.get(0).getNSPort());
		assertEquals("beta", servers.get(1).getNSServer());
		assertEquals(3000, servers.get(1).getNSPort());
	}

	@Test
	void registryPortWithoutNsPort() {
		// 1099 is Registry.REGISTRY_PORT, used when nsPort is null.
		assertEquals(1099, ABSSystemUtils.parseAvailableServers("alpha", null).get(0).getNSPort());
	}

	@Test
	void noHostsGiveEmptyList() {
		assertTrue(ABSSystemUtils.parseAvailableServers(null, "3000").isEmpty());
		// A blank host list returns early, before nsPort is parsed.
		assertTrue(ABSSystemUtils.parseAvailableServers(" ", "3000").isEmpty());
	}
}
