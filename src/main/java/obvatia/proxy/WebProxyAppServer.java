package obvatia.proxy;

import obvatia.bl.applicationaccess.ISessionlessApplicationAccessMgr;
import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.IAppServer;
import obvatia.bl.session.IAuthenticationMgr;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.bl.session.UserSession;
import obvatia.bl.webservices.AppServerProperties;
import obvatia.bl.webservices.IWebservicesMgr;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;
import obvatia.dto.MobileRestProperties;
import obvatia.dto.rest.RestMobileDeviceInfoDTO;
import obvatia.exceptions.WebServicesException;
import obvatia.server.IAppServerMgr;
import obvatia.server.IServerVersionCheckMgr;
import obvatia.util.ABSCollectionsUtils;
import obvatia.util.ABSStringUtils;
import obvatia.util.ABSSystemUtils;
import obvatia.util.ServerConfiguration;

import java.lang.reflect.UndeclaredThrowableException;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the connection to the application server and executes remote calls on it.
 */
public abstract class WebProxyAppServer implements IRemoteBridgeClientInvoker {

	/** Logging facilities */
	protected static final Logger logger = LogManager.getLogger();
	/**
	 * Serializes initOrReuseUserSessionForWebUser so that concurrent callers check, log out and
	 * replace the shared userSession one at a time instead of each logging in separately.
	 */
	private final Semaphore loginSemaphore = new Semaphore(1);
	/** Represents {@link AppServerProperties}. */
	protected AppServerProperties appServerProperties;
	/** Holds access to remote bridge. */
	protected IRemoteBridge remoteBridgeAppServer;
	/** Represents user session created.*/
	protected UserSession userSession;
	/**
	 * Represents the application type.
	 */
	protected MobileAppCode mobileAppCode;
	/**
	 * Represents the available servers where
	 * Web Server may connect.
	 */
	protected List<ServerConfiguration> availableServers;
	/** Prevents the connect to appserver from being run in parallel */
	private Semaphore semConnectToAppServer = new Semaphore(1);
	/** Prevents the reconnect from being run in parallel */
	private Semaphore semReconnect = new Semaphore(1);
	/** Whether web client reconnected */
	private boolean clientReconnected;
	/** The thread that probes the servers, whose failed calls must not reconnect */
	private volatile Thread connectingThread;

	/**
	 * Sets application code as {@code appCode}.
	 * If {@code appCode} is not BPA, TLA, ECA or one of the REST variants
	 * (when {@code hasRestAndSoap} is set) then the connect to app server is invoked.
	 */
	protected WebProxyAppServer(MobileAppCode appCode, boolean hasRestAndSoap) throws AppServerNotFoundException {
		// The app code must be set before any connect, because setUserSessionBasedOnAppCode later
		// switches on it to decide how the session is obtained.
		mobileAppCode = appCode;
		appServerProperties = AppServerProperties.getInstance();
		initializeProperties();

		// The REST flags only matter when hasRestAndSoap is set. Without it, RA, GA, LA, PA, SITAG
		// and ITEMDISP all connect in the constructor.
		boolean isRestRA = hasRestAndSoap && appCode == MobileAppCode.RA; // NOPMD LongVariable
		boolean isRestGA = hasRestAndSoap && appCode == MobileAppCode.GA;
		boolean isRestLA = hasRestAndSoap && appCode == MobileAppCode.LA;
		boolean isRestPA = hasRestAndSoap && appCode == MobileAppCode.PA;
		boolean isRestCITag = hasRestAndSoap && appCode == MobileAppCode.SITAG;
		boolean isRestIDA = hasRestAndSoap && appCode == MobileAppCode.ITEMDISP;

		// BPA, TLA, ECA and the REST variants do not connect to the app server here
		if (appCode != MobileAppCode.BPA && appCode != MobileAppCode.TLA &&
				!isRestRA && !isRestGA && !isRestLA && !isRestPA && !isRestCITag && !isRestIDA &&
				appCode != MobileAppCode.ECA) {
			// An initial connect acquires semConnectToAppServer itself. It throws
			// AppServerNotFoundException out of the constructor when no server answers.
			connectToAppServer(false);
		}
	}
	/**
	 * Reads and applies the context properties but never connects. A caller must call
	 * connectToAppServer before any remote call, because remoteBridgeAppServer is still null.
	 */
	protected WebProxyAppServer() {
		appServerProperties = AppServerProperties.getInstance();
		initializeProperties();
	}
	protected WebProxyAppServer(MobileAppCode appCode) throws AppServerNotFoundException {
		this(appCode, false);
	}

	/**
	 * Connects the web client to the app server.
	 */
	public void connectToAppServer(boolean isReconnect) throws AppServerNotFoundException { // NOPMD CompareObjectsWithEquals

		String nsHost = appServerProperties.getNsHost();
		int nsPort = appServerProperties.getNsPort();
		// A non-positive port is passed as null so that the parser treats it as absent. For
		// example, a port of 0 gives null, and a port of 1099 gives "1099".
		availableServers = ABSSystemUtils.parseAvailableServers(nsHost, nsPort > 0 ? String.valueOf(nsPort) : null);

		connectToFirstAvailableServer(availableServers, isReconnect);
	}

	/**
	 * @param nsPort {@code null}, empty or "0" if port is not present
	 */
	public void connectToAppServer(String nsHost, String nsPort) throws AppServerNotFoundException {

		// "0", empty and null all count as no port. Any other string is passed through unchanged.
		availableServers = ABSSystemUtils.parseAvailableServers(
				nsHost,
				nsPort == null || nsPort.isEmpty() || "0".equals(nsPort) ? null : nsPort);

		// This path always takes the semaphore-guarded, non-reconnect route.
		connectToFirstAvailableServer(availableServers, false);
	}

	/**
	 * Configures remote application server settings.
	 */
	private void initializeProperties() {
		logger.info("Initializing Application Server settings");

		String initialContextFactory = appServerProperties.getInitialContextFactory();
		String urlProvider = appServerProperties.getUrlProvider();
		String securityPrincipal = appServerProperties.getSecurityPrincipal();
		String securityCredentials = appServerProperties.getSecurityCredentials();

		// Setting app server context configuration
		if (initialContextFactory != null && ! "".equals(initialContextFactory)) { // NOPMD CompareObjectsWithEquals
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
			System.setProperty(Context.PROVIDER_URL, urlProvider);
			System.setProperty(Context.SECURITY_PRINCIPAL, securityPrincipal);
			System.setProperty(Context.SECURITY_CREDENTIALS, securityCredentials);
		}
	}

	/**
	 * Loops through the availableServers list and checks whether RemoteBridge at port is available.
	 * If available the remoteBridgeAppServer is initialized with a retrieved remote bridge.
	 * Throws AppServerNotFoundException if no appserver is available
	 */
    private void connectToFirstAvailableServer(List<ServerConfiguration> availableServers, boolean isReconnect) throws AppServerNotFoundException {
		boolean acquired = false;
		try {
			// A reconnect skips acquiring the semaphore because reConnect already holds it.
			// Semaphore is not reentrant, so acquiring it again here would block that thread
			// forever.
			if (!isReconnect) {
				semConnectToAppServer.acquire();
				acquired = true;
			}
			connectingThread = Thread.currentThread();

			boolean clientConnected = false; // NOPMD
			ServerConfiguration serverConfiguration = null;
			String serverName = null;  // NOPMD
			int portNumber = 0;  // NOPMD
			if ( ! ABSCollectionsUtils.isEmpty(availableServers)) {
				// The first configured server is handed to the sorter as the preferred entry. An
				// empty or null list leaves the name null and the port 0.
				serverName = availableServers.get(0).getNSServer();
				portNumber = availableServers.get(0).getNSPort();
			}
			List<ServerConfiguration> sortedAppServers = ProxyAppServerUtils.getSortedAvailableServers(availableServers, serverName, portNumber);
			Iterator<ServerConfiguration> it = sortedAppServers.iterator();
			// The bridge is cleared before probing, so a stale bridge from an earlier server is
			// never kept when every candidate fails.
			remoteBridgeAppServer = null;
			while (!clientConnected && it.hasNext()) {
				serverConfiguration = it.next();
				try {
					serverName = serverConfiguration.getNSServer();
					portNumber = serverConfiguration.getNSPort();
					remoteBridgeAppServer = ProxyAppServerCommon.retrieveRemoteBridge(true, serverName, portNumber);
					logger.debug("Remote bridge : " + remoteBridgeAppServer);
					logger.debug("Server shut down time : "
							+ getAppServer()
							.getServerShutDownTime());

					// A server counts only when it reports itself started. On a first connect it
					// must also have no shutdown time. A reconnect accepts a started server
					// regardless of its shutdown time.
					if (getAppServerMgr().isApplicationServerStarted()
							&& (isReconnect || remoteBridgeAppServer == null || getAppServer().getServerShutDownTime() == null)) { // NOPMD CompareObjectsWithEquals
						clientConnected = true;
					}
				} catch (NamingException | UndeclaredThrowableException ne) {
					logger.debug("Cannot find AppServer at " + serverName + ":" + portNumber);
				}
			}

			if (!clientConnected) {
				throw new AppServerNotFoundException("Cannot find any AppServer for connecting.");
			}
		} catch (InterruptedException e) {
			logger.error(e);
			Thread.currentThread().interrupt();
		} finally {
			connectingThread = null;
			// The release is paired with the acquire above, so a reconnect leaves reConnect's
			// permit for reConnect to release.
			if (acquired) {
				semConnectToAppServer.release();
			}
		}
	}

	/**
	 * Returns a proxy for a given class.
	 */
	protected <T> T getProxy(Class<T> proxiedClass, String sessionUUID) {
		logger.debug("Creating proxy for: " + proxiedClass.getSimpleName() + ", sessionId = " + sessionUUID); // NOPMD
		// Every proxy routes its calls back through invoke on this instance, so all of them share
		// the current remoteBridgeAppServer.
		return ProxyAppServer.createProxy(proxiedClass, this, sessionUUID, null);
	}

	/**
	 * Returns a proxy for a given class and without session UUID.
	 */
	protected <T> T getProxyWithoutSession(Class<T> proxiedClass) {
		logger.debug("Creating proxy for: " + proxiedClass.getSimpleName() + ", sessionId = null"); // NOPMD
		return ProxyAppServer.createProxy(proxiedClass, this, null, null);
	}

	/**
	 * @return the AppServer proxy
	 */
	public IAppServer getAppServer() {
		return getProxyWithoutSession(IAppServer.class);
	}

	/**
	 * @return the ServerVersionCheckMgr proxy
	 */
	public IServerVersionCheckMgr getServerVersionCheckMgr() {
		return getProxyWithoutSession(IServerVersionCheckMgr.class);
	}

	/**
	 * @return the SessionlessApplicationAccessMgr proxy
	 */
	public ISessionlessApplicationAccessMgr getSessionlessApplicationAccessMgr() {
		return getProxyWithoutSession(ISessionlessApplicationAccessMgr.class);
	}

	/**
	 * @return the AuthenticationMgr proxy
	 */
	public IAuthenticationMgr getAuthenticationMgr() {
		return getProxyWithoutSession(IAuthenticationMgr.class);
	}

	/**
	 * @return AppServerMgr
	 */
	public IAppServerMgr getAppServerMgr() {
		return getProxyWithoutSession(IAppServerMgr.class);
	}

	/**
	 * Invokes the specified RemoteInvocation and returns its RemoteInvocationResult.
	 *
	 * @param invocation the RemoteInvocation to invoke
	 * @return the RemoteInvocationResult
	 * @throws Exception if thrown by the target method
	 * @see obvatia.proxy.IRemoteBridgeClientInvoker#invoke(RemoteInvocation)
	 */
	@Override
	public RemoteInvocationResult invoke(RemoteInvocation invocation) throws Exception { // NOPMD AvoidCatchingGenericException
		try {
			// The flag is cleared for each new call, so a failure in this call may reconnect again
			// even if an earlier call already reconnected.
			clientReconnected = false;
			RemoteInvocationResult rir = remoteBridgeAppServer.invoke(invocation);
			if (rir != null && rir.getThrowable() != null) {
				if (rir.getThrowable() instanceof Exception) {
					// A remote Throwable that is not an Exception is rethrown as a plain
					// Exception. Only its message survives; its type and stack trace are lost.
					throw (Exception) rir.getThrowable();
				} else {
					throw new Exception(rir.getThrowable().getMessage());
				}
			}
			return rir;
		} catch (RemoteException | UserDisconnectedException | AppServerStoppedException ex) {
			// Only transport, disconnect and stopped-server failures get a reconnect attempt.
			// Exceptions from the remote method itself propagate unchanged.
			return handleInvocationException(invocation, ex);
		}
	}

	/**
	 * Handles exception when transmitting a RemoteInvocation and reconnect if needed.
	 * @param invocation the RemoteInvocation to invoke
	 * @param ex the exception encountered when transmitting the RemoteInvocation
	 * @return the RemoteInvocationResult
	 */
    private RemoteInvocationResult handleInvocationException(RemoteInvocation invocation, Exception ex) throws Exception { // NOPMD AvoidCatchingGenericException
        // Exceptions that ProxyAppServer does not class as reconnectable, and failed probes of a
        // connect, are rethrown as they are, without any reconnect.
        if (!ProxyAppServer.reconnectable(ex) || connectingThread == Thread.currentThread()) {
        	logger.debug("Reconnect failed. Cause: " + ex.getMessage());
        	throw ex;
        }

        // Try to re-establish the connection to the app server
        reConnect();

        try {
			// This is the second and last attempt, made on whatever bridge reConnect left. If
			// reConnect failed, this may be the old bridge or null.
			RemoteInvocationResult rir = remoteBridgeAppServer.invoke(invocation);
			if (rir != null && rir.getThrowable() != null) {
				if (rir.getThrowable() instanceof Exception) {
					throw (Exception) rir.getThrowable();
				} else {
					throw new Exception(rir.getThrowable().getMessage());
				}
			}
			return rir;
        } catch (Exception re) { // NOPMD AvoidPrintStackTrace
        	// Failure on the retry is logged with the first exception and the retry's is thrown. The
        	// flag is cleared so the next failure may reconnect again.
        	clientReconnected = false;
        	logger.debug("Remote call failed, 2nd attempt. Cause: " + ex.getMessage());
			logger.error(ex); // NOPMD
			throw re;
        }
    }

	/**
	 * Reconnects to the app server and retrieve a remoteBridge.
	 */
	private void reConnect() {
		logger.debug(Thread.currentThread().getName() + " WebProxyAppServer reConnect " + (availableServers == null ? "-" : "" + availableServers.size())); // NOPMD
		// If another failure already reconnected during the current call, a second reconnect is
		// skipped.
		if (!clientReconnected) {
			boolean reconnectAcquired = false;
			boolean connectAcquired = false;
			try {
				// semReconnect is taken first and then semConnectToAppServer. Any code that takes
				// both must keep this order to avoid deadlock with a concurrent reconnect.
				semReconnect.acquire();
				reconnectAcquired = true;
				semConnectToAppServer.acquire();
				connectAcquired = true;
				// Passes true because this thread already holds semConnectToAppServer.
				connectToAppServer(true);
				clientReconnected = true;
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			} catch (Exception ex) { // NOPMD AvoidCatchingGenericException
				// A failed reconnect is only logged. The caller still goes on to retry the call.
				logger.error(ex);
			} finally {
				if (connectAcquired) {
					semConnectToAppServer.release();
				}
				if (reconnectAcquired) {
					semReconnect.release();
				}
			}
		}
	}

	/**
	 * Retrieves the server self test status as retrieved from app server.
	 */
	public int getServerSelfTestStatus() {
		return getAppServerMgr().getServerSelfTestStatus();
	}

	/**
	 * Logs the mobile user into the application.
	 *
	 * @param mobileUser the user who will log in
	 * @param password the secret password
	 * @param workstation the workstation for which this user logs in
	 * @return an UserSession
	 * @throws Exception when failing to login to the app server
	 */
	public UserSession loginWebMobileUser(String mobileUser, String password, String workstation) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		return getAuthenticationMgr().loginWebMobileUser(mobileUser, password, workstation);
	}

	/**
	 * Logs out the mobile user from the application.
	 *
	 * @param userSession the UserSession to log out
	 */
	public void logoutWebMobileUser(UserSession userSession) {
		// A null session is a no-op, so callers may pass an uninitialised userSession.
		if (userSession == null) {
			return;
		}
		getAuthenticationMgr().logout(userSession.getSessionUUID());
	}

	/**
	 * Checks if user can log in to the application server.
	 *
	 * @param systemuser the user who will log in
	 * @param password the secret password
	 * @param workstation the workstation for which this user logs in
	 * @throws Exception when getAuthenticationMgr() throws one
	 */
	@SuppressWarnings("PMD.AvoidThrowingRawExceptionTypes")
	public boolean checkIfCanLoginToAppServer(String systemuser, String password, String workstation) throws Exception {
		return getAuthenticationMgr().checkIfCanLoginToAppServer(systemuser, password, workstation);
	}

	/**
	 * Checks whether the given session of the mobile user is logged out.
	 *
	 * @param userSession the session for the mobile user
	 * @return the result reported by the AuthenticationMgr
	 * @throws Exception when getAuthenticationMgr() throws one
	 */
	@SuppressWarnings("PMD.AvoidThrowingRawExceptionTypes")
	public boolean isLogoutWebMobileUser(UserSession userSession) throws Exception {
		return getAuthenticationMgr().isLogoutWebMobileUser(userSession);
	}

	/**
	 * Returns an instance of IWebservicesMgr without an existing UserSession.
	 * @return IWebservicesMgr
	 */
	public IWebservicesMgr getWebservicesMgr() throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		return getWebservicesMgr(null);
	}

	/**
	 * Returns an instance of IWebservicesMgr without an existing UserSession. Used for REST calls only
	 * @return IWebservicesMgr
	 */
	public IWebservicesMgr getWebservicesRestMgr(MobileRestProperties mobileRestProperties) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		return getWebservicesRestMgr(null, mobileRestProperties);
	}

	/**
	 * Returns an instance of IWebservicesMgr. Used for REST calls only
	 * @return IWebservicesMgr
	 */
	public synchronized IWebservicesMgr getWebservicesRestMgr(UserSession session, MobileRestProperties mobileRestProperties) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		setUserSessionBasedOnAppCode(session, mobileRestProperties);
		// This mutates the shared userSession field, so it is synchronized like getWebservicesMgr
		// and each proxy gets the session set for its own call.
		return getProxy(IWebservicesMgr.class, userSession == null ? null : userSession.getSessionUUID());
	}

	/**
	 * Returns an instance of IWebservicesMgr. Called from all SOAP and Web clients
	 * @return IWebservicesMgr
	 */
	public synchronized IWebservicesMgr getWebservicesMgr(UserSession session) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		setUserSessionBasedOnAppCode(session);
        return getProxy(IWebservicesMgr.class, userSession == null ? null : userSession.getSessionUUID());
	}

	/**
	 * Returns an instance of IWebservicesMgr for the given session.
	 * @return IWebservicesMgr
	 */
	public IWebservicesMgr getWebservicesMgrForMobileServices(UserSession session) {
		// Unlike the other getters, this leaves the userSession field untouched and builds the
		// proxy from the session passed in.
		return getProxy(IWebservicesMgr.class, session == null ? null : session.getSessionUUID());
	}

	private void setUserSessionBasedOnAppCode(UserSession session) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		setUserSessionBasedOnAppCode(session, null);
	}

	private void setUserSessionBasedOnAppCode(UserSession session, MobileRestProperties mobileRestProperties) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		// LA, GA, SITAG and ITEMDISP log in with configured system credentials. REST properties
		// take precedence over server properties when given. RA, PA, BPA, TLA and ECA adopt the
		// caller's session. Any other code leaves userSession unchanged.
		switch (mobileAppCode) {
			case RA :
				userSession = session;
				break;
			case LA :
				userSession = mobileRestProperties != null ?
						initOrReuseUserSessionForWebUser(mobileRestProperties.getSystemUserLA(), mobileRestProperties.getPasswordLA(), mobileRestProperties.getStationNumberLA()) :
						initOrReuseUserSessionForWebUser(appServerProperties.getSystemUserLA(), appServerProperties.getSystemPassLA(), appServerProperties.getWorkstationLA());
				break;
			case GA :
				userSession = mobileRestProperties != null ?
						initOrReuseUserSessionForWebUser(mobileRestProperties.getSystemUserGA(), mobileRestProperties.getPasswordGA(), mobileRestProperties.getStationNumberGA()) :
						initOrReuseUserSessionForWebUser(appServerProperties.getSystemUserGA(), appServerProperties.getSystemPassGA(), appServerProperties.getWorkstationGA());
				break;
			case SITAG:
				userSession = mobileRestProperties != null ?
						initOrReuseUserSessionForWebUser(mobileRestProperties.getSystemUserCI(), mobileRestProperties.getPasswordCI(), mobileRestProperties.getStationNumberCI()) :
						initOrReuseUserSessionForWebUser(appServerProperties.getSystemUserSI(), appServerProperties.getSystemPassSI(), appServerProperties.getWorkstationSI());
				break;
			case ITEMDISP:
			    userSession = mobileRestProperties != null ?
						initOrReuseUserSessionForWebUser(mobileRestProperties.getSystemUserIDA(), mobileRestProperties.getPasswordIDA(), mobileRestProperties.getStationNumberIDA()) :
						initOrReuseUserSessionForWebUser(appServerProperties.getSystemUserID(), appServerProperties.getSystemPassID(), appServerProperties.getWorkstationID());
				break;
			case PA:
				userSession = session;
				break;	
			case BPA:
				userSession = session;
				break;
			case TLA:
				userSession = session;
				break;
			case ECA:
				userSession = session;
				break;
			default :
				break;
		}
	}

	/**
	 * Performs login operation to the App Server to create a user session.
	 *
	 * @param systemUser the user who will log in
	 * @param systemPass the secret password
	 * @param workstation the workstation for which this user logs in
	 * @return an UserSession
	 * @throws Exception if initializing or reusing the user session failed
	 */
	public UserSession initOrReuseUserSessionForWebUser(String systemUser, String systemPass, String workstation) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		loginSemaphore.acquire();
		try {
			// Blank user or workstation fails before any remote call. The finally block still
			// releases the permit.
			if (ABSStringUtils.isEmpty(systemUser) || ABSStringUtils.isEmpty(workstation)) {
				throw new WebServicesException("1000");
			}
			// The existing session is reused unless the server reports it logged out. Only then
			// does it log out and log in again.
			if (isLogoutWebMobileUser(userSession)) {
				logoutWebMobileUser(userSession);
				userSession = loginWebMobileUser(systemUser, systemPass, workstation);
			}
			// A null session, whether from the server or from never having logged in, is reported
			// with the same error as blank credentials.
			if (userSession == null) {
				throw new WebServicesException("1000");
			}
			return userSession;
		} finally {
			loginSemaphore.release();
		}
	}

	/**
	 * @param mobileDeviceInfo DTOMobileDeviceInfo
	 * @return UserSession
	 * @throws Exception when failing to login to the app server
	 */
	public UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		return getAuthenticationMgr().loginMobileUser(mobileDeviceInfo);
	}

	/**
	 * @param restMobileDeviceInfo RestMobileDeviceInfoDTO
	 * @return UserSession
	 * @throws Exception when failing to login to the app server
	 */
        public UserSession loginRestMobileUser(RestMobileDeviceInfoDTO restMobileDeviceInfo) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		// The device info is unwrapped from the REST DTO, and login then follows the same path as
		// non-REST mobile users.
		DTOMobileDeviceInfo mobileDeviceInfo = restMobileDeviceInfo.getMobileDeviceInfo();
		return loginMobileUser(mobileDeviceInfo);
	}

	/**
	 * @param sessionUUID UUID
	 */
	public void logoutMobileUser(String sessionUUID) {
		getAuthenticationMgr().logout(sessionUUID);
	}

	/**
	 * @param firebaseInfoDTO FirebaseInfoDTO
	 * @return UserSession
	 * @throws Exception when failing to login to the app server
	 */
	public UserSession loginFirebaseUser(FirebaseInfoDTO firebaseInfoDTO) throws Exception { // NOPMD AvoidThrowingRawExceptionTypes
		return getAuthenticationMgr().loginFirebaseUser(firebaseInfoDTO);
	}

	/**
	 * @param sessionUUID UUID
	 */
	public void logoutFirebaseUser(String sessionUUID) {
		getAuthenticationMgr().logout(sessionUUID);
	}
}
