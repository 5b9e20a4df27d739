/*
 * A ResourceBundle subclass that maps no key to a value, so each lookup falls through to its
 * parent bundle.
 */
package com.velnebex.core.i18n;

import java.util.Enumeration;
import java.util.ResourceBundle;

public class CrocusResourceBundle extends ResourceBundle {

	@Override
	public Enumeration<String> getKeys() {
		return null;
	}

	@Override
	protected Object handleGetObject(String key) {
		return null;
	}
	
	public static void main(String[] args) {
	}

}
