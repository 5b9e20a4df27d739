package com.velnebex.core.enums;

/**
 * 
 * @category Enumerations
 */
public enum Char {

	/**
	 * ' ' The space character (code point U+0020).
	 */
	SPACE(' '),

	/**
	 * '\u00A0' The non-breaking space character (code point U+00A0).
	 */
	SEPARATOR('\u00A0'),

	/**
	 * '\u2007' The non-breaking space character used with numeric text (code
	 * point U+2007).
	 */
	LINE_SEPARATOR('\u2007'),

	/**
	 * '\u202F' The narrow non-breaking space character (code point U+202F).
	 */
	PARAGRAPH_SEPARATOR('\u202F'),

	/**
	 * '\t' The Horizontal Tabulation character (code point U+0009).
	 */
	HORIZONTAL_TAB('\t'),

	/**
	 * '\u000B' The Vertical Tabulation character (code point U+000B).
	 */
	VERTICAL_TAB('\u000B'),

	FORM_FEED('\f'),

	FILE_SEPARATOR('\u001C'),

	GROUP_SEPARATOR('\u001D'),

	RECORD_SEPARATOR('\u001E'),

	UNIT_SEPARATOR('\u001F'),

	LINE_FEED('\n'),

	CARRIAGE_RETURN('\r'),

	BACKSLASH('\\'),

	APOSTROPHE('\''),

	DOUBLE_QUOTE('\"'),

	BACKSPACE('\b');

	private char value;

	private Char(char value) {
		this.value = value;
	}

	public char getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(getValue()).intern();
	}

	public static final boolean isEquals(char cChar, Char... chars) {
		for (int i = 0; i < chars.length; i++) {
			if (chars[i].getValue() == cChar) {
				return true;
			}
		}
		return false;
	}
}
