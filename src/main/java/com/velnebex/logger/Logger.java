package com.velnebex.logger;

/**
 * Wraps a log4j logger. Debug messages pass on only while this logger's own debug switch is on;
 * info and error messages always pass on, and log4j's configuration decides what is written.
 */
public class Logger {

	private final org.apache.log4j.Logger logger;

	private boolean debugEnabled;

	Logger(final Class<?> klass, final boolean debugEnabled) {
		this.logger = org.apache.log4j.Logger.getLogger(klass);
		this.debugEnabled = debugEnabled;
	}

	public boolean isDebugEnabled() {
		return this.debugEnabled;
	}

	public void setDebugEnabled(final boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

	public void debug(final Object message) {
		if (this.debugEnabled) {
			this.logger.debug(message);
		}
	}

	public void info(final Object message) {
		this.logger.info(message);
	}

	public void error(final Object message) {
		this.logger.error(message);
	}

	public void error(final Object message, final Throwable throwable) {
		this.logger.error(message, throwable);
	}
}
