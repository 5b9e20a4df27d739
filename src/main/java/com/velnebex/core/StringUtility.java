package com.velnebex.core;

/**
 * String helpers used by the XML builder and the reflection utilities.
 */
public final class StringUtility {

	private StringUtility() {
	}

	/**
	 * Empties the builder so that it can be reused.
	 */
	public static void makeEmtpy(final StringBuilder stringBuilder) {
		stringBuilder.setLength(0);
	}

	/**
	 * @return true when the text equals one of the arguments.
	 */
	public static boolean equalsAnyArguments(final String text, final String[] arguments) {
		for (int i = 0; i < arguments.length; i++) {
			if (arguments[i].equals(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Upper-cases the first letter and keeps the rest, so "firstName" gives "FirstName". Null or
	 * empty text is returned as is.
	 */
	public static String toTitleCase(final String text) {
		if (CoreUtility.isNullOrEmpty(text)) {
			return text;
		}
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
