/*
 * The four basic SQL statement kinds, as plain constants.
 */
package com.velnebex.core.enums;

public enum QueryType {
	SELECT, INSERT, UPDATE, DELETE;
}
