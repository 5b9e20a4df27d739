package com.velnebex.core.xml;

import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses XML documents with the JDK's SAX parser, and builds elements through one shared
 * XMLBuilder; the builders are synchronized because that XMLBuilder reuses its buffers.
 */
public final class XMLUtility {

	private static Logger logger = LogManager.getLogger(XMLUtility.class, false);

	private static final XMLBuilder xmlBuilder = XMLBuilder.newXMLBuilder();

	private static XMLUtility instance;

	private XMLUtility() {
		logger.info("XMLUtility()");
	}

	public static XMLUtility getInstance() {
		if (instance == null) {
			synchronized (XMLUtility.class) {
				if (instance == null) {
					instance = new XMLUtility();
				}
			}
		}
		return instance;
	}

	/**
	 * @param uri
	 *            the document's path or URI, e.g. the path that CoreUtility.getFilePath gives.
	 * @param handler
	 *            receives the document's SAX events.
	 */
	public void parse(final String uri, final DefaultHandler handler) throws IOException, SAXException {
		logger.debug("+parse(" + uri + ", " + handler + ")");
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(uri, handler);
		} catch (final ParserConfigurationException ex) {
			throw new SAXException(ex);
		}
		logger.debug("-parse()");
	}

	public static synchronized String startElement(final String name, final boolean withNewLine) {
		return xmlBuilder.startElement(name, withNewLine);
	}

	public static synchronized String endElement(final String name) {
		return xmlBuilder.endElement(name);
	}

	public static synchronized String generateElement(final String name, final String value) {
		return xmlBuilder.generateElement(name, value);
	}

	public static synchronized String generateElement(final String name, final double value) {
		return xmlBuilder.generateElement(name, value);
	}

	public static synchronized String generateElement(final String name, final String[] attributes, final String[] values, final boolean empty) {
		return xmlBuilder.generateElement(name, attributes, values, empty);
	}
}
