package com.velnebex.core.cache;

/**
 * Key-value contract; SoftCache's get returns null for any key it does not hold.
 */
public interface Cache {
	/**
	 * Get data from cache
	 * 
	 * @param key
	 *            - Data's lookup key
	 * @return Corresponding data
	 */
	public Object get(Object key);

	/**
	 * Insert data into cache
	 * 
	 * @param key
	 *            - data's key
	 * @param value
	 *            - data's value
	 */
	public void put(Object key, Object value);

	/**
	 * Remove data from cache
	 * 
	 * @param key
	 */
	public void remove(Object key);

	/**
	 * Clear all data from cache
	 */
	public void clear();
}
