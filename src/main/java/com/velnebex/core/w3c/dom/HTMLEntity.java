/*
 * Pairs each of five XML special characters with its entity text and converts single values in
 * either direction. A value that does not match the constant is passed back unchanged.
 */
package com.velnebex.core.w3c.dom;

public enum HTMLEntity {
	AMPERSAND("&amp;","&"),
	APOSTROPHE("&apos;","'"),
	DOUBLE_QUOTES("&quot;","\""),
	LESS_THAN("&lt;","<"),
	GREATER_THAN("&gt;",">");
	
	private String htmlEntity;
	private String symbol;
	
	private HTMLEntity(String htmlEntity, String symbol) {
		this.htmlEntity = htmlEntity;
		this.symbol = symbol;
	}
	
	public String getHtmlEntity() {
		return htmlEntity;
	}
	
	/**
	 * Maps the symbol to this constant's entity, so "<" on LESS_THAN gives "&lt;". Any other
	 * string, null included, is returned unchanged.
	 */
	public String getHtmlEntity(String symbol) {
		if(getSymbol().equals(symbol)) {
			return getHtmlEntity();
		}
		return symbol;
	}
	
	public String getSymbol() {
		return symbol;
	}
	
	/**
	 * The reverse of getHtmlEntity(String): "&lt;" on LESS_THAN gives "<", and anything else comes
	 * back as given.
	 */
	public String getSymbol(String htmlName) {
		if(getHtmlEntity().equals(htmlName)) {
			return getSymbol();
		}
		return htmlName;
	}
	
	public boolean isEqual(String htmlEntity,String symbol) {
		return (getHtmlEntity().equals(htmlEntity) && getSymbol().equals(symbol));
	}
	
	/**
	 * Only a constant matching both strings is returned, so ("&lt;",">") matches none and gives
	 * null.
	 */
	public static HTMLEntity toHTMLEntity(String htmlName,String symbol) {
		HTMLEntity[] values = HTMLEntity.values();
		
		for (int i = 0; i < values.length; i++) {
			if(values[i].isEqual(htmlName, symbol)) {
				return values[i];
			}
		}
		
		return null;
	}
}
