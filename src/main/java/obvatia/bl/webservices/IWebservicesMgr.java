package obvatia.bl.webservices;

/**
 * The web services of the application server.
 */
public interface IWebservicesMgr {
}
