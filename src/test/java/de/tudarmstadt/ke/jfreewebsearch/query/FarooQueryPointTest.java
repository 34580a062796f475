package de.tudarmstadt.ke.jfreewebsearch.query;

import org.junit.Assert;
import org.junit.Test;

import de.tudarmstadt.ke.jfreewebsearch.farooObjects.FarooResult;

public class FarooQueryPointTest {

	@Test
	public void newsAndLanguageReachTheRequest() {
		FarooQueryPoint querypoint = new FarooQueryPoint();

		FarooResult news = querypoint.query("iphone", 1, 1, FarooQueryPoint.language.de, true, false).getResults().get(0);
		Assert.assertTrue(news.isNews());
		Assert.assertEquals("de.example.org", news.getDomain());

		FarooResult web = querypoint.query("iphone", 1, 1, FarooQueryPoint.language.zh, false, false).getResults().get(0);
		Assert.assertFalse(web.isNews());
		Assert.assertEquals("zh.example.org", web.getDomain());
	}

}
