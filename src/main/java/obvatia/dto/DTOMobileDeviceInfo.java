package obvatia.dto;

import java.io.Serializable;

/**
 * Information on a mobile device that logs in.
 */
public class DTOMobileDeviceInfo implements Serializable {

	/**
	 * Serializable because it travels as a RemoteInvocation argument.
	 */
	private static final long serialVersionUID = 1L;
}
