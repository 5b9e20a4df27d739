/*
 * Pairs enabled and disabled states with a boolean; toString gives "true" or "false", not the
 * name.
 */
package com.velnebex.core.enums;

public enum LogStatus {
	ENABLED(true), DISABLED(false);

	private boolean logStatus;

	private LogStatus(boolean logStatus) {
		this.logStatus = logStatus;
	}

	public boolean getLogStatus() {
		return logStatus;
	}

	@Override
	public String toString() {
		return Boolean.toString(getLogStatus());
	}
}
