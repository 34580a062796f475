/*
 * Holds one search hit that Gson fills from JSON by matching keys to field names. Only getters are
 * public, so callers read the values but cannot set them.
 */
package de.tudarmstadt.ke.jfreewebsearch.farooObjects;

/**
 * Class to parse Json results from Faroo.
 *
 */
public class FarooResult {

	private String title;
	private String kwic;
	private String url;
	private String iurl;
	private String domain;
	private String author;
	private boolean news;
	private String date;
	
	
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the kwic field, so the snippet is read from the JSON key kwic.
	 */
	public String getTextSnippet() {
		return kwic;
	}



	public String getUrl() {
		return url;
	}
	


	public String getIurl() {
		return iurl;
	}
	


	public String getDomain() {
		return domain;
	}
	


	public String getAuthor() {
		return author;
	}
	

	public boolean isNews() {
		return news;
	}
	

	public String getDate() {
		return date;
	}	

}
