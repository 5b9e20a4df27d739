/*
 * Tests SoftCache through the Cache interface. put replaces an earlier value, and remove and clear
 * forget keys. The second test hands in its own backing map, which lets it reach the stored
 * Reference and act as the garbage collector would.
 */
package com.velnebex.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SoftCacheTest {

	@Test
	public void keepsTheLatestPutAndForgetsRemovedAndClearedKeys() {
		final Cache cache = new SoftCache();
		assertNull(cache.get("a"));
		cache.put("a", "1");
		cache.put("a", "2");
		cache.put("b", "3");
		assertEquals("2", cache.get("a"));
		cache.remove("a");
		assertNull(cache.get("a"));
		assertEquals("3", cache.get("b"));
		cache.clear();
		assertNull(cache.get("b"));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void forgetsAValueOnceTheCollectorClearsIt() {
		final Map<Object, Object> map = new HashMap<>();
		final Cache cache = new SoftCache((Map) map);
		final Object value = new Object();
		cache.put("a", value);
		// The map stores a Reference that wraps the value rather than the value itself, so the
		// cast holds and its get returns the very object that was put.
		final Reference<?> reference = (Reference<?>) map.get("a");
		assertSame(value, reference.get());
		// What the collector does under memory pressure: clear the reference and enqueue it.
		reference.clear();
		reference.enqueue();
		// After the reference is cleared and enqueued, get returns null and the key is also gone
		// from the map. The stale entry is purged, not just hidden.
		assertNull(cache.get("a"));
		assertFalse(map.containsKey("a"));
	}
}
