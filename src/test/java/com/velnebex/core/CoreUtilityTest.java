package com.velnebex.core;

import static org.junit.Assert.assertEquals;

import com.velnebex.testcases.core.xml.Address;

import org.junit.Test;

public class CoreUtilityTest {

	@Test
	public void propertyValuesAreReadAndWrittenThroughTheBeansMethods() throws Exception {
		final Address address = new Address();
		CoreUtility.setPropertyValue("pinCode", "411001", address, Object.class);
		assertEquals("411001", address.getPinCode());
		assertEquals("411001", CoreUtility.getPropertyValue("pinCode", address));
	}

	@Test(expected = NoSuchMethodException.class)
	public void readingAPropertyWithoutGetterThrows() throws Exception {
		CoreUtility.getPropertyValue("zip", new Address());
	}
}
