/*
 * Names cache kinds, and each constant carries a string that getCacheType returns; the first four
 * strings are capitalised words, and the rest are lower-case hyphenated names.
 */
package com.velnebex.core.cache;

/**
 * 
 * @category Enumeration
 */
public enum CacheType {
	MEMORY("Memory"), DISK("Disk"), LITERAL("Literal"), REMOTE("Remote"),
	CONFIGURATION_CACHE("configuration-cache"), SESSION_CACHE("session-cache"), CONTENT_CACHE("content-cache"), EVENT_CACHE("event-cache"), USERS_CACHE("users-cache"), PERMISSION_CACHE("permission-cache"), IP_CACHE("ip-cache"), COMPANY_CACHE("company-cache"), LOOKUP_CACHE("lookup-cache"), GENERIC_CACHE("generic-cache"), CLIENT_CACHE("client-cache");
	private String cacheType;

	private CacheType(String cacheType) {
		this.cacheType = cacheType;
	}

	/**
	 * Returns the constructor string, for example session-cache for SESSION_CACHE.
	 */
	public String getCacheType() {
		return cacheType;
	}
}
