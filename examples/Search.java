import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResult;
import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResultSet;
import de.tudarmstadt.ke.jfreewebsearch.query.FarooQueryPoint;

/**
 * Example: queries Faroo for the words given on the command line and prints the number of results,
 * then each result's title and url.
 *
 */
public class Search {

	public static void main(String[] args) {
		FarooResultSet resultsSet = new FarooQueryPoint().query(String.join(" ", args));
		System.out.println("results: " + resultsSet.getNrOfResults());
		for (FarooResult result : resultsSet.getResults()) {
			System.out.println(result.getTitle() + " url: " + result.getUrl());
		}
	}

}
