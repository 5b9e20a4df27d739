/*
 * The four playing-card suits, as plain constants with no data.
 */
package com.velnebex.core.enums;

public enum Suit {
	CLUB, DIAMOND, HEART, SPADE;
}
