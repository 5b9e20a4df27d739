/*
 * Describes file kinds by a type label, a dot-prefixed extension and a description that is empty
 * for every constant. isEquals checks whether any of the given names or extensions matches a
 * type's extension.
 */
package com.velnebex.core.enums;

public enum FileType {
	AVI("", ".avi", ""), BMP("Bit Map Picture", ".bmp", ""), CLASS("Java Class", ".class", ""), CLASSPATH("XML", ".classpath", ""), CONF("Text", ".conf", ""), C("C", ".c", ""), CPP("C++", ".cpp", ""), CSS("Cascading Style Sheet", ".css", ""), DOC("Document", ".doc", ""), GIF("Image", ".gif", ""), HTM("Hypher-text Markup", ".htm", ""), HTML("Hypher-Text Markup Language", ".html", ""), JAVA("Java", ".java", ""), JPEG("Image", ".jpeg", ""), JPG("Image", ".jpg", ""), LOG("Log", ".log", ""), MP3("MP3", ".mp3", ""), PROJECT("Project", ".project", ""), PNG("Image", ".png", ""), PROPERTIES("Property", ".properties", ""), TXT("Text", ".txt", ""), XLS("Excel", ".xls", ""), XML("Extended Markup Language", ".xml", ""), WAV("WAV", ".wav", "");

	private String fileType;
	private String extension;
	private String description;

	private FileType(String fileType, String extension, String description) {
		this.fileType = fileType;
		this.extension = extension;
		this.description = description;
	}

	public String getFileType() {
		return fileType;
	}

	public String getExtension() {
		return extension;
	}

	public String getDescription() {
		return description;
	}

	public String toString() {
		// Joins label and extension with no space, so JAVA gives Java.java and AVI, whose label is
		// empty, gives just .avi.
		return this.getFileType() + this.getExtension();
	}

	public static final boolean isEquals(FileType fileType, String... extensions) {
		// A null type or a null array returns false; a null element inside the array would throw
		// NullPointerException.
		if (extensions != null && fileType != null) {
			for (int i = 0; i < extensions.length; i++) {
				// The first test matches a bare extension ignoring case; the second matches any
				// name ending in it, case-sensitively, so Main.java matches JAVA but MAIN.JAVA
				// does not.
				if (extensions[i].equalsIgnoreCase(fileType.getExtension()) || extensions[i].endsWith(fileType.getExtension())) {
					return true;
				}
			}
		}
		return false;
	}
}
