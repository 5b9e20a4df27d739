/*
 * Checks factorial at 0, 5 and 20, the largest n whose factorial fits in a long (21! exceeds
 * Long.MAX_VALUE), and that a negative argument throws IllegalArgumentException.
 */
package com.velnebex.core.basics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Factorial2Test {

	@Test
	public void factorialOfSmallAndLargestFittingNumbers() {
		assertEquals(1, Factorial2.factorial(0));
		assertEquals(120, Factorial2.factorial(5));
		assertEquals(2432902008176640000L, Factorial2.factorial(20));
	}

	@Test(expected = IllegalArgumentException.class)
	public void negativeNumberThrows() {
		Factorial2.factorial(-1);
	}
}
