/*
 * Checks two proxy helpers: that getSortedAvailableServers moves only the server matching both
 * host and port to the front, and that reconnectable accepts just remote and stopped-server
 * failures.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.util.ServerConfiguration;

import java.rmi.ConnectException;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProxyAppServerTest {

	@Test
	void preferredServerComesFirstOthersKeepTheirOrder() {
		ServerConfiguration alpha = new ServerConfiguration("alpha", 1);
		ServerConfiguration beta = new ServerConfiguration("beta", 1);
		ServerConfiguration betaOtherPort = new ServerConfiguration("beta", 2);
		ServerConfiguration gamma = new ServerConfiguration("gamma", 1);
		List<ServerConfiguration> servers = List.of(alpha, beta, betaOtherPort, gamma);
		// Only index 2 matches both "beta" and 2; it is removed and inserted at 0, giving
		// betaOtherPort, alpha, beta, gamma.
		assertEquals(List.of(betaOtherPort, alpha, beta, gamma), ProxyAppServerUtils.getSortedAvailableServers(servers, "beta", 2));
		// With no match the result is a copy in the same order.
		assertEquals(servers, ProxyAppServerUtils.getSortedAvailableServers(servers, "delta", 1));
		assertTrue(ProxyAppServerUtils.getSortedAvailableServers(null, null, 0).isEmpty());
	}

	@Test
	void onlyTransportAndStoppedServerFailuresAreReconnectable() {
		// ConnectException counts because it is a RemoteException.
		assertTrue(ProxyAppServer.reconnectable(new ConnectException("refused")));
		assertTrue(ProxyAppServer.reconnectable(new AppServerStoppedException()));
		assertFalse(ProxyAppServer.reconnectable(new UserDisconnectedException()));
		assertFalse(ProxyAppServer.reconnectable(new IllegalStateException()));
	}
}
