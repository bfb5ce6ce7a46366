/*
 * Drives a proxy for the LA application through each kind of session the server offers, using the
 * user, password and workstation given as the three arguments. It prints the self-test status,
 * checks and runs a web mobile login and logout, opens and closes device, REST device and Firebase
 * sessions, and shows that getWebservicesMgr keeps one system session across calls. A second proxy
 * then logs in through getWebservicesRestMgr and retries with a blank workstation to reach the
 * error-code path. Refused logins are caught and printed, so the steps after them still run.
 */
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;
import obvatia.dto.MobileRestProperties;
import obvatia.dto.rest.RestMobileDeviceInfoDTO;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.AppServerNotFoundException;
import obvatia.proxy.MobileAppCode;
import obvatia.proxy.WebProxyAppServer;

import javax.security.auth.login.FailedLoginException;

/**
 * A web service of the LA application: connects through appserver.properties and logs in with
 * the user, password and workstation of its arguments.
 */
public class WebProxyExample extends WebProxyAppServer {

	/**
	 * Throws AppServerNotFoundException when no server answers, so main stops before printing
	 * anything.
	 */
	WebProxyExample() throws AppServerNotFoundException {
		super(MobileAppCode.LA);
	}

	public static void main(String[] args) throws Exception {
		// Fewer than three arguments end the run with ArrayIndexOutOfBoundsException.
		String user = args[0];
		String password = args[1];
		String workstation = args[2];
		WebProxyExample proxy = new WebProxyExample();
		// 0 means the self test passed.
		System.out.println("Self-test status: " + proxy.getServerSelfTestStatus());
		try {
			// A wrong password prints false here rather than throwing; the login below then throws
			// FailedLoginException, which the catch turns into a message.
			System.out.println("Can log in: " + proxy.checkIfCanLoginToAppServer(user, password, workstation));
			UserSession session = proxy.loginWebMobileUser(user, password, workstation);
			System.out.println("Web mobile user session: " + session.getSessionUUID());
			// False while the session is open, true once logout has removed it.
			System.out.println("Logged out: " + proxy.isLogoutWebMobileUser(session));
			proxy.logoutWebMobileUser(session);
			System.out.println("Logged out after logout: " + proxy.isLogoutWebMobileUser(session));
		} catch (FailedLoginException e) {
			System.out.println("Refused by the server: " + e.getMessage());
		}

		UserSession mobileSession = proxy.loginMobileUser(new DTOMobileDeviceInfo());
		RestMobileDeviceInfoDTO restMobileDeviceInfo = new RestMobileDeviceInfoDTO();
		restMobileDeviceInfo.setMobileDeviceInfo(new DTOMobileDeviceInfo());
		UserSession restSession = proxy.loginRestMobileUser(restMobileDeviceInfo);
		System.out.println("Mobile device sessions: " + mobileSession.getSessionUUID() + ", REST " + restSession.getSessionUUID());
		// Both device sessions, the REST one included, are closed by identifier through the same
		// call.
		proxy.logoutMobileUser(mobileSession.getSessionUUID());
		proxy.logoutMobileUser(restSession.getSessionUUID());
		System.out.println("Mobile device logged out: " + proxy.isLogoutWebMobileUser(mobileSession));

		UserSession firebaseSession = proxy.loginFirebaseUser(new FirebaseInfoDTO());
		System.out.println("Firebase session: " + firebaseSession.getSessionUUID());
		proxy.logoutFirebaseUser(firebaseSession.getSessionUUID());
		System.out.println("Firebase logged out: " + proxy.isLogoutWebMobileUser(firebaseSession));

		// The first call logs in a system session into userSession; the second finds it still open
		// and keeps it, so both lines print the same identifier.
		proxy.getWebservicesMgr();
		System.out.println("Web services system session: " + proxy.userSession.getSessionUUID());
		proxy.getWebservicesMgr();
		System.out.println("Web services system session reused: " + proxy.userSession.getSessionUUID());

		MobileRestProperties mobileRestProperties = new MobileRestProperties();
		mobileRestProperties.setSystemUserLA(user);
		mobileRestProperties.setPasswordLA(password);
		mobileRestProperties.setStationNumberLA(workstation);
		// A fresh proxy, so the REST login fills restProxy.userSession and leaves the system
		// session of proxy as it was.
		WebProxyExample restProxy = new WebProxyExample();
		try {
			restProxy.getWebservicesRestMgr(mobileRestProperties);
			System.out.println("REST web services session: " + restProxy.userSession.getSessionUUID());
			// With the workstation blank, the next call throws WebServicesException, whose message
			// is the error code.
			mobileRestProperties.setStationNumberLA("");
			restProxy.getWebservicesRestMgr(mobileRestProperties);
		} catch (FailedLoginException e) {
			System.out.println("REST login refused by the server: " + e.getMessage());
		} catch (WebServicesException e) {
			System.out.println("Blank workstation, error code: " + e.getMessage());
		}
	}
}
