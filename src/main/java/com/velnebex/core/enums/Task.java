/*
 * Task states; toLowerCase gives the lower-cased name, for example no_task.
 */
package com.velnebex.core.enums;

/**
 * 
 * @category Enumeration
 */
public enum Task {
	CREATED, NEXT, PREVIOUS, UPDATED, NO_TASK;

	public String toLowerCase() {
		return toString().toLowerCase();
	}
}
