package obvatia.proxy;

import obvatia.bl.session.AppServerStoppedException;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

/**
 * Creates the proxies of the remote interfaces of the application server.
 */
public final class ProxyAppServer {

	private ProxyAppServer() {
	}

	/**
	 * Returns a proxy whose every call is sent as a RemoteInvocation to the invoker.
	 *
	 * @param loader the class loader of the proxy, null for the interface's own
	 */
	public static <T> T createProxy(Class<T> proxiedClass, IRemoteBridgeClientInvoker invoker, String sessionUUID, ClassLoader loader) {
		// equals, hashCode and toString go through this handler too, so they are sent through the
		// invoker as well.
		Object proxy = Proxy.newProxyInstance(loader == null ? proxiedClass.getClassLoader() : loader, new Class<?>[] {proxiedClass},
				(target, method, args) -> {
					// Every call carries the session given at creation; undeclared checked
					// exceptions from the invoker reach callers as UndeclaredThrowableException.
					RemoteInvocationResult result = invoker.invoke(new RemoteInvocation(proxiedClass.getName(), method.getName(), method.getParameterTypes(), args, sessionUUID));
					return result == null ? null : result.getValue();
				});
		return proxiedClass.cast(proxy);
	}

	/**
	 * Whether a failed call may succeed after a reconnect.
	 */
	public static boolean reconnectable(Exception ex) {
		return ex instanceof RemoteException || ex instanceof AppServerStoppedException;
	}
}
