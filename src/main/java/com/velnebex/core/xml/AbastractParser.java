/*
 * Base SAX handler that collects element text for subclasses, which also render themselves as XML
 * through toXMLString. Each start tag empties the buffer, and characters appends every chunk the
 * parser delivers. A subclass reading getBuffer in its endElement therefore gets the text received
 * since the most recent start tag.
 */
package com.velnebex.core.xml;

import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class AbastractParser extends DefaultHandler implements XMLTag {
	
	private static final long serialVersionUID = 1L;

	private static Logger logger = LogManager.getLogger(AbastractParser.class, false);

	private StringBuilder buffer;
	
	public AbastractParser() {
		// The logger is static, so this switches debug output off for every instance.
		logger.setDebugEnabled(false);
		logger.debug("AbastractParser()");
		this.buffer = new StringBuilder();
	}
	
	protected String getBuffer() {
		return this.buffer.toString();
	}
	
	protected void resetBuffer() {
		this.buffer.setLength(0);
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) 
			throws SAXException {
		resetBuffer();
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
	}
	
	@Override
	public final void characters(char[] charBuffer, int start, int length) {
		buffer.append(charBuffer, start, length);	
	}
	
	public abstract String toXMLString();
}
