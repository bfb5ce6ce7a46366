package obvatia.proxy;

import java.io.Serializable;

/**
 * The outcome of a RemoteInvocation: the value returned or the throwable thrown.
 */
public class RemoteInvocationResult implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Value returned by the method. */
	private Object value;
	/** Throwable thrown by the method. */
	private Throwable throwable;

	/** An empty result. */
	public RemoteInvocationResult() {
	}

	/**
	 * Both parts may be null; the proxy of ProxyAppServer returns only the value.
	 */
	public RemoteInvocationResult(Object value, Throwable throwable) {
		this.value = value;
		this.throwable = throwable;
	}

	public Object getValue() {
		return value;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
