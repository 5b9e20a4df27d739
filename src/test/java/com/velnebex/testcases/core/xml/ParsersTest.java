/*
 * Runs three SAX parsers over XML files stored beside their classes and checks both the objects
 * they collect and the XML that toXMLString rebuilds from them. The parse helper resolves each
 * file relative to the parser's class through CoreUtility.getFilePath. It drives the parse through
 * XMLUtility and returns the same parser, so results are read after parsing ends. The expected
 * strings fix element order, one element per line with a newline after each, "&" escaped as &amp;
 * and the text form of numbers and dates.
 */
package com.velnebex.testcases.core.xml;

import static org.junit.Assert.assertEquals;

import com.velnebex.core.CoreUtility;
import com.velnebex.core.xml.AbstractSAXParser;
import com.velnebex.core.xml.XMLUtility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class ParsersTest {

	/**
	 * The type parameter returns the concrete parser type, so callers reach getBooks, getAddresses
	 * or getEmployees with no cast.
	 */
	private static <T extends AbstractSAXParser> T parse(final T parser, final String file) throws Exception {
		XMLUtility.getInstance().parse(CoreUtility.getFilePath(parser.getClass(), file), parser);
		return parser;
	}

	@Test
	public void bookParserReadsEveryBookOfTheShippedFile() throws Exception {
		final BookParser parser = parse(new BookParser(), "Books.xml");
		final List<Book> books = parser.getBooks();
		assertEquals(2, books.size());
		assertEquals("B101", books.get(0).getId());
		// A delta of 0 is enough because 450.5 is exact in binary floating point.
		assertEquals(450.5, books.get(0).getPrice(), 0);
		// Repeated Author elements are gathered into one list in document order.
		assertEquals(Arrays.asList("Anil Kumar", "Mary Jones"), books.get(0).getAuthors());
		assertEquals("XML & SAX", books.get(1).getName());
		// GregorianCalendar months start at zero, hence Calendar.MARCH. Below, the date is written
		// back as "12/3/2010": day, month, year, with no zero padding.
		assertEquals(new GregorianCalendar(2010, Calendar.MARCH, 12).getTime(), books.get(0).getPublishedOn());
		// Price 300 comes back as "300.0", the double's text form, and the name is re-escaped to
		// "XML &amp; SAX".
		assertEquals("<Books>\n"
				+ "<Book BookId=\"B101\">\n<Name>Learning Java</Name>\n<ISBN>978-0-13-110362-7</ISBN>\n<Price>450.5</Price>\n"
				+ "<Authors>\n<Author>Anil Kumar</Author>\n<Author>Mary Jones</Author>\n</Authors>\n"
				+ "<Description>Basics of the Java language.</Description>\n<PublicationDate>12/3/2010</PublicationDate>\n</Book>\n"
				+ "<Book BookId=\"B102\">\n<Name>XML &amp; SAX</Name>\n<ISBN>978-1-56592-709-1</ISBN>\n<Price>300.0</Price>\n"
				+ "<Authors>\n<Author>John Smith</Author>\n</Authors>\n"
				+ "<Description>Parsing XML with SAX.</Description>\n<PublicationDate>5/10/2008</PublicationDate>\n</Book>\n"
				+ "</Books>\n", parser.toXMLString());
	}

	@Test
	public void addressParserHoldsAllAddressesAfterTheParse() throws Exception {
		final AddressParser parser = parse(new AddressParser(), "Address.xml");
		assertEquals(2, parser.getAddresses().size());
		assertEquals("<Addresses>\n"
				+ "<Address>\n<Street>12 MG Road</Street>\n<City>Pune</City>\n<State>Maharashtra</State>\n"
				+ "<PinCode>411001</PinCode>\n<Country>India</Country>\n</Address>\n"
				+ "<Address>\n<Street>221B Baker Street</Street>\n<City>London</City>\n<State>Greater London</State>\n"
				+ "<PinCode>NW1 6XE</PinCode>\n<Country>United Kingdom</Country>\n</Address>\n"
				+ "</Addresses>\n", parser.toXMLString());
	}

	@Test
	public void employeeParserGivesEachEmployeeItsOwnAddress() throws Exception {
		final EmployeeParser parser = parse(new EmployeeParser(), "Employee.xml");
		final List<Employee> employees = parser.getEmployees();
		assertEquals(2, employees.size());
		final Address first = employees.get(0).getAddress();
		assertEquals(Arrays.asList("12 MG Road", "Pune", "Maharashtra", "411001", "India"),
				Arrays.asList(first.getStreet(), first.getCity(), first.getState(), first.getPinCode(), first.getCountry()));
		final Address second = employees.get(1).getAddress();
		assertEquals(Arrays.asList("221B Baker Street", "London", "Greater London", "NW1 6XE", "United Kingdom"),
				Arrays.asList(second.getStreet(), second.getCity(), second.getState(), second.getPinCode(), second.getCountry()));
		// DateOfJoin is written day-month-year with hyphens and no padding, for example "1-6-2015"
		// and "15-9-2018", and Address nests inside Employee before Sex.
		assertEquals("<Employees>\n"
				+ "<Employee Id=\"E1\">\n<Name>Ravi Sharma</Name>\n"
				+ "<Address>\n<Street>12 MG Road</Street>\n<City>Pune</City>\n<State>Maharashtra</State>\n"
				+ "<PinCode>411001</PinCode>\n<Country>India</Country>\n</Address>\n<Sex>Male</Sex>\n<JobTitle>Engineer</JobTitle>\n"
				+ "<Employer>Velnebex</Employer>\n<DateOfJoin>1-6-2015</DateOfJoin>\n</Employee>\n"
				+ "<Employee Id=\"E2\">\n<Name>Emma Brown</Name>\n"
				+ "<Address>\n<Street>221B Baker Street</Street>\n<City>London</City>\n<State>Greater London</State>\n"
				+ "<PinCode>NW1 6XE</PinCode>\n<Country>United Kingdom</Country>\n</Address>\n<Sex>Female</Sex>\n<JobTitle>Manager</JobTitle>\n"
				+ "<Employer>Velnebex</Employer>\n<DateOfJoin>15-9-2018</DateOfJoin>\n</Employee>\n"
				+ "</Employees>\n", parser.toXMLString());
	}
}
