package appserver;

import obvatia.bl.session.IAppServer;
import obvatia.bl.session.IAuthenticationMgr;
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;
import obvatia.proxy.IRemoteBridge;
import obvatia.proxy.ProxyAppServerCommon;
import obvatia.proxy.RemoteInvocation;
import obvatia.proxy.RemoteInvocationResult;
import obvatia.server.IAppServerMgr;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.login.FailedLoginException;

/**
 * A stand-in for the application server, which is a separate product: an RMI registry on localhost
 * with the remote bridge, which runs each invocation on the services below. Users and passwords
 * come from stubs/appserver-users.properties.
 */
public class AppServerStandIn implements IRemoteBridge, IAppServer, IAppServerMgr, IAuthenticationMgr {

	/** Listens on the loopback interface only. */
	private static final RMIServerSocketFactory LOCALHOST = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	/** Port of the registry. */
	private final int port;
	/** Users and their passwords. */
	private final Properties users = new Properties();
	/** Identifiers of the open sessions. */
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	/** Set by shutDown. */
	private volatile Date shutDownTime;
	/** The registry while started. */
	private Registry registry;

	public AppServerStandIn(int port) throws IOException {
		this.port = port;
		try (Reader in = Files.newBufferedReader(Path.of("stubs", "appserver-users.properties"))) {
			users.load(in);
		}
	}

	/** Starts a stand-in on the port of the first argument, default 1099, and blocks. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		new AppServerStandIn(port).start();
		System.out.println("Application server stand-in listening on localhost:" + port);
		Thread.currentThread().join();
	}

	/** Creates the registry, once a just stopped one has released the port, and binds the bridge in it. */
	public void start() throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		for (int tries = 1; registry == null; tries++) {
			try {
				registry = LocateRegistry.createRegistry(port, null, LOCALHOST);
			} catch (ExportException e) {
				if (tries == 100) {
					throw e;
				}
				Thread.sleep(10);
			}
		}
		registry.rebind(ProxyAppServerCommon.REMOTE_BRIDGE_NAME, UnicastRemoteObject.exportObject(this, 0, null, LOCALHOST));
	}

	/** Unbinds and unexports the bridge and the registry. */
	public void stop() throws Exception {
		registry.unbind(ProxyAppServerCommon.REMOTE_BRIDGE_NAME);
		UnicastRemoteObject.unexportObject(this, true);
		UnicastRemoteObject.unexportObject(registry, true);
		registry = null;
	}

	/** Sets the shutdown time; the server keeps answering. */
	public void shutDown() {
		shutDownTime = new Date();
	}

	@Override
	public RemoteInvocationResult invoke(RemoteInvocation invocation) {
		try {
			Object value = Class.forName(invocation.getInterfaceName()).getMethod(invocation.getMethodName(), invocation.getParameterTypes())
					.invoke(this, invocation.getArguments());
			return new RemoteInvocationResult(value, null);
		} catch (InvocationTargetException e) {
			return new RemoteInvocationResult(null, e.getCause());
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			return new RemoteInvocationResult(null, e);
		}
	}

	@Override
	public Date getServerShutDownTime() {
		return shutDownTime;
	}

	@Override
	public boolean isApplicationServerStarted() {
		return true;
	}

	@Override
	public int getServerSelfTestStatus() {
		return shutDownTime == null ? 0 : 1;
	}

	@Override
	public UserSession loginWebMobileUser(String mobileUser, String password, String workstation) throws FailedLoginException {
		if (!checkIfCanLoginToAppServer(mobileUser, password, workstation)) {
			throw new FailedLoginException("Wrong user or password: " + mobileUser);
		}
		return openSession();
	}

	@Override
	public void logout(String sessionUUID) {
		sessions.remove(sessionUUID);
	}

	@Override
	public boolean checkIfCanLoginToAppServer(String systemuser, String password, String workstation) {
		return systemuser != null && password != null && password.equals(users.getProperty(systemuser));
	}

	@Override
	public boolean isLogoutWebMobileUser(UserSession userSession) {
		return userSession == null || !sessions.contains(userSession.getSessionUUID());
	}

	@Override
	public UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) {
		return openSession();
	}

	@Override
	public UserSession loginFirebaseUser(FirebaseInfoDTO firebaseInfoDTO) {
		return openSession();
	}

	/** Opens a session with a new identifier. */
	private UserSession openSession() {
		String sessionUUID = UUID.randomUUID().toString();
		sessions.add(sessionUUID);
		return new UserSession(sessionUUID);
	}
}
