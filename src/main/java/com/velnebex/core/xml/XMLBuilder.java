/*
 * Builds XML text as strings: element tags, escaped text content and attribute lists, each method
 * returning a finished fragment. Instances come only from newXMLBuilder and hold four reusable
 * buffers. escapeXMLData fills escapedXMLData, generateAttributes fills attributeBuilder, the tag
 * helpers fill elementBuilder and the composite generateElement overloads fill xmlBuilder. Each
 * method clears its own buffer first and returns a toString copy, so a composite method can append
 * the others' results into its buffer without them overwriting each other. Text escaping keeps
 * entities from XMLTag that are already present.
 */
package com.velnebex.core.xml;

import com.velnebex.core.Constants;
import com.velnebex.core.CoreUtility;
import com.velnebex.core.StringUtility;
import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.ObjectStreamException;

public final class XMLBuilder implements XMLTag {

	private static final long serialVersionUID = 1L;
	
	private static Logger logger = LogManager.getLogger(XMLBuilder.class, false);

	public static enum ElementType {
		EMPTY,
		START,
		END,
		ATTRIBUTE	
	}
	
	/**
	 * Each buffer belongs to one family of methods. A method that called another method using the
	 * same buffer while still filling it would see its partial output cleared.
	 */
	private final StringBuilder escapedXMLData;
	private final StringBuilder elementBuilder;
	private final StringBuilder attributeBuilder;
	private final StringBuilder xmlBuilder;
	
	private XMLBuilder() {
		logger.info("XMLBuilder()");
		this.escapedXMLData = new StringBuilder();
		this.elementBuilder = new StringBuilder();
		this.attributeBuilder = new StringBuilder();
		this.xmlBuilder = new StringBuilder();
		StringUtility.makeEmtpy(this.xmlBuilder);
	}
	
	/**
	 * Serialization hook that keeps the deserialized object itself as the result.
	 */
	private Object readResolve() throws ObjectStreamException {
		return this;
	}
	
	public static XMLBuilder newXMLBuilder() {
		return new XMLBuilder();
	}
	
	/**
	 * True when the string begins with one of the five XMLTag entities.
	 */
	private boolean isXmlEncodedData(String string) {
		boolean xmlEncodedData = false;
		
		if(!CoreUtility.isNullOrEmpty(string)) {
			for(int i=0; i < XML_ENCODED_DATA.length ; i++) {
				if(string.startsWith(XML_ENCODED_DATA[i])) {
					xmlEncodedData = true;
					break;
				}
			}
		}
		
		return xmlEncodedData;
	}
	
	/**
	 * Returns the length of the leading entity, e.g. 5 for "&amp;x", or -1 when there is none.
	 */
	private int getEndIndexOfXmlEncodedData(String string) {
		int endIndexOfXmlEncodedData = -1;
		
		if(!CoreUtility.isNullOrEmpty(string)) {
			for(int i=0; i < XML_ENCODED_DATA.length ; i++) {
				
				if(string.startsWith(XML_ENCODED_DATA[i])) {
					endIndexOfXmlEncodedData = XML_ENCODED_DATA[i].length();
					break;
				}
			}
		}
		
		return endIndexOfXmlEncodedData;
	}
	
	public void addNewLine(StringBuilder stringBuilder) {
		if(CoreUtility.isNotNull(stringBuilder)) {
			stringBuilder.append(Constants.NEWLINE);
		}
	}
	
	/**
	 * Copies the pending run input[lastIndex..index) to output, then returns index+1 so the run
	 * restarts just after the character being replaced or dropped. For example, with "ab<", index
	 * 2 and lastIndex 0, it appends "ab" and returns 3.
	 */
	private final int lastIndexWithAppend(char[] input,int index,int lastIndex,StringBuilder output) {
		
	    if (index > lastIndex) {
	        output.append(input, lastIndex, index - lastIndex);
	    }
	    
	    return index+1;
	}
	
	/**
	 * Uses the same mapping as escapeXMLData but escapes every ampersand, so "&amp;" becomes
	 * "&amp;amp;". Characters above '>' fall through the empty branch and stay in the pending run.
	 * When nothing was replaced or dropped, last stays 0 and the input itself is returned. Input
	 * must not be null, since toCharArray is called on it.
	 */
	@Deprecated
	public String escapeXMLSequences(String textString) {
		char[] input = textString.toCharArray();
	    int last = 0;
	    StringBuilder stringBuilder = new StringBuilder();
	    int index = 0;
	    for (; index < input.length; index++) {
	        char ch = input[index];
	        if (ch > '>') {
	        }
	        else if (ch == '<') {
	            last = lastIndexWithAppend(input, index, last, stringBuilder);
	            stringBuilder.append(TAG_LESS_THAN);
	        }
	        else if (ch == '>') {
	        	last = lastIndexWithAppend(input, index, last, stringBuilder);
	        	stringBuilder.append(TAG_GREATER_THAN);
	        }
	        else if (ch == '&') {
	        	last = lastIndexWithAppend(input, index, last, stringBuilder);
	        	stringBuilder.append(TAG_AMPERSAND);
	        }
	        else if (ch == '"') {
	        	last = lastIndexWithAppend(input, index, last, stringBuilder);
	        	stringBuilder.append(TAG_QUOTE);
	        }
	        else if (ch == '\'') {
	        	last = lastIndexWithAppend(input, index, last, stringBuilder);
	        	stringBuilder.append(TAG_APOSTROHE);
	        }
	        else if (ch < 32) {
	            switch (ch) {
	                case '\r':
	                case '\n':
	                case '\t':
	                    continue;
	            }
	            last = lastIndexWithAppend(input, index, last, stringBuilder);
	        }
	    }
	    
	    if (last == 0) {
	        return textString;
	    }
	    // Flushes the tail after the last replaced character, so for "a<bc" the output "a&lt;"
	    // gets "bc" appended.
	    if (index > last) {
	    	lastIndexWithAppend(input, index, last, stringBuilder);
	    }
	    
	    return stringBuilder.toString();
	}
	
	/**
	 * Escapes < > & " ' as entities and drops control characters other than CR, LF and tab. For
	 * example, "a<b" gives "a&lt;b".
	 */
	public String escapeXMLData(String xmlString) {
		logger.debug("+escapeXMLData("+xmlString+")");
		
		// Clears the shared buffer. The returned string is a copy, so earlier results stay intact.
		escapedXMLData.delete(0, escapedXMLData.length());
		// When CoreUtility.isNullOrEmpty reports the input, the loop is skipped and an empty
		// string is returned.
		if(!CoreUtility.isNullOrEmpty(xmlString)){
			char [] xmlDataChars = xmlString.toCharArray();
	        int index = 0;
	        int last = 0;
	        
	        for (; index < xmlDataChars.length; index++) {
	        	logger.debug("xmlDataChars["+index+"] = "+xmlDataChars[index]);
	        	
	        	switch(xmlDataChars[index]) {
	        		case '<' : {
	        			last = lastIndexWithAppend(xmlDataChars, index, last, escapedXMLData);
	        			escapedXMLData.append(TAG_LESS_THAN);
	        			break;
	        		}
	        		case '>' : {
	        			last = lastIndexWithAppend(xmlDataChars, index, last, escapedXMLData);
	        			escapedXMLData.append(TAG_GREATER_THAN);
	        			break;
	        		}
	        		case '&' : {
	        				// An ampersand that is the last character cannot start an entity, so
	        				// it is always escaped. Otherwise the rest of the string is checked
	        				// for a leading entity.
	        				if((index+1) < xmlDataChars.length) {
	        					String xmlData = xmlString.substring(index);
	        					// already encoded entities are kept as they are
	        					if(isXmlEncodedData(xmlData)) {
	        						int endIndex = getEndIndexOfXmlEncodedData(xmlData);
	        						if(endIndex > -1) {
		        						// This moves to the entity's last character, so the entity stays in the
		        						// pending run, copied verbatim, and the character after it is examined.
		        						index += endIndex - 1;
		        					}
	        					}else {
	        						// A bare ampersand: flush the run, skip the ampersand and
	        						// write &amp;. "a&b" flushes "a", sets last to 2, writes
	        						// &amp;, and the final flush adds "b", giving "a&amp;b".
	        						escapedXMLData.append(xmlDataChars, last, index - last);
	        						last = index+1;
	        						escapedXMLData.append(TAG_AMPERSAND);
	        					}
	        				}else {
	        					escapedXMLData.append(xmlDataChars, last, index - last);
	        					last = index+1;
	        					escapedXMLData.append(TAG_AMPERSAND);
	        				}
	        			break;
	        		}
	        		case '"' : {
	        			last = lastIndexWithAppend(xmlDataChars, index, last, escapedXMLData);
	        			escapedXMLData.append(TAG_QUOTE);
	        			break;
	        		}
	        		case '\'' : {
	        			last = lastIndexWithAppend(xmlDataChars, index, last, escapedXMLData);
	        			escapedXMLData.append(TAG_APOSTROHE);
	        			break;
	        		}
	        		default : {
	            		// Control characters other than CR, LF and tab are dropped by flushing the
	            		// run and moving last past them. CR, LF, tab and all other unlisted
	            		// characters stay in the pending run and are copied as they are.
	            		if (xmlDataChars[index] < 32) {
	            			switch (xmlDataChars[index]) {
		    	                case '\r':
		    	                case '\n':
		    	                case '\t':
		    	                	break;
		    	                default : {
		    	                	if (index > last) {
			    	        			escapedXMLData.append(xmlDataChars, last, index - last);
			    	                }
		    	                	last = index + 1;
		    	                	break;
		    	                }
	            			}
	                    }
	        		}
	        	}
	        	
	        	logger.debug("escapedXMLData: "+escapedXMLData.toString());
	        }
	        
	        // Flushes the remaining run, or the whole input when nothing was replaced, since last
	        // is then still 0.
	        if (index > last) {
	            escapedXMLData.append(xmlDataChars, last, index - last);
	        }
		}
        logger.debug("-escapeXMLData(), escapedXMLData:"+escapedXMLData.toString());
		return escapedXMLData.toString();
	}

	/**
	 * Builds a single tag into elementBuilder. emptyElement wins over endElement, so
	 * ("a",false,true,true) gives "<a />". The optional line break comes from Constants.NEWLINE.
	 */
	private String generateElement(String name,boolean withNewLine,boolean endElement,boolean emptyElement) {
		this.elementBuilder.delete(0, this.elementBuilder.length());
		
		if(emptyElement) {
			this.elementBuilder.append("<").append(name).append(" />");
		}else if(endElement) {
			this.elementBuilder.append("</").append(name).append(">");
		}else{
			this.elementBuilder.append("<").append(name).append(">");
		}
		
		if(withNewLine) {
			addNewLine(this.elementBuilder);
		}
		
		return this.elementBuilder.toString();
	}
	
	/**
	 * Same tag, with the trailing newline always added.
	 */
	private String generateElement(String name,boolean endElement,boolean emptyElement) {
		return generateElement(name,true,endElement,emptyElement);
	}
	
	/**
	 * Self-closing tag with a newline, such as "<a />".
	 */
	public String emptyElement(String name) {
		return generateElement(name,false,true);
	}
	
	/**
	 * Start tag with a trailing newline.
	 */
	public String startElement(String name) {
		return startElement(name, true);
	}
	
	public String startElement(String name,boolean withNewLine) {
		return generateElement(name,withNewLine,false,false);
	}
	
	public String endElement(String name) {
		return generateElement(name,true,false);
	}
	
	/**
	 * A null or empty value gives a self-closing element. Otherwise the start tag has no newline
	 * and the end tag has one, so ("a","x<y") gives "<a>x&lt;y</a>" plus a newline.
	 */
	public String generateElement(String name,String value) {
		
		if(CoreUtility.isNullOrEmpty(value)) {
			return emptyElement(name);
		}
		
		// The start tag and the escaped text come back as copies from other buffers, so appending
		// them here does not clash with those helpers clearing their own buffers.
		this.xmlBuilder.delete(0, this.xmlBuilder.length());
		
		this.xmlBuilder.append(startElement(name,false));
		this.xmlBuilder.append(escapeXMLData(value));
		this.xmlBuilder.append(endElement(name));
		
		return this.xmlBuilder.toString();
	}
	
	/**
	 * A number or boolean never turns into empty text, so these overloads always produce start and
	 * end tags. 7 under "n" gives "<n>7</n>" plus a newline.
	 */
	public String generateElement(String name,int value) {
		return generateElement(name, String.valueOf(value));
	}
	
	public String generateElement(String name,boolean value) {
		return generateElement(name, String.valueOf(value));
	}
	
	public String generateElement(String name,long value) {
		return generateElement(name, String.valueOf(value));
	}
	
	public String generateElement(String name,double value) {
		return generateElement(name, String.valueOf(value));
	}
	
	/**
	 * When both arrays are given, they must have the same length, and only then are attributes
	 * written. The names {"id"} with values {"a&b"} give id="a&amp;b" with one leading space.
	 */
	private String generateAttributes(String[] attributes,String[] values) {
		
		this.attributeBuilder.delete(0, this.attributeBuilder.length());
		
		if((attributes != null && values != null)) {
			if( attributes.length != values.length) {
				throw new IllegalArgumentException("Invalid attributes and their values!");
			}
		}

		// If either array is null, the loop body never runs and an empty string is returned, with
		// no exception. Each value is escaped, while names are written as given.
		for(int index = 0 ; attributes != null && values != null && index < attributes.length; index ++) {
			this.attributeBuilder.append(" ").append(attributes[index]).append("=\"");
			this.attributeBuilder.append(escapeXMLData(values[index])).append("\"");
		}
		
		return this.attributeBuilder.toString();
	}
	
	/**
	 * Writes only the opening tag, or a self-closing one when empty is true, followed by a literal
	 * \n rather than Constants.NEWLINE. A non-empty element is closed by a separate endElement
	 * call.
	 */
	public String generateElement(String name,String[] attributes,String[] values,boolean empty) {
		this.xmlBuilder.delete(0, this.xmlBuilder.length());
		
		this.xmlBuilder.append("<").append(name);
		this.xmlBuilder.append(generateAttributes(attributes, values));
		if(empty) {
			this.xmlBuilder.append(" />\n");
		}else {
			this.xmlBuilder.append(">\n");
		}
		
		return this.xmlBuilder.toString();
	}

	/**
	 * Writes the start tag with attributes, the escaped value and the end tag plus newline in one
	 * string, so ("a","1",{"k"},{"v"}) gives <a k="v">1</a>. Unlike
	 * generateElement(String,String), an empty value still gives start and end tags.
	 */
	public String generateElement(String name,String value,String[] attributes,String[] values) {
		
		this.xmlBuilder.delete(0, this.xmlBuilder.length());
		
		this.xmlBuilder.append("<").append(name);
		this.xmlBuilder.append(generateAttributes(attributes, values)).append(">");
		this.xmlBuilder.append(escapeXMLData(value));
		this.xmlBuilder.append(endElement(name));
		
		return this.xmlBuilder.toString();
	}
	
	/**
	 * Returns Object's identity-based string, not any built XML.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
	
}
