package obvatia.dto;

import java.io.Serializable;

/**
 * Information on a Firebase user that logs in.
 */
public class FirebaseInfoDTO implements Serializable {

	/**
	 * Serializable because it travels as a RemoteInvocation argument.
	 */
	private static final long serialVersionUID = 1L;
}
