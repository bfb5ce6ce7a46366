/*
 * Tests WebProxyAppServer against a live AppServerStandIn registry on the default RMI port of the
 * loopback interface, started before and stopped after each test. Proxies are anonymous
 * subclasses, and the tests read the package-visible remoteBridgeAppServer and userSession fields
 * to check connection and session state. Sessions are checked through isLogoutWebMobileUser, which
 * the server answers from its set of open identifiers, and logins go against the users file that
 * AppServerStandIn loads.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appserver.AppServerStandIn;
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;
import obvatia.dto.MobileRestProperties;
import obvatia.dto.rest.RestMobileDeviceInfoDTO;
import obvatia.exceptions.WebServicesException;

import java.lang.reflect.UndeclaredThrowableException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.time.Duration;

import javax.security.auth.login.FailedLoginException;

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
		// The port has to be the one appserver.properties points at, since the proxies connect
		// from those settings.
		appServer = new AppServerStandIn(Registry.REGISTRY_PORT);
		appServer.start();
	}

	@AfterEach
	void stopAppServer() throws Exception {
		// A test that stops the server must start it again, or this unbind would run on a null
		// registry and fail.
		appServer.stop();
	}

	@Test
	void connectsFromSettings() throws Exception {
		// 0 means the server has no shutdown time set.
		assertEquals(0, new WebProxyAppServer(MobileAppCode.LA) {}.getServerSelfTestStatus());
	}

	@Test
	void bpaAndRestVariantsDoNotConnect() throws Exception {
		// Both are expected to leave the bridge unset: BPA, and LA with the second argument true.
		assertNull(new WebProxyAppServer(MobileAppCode.BPA) {}.remoteBridgeAppServer);
		assertNull(new WebProxyAppServer(MobileAppCode.LA, true) {}.remoteBridgeAppServer);
	}

	@Test
	void notFoundWhenNothingAnswers() throws Exception {
		appServer.stop();
		// With nothing bound, construction itself throws.
		assertThrows(AppServerNotFoundException.class, () -> new WebProxyAppServer(MobileAppCode.LA) {});
		// Restarted so that stopAppServer has a registry to stop.
		appServer.start();
	}

	@Test
	void connectsToGivenHostsPassingOverShutDownServer() throws Exception {
		// A second registry on another port, whose server then reports a shutdown time.
		AppServerStandIn shutDownServer = new AppServerStandIn(1098);
		shutDownServer.start();
		try {
			shutDownServer.shutDown();
			WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.BPA) {};
			// The first entry carries its own port 1098 and the second takes nsPort 1099; a status
			// of 0 shows the proxy ended on the 1099 server and passed over the shut-down one.
			proxy.connectToAppServer("localhost:1098,localhost", "1099");
			assertEquals(0, proxy.getServerSelfTestStatus());
		} finally {
			shutDownServer.stop();
		}
	}

	@Test
	void remoteCallsAndServerStatus() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		assertNull(proxy.getAppServer().getServerShutDownTime());
		// shutDown only sets the time, and the same proxy sees it on its next call, so the status
		// turns to 1.
		appServer.shutDown();
		assertNotNull(proxy.getAppServer().getServerShutDownTime());
		assertEquals(1, proxy.getServerSelfTestStatus());
	}

	@Test
	void reconnectsAfterServerRestart() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		// The restart exports a new object, leaving the proxy's bridge pointing at an unexported
		// one; the call is still expected to succeed.
		restartAppServer();
		assertEquals(0, proxy.getServerSelfTestStatus());
		restartAppServer();
		// After a second restart, a refused login must still reach the caller as the server's
		// FailedLoginException, not as a connection failure.
		assertThrows(FailedLoginException.class, () -> proxy.loginWebMobileUser("demo", "wrong", "WS-1"));
	}

	/** Replaces the stand-in with a new one on the same port, so the proxy's bridge goes stale. */
	private void restartAppServer() throws Exception {
		appServer.stop();
		appServer = new AppServerStandIn(Registry.REGISTRY_PORT);
		appServer.start();
	}

	@Test
	void staleBridgeIsNotFoundWithoutHanging() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		AppServerStandIn stoppedServer = new AppServerStandIn(1098);
		// Exporting and at once unexporting gives a stub for an object no longer listening;
		// rebinding it under the bridge name makes every lookup on this registry find that dead
		// bridge.
		proxy.remoteBridgeAppServer = (IRemoteBridge) UnicastRemoteObject.exportObject(stoppedServer, 0);
		UnicastRemoteObject.unexportObject(stoppedServer, true);
		LocateRegistry.getRegistry(Registry.REGISTRY_PORT).rebind(ProxyAppServerCommon.REMOTE_BRIDGE_NAME, proxy.remoteBridgeAppServer);
		// The preemptive ten-second limit fails the test if either call below hangs on the dead
		// stub instead of failing.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			// A new proxy must treat the dead bound bridge as no server at all.
			assertThrows(AppServerNotFoundException.class, () -> new WebProxyAppServer(MobileAppCode.LA) {});
			// UndeclaredThrowableException is the form a java.lang.reflect.Proxy gives a checked
			// exception that the interface method does not declare.
			assertThrows(UndeclaredThrowableException.class, proxy::getServerSelfTestStatus);
		});
	}

	@Test
	void webMobileUserLogsInAndOut() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		assertTrue(proxy.checkIfCanLoginToAppServer("demo", "demo-secret", "WS-1"));
		UserSession session = proxy.loginWebMobileUser("demo", "demo-secret", "WS-1");
		assertFalse(proxy.isLogoutWebMobileUser(session));
		proxy.logoutWebMobileUser(session);
		assertTrue(proxy.isLogoutWebMobileUser(session));
	}

	@Test
	void wrongPasswordIsRefused() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		assertFalse(proxy.checkIfCanLoginToAppServer("demo", "wrong", "WS-1"));
		assertThrows(FailedLoginException.class, () -> proxy.loginWebMobileUser("demo", "wrong", "WS-1"));
	}

	@Test
	void mobileUserLogsInAndOut() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		UserSession session = proxy.loginMobileUser(new DTOMobileDeviceInfo());
		RestMobileDeviceInfoDTO restMobileDeviceInfo = new RestMobileDeviceInfoDTO();
		restMobileDeviceInfo.setMobileDeviceInfo(new DTOMobileDeviceInfo());
		UserSession restSession = proxy.loginRestMobileUser(restMobileDeviceInfo);
		// Every login opens a session with a new random UUID, so the two differ.
		assertNotEquals(session.getSessionUUID(), restSession.getSessionUUID());
		assertFalse(proxy.isLogoutWebMobileUser(restSession));
		// Device sessions close by identifier, after which the check reports them logged out.
		proxy.logoutMobileUser(session.getSessionUUID());
		assertTrue(proxy.isLogoutWebMobileUser(session));
	}

	@Test
	void firebaseUserLogsInAndOut() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		UserSession session = proxy.loginFirebaseUser(new FirebaseInfoDTO());
		assertFalse(proxy.isLogoutWebMobileUser(session));
		proxy.logoutFirebaseUser(session.getSessionUUID());
		assertTrue(proxy.isLogoutWebMobileUser(session));
	}

	@Test
	void webservicesMgrReusesSystemSessionUntilLoggedOut() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		assertNotNull(proxy.getWebservicesMgr());
		UserSession systemSession = proxy.userSession;
		assertFalse(proxy.isLogoutWebMobileUser(systemSession));
		proxy.getWebservicesMgr();
		// While the system session is open, the next call keeps the very same object.
		assertSame(systemSession, proxy.userSession);
		proxy.logoutWebMobileUser(systemSession);
		proxy.getWebservicesMgr();
		// Once it is logged out, the next call logs in anew with a new identifier.
		assertNotEquals(systemSession.getSessionUUID(), proxy.userSession.getSessionUUID());
	}

	@Test
	void webservicesMgrTakesCallersSessionForRa() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.RA) {};
		UserSession callerSession = new UserSession("caller");
		assertNotNull(proxy.getWebservicesMgr(callerSession));
		// For RA the caller's session is stored as given instead of a system login.
		assertSame(callerSession, proxy.userSession);
		assertNotNull(proxy.getWebservicesMgrForMobileServices(new UserSession("mobile")));
		// The mobile services variant leaves userSession untouched.
		assertSame(callerSession, proxy.userSession);
	}

	@Test
	void webservicesRestMgrLogsInWithRestProperties() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		MobileRestProperties mobileRestProperties = new MobileRestProperties();
		mobileRestProperties.setSystemUserLA("demo");
		mobileRestProperties.setPasswordLA("wrong");
		mobileRestProperties.setStationNumberLA("WS-1");
		// A wrong password fails the REST login before any manager is returned.
		assertThrows(FailedLoginException.class, () -> proxy.getWebservicesRestMgr(mobileRestProperties));
		mobileRestProperties.setPasswordLA("demo-secret");
		assertNotNull(proxy.getWebservicesRestMgr(mobileRestProperties));
		// The successful REST login leaves its open session in userSession.
		assertFalse(proxy.isLogoutWebMobileUser(proxy.userSession));
	}

	@Test
	void blankUserOrWorkstationGivesErrorCode1000() throws Exception {
		WebProxyAppServer proxy = new WebProxyAppServer(MobileAppCode.LA) {};
		MobileRestProperties mobileRestProperties = new MobileRestProperties();
		mobileRestProperties.setSystemUserLA("demo");
		mobileRestProperties.setPasswordLA("demo-secret");
		// The station number is never set here, and the message must be exactly "1000"; the next
		// assertion shows a blank user gives the same code.
		assertEquals("1000", assertThrows(WebServicesException.class, () -> proxy.getWebservicesRestMgr(mobileRestProperties)).getMessage());
		assertEquals("1000", assertThrows(WebServicesException.class, () -> proxy.initOrReuseUserSessionForWebUser(" ", "demo-secret", "WS-1")).getMessage());
	}
}
