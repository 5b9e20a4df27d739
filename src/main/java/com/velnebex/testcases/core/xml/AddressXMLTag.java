package com.velnebex.testcases.core.xml;

import com.velnebex.core.xml.XMLTag;

/**
 * Tag constants of the address documents.
 */
public interface AddressXMLTag extends XMLTag {
}
