package de.tudarmstadt.ke.jfreewebsearch.query;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

import com.google.gson.Gson;

import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResultSet;

/**
 * Class that sends queries to the Faroo API. Queries of all instances are sent at least one second
 * apart.
 *
 */
public class FarooQueryPoint {

	public enum language { en, de, zh }

	/**
	 * The environment variable FAROO_API, if set, replaces Faroo's own endpoint.
	 */
	private static final String API = System.getenv("FAROO_API") != null ? System.getenv("FAROO_API") : "http://www.faroo.com/api";

	/**
	 * When the last query came back, shared by all instances.
	 */
	private static long lastQuery = 0;

	public FarooResultSet query(String query) {
		return query(query, 1, 10, language.en, false, false);
	}

	/**
	 * Returns the answer to the query, or null if it could not be read.
	 */
	public FarooResultSet query(String query, int start, int length, language lang, boolean news, boolean instant) {
		synchronized (FarooQueryPoint.class) {
			try {
				long wait = lastQuery + 1000 - System.currentTimeMillis();
				if (wait > 0) {
					Thread.sleep(wait);
				}
				String url = API + "?q=" + URLEncoder.encode(query, "UTF-8") + "&start=" + start + "&length=" + length
						+ "&l=" + lang + "&src=" + (news ? "news" : "web") + "&i=" + instant + "&f=json";
				Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8");
				FarooResultSet resultsSet = new Gson().fromJson(reader, FarooResultSet.class);
				reader.close();
				return resultsSet;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				lastQuery = System.currentTimeMillis();
			}
			return null;
		}
	}

}
