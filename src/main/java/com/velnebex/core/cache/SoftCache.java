package com.velnebex.core.cache;

import com.velnebex.core.CoreUtility;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple cache implementation based on HashMap and
 * java.lang.ref.SoftReference. The cache uses a HashMap to store data, using
 * keys as lookup indices.
 */
public class SoftCache implements Cache {
	/**
	 * The map given to the constructor is stored as is, not copied, so the caller's later changes
	 * to it show here.
	 */
	private final Map<Object, SoftValueReference<Object>> softValueReferences;
	private final ReferenceQueue<Object> refQueue = new ReferenceQueue<Object>();

	public SoftCache() {
		this(new HashMap<Object, SoftValueReference<Object>>());
	}

	public SoftCache(Map<Object, SoftValueReference<Object>> softValueReferences) {
		this.softValueReferences = softValueReferences;
	}

	private SoftValueReference<Object> getSoftValueFor(Object key) {
		return softValueReferences.get(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object get(Object key) {
		// Perform refQueue processing before getting the value. This way we
		// can be certain of getting an up to date object from the cache,
		// never-mind garbage collections.
		processQueue();
		SoftValueReference<Object> softValue = getSoftValueFor(key);
		// Null means the key is absent or its value was collected.
		return (softValue == null ? null : softValue.getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void put(Object key, Object value) {
		// Perform refQueue processing before putting the specified value.
		// Garbage collection processing this way is more efficient.
		processQueue();
		// Replaces any earlier reference for the key, so only the latest put is found by get.
		softValueReferences.put(key, new SoftValueReference<Object>(key, value, refQueue));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(Object key) {
		// Perform refQueue processing before removing the element. This way it's
		// not necessary to make a special check if the referenced element has
		// been removed by the garbage collector.
		processQueue();
		softValueReferences.remove(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
		softValueReferences.clear();
		// Reference queue processing last: Remove any garbage collected references' content.
		processQueue();
	}

	private void processQueue() {
		Object refObject;
		// Drains until poll returns null; anything that is not a SoftValueReference is skipped.
		while (!CoreUtility.isNull(refObject = refQueue.poll())) {
			if (CoreUtility.isInstanceOf(refObject, SoftValueReference.class)) {
				SoftValueReference<Object> softValueReference = (SoftValueReference<Object>) refObject;

				// Make sure the object in the reference is still the right one before removing from
				// cache. We can and will be allocated a new object in the same location.
				Object key = softValueReference.getKey();
				// Removes the entry only if the key still maps to this exact reference, so a newer
				// put for the same key survives.
				if (softValueReferences.get(key) == refObject) {
					softValueReferences.remove(key);
				}
			}
		}
	}

	/**
	 * Refers softly to the value and keeps the key alongside it, so a dequeued reference can
	 * locate and remove its own map entry.
	 */
	private final static class SoftValueReference<T> extends SoftReference<T> {
		private final Object key;

		SoftValueReference(Object key, T value, ReferenceQueue<? super T> queue) {
			super(value, queue);
			this.key = key;
		}

		public Object getKey() {
			return key;
		}

		public Object getValue() {
			return get();
		}
	}
}
