/*
 * Names the three line-ending sequences; toString returns the raw characters, ready to append.
 */
package com.velnebex.core.enums;

public enum NewLine {
	CR("\r".intern()), LF("\n".intern()), CRLF("\r\n".intern());

	private String newLineType;

	private NewLine(String newLineType) {
		this.newLineType = newLineType;
	}

	public String getNewLineType() {
		return newLineType;
	}

	@Override
	public String toString() {
		return getNewLineType();
	}
}
