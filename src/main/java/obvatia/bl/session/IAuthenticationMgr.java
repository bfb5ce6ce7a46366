package obvatia.bl.session;

import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;

/**
 * Logs users in and out of the application server.
 */
public interface IAuthenticationMgr {

	/**
	 * Tests expect FailedLoginException here for a wrong password.
	 */
	UserSession loginWebMobileUser(String mobileUser, String password, String workstation) throws Exception; // NOPMD SignatureDeclareThrowsException

	/**
	 * Declares no exception, so through a proxy a checked failure arrives as
	 * UndeclaredThrowableException.
	 */
	void logout(String sessionUUID);

	/**
	 * Tests expect false for a wrong password rather than an exception.
	 */
	boolean checkIfCanLoginToAppServer(String systemuser, String password, String workstation) throws Exception; // NOPMD SignatureDeclareThrowsException

	boolean isLogoutWebMobileUser(UserSession userSession) throws Exception; // NOPMD SignatureDeclareThrowsException

	UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) throws Exception; // NOPMD SignatureDeclareThrowsException

	UserSession loginFirebaseUser(FirebaseInfoDTO firebaseInfoDTO) throws Exception; // NOPMD SignatureDeclareThrowsException
}
