/*
 * Checks two things: that Gson parses a saved response file into FarooResultSet and FarooResult,
 * and that FarooQueryPoint returns results for live queries. The live queries cover special
 * characters, custom parameters and plain keywords. Three tests time two back-to-back queries and
 * require more than one second between start and end. One of them uses two separate query point
 * objects, so the delay must hold across instances. Each live test sleeps one second before
 * returning, which spaces its last query from the next test's first.
 */
package test;

import com.google.gson.Gson;

import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResult;
import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResultSet;
import de.tudarmstadt.ke.jfreewebsearch.query.FarooQueryPoint;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class testing {

	
	@Test 
	public void jsonWebSearchParsedCorrectly() {
		
		 
		// The path is relative, so the tests must run from the project root.
		String jsonString = readFile("src/test/websearchqueryresult.txt");
		
		Gson gson = new Gson();
		
		// Gson sets fields by name, so keys such as count and kwic must match the field names
		// exactly.
		FarooResultSet resultsSet = gson.fromJson(jsonString,FarooResultSet.class);
		
		Assert.assertEquals(resultsSet.getTime(),54);
		Assert.assertEquals(resultsSet.getNrOfResults(),100);
		Assert.assertEquals(resultsSet.getQuery(),"iphone");
		// List equality compares elements, so any empty list passes, but a null suggestions field
		// fails.
		Assert.assertEquals(resultsSet.getSuggestions(),new ArrayList<String>());
		List<FarooResult> results = resultsSet.getResults();
		// Throws IndexOutOfBoundsException if the saved file has no results.
		FarooResult first = results.get(0);
		
		Assert.assertEquals(first.getAuthor(), "Alex Sample");
		Assert.assertEquals(first.getTitle(),"Build Your Own Custom iPhone Controlled Car With These Lego Wannabes");
		Assert.assertEquals(first.getTextSnippet(),"... $40 to $50 you can get one of these Lego knock-off kits that include a remote controlled powered base that wirelessly connects to your iPhone ...");
		Assert.assertEquals(first.getUrl(),"http://gizmodo.com/5975837/build-your-own-custom-iphone-controlled-car-with-these-lego-wannabes");

	}
	
	@Test 
	public void canQueryAPI() {
		
		FarooQueryPoint querypoint = new FarooQueryPoint();
		
		FarooResultSet resultsSet = querypoint.query("iphone");
		
		Assert.assertTrue(resultsSet!=null);
		
		System.out.println(resultsSet.getResults().get(0).getTextSnippet()+"url: "+resultsSet.getResults().get(0).getUrl());
		
		// Waits before the next test so its first query is not delayed by this one.
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		
		
	}
	
	

	@Test 
	public void canDealWithSpacesAndOtherSpecialCharacters() {
		
		FarooQueryPoint querypoint = new FarooQueryPoint();
		
		// Mixes quotes, brackets, percent, dollar, exclamation mark and spaces to test that the
		// query is encoded before it is sent.
		String querystring="a \" ok \" [ ] % $ ! ";
		
		
		try {
			// Prints the URL-encoded form, for example a space becomes plus and a quote becomes
			// %22, for comparison by eye.
			System.out.println(URLEncoder.encode(querystring, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		FarooResultSet resultsSet = querypoint.query(querystring);
		
		Assert.assertTrue(resultsSet!=null);
		
		// The response must echo the raw, unencoded query text.
		Assert.assertEquals(querystring,resultsSet.getQuery());
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		
		
	}
	
	@Test 
	public void canQueryAPIWithCustomParameters() {
		
		FarooQueryPoint querypoint = new FarooQueryPoint();
		
		// Index 29 is read below, so this response must hold at least 30 results.
		FarooResultSet resultsSet = querypoint.query("iphone", 5, 30, FarooQueryPoint.language.en, true,true);
		
		Assert.assertTrue(resultsSet!=null);
		
		System.out.println(resultsSet.getResults().get(0).getTextSnippet()+"url: "+resultsSet.getResults().get(0).getUrl());
		System.out.println(resultsSet.getResults().get(29).getTextSnippet()+"url: "+resultsSet.getResults().get(29).getUrl());
		
		Assert.assertTrue(resultsSet.getSuggestions()!=null);
		
		// Needs at least one suggestion, or get(0) throws.
		System.out.println(resultsSet.getSuggestions().get(0));
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		
		
	}

	@Test
	public void blockingAccesFor1SecondWorks() {
			FarooQueryPoint querypoint = new FarooQueryPoint();
			
			Date before = new Date();
			FarooResultSet resultsSet = querypoint.query("iphone");
			Assert.assertTrue(resultsSet!=null);
			resultsSet = querypoint.query("iphone");
			Assert.assertTrue(resultsSet!=null);
			Date after = new Date();
			
			// Passes only if the second query was held back until about a second after the first.
			Assert.assertTrue(after.getTime()-before.getTime()>1000);
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
			
			
			
	}
	


	
	/**
	 * Uses two separate objects, so the one-second spacing must be shared across instances, not
	 * kept per object.
	 */
	@Test 
	public void twoDifferentObjectsStillOneSecondWaitTime() {
		
		FarooQueryPoint querypoint = new FarooQueryPoint();
		FarooQueryPoint querypoint2 = new FarooQueryPoint();
		
		Date before = new Date();
		
		FarooResultSet resultsSet = querypoint.query("iphone");
		FarooResultSet resultsSet2 = querypoint2.query("iphone");
		
		Assert.assertTrue(resultsSet!=null);
		Assert.assertTrue(resultsSet2!=null);
		
		Date after = new Date();
		
		Assert.assertTrue(after.getTime()-before.getTime()>1000);
		
	
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
					
	}
	
	@Test 
	public void canHandelSpecialKeywordsHelloAndNews() {
		
		FarooQueryPoint querypoint = new FarooQueryPoint();
				
		Date before = new Date();
		FarooResultSet resultsSet = querypoint.query("news");
		Assert.assertTrue(resultsSet!=null);
				
		resultsSet = querypoint.query("hello");
		Assert.assertTrue(resultsSet!=null);	
			
		Date after = new Date();
		
		// The timing check shows these keywords follow the same one-second spacing as any other
		// query.
		Assert.assertTrue(after.getTime()-before.getTime()>1000);
		
		
					
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		
	}
	
	/**
	 * Joins all lines with a newline after each one, including the last.
	 */
	private String readFile(String filename) {
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(filename));

			StringBuilder sb = new StringBuilder();
			String line = br.readLine();

			while (line != null) {
				sb.append(line);
				sb.append("\n");
				line = br.readLine();
			}
			String everything = sb.toString();

			br.close();
			return everything;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after a read error has been printed, so the parse test then works on empty
		// text and fails.
		return "";
	}

}
