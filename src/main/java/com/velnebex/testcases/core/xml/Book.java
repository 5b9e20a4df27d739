/*
 * A plain bean for a book, with a getter and setter for each of its seven properties. The setters
 * store the given List and Date references as they are, so a caller that later changes either
 * object also changes this book. An unset price reads as 0.0, and the other properties read as
 * null.
 */
package com.velnebex.testcases.core.xml;

import java.util.Date;
import java.util.List;

/**
 * A book read by BookParser.
 */
public class Book {
	private String id;
	private String name;
	private String isbn;
	private double price;
	/**
	 * Holds whatever list the caller passes in, and may be null.
	 */
	private List<String> authors;
	private Date publishedOn;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public List<String> getAuthors() {
		return authors;
	}

	public void setAuthors(List<String> authors) {
		this.authors = authors;
	}

	public Date getPublishedOn() {
		return publishedOn;
	}

	public void setPublishedOn(Date publishedOn) {
		this.publishedOn = publishedOn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
