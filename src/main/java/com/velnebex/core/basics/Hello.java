/*
 * Prints one greeting line to standard output when run.
 */
package com.velnebex.core.basics;

/** Hello World */
public class Hello {
	public static void main(String[] args) {
		System.out.println("Hello World!");
	}
}
