/*
 * Lists date and time pattern strings, each held by one constant and returned by both getPattern
 * and toString, so a constant can stand in wherever its pattern string is concatenated or printed.
 */
package com.velnebex.core.enums;

/**
 * 
 * @category Enumeration
 */
public enum DatePattern {
	
	DD_MMMM_YYYY("dd MMMMM yyyy"), 
	/**
	 * YYYY_MM_DD and YYYY_HYPHEN_MM_HYPHEN_DD hold the same string, so comparing the pattern
	 * strings cannot tell them apart.
	 */
	YYYY_MM_DD("yyyy-MM-dd"), 
	YYYY_HYPHEN_MM_HYPHEN_DD("yyyy-MM-dd"), 
	DD_DOT_MM_DOT_YY("dd.MM.yy"), 
	MM_SLASH_DD_SLASH_YY("MM/dd/yy"), 
	YYYY_DOT_MM_DOT_DD_G_HH_MM_SS_Z("yyyy.MM.dd G 'at' hh:mm:ss z"), 
	EEE_COMMA_MMM_D_COMMA_YY("EEE, MMM d, ''yy"), 
	H_MM_A("h:mm a"), 
	H_MM_SS_SSS("H:mm:ss:SSS"), 
	K_MM_A_COMMA_Z("K:mm a,z"), 
	YYYY_DOT_MMMMM_DOT_DD_GGG_HH_MM_AAA("yyyy.MMMMM.dd GGG hh:mm aaa"), 
	YYYY_DASH_MM_DASH_DD_HH_DASH_MM_DASH_SS_AAA("yyyy-MM-dd hh-mm-ss aaa"), 
	YYYY_MM_DD_HH_MM_SS_AAA("yyyy MM dd hh:mm:ss aaa"), 
	DAY_MONTH_DATE_HH_MM_SS_YEAR("E MMM dd hh:mm:ss yyyy"), 
	MM_DD_YYYY_HOURS_MINUTES_MERIDIAN("MM/dd/yyyy hh:mm a"), 
	DD_MM_YYYY_HOURS_MINUTES_SECONDS("dd-MM-yyyy HH:mm:ss");

	private String pattern;

	private DatePattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * Gives the pattern itself rather than the constant name.
	 */
	public String toString() {
		return this.getPattern();
	}
}
