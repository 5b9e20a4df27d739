/*
 * Computes x! by recursion; negative x throws, while 0 and 1 return 1.
 */
package com.velnebex.core.basics;

public class Factorial2 {
	public static long factorial(long x) {
		if (x < 0) {
			throw new IllegalArgumentException("x must be >= 0");
		}
		if (x <= 1) {
			return 1;
		}
		return x * factorial(x - 1);
	}
}
