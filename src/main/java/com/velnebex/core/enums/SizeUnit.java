/*
 * Holds sizes as longs: bit-based small units, powers of 1024 from KB upward, and three buffer
 * sizes built from them; getIntValue narrows to int.
 */
package com.velnebex.core.enums;

/**
 * 
 * @category Enumeration
 */
public enum SizeUnit {
	BIT(1L), 
	NIBBLE(BIT.getValue() * 4),
	BYTE(BIT.getValue() * 8), 
	KB(1024), 
	MB(KB.getValue() * KB.getValue()), 
	GB(MB.getValue() * KB.getValue()), 
	TB(GB.getValue() * KB.getValue()), 
	PB(TB.getValue() * KB.getValue()), 
	EB(PB.getValue() * KB.getValue()), 
	ZB(EB.getValue() * KB.getValue()), 
	YB(ZB.getValue() * KB.getValue()),
	MIN_BUFFER_SIZE(KB.getValue()),
	/**
	 * NORMAL_BUFFER_SIZE is 1024 × 4 = 4096, and MAX_BUFFER_SIZE is 1024 × 8 = 8192.
	 */
	NORMAL_BUFFER_SIZE(KB.getValue() * NIBBLE.getValue()),
	MAX_BUFFER_SIZE(KB.getValue() * BYTE.getValue());

	private long value;

	private SizeUnit(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}
	
	public int getIntValue() {
		return (int)getValue();
	}
}
