/*
 * A plain bean holding five text properties of an address, each behind a getter and setter pair.
 * CoreUtilityTest reads and writes these properties by reflection and counts exactly five fields
 * and ten methods, so adding or removing a member here changes what that test expects.
 */
package com.velnebex.testcases.core.xml;

/**
 * An address read by AddressParser.
 */
public class Address {
	private String street;
	private String city;
	private String state;
	private String pinCode;
	private String country;

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
