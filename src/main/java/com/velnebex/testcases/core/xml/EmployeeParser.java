/*
 * Builds Employee objects from an Employees document and writes them back as XML, reusing
 * AddressParser for each employee's nested address. Employee-level tags are handled here. An
 * Address start and the address field end tags are passed to the superclass, which builds the
 * protected address field, and the Address end hands that object to the current employee. Because
 * startDocumentPost is overridden with no body, the superclass done flag is not reset here, and
 * getEmployees returns the list without any completion check.
 */
package com.velnebex.testcases.core.xml;

import com.velnebex.core.CoreUtility;
import com.velnebex.core.StringUtility;
import com.velnebex.core.xml.XMLUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EmployeeParser extends AddressParser implements AddressXMLTag {
	private static final long serialVersionUID = 1L;
	
	private static final String TAG_EMPLOYEES = "Employees";
    private static final String TAG_EMPLOYEE = "Employee";
    /**
     * Used only as the attribute name when writing; on input the id is the first attribute,
     * whatever its name.
     */
    private static final String TAG_ID = "Id";
    private static final String TAG_NAME = "Name";
    private static final String TAG_SEX = "Sex";
    private static final String TAG_JOB_TITLE = "JobTitle";
    private static final String TAG_EMPLOYER = "Employer";
    private static final String TAG_DATE_OF_JOIN = "DateOfJoin";
	
	/**
	 * Employee being filled; it is added to the list at its start tag, so later end tags update it
	 * in place.
	 */
	private Employee employee;
	private List<Employee> employees;

	public List<Employee> getEmployees() {
		return employees;
	}

	@Override
	protected void startDocumentPost() {
	}
	
	@Override
	protected void startElementPost(final String uri, final String localName, final String qName, final Attributes attributes) {
		if (TAG_EMPLOYEES.equals(qName)) {
			employees = new ArrayList<Employee>();
		} else if (TAG_EMPLOYEE.equals(qName)) {
			employee = new Employee();
			if (attributes != null) {
				// The first attribute by position becomes the id.
				employee.setId(attributes.getValue(0));
			}
			// Relies on an Employees start having created the list.
			employees.add(employee);
		} else if (StringUtility.equalsAnyArguments(qName, new String[] { "Address", "Street", "City", "State", "PinCode", "Country" })) {
			// address tags are handled by the address parser
			super.startElementPost(uri, localName, qName, attributes);
		}
	}
	
	@Override
	protected boolean preEndElement(final String uri, final String name, final String qName) {
		if (TAG_NAME.equals(qName)) {
			employee.setName(getBuffer());
		} else if (TAG_SEX.equals(qName)) {
			employee.setSex(getBuffer());
        } else if (TAG_JOB_TITLE.equals(qName)) {
    		employee.setJobTitle(getBuffer());
        } else if (TAG_EMPLOYER.equals(qName)) {
    		employee.setEmployer(getBuffer());
        } else if (TAG_DATE_OF_JOIN.equals(qName)) {
    		employee.setDateOfJoin(getBuffer());
        } else if ("Address".equals(qName)) {
    		// address is the object the superclass created at this Address start and filled from
    		// the field tags. The next Address start replaces it, so each employee keeps its own.
    		employee.setAddress(address);
        } else {
        	// Street, City, State, PinCode and Country end tags reach AddressParser here. It
        	// matches on qName only. Address is handled above, so AddressParser never adds to
        	// its own list.
        	super.preEndElement(uri, name, qName);
        }
		// Returns true for every tag, including tags that neither class recognises.
		return true;
	}

    @Override
	public String toXMLString() {
    	StringBuilder xmlBuilder = new StringBuilder();
        // A null or empty list yields an empty string.
        if (!CoreUtility.isNullOrEmpty(getEmployees())) {
        	xmlBuilder.append(XMLUtility.startElement(TAG_EMPLOYEES, true));
            for (Employee xmlObject : getEmployees()) {
				// The id goes back out as an Id attribute; the element is closed by the endElement
				// after DateOfJoin.
				xmlBuilder.append(XMLUtility.generateElement(TAG_EMPLOYEE, new String[] { TAG_ID }, new String[] { xmlObject.getId() }, false));
                xmlBuilder.append(XMLUtility.generateElement(TAG_NAME, xmlObject.getName()));
                // Writes the employee's own address, when it had one.
                final Address employeeAddress = xmlObject.getAddress();
                if (employeeAddress != null) {
                    xmlBuilder.append(XMLUtility.startElement("Address", true));
                    xmlBuilder.append(XMLUtility.generateElement("Street", employeeAddress.getStreet()));
                    xmlBuilder.append(XMLUtility.generateElement("City", employeeAddress.getCity()));
                    xmlBuilder.append(XMLUtility.generateElement("State", employeeAddress.getState()));
                    xmlBuilder.append(XMLUtility.generateElement("PinCode", employeeAddress.getPinCode()));
                    xmlBuilder.append(XMLUtility.generateElement("Country", employeeAddress.getCountry()));
                    xmlBuilder.append(XMLUtility.endElement("Address"));
                }
            	// Output order is Name, Address, Sex, JobTitle, Employer, DateOfJoin, regardless
            	// of the input order.
            	xmlBuilder.append(XMLUtility.generateElement(TAG_SEX, xmlObject.getSex()));
            	xmlBuilder.append(XMLUtility.generateElement(TAG_JOB_TITLE, xmlObject.getJobTitle()));
            	xmlBuilder.append(XMLUtility.generateElement(TAG_EMPLOYER, xmlObject.getEmployer()));
            	// DateOfJoin is stored and written as the raw text read, with no date conversion.
            	xmlBuilder.append(XMLUtility.generateElement(TAG_DATE_OF_JOIN, xmlObject.getDateOfJoin()));
            	xmlBuilder.append(XMLUtility.endElement(TAG_EMPLOYEE));
            }
        	xmlBuilder.append(XMLUtility.endElement(TAG_EMPLOYEES));
        }
        return xmlBuilder.toString();
	}

	/**
	 * Formats day/month/year, shifting the zero-based Calendar.MONTH up by one, with no
	 * zero-padding, e.g. "5/3/2010".
	 */
	public String dateToString(final Date newDate) {
		StringBuffer result = new StringBuffer();
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(newDate);
		result.append(gregorianCalendar.get(Calendar.DATE));
		result.append("/");
		result.append(gregorianCalendar.get(Calendar.MONTH) + 1);
		result.append("/");
		result.append(gregorianCalendar.get(Calendar.YEAR));
		return new String(result);
	}

	public static void main(String[] args) {
		EmployeeParser xmlParser = new EmployeeParser();
		String xmlFilePath = CoreUtility.getFilePath(EmployeeParser.class, "Employee.xml");
		System.out.println("xmlFilePath:"+xmlFilePath);
		try {
			XMLUtility.getInstance().parse(xmlFilePath, xmlParser);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// Printed even after a parse exception, showing whatever employees were read before it.
		System.out.println(xmlParser.toXMLString());
	}
}
