package obvatia.dto.rest;

import obvatia.dto.DTOMobileDeviceInfo;

/**
 * Mobile device information as a REST client sends it.
 */
public class RestMobileDeviceInfoDTO {

	/** The device information. */
	private DTOMobileDeviceInfo mobileDeviceInfo;

	/**
	 * Not Serializable itself, unlike the DTOMobileDeviceInfo it wraps; null until set.
	 */
	public DTOMobileDeviceInfo getMobileDeviceInfo() {
		return mobileDeviceInfo;
	}

	public void setMobileDeviceInfo(DTOMobileDeviceInfo mobileDeviceInfo) {
		this.mobileDeviceInfo = mobileDeviceInfo;
	}
}
