package com.velnebex.core.xml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XMLBuilderTest {

	private final XMLBuilder builder = XMLBuilder.newXMLBuilder();

	@Test
	public void escapeXMLDataKeepsEntitiesAndDropsControlCharacters() {
		assertEquals("a&lt;b&gt;c&quot;d&apos;e", builder.escapeXMLData("a<b>c\"d'e"));
		assertEquals("a &amp; b &amp; c", builder.escapeXMLData("a &amp; b & c"));
		assertEquals("&amp; Co&lt;&amp;", builder.escapeXMLData("& Co<&"));
		assertEquals("&lt;x&gt;&amp;&lt;", builder.escapeXMLData("&lt;x&gt;&amp;<"));
		assertEquals("ab\tc\r\n", builder.escapeXMLData("a\u0001b\tc\r\n"));
		assertEquals("", builder.escapeXMLData(null));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void escapeXMLSequencesEscapesEveryAmpersand() {
		assertEquals("a&lt;b&amp;amp;c", builder.escapeXMLSequences("a<b&amp;c"));
		assertEquals("ab", builder.escapeXMLSequences("a\u0001b"));
		assertEquals("abc", builder.escapeXMLSequences("abc"));
	}

	@Test
	public void buildsElementsWithAndWithoutAttributes() {
		assertEquals("<a>x&lt;y</a>\n", builder.generateElement("a", "x<y"));
		assertEquals("<a />\n", builder.generateElement("a", ""));
		assertEquals("<n>7</n>\n", builder.generateElement("n", 7));
		assertEquals("<n>true</n>\n", builder.generateElement("n", true));
		assertEquals("<a>\n", builder.startElement("a"));
		assertEquals("<b id=\"1\" n=\"x&quot;y\" />\n", builder.generateElement("b", new String[] { "id", "n" }, new String[] { "1", "x\"y" }, true));
		assertEquals("<b id=\"1\">\n", builder.generateElement("b", new String[] { "id" }, new String[] { "1" }, false));
		assertEquals("<c id=\"1\">v&amp;w</c>\n", builder.generateElement("c", "v&w", new String[] { "id" }, new String[] { "1" }));
	}

	@Test(expected = IllegalArgumentException.class)
	public void attributesAndValuesOfUnequalLengthThrow() {
		builder.generateElement("b", new String[] { "id", "n" }, new String[] { "1" }, true);
	}
}
