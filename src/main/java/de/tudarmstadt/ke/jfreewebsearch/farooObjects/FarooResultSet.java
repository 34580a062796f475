/*
 * Top-level response that Gson maps from JSON, holding the hit list, paging values, timing and
 * suggestions. Each getter returns a parsed field, and getTime also converts its text to a number.
 */
package de.tudarmstadt.ke.jfreewebsearch.farooObjects;

import java.util.List;

/**
 * Class that represents the result set returned by FarooQueries. 
 * 
 *
 */
public class FarooResultSet {
	
	
	private List<FarooResult> results;
	private String query;
	private int count;
	private int start;
	private String time;
	private int length;
	private List<String> suggestions;
	
	public List<FarooResult> getResults() {
		return results;
	}
	
	public String getQuery() {
		return query;
	}
	
	/**
	 * Backed by the JSON key count.
	 */
	public int getNrOfResults() {
		return count;
	}
	
	public int getStart() {
		return start;
	}
	
	/**
	 * The time arrives as text and is parsed here on each call, so a missing or non-numeric value
	 * throws NumberFormatException.
	 */
	public int getTime() {
		return Integer.valueOf(time);
	}
	
	public int getLength() {
		return length;
	}
	
	public List<String> getSuggestions() {
		return suggestions;
	}
	
}
