/*
 * Three horizontal positions, left, right and center, carrying no data.
 */
package com.velnebex.core.enums;

public enum Location {
	LEFT, RIGHT, CENTER
}
