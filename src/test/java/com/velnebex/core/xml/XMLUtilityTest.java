/*
 * Checks that XMLUtility's static element builders return exactly what an XMLBuilder instance
 * returns for the same arguments. It also checks that XMLUtility's parse feeds a file to a SAX
 * handler that collects the parsed data.
 */
package com.velnebex.core.xml;

import static org.junit.Assert.assertEquals;

import com.velnebex.testcases.core.xml.AddressParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLUtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void staticBuildersGiveWhatAnXMLBuilderGives() {
		final XMLBuilder builder = XMLBuilder.newXMLBuilder();
		assertEquals(builder.startElement("a", false), XMLUtility.startElement("a", false));
		assertEquals(builder.endElement("a"), XMLUtility.endElement("a"));
		assertEquals(builder.generateElement("a", "x<y"), XMLUtility.generateElement("a", "x<y"));
		assertEquals(builder.generateElement("p", 2.5), XMLUtility.generateElement("p", 2.5));
		final String[] names = { "id" };
		final String[] values = { "a&b" };
		assertEquals(builder.generateElement("b", names, values, true), XMLUtility.generateElement("b", names, values, true));
	}

	@Test
	public void parseDrivesTheHandlerOverAFile() throws Exception {
		final File file = tmp.newFile("a.xml");
		// The file holds "&amp;", so the expected city "Pune & Co" shows that the parser decodes
		// entities before the handler stores the text.
		Files.write(file.toPath(), "<Addresses><Address><City>Pune &amp; Co</City></Address></Addresses>".getBytes());
		final AddressParser parser = new AddressParser();
		// parse takes a URI string, hence the file's URI rather than its plain path.
		XMLUtility.getInstance().parse(file.toURI().toString(), parser);
		assertEquals(1, parser.getAddresses().size());
		assertEquals("Pune & Co", parser.getAddresses().get(0).getCity());
	}
}
