package obvatia.bl.applicationaccess;

/**
 * Application access without a user session.
 */
public interface ISessionlessApplicationAccessMgr {
}
