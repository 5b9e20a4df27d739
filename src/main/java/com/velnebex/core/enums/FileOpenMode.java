/*
 * Maps file-open modes to integer codes; every nonzero code is a distinct power of two.
 */
package com.velnebex.core.enums;

public enum FileOpenMode {
	NONE(0), NORMAL(1), READ_ONLY(2), MODIFIED(4), COMMAND_LINE(16), PROJECT(32);

	private int fileOpenMode;

	private FileOpenMode(int fileOpenMode) {
		this.fileOpenMode = fileOpenMode;
	}

	public int getFileOpenMode() {
		return fileOpenMode;
	}
}
