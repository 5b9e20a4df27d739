/*
 * Builds a list of Address objects from SAX events and writes them back as XML. An Addresses start
 * creates the list, each Address start begins a fresh object, each field end copies the buffered
 * text into it, and the Address end appends it. The list is handed out only once the closing
 * Addresses tag has set done, so the getter and toXMLString see nothing for an unfinished parse.
 */
package com.velnebex.testcases.core.xml;

import com.velnebex.core.CoreUtility;
import com.velnebex.core.xml.AbstractSAXParser;
import com.velnebex.core.xml.XMLUtility;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AddressParser extends AbstractSAXParser implements AddressXMLTag {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Address under construction; protected so EmployeeParser can read it when its own Address
	 * element closes.
	 */
	protected Address address;
	private ArrayList<Address> addresses;
	/**
	 * Set by the Addresses end tag and cleared at each document start; it gates getAddresses.
	 */
	private boolean done = false;
	
	@Override
	protected void startDocumentPost() {
		// A new document starts unfinished, so a parser used again collects its addresses anew.
		done = false;
	}
	
	@Override
	protected void startElementPost(final String uri, final String localName, final String qName, final Attributes attributes) {
		if ("Addresses".equals(qName)) {
			addresses = new ArrayList<Address>();
		} else if ("Address".equals(qName)) {
			// done is false while a document is in progress, so this drops only the previous
			// address, not the list.
			reset();
			address = new Address();
		}
	}
	
	@Override
	protected boolean preEndElement(final String uri, final String name, final String qName) {
		if ("Addresses".equals(qName)) {
			done = true;
		} else if ("Address".equals(qName)) {
			// Relies on an enclosing Addresses start having created the list.
			addresses.add(address);
		} else if ("Street".equals(qName)) {
			// Each field end stores the text buffered for that element into the current address.
			address.setStreet(getBuffer());
		} else if ("City".equals(qName)) {
			address.setCity(getBuffer());
		} else if ("State".equals(qName)) {
			address.setState(getBuffer());
        } else if ("PinCode".equals(qName)) {
			address.setPinCode(getBuffer());
        } else if ("Country".equals(qName)) {
			address.setCountry(getBuffer());
        }
		return true;
	}

	@Override
	public void reset() {
		// The list is released only after a completed document; calls made mid-parse keep it.
		if (done) {
			System.out.println("done:"+done);
			addresses = null;
		}
		address = null;
	}

	public ArrayList<Address> getAddresses() {
		// Null until the closing Addresses tag is seen, so a parse that failed partway gets null
		// here.
		return done ? addresses : null;
	}

	public static void main(String[] args) {
		AddressParser xmlParser = new AddressParser();
		String xmlFilePath = CoreUtility.getFilePath(AddressParser.class, "Address.xml");
		System.out.println("xmlFilePath:"+xmlFilePath);
		try {
			XMLUtility.getInstance().parse(xmlFilePath, xmlParser);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// Runs even when parsing threw; with done still false the output is then empty.
		System.out.println(xmlParser.toXMLString());
	}

    @Override
	public String toXMLString() {
        StringBuilder xmlBuilder = new StringBuilder();
        // A null or empty list writes nothing, so the result is an empty string.
        if (!CoreUtility.isNullOrEmpty(getAddresses())) {
            xmlBuilder.append(XMLUtility.startElement("Addresses", true));
            for (Address xmlObject : getAddresses()) {
    			// Fields are written in the order Street, City, State, PinCode, Country.
    			xmlBuilder.append(XMLUtility.startElement("Address", true));
                xmlBuilder.append(XMLUtility.generateElement("Street", xmlObject.getStreet()));
                xmlBuilder.append(XMLUtility.generateElement("City", xmlObject.getCity()));
                xmlBuilder.append(XMLUtility.generateElement("State", xmlObject.getState()));
                xmlBuilder.append(XMLUtility.generateElement("PinCode", xmlObject.getPinCode()));
                xmlBuilder.append(XMLUtility.generateElement("Country", xmlObject.getCountry()));
                xmlBuilder.append(XMLUtility.endElement("Address"));
            }
            xmlBuilder.append(XMLUtility.endElement("Addresses"));
        }
        return xmlBuilder.toString();
	}
}
