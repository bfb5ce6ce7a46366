/*
 * Holds the connection settings read once from appserver.properties on the class path and shares
 * them through a single instance. The file is loaded while the class initializes, so every getter
 * sees the same fixed values. Each getter returns the raw value of one key, or null when the key
 * is missing; only the naming-service port is converted, to an int.
 */
package obvatia.bl.webservices;

import obvatia.util.ABSStringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The settings of the connection to the application server, read from appserver.properties on the class path.
 */
public final class AppServerProperties {

	/** The one instance. */
	private static final AppServerProperties INSTANCE = new AppServerProperties();
	/** The settings read. */
	private final Properties properties = new Properties();

	/**
	 * Runs once, during class initialization through INSTANCE; an IOException here surfaces as
	 * ExceptionInInitializerError on first use of the class.
	 */
	private AppServerProperties() {
		try (InputStream in = AppServerProperties.class.getResourceAsStream("/appserver.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the same object on every call; the file is never read again.
	 */
	public static AppServerProperties getInstance() {
		return INSTANCE;
	}

	public String getNsHost() {
		return properties.getProperty("nsHost");
	}

	/** The port of the naming service, 0 when blank. */
	public int getNsPort() {
		String nsPort = properties.getProperty("nsPort");
		// Null or blank gives 0; otherwise the trimmed text is parsed, so " 1099 " gives 1099 and
		// non-numeric text throws NumberFormatException.
		return ABSStringUtils.isEmpty(nsPort) ? 0 : Integer.parseInt(nsPort.trim());
	}

	public String getInitialContextFactory() {
		return properties.getProperty("initialContextFactory");
	}

	public String getUrlProvider() {
		return properties.getProperty("urlProvider");
	}

	public String getSecurityPrincipal() {
		return properties.getProperty("securityPrincipal");
	}

	public String getSecurityCredentials() {
		return properties.getProperty("securityCredentials");
	}

	/**
	 * The LA, GA, SI and ID getters below each return one key's value unchanged and untrimmed.
	 */
	public String getSystemUserLA() {
		return properties.getProperty("systemUserLA");
	}

	public String getSystemPassLA() {
		return properties.getProperty("systemPassLA");
	}

	public String getWorkstationLA() {
		return properties.getProperty("workstationLA");
	}

	public String getSystemUserGA() {
		return properties.getProperty("systemUserGA");
	}

	public String getSystemPassGA() {
		return properties.getProperty("systemPassGA");
	}

	public String getWorkstationGA() {
		return properties.getProperty("workstationGA");
	}

	public String getSystemUserSI() {
		return properties.getProperty("systemUserSI");
	}

	public String getSystemPassSI() {
		return properties.getProperty("systemPassSI");
	}

	public String getWorkstationSI() {
		return properties.getProperty("workstationSI");
	}

	public String getSystemUserID() {
		return properties.getProperty("systemUserID");
	}

	public String getSystemPassID() {
		return properties.getProperty("systemPassID");
	}

	public String getWorkstationID() {
		return properties.getProperty("workstationID");
	}
}
