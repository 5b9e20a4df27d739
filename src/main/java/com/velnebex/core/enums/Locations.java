/*
 * Same three positions as Location, but a separate, non-interchangeable type.
 */
package com.velnebex.core.enums;

public enum Locations {
	LEFT, RIGHT, CENTER
}
