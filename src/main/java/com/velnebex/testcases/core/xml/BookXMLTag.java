package com.velnebex.testcases.core.xml;

import com.velnebex.core.xml.XMLTag;

/**
 * Tag constants of the book documents.
 */
public interface BookXMLTag extends XMLTag {
}
