package obvatia.dto;

/**
 * The system users with which a REST client logs in, one for each application.
 */
public class MobileRestProperties {

	/** System user of LA. */
	private String systemUserLA;
	/** Password of LA. */
	private String passwordLA;
	/** Station number of LA. */
	private String stationNumberLA;
	/** System user of GA. */
	private String systemUserGA;
	/** Password of GA. */
	private String passwordGA;
	/** Station number of GA. */
	private String stationNumberGA;
	/** System user of CI. */
	private String systemUserCI;
	/** Password of CI. */
	private String passwordCI;
	/** Station number of CI. */
	private String stationNumberCI;
	/** System user of IDA. */
	private String systemUserIDA;
	/** Password of IDA. */
	private String passwordIDA;
	/** Station number of IDA. */
	private String stationNumberIDA;

	/**
	 * All twelve fields start null and no setter checks its value.
	 */
	public String getSystemUserLA() {
		return systemUserLA;
	}

	public void setSystemUserLA(String systemUserLA) {
		this.systemUserLA = systemUserLA;
	}

	public String getPasswordLA() {
		return passwordLA;
	}

	/**
	 * A wrong LA password makes getWebservicesRestMgr throw FailedLoginException.
	 */
	public void setPasswordLA(String passwordLA) {
		this.passwordLA = passwordLA;
	}

	public String getStationNumberLA() {
		return stationNumberLA;
	}

	/**
	 * A null or blank LA station number makes getWebservicesRestMgr throw WebServicesException
	 * with code 1000.
	 */
	public void setStationNumberLA(String stationNumberLA) {
		this.stationNumberLA = stationNumberLA;
	}

	public String getSystemUserGA() {
		return systemUserGA;
	}

	public void setSystemUserGA(String systemUserGA) {
		this.systemUserGA = systemUserGA;
	}

	public String getPasswordGA() {
		return passwordGA;
	}

	public void setPasswordGA(String passwordGA) {
		this.passwordGA = passwordGA;
	}

	public String getStationNumberGA() {
		return stationNumberGA;
	}

	public void setStationNumberGA(String stationNumberGA) {
		this.stationNumberGA = stationNumberGA;
	}

	public String getSystemUserCI() {
		return systemUserCI;
	}

	public void setSystemUserCI(String systemUserCI) {
		this.systemUserCI = systemUserCI;
	}

	public String getPasswordCI() {
		return passwordCI;
	}

	public void setPasswordCI(String passwordCI) {
		this.passwordCI = passwordCI;
	}

	public String getStationNumberCI() {
		return stationNumberCI;
	}

	public void setStationNumberCI(String stationNumberCI) {
		this.stationNumberCI = stationNumberCI;
	}

	public String getSystemUserIDA() {
		return systemUserIDA;
	}

	public void setSystemUserIDA(String systemUserIDA) {
		this.systemUserIDA = systemUserIDA;
	}

	public String getPasswordIDA() {
		return passwordIDA;
	}

	public void setPasswordIDA(String passwordIDA) {
		this.passwordIDA = passwordIDA;
	}

	public String getStationNumberIDA() {
		return stationNumberIDA;
	}

	public void setStationNumberIDA(String stationNumberIDA) {
		this.stationNumberIDA = stationNumberIDA;
	}
}
