package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appserver.AppServerStandIn;

import java.rmi.registry.Registry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of WebProxyAppServer, run against the stand-in at the address of appserver.properties.
 */
class WebProxyAppServerTest {

	/** The stand-in at the address of the settings. */
	private AppServerStandIn appServer;

	@BeforeEach
	void startAppServer() throws Exception {
		appServer = new AppServerStandIn(Registry.REGISTRY_PORT);
		appServer.start();
	}

	@AfterEach
	void stopAppServer() throws Exception {
		appServer.stop();
	}

	@Test
	void connectsFromSettings() throws Exception {
		assertEquals(0, new WebProxyAppServer(MobileAppCode.LA) {}.getServerSelfTestStatus());
	}
}
