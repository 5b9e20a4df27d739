package com.velnebex.logger;

import java.net.URL;

import org.apache.log4j.PropertyConfigurator;

/**
 * Hands out the project's loggers and configures log4j.
 */
public final class LogManager {

	private LogManager() {
	}

	/**
	 * @param klass
	 *            the class that logs.
	 * @param debugEnabled
	 *            the initial state of the logger's debug switch.
	 * @return a new logger for the class.
	 */
	public static Logger getLogger(final Class<?> klass, final boolean debugEnabled) {
		return new Logger(klass, debugEnabled);
	}

	/**
	 * @return a new logger for the class, with its debug switch on.
	 */
	public static Logger getLogger(final Class<?> klass) {
		return getLogger(klass, true);
	}

	/**
	 * Configures log4j from a properties file, looked up on the classpath first and else taken as
	 * a file path.
	 */
	public static void configure(final String propertiesFile) {
		final URL url = LogManager.class.getClassLoader().getResource(propertiesFile);
		if (url != null) {
			PropertyConfigurator.configure(url);
		} else {
			PropertyConfigurator.configure(propertiesFile);
		}
	}
}
