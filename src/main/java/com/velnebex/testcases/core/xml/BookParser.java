/*
 * Turns a Books XML document into a list of Book objects and back. Each Book start creates a book,
 * takes its id from the first attribute and adds it to the list at once, so later end tags fill
 * that same object in place. Authors collects names into a list that is handed to the book when
 * Authors closes. Dates are read as day-month-year joined by '-' and written as day/month/year
 * joined by '/'. getBooks returns the list as it stands, without waiting for the document to
 * finish.
 */
package com.velnebex.testcases.core.xml;

import com.velnebex.core.CoreUtility;
import com.velnebex.core.xml.AbstractSAXParser;
import com.velnebex.core.xml.XMLUtility;
import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.xml.sax.Attributes;

public class BookParser extends AbstractSAXParser implements BookXMLTag {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LogManager.getLogger(BookParser.class);
	
	/**
	 * Book currently being filled; replaced at each Book start.
	 */
	private Book book;
	private List<Book> books;
	/**
	 * Author names of the current Authors element; a new list is made at each Authors start, so
	 * books never share one.
	 */
	private List<String> authors;
	
	public BookParser() {
		//NOP
	}

	public List<Book> getBooks() {
		return books;
	}
	
	@Override
	protected void startDocumentPost() {
	}
	
	@Override
	protected void startElementPost(final String uri, final String localName, final String qName, final Attributes attributes) {
		logger.debug("+startElementPost("+uri+", "+localName+", "+qName+", "+attributes+")");
		if ("Books".equals(qName)) {
			books = new ArrayList<Book>();
		} else if ("Book".equals(qName)) {
			book = new Book();
			if (attributes != null) {
				// Takes the first attribute by position, whatever its name, as the id.
				book.setId(attributes.getValue(0));
			}
			// Relies on a Books start having created the list.
			books.add(book);
		} else if ("Authors".equals(qName)) {
			authors = new ArrayList<String>();
		}
		logger.debug("-startElementPost("+uri+", "+localName+", "+qName+", "+attributes+")");
	}
	
	@Override
	protected boolean preEndElement(final String uri, final String name, final String qName) {
		logger.debug("+preEndElement("+uri+", "+name+", "+qName+")");
		if ("Name".equals(qName)) {
			book.setName(getBuffer());
		} else if ("ISBN".equals(qName)) {
			book.setIsbn(getBuffer());
        } else if ("Price".equals(qName)) {
    		// Double.parseDouble throws NumberFormatException on text that is not a number.
    		book.setPrice(Double.parseDouble(getBuffer()));
        } else if ("Authors".equals(qName)) {
    		// Author end tags come before this one, so the list passed here is already complete.
    		book.setAuthors(authors);
        } else if ("Author".equals(qName)) {
			authors.add(getBuffer());
        } else if ("PublicationDate".equals(qName)) {
			book.setPublishedOn(stringToDate(getBuffer()));
        } else if ("Description".equals(qName)) {
			book.setDescription(getBuffer());
        }
		logger.debug("-preEndElement()");
		return true;
	}

	/**
	 * Fields are not zero-padded: the fifth day of the third month of 2010 gives "5/3/2010".
	 */
	public String dateToString(final Date newDate) {
		StringBuffer result = new StringBuffer();
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(newDate);
		result.append(gregorianCalendar.get(Calendar.DATE));
		result.append("/");
		// Calendar.MONTH is zero-based, so one is added back: "12-3-2010" is written back as
		// "12/3/2010".
		result.append(gregorianCalendar.get(Calendar.MONTH) + 1);
		result.append("/");
		result.append(gregorianCalendar.get(Calendar.YEAR));
		return new String(result);
	}

	/**
	 * Expects day-month-year joined by '-', e.g. "12-3-2010" gives 12 March 2010. The month is
	 * made zero-based for GregorianCalendar. Input without '-' makes substring throw.
	 */
	public Date stringToDate(final String strDate) {
		final int startIdx = strDate.indexOf("-");
		final int lastIdx = strDate.lastIndexOf("-");
		final String day = strDate.substring(0, startIdx);
		// With a single '-', e.g. "12-2010", the start index passes the end index and substring
		// throws.
		final String month = strDate.substring(startIdx + 1, lastIdx);
		final String year = strDate.substring(lastIdx + 1);
		// GregorianCalendar is lenient by default, so "32-1-2010" rolls over to 1 February 2010;
		// the time is midnight in the default time zone.
		final GregorianCalendar gc = new GregorianCalendar(getInt(year), getInt(month) - 1, getInt(day));
		return gc.getTime();
	}
	
	public int getInt(final String value) {
		// Throws NumberFormatException for text that is not a plain integer, including text with
		// surrounding spaces.
		return Integer.parseInt(value);
	}

    @Override
	public String toXMLString() {
    	StringBuilder xmlBuilder = new StringBuilder();
        if (!CoreUtility.isNullOrEmpty(getBooks())) {
        	xmlBuilder.append(XMLUtility.startElement("Books", true));
            for (Book xmlObject : getBooks()) {
				// The id goes back out as a BookId attribute; this Book is closed by the
				// endElement after PublicationDate.
				xmlBuilder.append(XMLUtility.generateElement("Book", new String[] { "BookId" }, new String[] { xmlObject.getId() }, false));
            	xmlBuilder.append(XMLUtility.generateElement("Name", xmlObject.getName()));
            	xmlBuilder.append(XMLUtility.generateElement("ISBN", xmlObject.getIsbn()));
            	xmlBuilder.append(XMLUtility.generateElement("Price", xmlObject.getPrice()));
            	xmlBuilder.append(XMLUtility.startElement("Authors", true));
                	for (String author : xmlObject.getAuthors()) {
                		xmlBuilder.append(XMLUtility.generateElement("Author", author));
                	}
                xmlBuilder.append(XMLUtility.endElement("Authors"));
            	xmlBuilder.append(XMLUtility.generateElement("Description", xmlObject.getDescription()));
            	// Written with '/' separators, so this output is not in the '-' form that
            	// stringToDate reads.
            	xmlBuilder.append(XMLUtility.generateElement("PublicationDate", dateToString(xmlObject.getPublishedOn())));
            	xmlBuilder.append(XMLUtility.endElement("Book"));
            }
        	xmlBuilder.append(XMLUtility.endElement("Books"));
        }
        return xmlBuilder.toString();
	}
}
