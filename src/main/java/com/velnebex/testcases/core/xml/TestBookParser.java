/*
 * Configures logging from dLog4j.properties, runs BookParser on the Books.xml path resolved for
 * that class, and prints the parsed books re-serialized as XML.
 */
package com.velnebex.testcases.core.xml;

import com.velnebex.core.CoreUtility;
import com.velnebex.core.xml.XMLUtility;
import com.velnebex.logger.LogManager;

import java.io.IOException;

import org.xml.sax.SAXException;

public class TestBookParser {
	public static void main(String[] args) {
		LogManager.configure("dLog4j.properties");
		BookParser xmlParser = new BookParser();
		String xmlFilePath = CoreUtility.getFilePath(BookParser.class, "Books.xml");
		System.out.println("xmlFilePath:"+xmlFilePath);
		try {
			XMLUtility.getInstance().parse(xmlFilePath, xmlParser);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// Still printed when parsing throws, covering the books read before the failure.
		System.out.println(xmlParser.toXMLString());
	}
}
