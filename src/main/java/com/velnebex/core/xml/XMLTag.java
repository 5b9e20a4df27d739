/*
 * Shared constants for XML building and parsing: error tag names, a buffer size, and the five
 * predefined entities as strings and as char arrays.
 */
package com.velnebex.core.xml;

import com.velnebex.core.w3c.W3CTag;

import java.io.Serializable;

public interface XMLTag extends W3CTag,Serializable {
	String TAG_ERROR = "Error";
	String TAG_ERROR_CODE = "ErrorCode";
	String TAG_ERROR_MESSAGE = "ErrorMessage";
	
	int TAG_BUFFER_SIZE = 256;
	
	String TAG_QUOTE = "&quot;";
	String TAG_AMPERSAND = "&amp;";
	String TAG_LESS_THAN = "&lt;";
	String TAG_GREATER_THAN = "&gt;";
	String TAG_APOSTROHE = "&apos;";
	
	/**
	 * Entity prefixes that XMLBuilder checks with startsWith. None is a prefix of another, so
	 * their order does not change which one matches.
	 */
	String [] XML_ENCODED_DATA = {TAG_QUOTE,TAG_AMPERSAND,TAG_LESS_THAN,TAG_GREATER_THAN,TAG_APOSTROHE};
	
	char[] TAG_QUOTE_CHAR_ARRAY = TAG_QUOTE.toCharArray();
	char[] TAG_AMPERSAND_CHAR_ARRAY = TAG_AMPERSAND.toCharArray();
	char[] TAG_LESS_THAN_CHAR_ARRAY = TAG_LESS_THAN.toCharArray();
	char[] TAG_GREATER_THAN_CHAR_ARRAY = TAG_GREATER_THAN.toCharArray();
	char[] TAG_APOSTROHE_CHAR_ARRAY = TAG_APOSTROHE.toCharArray();
}
