package com.velnebex.core;

/**
 * Strings shared by the core utilities.
 */
public final class Constants {

	public static final String	NEWLINE			= "\n";

	public static final String	COLON			= ":";

	public static final String	EMPTY_STRING	= "";

	private Constants() {
	}
}
