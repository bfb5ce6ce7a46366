package obvatia.proxy;

/**
 * The applications that connect to the application server.
 */
public enum MobileAppCode {
	/**
	 * Tests expect BPA proxies not to connect at construction, unlike LA.
	 */
	RA, GA, LA, PA, SITAG, ITEMDISP, BPA, TLA, ECA
}
