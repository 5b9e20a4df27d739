/*
 * A plain bean for an employee, with a getter and setter for each of its seven properties. The
 * joining date is kept as unparsed text rather than a Date. The address is a nested Address object
 * that the setter stores by reference, so it stays null until set and is shared with the caller.
 */
package com.velnebex.testcases.core.xml;

/**
 * An employee read by EmployeeParser.
 */
public class Employee {
	private String id;
	private String name;
	private String sex;
	private String jobTitle;
	private String employer;
	private String dateOfJoin;
	private Address address;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getEmployer() {
		return employer;
	}

	public void setEmployer(String employer) {
		this.employer = employer;
	}

	public String getDateOfJoin() {
		return dateOfJoin;
	}

	public void setDateOfJoin(String dateOfJoin) {
		this.dateOfJoin = dateOfJoin;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
