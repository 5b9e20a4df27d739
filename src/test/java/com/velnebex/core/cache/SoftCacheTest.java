package com.velnebex.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
}
