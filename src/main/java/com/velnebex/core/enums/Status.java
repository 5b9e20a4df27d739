/*
 * Declares no constants at all, so this type has no values.
 */
package com.velnebex.core.enums;

public enum Status {
	;
}
