package com.velnebex.core;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * Array helpers.
 */
public final class ArrayUtility {

	private ArrayUtility() {
	}

	/**
	 * @return a new array of the given component type holding the collection's elements, in its
	 *         order.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(final Collection<T> collection, final Class<T> klass) {
		return collection.toArray((T[]) Array.newInstance(klass, collection.size()));
	}
}
