/*
 * Kinds of resource bundle source: XML, properties, or a custom form.
 */
package com.velnebex.core.enums;

public enum ResourceBundleType {
	XML, PROPERTIES, CUSTOM
}
