package com.velnebex.core.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX template: the document and element events call the hooks that subclasses fill, after the
 * parent has cleared the text buffer at each start tag.
 */
public abstract class AbstractSAXParser extends AbastractParser {

	private static final long serialVersionUID = 1L;

	@Override
	public void startDocument() throws SAXException {
		startDocumentPost();
	}

	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		startElementPost(uri, localName, qName, attributes);
	}

	@Override
	public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		preEndElement(uri, localName, qName);
		super.endElement(uri, localName, qName);
	}

	/**
	 * Clears what a parse left behind; nothing here.
	 */
	public void reset() {
	}

	protected abstract void startDocumentPost();

	protected abstract void startElementPost(String uri, String localName, String qName, Attributes attributes);

	protected abstract boolean preEndElement(String uri, String localName, String qName);
}
