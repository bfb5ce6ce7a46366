package obvatia.server;

/**
 * Checks the version of the application server.
 */
public interface IServerVersionCheckMgr {
}
