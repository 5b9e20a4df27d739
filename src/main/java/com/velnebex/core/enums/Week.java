/*
 * Seven weekdays starting at Sunday, so SUNDAY has ordinal 0.
 */
package com.velnebex.core.enums;

public enum Week {
	SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FIRDAY, SATURDAY;
}
